/*
 * Fills the seven view fields of a favourites row holder from its inflated row view, and clears
 * them again. Each lookup checks both that the id exists under source and that the view has the
 * expected class, and throws otherwise. No click listeners are set here because the holder
 * registers its own, so unbind only nulls fields.
 */
package com.zalvavo.shipper.ui.user_profile.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class FavouritesAdapter$FavouriteItemViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder being filled. unbind nulls it first, so a repeated call is caught by the null check.
	 */
	private FavouritesAdapter.FavouriteItemViewHolder target;

	public FavouritesAdapter$FavouriteItemViewHolder_ViewBinding(FavouritesAdapter.FavouriteItemViewHolder target, View source) {
		this.target = target;

		// Lookups run in this order, so the first missing or mistyped view stops the constructor
		// and leaves the remaining fields unset.
		target.itemName = Utils.findRequiredViewAsType(source, R.id.fav_item_name_tv, "field 'itemName'", RobotoTextView.class);
		target.itemStatus = Utils.findRequiredViewAsType(source, R.id.fav_item_status, "field 'itemStatus'", RobotoTextView.class);
		target.itemCapacity = Utils.findRequiredViewAsType(source, R.id.fav_item_capacity, "field 'itemCapacity'", RobotoTextView.class);
		target.itemType = Utils.findRequiredViewAsType(source, R.id.fave_item_type, "field 'itemType'", RobotoTextView.class);
		target.itemStatusContainer = Utils.findRequiredViewAsType(source, R.id.fav_item_status_rl, "field 'itemStatusContainer'", RelativeLayout.class);
		target.itemImage = Utils.findRequiredViewAsType(source, R.id.fav_item_iv, "field 'itemImage'", ImageView.class);
		target.itemRatingBar = Utils.findRequiredViewAsType(source, R.id.fav_item_rating_bar, "field 'itemRatingBar'", ColorRatingBar.class);
	}

	@Override
	public void unbind() {
		FavouritesAdapter.FavouriteItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemName = null;
		target.itemStatus = null;
		target.itemCapacity = null;
		target.itemType = null;
		target.itemStatusContainer = null;
		target.itemImage = null;
		target.itemRatingBar = null;
	}
}
