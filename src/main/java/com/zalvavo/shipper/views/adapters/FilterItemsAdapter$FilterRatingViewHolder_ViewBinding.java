/*
 * Connects a rating filter row's holder to its check box, value label, plus-sign text and star
 * image, then releases them. The constructor resolves the four ids under source in order, and
 * unbind nulls the same four fields.
 */
package com.zalvavo.shipper.views.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

public class FilterItemsAdapter$FilterRatingViewHolder_ViewBinding implements Unbinder {
  private FilterItemsAdapter.FilterRatingViewHolder target;

  public FilterItemsAdapter$FilterRatingViewHolder_ViewBinding(
      FilterItemsAdapter.FilterRatingViewHolder target, View source) {
    this.target = target;

    target.filterCheckBox = Utils.findRequiredViewAsType(source, R.id.filter_checkBox, "field 'filterCheckBox'", AppCompatCheckBox.class);
    target.filterLabel = Utils.findRequiredViewAsType(source, R.id.filterLabel, "field 'filterLabel'", RobotoTextView.class);
    // The plus sign and the star are required too, so a rating layout lacking either throws here.
    target.plusTextView = Utils.findRequiredViewAsType(source, R.id.plus, "field 'plusTextView'", RobotoTextView.class);
    target.ratingImageView = Utils.findRequiredViewAsType(source, R.id.rating_iv, "field 'ratingImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterItemsAdapter.FilterRatingViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterCheckBox = null;
    target.filterLabel = null;
    target.plusTextView = null;
    target.ratingImageView = null;
  }
}
