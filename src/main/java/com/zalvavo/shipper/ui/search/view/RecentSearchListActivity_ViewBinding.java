/*
 * Looks up the two views RecentSearchListActivity marks with @BindView, assigns them to its
 * fields, and clears them again in unbind.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class RecentSearchListActivity_ViewBinding implements Unbinder {
  private RecentSearchListActivity target;

  public RecentSearchListActivity_ViewBinding(RecentSearchListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, naming the field in
    // the message.
    target.mSearchesRV = Utils.findRequiredViewAsType(source, R.id.searches_rlv, "field 'mSearchesRV'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentSearchListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchesRV = null;
    target.mEmptyView = null;
  }
}
