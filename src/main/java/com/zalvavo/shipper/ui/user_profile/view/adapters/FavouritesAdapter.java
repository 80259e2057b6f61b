/*
 * Shows a list of favourite items in a RecyclerView, one row per item. onCreateViewHolder inflates
 * a row whose holder binds its views and listens for clicks on the whole row. onBindViewHolder
 * takes the item at the position and has the holder fill the row from the item's vessel. A click
 * reports only the adapter position to the listener given at construction, so the caller must map
 * it back to its own list. setItems replaces the list and redraws every row.
 */
package com.zalvavo.shipper.ui.user_profile.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;

import java.util.List;

import app.model.FavouriteItem;
import app.model.Vessel3;

import app.util.AppUtils;
import app.util.StatusHelper;

public class FavouritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Held by reference, not copied. getItemCount calls size() on it, so it must not be null.
	 */
	private List<FavouriteItem> items;
	private ItemClickListener itemClickListener;
	private Context context;

	public FavouritesAdapter(Context context, List<FavouriteItem> items, ItemClickListener adapterClickListener) {
		this.items = items;
		this.context = context;
		this.itemClickListener = adapterClickListener;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		FavouriteItem item = items.get(position);
		// The cast holds because onCreateViewHolder creates only this holder type.
		FavouriteItemViewHolder bidViewHolder = (FavouriteItemViewHolder) viewHolder;
		bidViewHolder.bind(item);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Passing the parent with attachToRoot false lets the layout's own parameters resolve
		// while leaving the RecyclerView to add the row. The later setLayoutParams call then
		// forces full width and content height.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favourites, viewGroup, false);
		FavouriteItemViewHolder viewHolder = new FavouriteItemViewHolder(view);
		view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
		return viewHolder;
	}

	public void setItems(List<FavouriteItem> items) {
		this.items = items;
		// With no item-level change information, every visible row is rebound.
		notifyDataSetChanged();
	}

	public class FavouriteItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.fav_item_name_tv)
		RobotoTextView itemName;

		@BindView(R.id.fav_item_status)
		RobotoTextView itemStatus;

		@BindView(R.id.fav_item_capacity)
		RobotoTextView itemCapacity;

		@BindView(R.id.fave_item_type)
		RobotoTextView itemType;

		@BindView(R.id.fav_item_status_rl)
		RelativeLayout itemStatusContainer;

		@BindView(R.id.fav_item_iv)
		ImageView itemImage;

		@BindView(R.id.fav_item_rating_bar)
		ColorRatingBar itemRatingBar;

		FavouriteItemViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
		}

		/**
		 * When the item has no vessel, the row's fields are cleared so the holder does not keep
		 * what it last displayed.
		 */
		void bind(FavouriteItem item) {
			Vessel3 vessel = item.getFavVessel();
			if (vessel != null) {
				itemName.setText(vessel.getName());

				String imageURL = vessel.getImage();
				if (context != null) {
					AppUtils.loadImageWithPlaceholder(context.getApplicationContext(), itemImage, imageURL, R.drawable.vessel_avatar_listing);
				}

				itemRatingBar.setRating(vessel.getRating());

				// The formatted capacity and the localized unit string are joined with a single
				// space.
				String capacityString = String.format("%s %s", AppUtils.formatLong(vessel.getCapacity()), context.getString(R.string.ton));
				itemCapacity.setText(capacityString);
				itemType.setText(vessel.getVesselType().getName());

				itemStatus.setText(AppUtils.getStatusMessage(context, vessel.getStatus()));
				// The background is chosen from the status code alone, while the text comes from
				// the whole status object.
				itemStatus.setBackground(StatusHelper.getStatusBackground(context, vessel.getStatus().getCode()));
			} else {
				itemName.setText("");
				itemImage.setImageResource(R.drawable.vessel_avatar_listing);
				itemRatingBar.setRating(0);
				itemCapacity.setText("");
				itemType.setText("");
				itemStatus.setText("");
				itemStatus.setBackground(null);
			}
		}

		@Override
		public void onClick(View v) {
			// A row that is being removed or is not yet laid out has no position, so the click is
			// dropped rather than reporting -1.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			itemClickListener.onItemClick(getAdapterPosition());
		}
	}

	public interface ItemClickListener {
		void onItemClick(int position);
	}

}
