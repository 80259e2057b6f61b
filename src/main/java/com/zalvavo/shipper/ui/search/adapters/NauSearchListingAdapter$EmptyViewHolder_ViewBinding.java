/*
 * Binds the footer row's create-trip button. The constructor looks the view up by id, casts it
 * into the holder's createTripButton field, and sends debounced clicks to the holder's onClick.
 * unbind undoes this once: it clears the field and detaches the listener, and a second call
 * throws.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NauSearchListingAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private NauSearchListingAdapter.EmptyViewHolder target;

  /**
   * Kept so unbind can still reach the button and remove its click listener after the holder's
   * field has been nulled.
   */
  private View createTripButtonView;

  public NauSearchListingAdapter$EmptyViewHolder_ViewBinding(
      final NauSearchListingAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.createTripButton, "field 'createTripButton' and method 'onClick'");
    target.createTripButton = Utils.castView(view, R.id.createTripButton, "field 'createTripButton'", RobotoTextView.class);
    createTripButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NauSearchListingAdapter.EmptyViewHolder target = this.target;
    // A null target means unbind already ran, so the view references are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createTripButton = null;

    createTripButtonView.setOnClickListener(null);
    createTripButtonView = null;
  }
}
