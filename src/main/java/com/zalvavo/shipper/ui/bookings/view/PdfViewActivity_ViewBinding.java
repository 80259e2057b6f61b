/*
 * Connects a PdfViewActivity to its layout: the constructor finds the PDFView with id pdfWebView
 * in the given root view and stores it in the activity's pdfView field. unbind sets that field
 * back to null and throws if called a second time.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfViewActivity_ViewBinding implements Unbinder {
  private PdfViewActivity target;

  @UiThread
  public PdfViewActivity_ViewBinding(PdfViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or names a view that is not a PDFView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfWebView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
