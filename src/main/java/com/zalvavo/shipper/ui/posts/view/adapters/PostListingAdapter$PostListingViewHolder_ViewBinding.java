/*
 * Connects a PostListingViewHolder to the views of one inflated post row and later releases them,
 * through ButterKnife's Unbinder interface. The constructor finds each view by id under the given
 * root and stores it into the holder's package-visible fields; unbind clears those same fields and
 * drops the holder reference. Both methods cover the same twenty fields, so a field added to the
 * holder needs a line in each.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class PostListingAdapter$PostListingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set here; it becomes null after unbind, which marks this binding as
   * spent.
   */
  private PostListingAdapter.PostListingViewHolder holder;

  public PostListingAdapter$PostListingViewHolder_ViewBinding(PostListingAdapter.PostListingViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from the row or
    // the view is not of the requested class, and the quoted field name goes into that message.
    // Since every lookup is required, the row layout must contain each of these ids.
    holder.cargoImageView = Utils.findRequiredViewAsType(source, R.id.cargo_image_iv, "field 'cargoImageView'", ImageView.class);
    holder.mHazadousIV = Utils.findRequiredViewAsType(source, R.id.is_hazadous_iv, "field 'mHazadousIV'", ImageView.class);
    holder.quotesCount = Utils.findRequiredViewAsType(source, R.id.quotes_count, "field 'quotesCount'", TextView.class);
    holder.cargoNameTv = Utils.findRequiredViewAsType(source, R.id.cargo_name_tv, "field 'cargoNameTv'", TextView.class);
    holder.mSourcePortTV = Utils.findRequiredViewAsType(source, R.id.source_port_value, "field 'mSourcePortTV'", TextView.class);
    holder.mDestnationPortTV = Utils.findRequiredViewAsType(source, R.id.destination_port_value, "field 'mDestnationPortTV'", TextView.class);
    holder.mPickUpDateTV = Utils.findRequiredViewAsType(source, R.id.pickup_date_value, "field 'mPickUpDateTV'", TextView.class);
    holder.mDropOffDateTV = Utils.findRequiredViewAsType(source, R.id.drop_off_date_value, "field 'mDropOffDateTV'", TextView.class);
    // view_shadow is kept as a plain View, so no type check or cast is done for it.
    holder.view_shadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'view_shadow'");
    holder.pricePerTonTitleTv = Utils.findRequiredViewAsType(source, R.id.price_per_ton_label, "field 'pricePerTonTitleTv'", RobotoTextView.class);
    holder.pricePerTonTv = Utils.findRequiredViewAsType(source, R.id.price_per_ton_tv, "field 'pricePerTonTv'", RobotoTextView.class);
    holder.grossWeight = Utils.findRequiredViewAsType(source, R.id.gross_weight, "field 'grossWeight'", RobotoTextView.class);
    holder.grossWeightLabel = Utils.findRequiredViewAsType(source, R.id.gross_weight_label, "field 'grossWeightLabel'", RobotoTextView.class);
    holder.groupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'groupPrice'", Group.class);
    holder.groupContainer = Utils.findRequiredViewAsType(source, R.id.group_container, "field 'groupContainer'", Group.class);
    holder.groupWeight = Utils.findRequiredViewAsType(source, R.id.group_weight, "field 'groupWeight'", Group.class);
    holder.containerTV = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerTV'", RobotoTextView.class);
    holder.mContentMainCL = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mContentMainCL'", ConstraintLayout.class);
    holder.checkMark = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'checkMark'", ImageView.class);
    holder.mExpireTV = Utils.findRequiredViewAsType(source, R.id.expires_tv, "field 'mExpireTV'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbinding can run only once: the holder is read into a local and the field set to null
    // before anything else, so a second call finds null and throws.
    PostListingAdapter.PostListingViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling each view field means the holder no longer keeps the row's views reachable.
    holder.cargoImageView = null;
    holder.mHazadousIV = null;
    holder.quotesCount = null;
    holder.cargoNameTv = null;
    holder.mSourcePortTV = null;
    holder.mDestnationPortTV = null;
    holder.mPickUpDateTV = null;
    holder.mDropOffDateTV = null;
    holder.view_shadow = null;
    holder.pricePerTonTitleTv = null;
    holder.pricePerTonTv = null;
    holder.grossWeight = null;
    holder.grossWeightLabel = null;
    holder.groupPrice = null;
    holder.groupContainer = null;
    holder.groupWeight = null;
    holder.containerTV = null;
    holder.mContentMainCL = null;
    holder.checkMark = null;
    holder.mExpireTV = null;
  }
}
