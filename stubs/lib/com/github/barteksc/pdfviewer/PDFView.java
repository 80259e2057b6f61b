/* Stand-in (stubs/): AndroidPdfViewer (com.github.barteksc:android-pdf-viewer) is not served by any registry.
   Only what the app calls; pages are drawn with Android's own PdfRenderer into a scrolling column. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A PDF view that keeps the page it shows.
 */
public class PDFView extends RelativeLayout {

    private int currentPage;
    private int pageCount;
    private final ScrollView scrollView;
    private final LinearLayout pages;
    private OnPageChangeListener onPageChangeListener;
    private ScrollHandle scrollHandle;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int y = scrollView.getScrollY();
            int page = 0;
            while (page + 1 < pages.getChildCount() && pages.getChildAt(page + 1).getTop() <= y) page++;
            setCurrentPage(page);
        });
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public void jumpTo(int page) {
        // A page outside 0 to count-1 is ignored in this stub, unlike AndroidPdfViewer, which
        // moves to the nearest valid page instead.
        if (page < 0 || page >= pages.getChildCount()) return;
        scrollView.scrollTo(0, pages.getChildAt(page).getTop());
        setCurrentPage(page);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    private void setCurrentPage(int page) {
        if (page == currentPage) return;
        currentPage = page;
        if (scrollHandle != null) scrollHandle.setPageNum(page + 1);
        if (onPageChangeListener != null) onPageChangeListener.onPageChanged(page, pageCount);
    }

    /**
     * In this stub the whole document is copied, opened with PdfRenderer and drawn synchronously
     * on the calling thread; AndroidPdfViewer decodes in the background and calls the load
     * listener later.
     */
    private void load(Configurator c) {
        pages.removeAllViews();
        onPageChangeListener = c.onPageChangeListener;
        scrollHandle = c.scrollHandle;
        boolean swipe = c.enableSwipe;
        scrollView.setOnTouchListener((v, event) -> !swipe);
        int spacing = Math.round(c.spacing * getResources().getDisplayMetrics().density);
        try {
            File file = File.createTempFile("document", ".pdf", getContext().getCacheDir());
            try (InputStream in = c.stream; OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                pageCount = renderer.getPageCount();
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < pageCount; i++) {
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        image.setImageBitmap(bitmap);
                    } catch (RuntimeException e) {
                        if (c.onPageErrorListener != null) c.onPageErrorListener.onPageError(i, e);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.topMargin = i == 0 ? 0 : spacing;
                    pages.addView(image, params);
                }
            }
            file.delete();
        } catch (IOException | RuntimeException e) {
            Log.e("PDFView", "load pdf error", e);
            return;
        }
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
            scrollHandle.setPageNum(1);
        }
        currentPage = 0;
        if (c.onLoadCompleteListener != null) c.onLoadCompleteListener.loadComplete(pageCount);
        if (onPageChangeListener != null) onPageChangeListener.onPageChanged(0, pageCount);
    }

    /**
     * Collects the options for one document; load() opens and draws it.
     */
    public class Configurator {
        private final InputStream stream;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageErrorListener onPageErrorListener;
        private ScrollHandle scrollHandle;
        private boolean enableSwipe = true;
        private int spacing;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageErrorListener = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
