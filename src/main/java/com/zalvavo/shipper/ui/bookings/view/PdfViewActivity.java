/*
 * Shows a PDF from the URL given in the launching intent. onCreate binds the view, reads the
 * "pdf_url" extra, shows the back button and asks a DocumentDetailsPresenterImpl for the bytes at
 * that URL. When onPdfBytesReceived delivers a stream, it is loaded into the PDFView with swipe
 * paging, a scroll handle and 10 dp page spacing. This activity is registered as the page-change,
 * load and page-error listener. The home button goes back.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.InputStream;

import base.BaseActivity2;

import app.model.SingleDataResponse;

import app.util.AppUtils;

import config.AppConfig;

import app.service.api.ErrorHandler;

import presenters.DocumentDetailsPresenterImpl;

import preview.DocumentPreviewView;

public class PdfViewActivity extends BaseActivity2 implements DocumentPreviewView,
                                                              OnPageChangeListener,
                                                              OnLoadCompleteListener,
                                                              OnPageErrorListener
{
    private ErrorHandler pdfPresenter;
    @BindView(R.id.pdfWebView)
    PDFView pdfView;
    /**
     * Key of the intent extra that carries the document URL.
     */
    private static String pdfUrlExtraKey = "pdf_url";

    private String pdfUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        if (AppConfig.DEBUG)
            AppUtils.log(PdfViewActivity.this.getClass()
                                             .getName());
        // Binding has to come before the download request, because showPdf uses pdfView when the
        // bytes arrive.
        ButterKnife.bind(this);

        // Sets pdfUrl, so it must run before requestPdfDownload.
        readIntentExtras();

        showBackButton(true);

        requestPdfDownload();

    }

    private void readIntentExtras()
    {
        Bundle extras = getIntent().getExtras();
        extras.getInt("booking_id", 0);
        // Null when the intent has no "pdf_url" extra, and that null is still passed to the
        // presenter.
        pdfUrl = getIntent().getStringExtra(pdfUrlExtraKey);

    }

    private void requestPdfDownload()
    {
        // The presenter is given this activity as its DocumentPreviewView, through which the
        // results come back.
        pdfPresenter = new DocumentDetailsPresenterImpl(this);
        pdfPresenter.downloadPDFBytes(pdfUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar's up arrow acts like the system back button.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDownloadMessage(String response)
    {

    }

    @Override
    public void onPdfError(SingleDataResponse singleDataResponse)
    {

    }

    @Override
    public void onPdfBytesReceived(InputStream outputStream)
    {
        // The stream is passed on as it is, and the PDFView reads it in load().
        showPdf(outputStream);
    }

    private void showPdf(InputStream outputStream)
    {
        // The view is made visible only once data is available.
        pdfView.setVisibility(View.VISIBLE);
        pdfView.fromStream(outputStream)
               .onPageChange(this)
               .enableSwipe(true)
               .onLoad(this)
               .scrollHandle(new DefaultScrollHandle(this))
               .spacing(10) // in dp
               .onPageError(this)
               .load();
    }

    @Override
    public Context getContext()
    {
        // Returns the activity itself as the Context the DocumentPreviewView interface asks for.
        return this;
    }

    @Override
    public void loadComplete(int nbPages)
    {

    }

    @Override
    public void onPageError(int page, Throwable t)
    {

    }

    @Override
    public void onPageChanged(int page, int pageCount)
    {

    }
}
