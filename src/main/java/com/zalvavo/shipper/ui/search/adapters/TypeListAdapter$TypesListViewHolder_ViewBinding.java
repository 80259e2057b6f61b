/*
 * Fills a TypesListViewHolder's text and check-mark fields from one inflated row, and clears them
 * again in unbind.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

public class TypeListAdapter$TypesListViewHolder_ViewBinding implements Unbinder {
  private TypeListAdapter.TypesListViewHolder target;

  @UiThread
  public TypeListAdapter$TypesListViewHolder_ViewBinding(TypeListAdapter.TypesListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class.
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", RobotoTextView.class);
    target.categoryCheckIv = Utils.findRequiredViewAsType(source, R.id.category_check_iv, "field 'categoryCheckIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // twice.
    TypeListAdapter.TypesListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTv = null;
    target.categoryCheckIv = null;
  }
}
