/*
 * Wires the two buttons of a current-time error dialog to the dialog's discardTrip and saveTrip
 * methods without storing any views on the dialog. Only the button views are kept, so that unbind,
 * which may run once, can remove their listeners.
 */
package com.solvavex.core.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class CurrentTimeErrorDialogFragment_ViewBinding implements Unbinder {
  private CurrentTimeErrorDialogFragment target;

  private View viewDiscardTrip;

  private View viewSaveTrip;

  public CurrentTimeErrorDialogFragment_ViewBinding(final CurrentTimeErrorDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming discardTrip if the layout lacks this id, so a missing button is
    // caught when the binding is made.
    view = Utils.findRequiredView(source, R.id.discardTrip, "method 'discardTrip'");
    viewDiscardTrip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.discardTrip();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTrip, "method 'saveTrip'");
    viewSaveTrip = view;
    // Taps in quick succession are debounced before saveTrip is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveTrip();
      }
    });
  }

  @Override
  public void unbind() {
    CurrentTimeErrorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewDiscardTrip.setOnClickListener(null);
    viewDiscardTrip = null;
    viewSaveTrip.setOnClickListener(null);
    viewSaveTrip = null;
  }
}
