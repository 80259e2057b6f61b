/*
 * Shows the details of one transaction receipt passed in as a Serializable extra, and downloads
 * its PDF on request. The download button asks the presenter for the document of the receipt's
 * transaction id. The answer arrives in onReceiptUrlReceived, which stores the URL in pdfUrl and
 * checks storage permissions. The file is then queued with DownloadManager, either at once or
 * later from onRequestPermissionsResult once a permission is granted. pdfUrl is the state shared
 * between those two paths, and downloadPdf reads it on either path.
 */
package com.zalvavo.shipper.ui.account.view;

import android.Manifest;
import android.app.DownloadManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;

import base.BaseActivity2;
import l2.ReceiptDetailsPresenterImpl;
import app.service.api.ContactService;
import n2.ReceiptDetailsView;
import app.model.DocumentUpload;
import app.model.TransactionRecord;
import app.util.AppUtils;

public class ReceiptDetailsActivity extends BaseActivity2 implements ReceiptDetailsView {

    /**
     * Intent extra key under which the caller must put a TransactionRecord.
     */
    private String receiptExtraKey = "receipt_details";
    private TransactionRecord receipt;
    private ContactService downloadPresenter;
    private String pdfUrl = "";

    @BindView(R.id.download_bt)
    RobotoButton mDownloadBt;

    @BindView(R.id.aed_label)
    RobotoTextView currencyLabelTV;

    @BindView(R.id.amount_paid_tv)
    RobotoTextView mAmountTv;

    @BindView(R.id.receipt_tv)
    RobotoTextView mReceiptIdTv;

    @BindView(R.id.date_tv)
    RobotoTextView mDateTv;

    @BindView(R.id.payment_mode_tv)
    RobotoTextView mPaymentModeTv;

    @BindView(R.id.payment_ref_tv)
    RobotoTextView mPaymentRfTv;


    /**
     * Reads pdfUrl, so it must run only after onReceiptUrlReceived has set it. The file is saved
     * in the public Downloads folder under a name made from the current milliseconds, e.g.
     * "1234567890123.pdf". A notification shows progress and stays visible when the download
     * completes.
     */
    private void downloadPdf() {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(pdfUrl);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS.toString(),
                System.currentTimeMillis() + ".pdf");

        downloadManager.enqueue(request);
    }


    private void populateReceipt() {

        // When the extra is missing, receipt stays null and the text views keep their layout text.
        if (getIntent().getExtras() != null && getIntent().hasExtra(receiptExtraKey)) {

            receipt = (TransactionRecord) getIntent().getSerializableExtra(receiptExtraKey);

            mAmountTv.setText(AppUtils.formatDoubleTrimmed(receipt.getAmount()));
            currencyLabelTV.setText(getString(R.string.label_aed));
            mReceiptIdTv.setText(receipt.getTransactionId());
            mDateTv.setText(receipt.getDate());
            // Joins the transaction type name, the colon string resource and the FI reference
            // number into one string with no added spaces.
            mPaymentModeTv.setText(String.format("%s%s%s", receipt.getTransactionType().getName(), getString(R.string.colon), receipt.getFiReferenceNumber()));
            mPaymentRfTv.setText(receipt.getPgReferenceNumber());
        }
    }


    /**
     * On Android 13 and later, it checks the images and audio permissions and requests images,
     * video and audio with code 1. On 6.0 through 9 it checks write storage and requests it with
     * code 100. Any other version returns true without asking. A false result means a request was
     * issued and the download now waits for onRequestPermissionsResult.
     */
    private boolean checkStoragePermission() {

        boolean isPermissionGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isPermissionGranted = checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES)
                    == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(android.Manifest.permission.READ_MEDIA_AUDIO)
                            == PackageManager.PERMISSION_GRANTED;
            if (!isPermissionGranted)
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.READ_MEDIA_IMAGES,
                                android.Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_AUDIO}, 1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            isPermissionGranted = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!isPermissionGranted)
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }

        return isPermissionGranted;
    }


    @Override
    public void setupToolbar(boolean showBack) {

        Toolbar toolbar = findViewById(R.id.appbar_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
            if (getSupportActionBar() != null && showBack) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_btn);
            }
        }

    }


    @OnClick(R.id.download_bt)
    void downloadPdfButtonClick() {

        // Only sends the request; the answer comes back through onReceiptUrlReceived.
        downloadPresenter.sendContact(receipt.getTransactionId());
    }


    @Override
    public void onReceiptUrlReceived(DocumentUpload documentUpload) {

        // A null URL is ignored without any message, and pdfUrl keeps its previous value.
        if (documentUpload.getS3Url() != null) {

            this.pdfUrl = documentUpload.getS3Url();
            boolean hasPermission = checkStoragePermission();

            if (hasPermission) {
                downloadPdf();
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_details);
        ButterKnife.bind(this);

        setupToolbar(true);
        // The presenter is built with this activity as its view, and it must exist before the
        // download button can be used.
        downloadPresenter = new ReceiptDetailsPresenterImpl(this);

        populateReceipt();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up closes the screen directly rather than going through onBackPressed.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both request codes share one path, and only the first grant result is checked. On
        // Android 13 and later that is READ_MEDIA_IMAGES, the first permission requested.
        switch (requestCode) {

            case 1:
            case 100:
                if (grantResults != null && grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadPdf();
                }
                break;
        }
    }
}
