/*
 * Connects a QRCodeDialog to its layout. The constructor finds two ImageViews, share_icon and
 * qr_code_iv, and two TextViews, qr_code_content and ok_tv, by id in the given root view and
 * stores them in the dialog's fields. unbind sets all four fields to null. A second call to unbind
 * throws IllegalStateException, because the target reference is cleared on the first call.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  @UiThread
  public QRCodeDialog_ViewBinding(QRCodeDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    // Binding therefore fails at once instead of leaving a field null.
    target.mShareIV = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'mShareIV'", ImageView.class);
    target.mQrCodeIV = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'mQrCodeIV'", ImageView.class);
    target.mQrCodeTV = Utils.findRequiredViewAsType(source, R.id.qr_code_content, "field 'mQrCodeTV'", TextView.class);
    target.mOkTV = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'mOkTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareIV = null;
    target.mQrCodeIV = null;
    target.mQrCodeTV = null;
    target.mOkTV = null;
  }
}
