/*
 * Binds SearchResultsActivity's result list, fragment container, bottom panel and interest button
 * from a root view, and sends button clicks to interestedClick through a debouncing listener. The
 * button view is also kept here so unbind can remove its listener after clearing the activity's
 * four fields. A second unbind throws IllegalStateException.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchResultsActivity_ViewBinding implements Unbinder {
  private SearchResultsActivity target;

  /**
   * Kept only so unbind can detach the click listener; it is null after unbind.
   */
  private View interestedButtonView;

  public SearchResultsActivity_ViewBinding(final SearchResultsActivity target, View source) {
    this.target = target;

    View view;
    target.searchListingView = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'searchListingView'", RecyclerView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.bottom_panel, "field 'bottomPanel'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iam_interested_bt, "field 'interestedButton' and method 'interestedClick'");
    target.interestedButton = Utils.castView(view, R.id.iam_interested_bt, "field 'interestedButton'", RobotoButton.class);
    interestedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interestedClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchListingView = null;
    target.fragmentContainer = null;
    target.bottomPanel = null;
    target.interestedButton = null;

    interestedButtonView.setOnClickListener(null);
    interestedButtonView = null;
  }
}
