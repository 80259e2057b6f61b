/*
 * Connects a BookingsListFragment to its layout: the constructor finds the list view and the
 * empty-state text view by id in the given root view and stores them in the fragment's fields.
 * unbind clears those fields again, and a second call throws IllegalStateException.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class BookingsListFragment_ViewBinding implements Unbinder {
  private BookingsListFragment target;

  @UiThread
  public BookingsListFragment_ViewBinding(BookingsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type,
    // so a layout change shows up here at once.
    target.bookingListView = Utils.findRequiredViewAsType(source, R.id.booking_list_rv, "field 'bookingListView'", RecyclerView.class);
    target.mEmptyViewTV = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'mEmptyViewTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later unbind reaches the guard above and throws instead of
    // clearing the fields twice.
    this.target = null;

    target.bookingListView = null;
    target.mEmptyViewTV = null;
  }
}
