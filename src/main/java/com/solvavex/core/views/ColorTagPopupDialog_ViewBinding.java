/*
 * Binds a color tag pop-up to its views. The constructor stores the flow layout of colors on the
 * target and sends taps on the cancel view to cancelClicked. unbind, allowed once, clears that
 * field and that listener.
 */
package com.solvavex.core.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

import com.zalvavo.shipper.R;

public class ColorTagPopupDialog_ViewBinding implements Unbinder {
  private ColorTagPopupDialog target;

  private View viewCancel;

  public ColorTagPopupDialog_ViewBinding(final ColorTagPopupDialog target, View source) {
    this.target = target;

    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.color_layout, "field 'mFlowLayout'", FlowLayout.class);
    // The cancel view is needed only for its click, so it is kept here rather than on the target,
    // for unbind to detach.
    View view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ColorTagPopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
