/* Stand-in (stubs/): the PickImage library (com.vansuita.pickimage) is not served by any registry.
   Only what the app calls. */
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Offers the camera and the gallery. It stays open while the chosen app runs and hands what that
 * app returned to the activity that showed it, when the activity is an IPickResult. As in the
 * library, its buttons are the fragment's view, so isVisible() is true while it shows.
 */
public class PickImageDialog extends DialogFragment {
    private static final String SETUP = "pick_setup";
    private static final int REQUEST_CAMERA = 1101;
    private static final int REQUEST_GALLERY = 1102;

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        Bundle args = new Bundle();
        args.putSerializable(SETUP, setup);
        dialog.setArguments(args);
        return dialog;
    }

    public PickImageDialog show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), PickImageDialog.class.getSimpleName());
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PickSetup setup = (PickSetup) requireArguments().getSerializable(SETUP);
        requireDialog().setTitle(setup.getTitle());
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(setup.getButtonOrientation());
        buttons.addView(button(setup.getCameraButtonText(),
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        buttons.addView(button(setup.getGalleryButtonText(), gallery, REQUEST_GALLERY));
        Button cancel = new Button(requireContext());
        cancel.setText(setup.getCancelText());
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel);
        return buttons;
    }

    private Button button(String text, Intent intent, int requestCode) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setOnClickListener(v -> startActivityForResult(intent, requestCode));
        return button;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || !(getActivity() instanceof IPickResult)) return;
        PickResult result = new PickResult();
        if (requestCode == REQUEST_GALLERY) {
            result.setUri(data.getData());
        } else if (requestCode == REQUEST_CAMERA) {
            // Without an output uri the camera app returns a small bitmap, which is kept as a file.
            Bitmap bitmap = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
            if (bitmap == null) {
                result.setError(new IOException("The camera returned no picture"));
            } else {
                File file = new File(requireContext().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    result.setUri(Uri.fromFile(file));
                } catch (IOException e) {
                    result.setError(e);
                }
            }
        } else {
            return;
        }
        ((IPickResult) getActivity()).onPickResult(result);
    }
}
