/*
 * Shows one code as both text and a QR image in a dialog built from the "qr_code" argument that
 * newInstance stores. onCreateView reads that argument, renders it with ZXing through toQrBitmap,
 * and wires the share and OK buttons.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalvavo.shipper.R;

import app.util.AppUtils;

/**
 * Shows a booking's loading or delivery code as a QR image and as text, for the carrier to scan
 * at the port. The share icon sends the code as text; OK closes the dialog.
 */
public class QRCodeDialog extends DialogFragment {

    /**
     * These views are filled by ButterKnife.bind in onCreateView, so they are usable only after
     * the layout is inflated.
     */
    ImageView mShareIV;
    ImageView mQrCodeIV;
    TextView mQrCodeTV;
    TextView mOkTV;

    public static QRCodeDialog newInstance(String code) {
        QRCodeDialog dialog = new QRCodeDialog();
        Bundle args = new Bundle();
        // onCreateView reads the code back under the same "qr_code" key, so the two must stay in
        // step.
        args.putString("qr_code", code);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_qr_code, container, false);
        ButterKnife.bind(this, view);
        // The empty default means a missing argument shows blank text rather than passing null to
        // setText and the encoder.
        final String code = requireArguments().getString("qr_code", "");
        mQrCodeTV.setText(code);
        // 400 is the side in pixels of the bitmap and of the matrix asked from the encoder.
        mQrCodeIV.setImageBitmap(toQrBitmap(code, 400));
        // The lambda captures the final code, so the shared text is exactly what the dialog shows.
        mShareIV.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, code);
            startActivity(Intent.createChooser(share, getString(R.string.share_link)));
        });
        mOkTV.setOnClickListener(v -> dismiss());
        return view;
    }

    private static Bitmap toQrBitmap(String code, int size) {
        // The bitmap starts white, so only modules the matrix marks need painting; if encoding
        // fails the blank white bitmap is still returned.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        bitmap.eraseColor(Color.WHITE);
        try {
            // The writer scales the symbol and its quiet zone to fill size by size, so each matrix
            // cell maps to one pixel, e.g. size 400 gives 160,000 checks.
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        } catch (WriterException | IllegalArgumentException e) {
            AppUtils.logError(e);
        }
        return bitmap;
    }
}
