/*
 * Binds the chartering activity's frame layout and routes debounced taps on the continue_TV view
 * to onSendTap. unbind clears both and may run only once.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NegotiateCharteringActivity_ViewBinding implements Unbinder {
  private NegotiateCharteringActivity target;

  /**
   * Kept only so unbind can remove the click listener, which captures the activity.
   */
  private View viewContinueTv;

  public NegotiateCharteringActivity_ViewBinding(final NegotiateCharteringActivity target,
      View source) {
    this.target = target;

    View view;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.negotiate_fl, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.continue_TV, "method 'onSendTap'");
    viewContinueTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendTap();
      }
    });
  }

  @Override
  public void unbind() {
    NegotiateCharteringActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;

    viewContinueTv.setOnClickListener(null);
    viewContinueTv = null;
  }
}
