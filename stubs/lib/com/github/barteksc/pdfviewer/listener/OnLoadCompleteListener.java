/* Stand-in (stubs/): AndroidPdfViewer (com.github.barteksc:android-pdf-viewer) is not served by any registry. */
package com.github.barteksc.pdfviewer.listener;

/**
 * Told the page count once a document has been opened.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
