/*
 * Assigns the title label of a heading row to TitleViewHolder.mTitleTV and fails if the view is
 * absent. unbind clears that reference once and throws if called again after target was nulled.
 */
package com.zalvavo.shipper.ui.auth.view.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class CountryMultiSelectionAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private CountryMultiSelectionAdapter.TitleViewHolder target;

  public CountryMultiSelectionAdapter$TitleViewHolder_ViewBinding(
      CountryMultiSelectionAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTV'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    CountryMultiSelectionAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
  }
}
