/* Stand-in (stubs/): AndroidPdfViewer (com.github.barteksc:android-pdf-viewer) is not served by any registry. */
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * A handle that a PDFView shows beside its pages.
 */
public interface ScrollHandle {
    void setupLayout(PDFView pdfView);

    void setPageNum(int pageNum);
}
