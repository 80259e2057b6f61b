/* Stand-in (stubs/): AndroidPdfViewer (com.github.barteksc:android-pdf-viewer) is not served by any registry. */
package com.github.barteksc.pdfviewer.listener;

/**
 * Told which page could not be opened or drawn, and why.
 */
public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
