/* Stand-in (stubs/): AndroidPdfViewer (com.github.barteksc:android-pdf-viewer) is not served by any registry. */
package com.github.barteksc.pdfviewer.listener;

/**
 * Told the page shown and the page count whenever the shown page changes.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
