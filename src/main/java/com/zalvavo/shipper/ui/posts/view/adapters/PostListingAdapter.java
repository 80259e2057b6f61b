/*
 * Binds a list of TripInquiry posts to RecyclerView rows, showing cargo image and name, ports,
 * pickup and drop-off dates, quote count, price or weight details and a time-to-expiry label.
 * onBindViewHolder runs a fixed chain of bind helpers per row; the view holder owns a
 * CountDownTimer that counts down near-expiry posts and, when it finishes, removes the post from
 * the shared posts list and reports the new count. Click and long-click handlers in the holder
 * drive a multi-select mode kept in selectedIds and selectedCount, which bindCheckMark reads on
 * each bind and clearSelection resets. A listener must be set for selection mode to begin and for
 * expired posts to be removed.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model.CargoDetails;
import app.model.Port;
import app.model.TripInquiry;

import app.util.AppUtils;

public class PostListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Backing list shared with the caller; the expiry countdown removes entries from it, so its
     * size can shrink while rows are on screen.
     */
    private final List<TripInquiry> posts;
    private final Context context;
    private PostListingListener listener;
    /**
     * Inquiry ids of selected posts; null whenever selection mode is off, which bindCheckMark
     * treats as nothing selected.
     */
    private ArrayList<Integer> selectedIds;
    /**
     * Number of selected ids, raised and lowered together with selectedIds in the click handlers;
     * zero or less means a tap opens the item instead of toggling it.
     */
    private int selectedCount = 0;

    public PostListingAdapter(List<TripInquiry> posts, Context context) {
        this.posts = posts;
        this.context = context;
    }

    /**
     * Returns the live selection list itself; null when no selection has been started or after
     * clearSelection.
     */
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Leaves selection mode and rebinds every row so all check marks and selected backgrounds are
     * cleared.
     */
    public void clearSelection() {
        selectedCount = 0;
        selectedIds = null;
        notifyDataSetChanged();
    }

    public void setListener(PostListingListener listener) {
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        // No filtering is supported; callers get null.
        return null;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder makes only PostListingViewHolder instances, so this cast holds for
        // every row.
        PostListingViewHolder postListingViewHolder = (PostListingViewHolder) holder;
        final TripInquiry post = posts.get(position);
        // A null entry is skipped without binding anything.
        if (post == null) {
            return;
        }
        // Expiry is bound first so any countdown left on a recycled holder is cancelled before the
        // row shows this post.
        bindExpiry(postListingViewHolder, post, position);
        bindCheckMark(postListingViewHolder, post);
        // getHazardous returns a Boolean; the null check avoids unboxing null, and only an
        // explicit true shows the warning icon.
        if (post.getCargoDetails() != null && post.getCargoDetails().getHazardous() != null && post.getCargoDetails().getHazardous()) {
            postListingViewHolder.mHazadousIV.setVisibility(View.VISIBLE);
        } else {
            postListingViewHolder.mHazadousIV.setVisibility(View.GONE);
        }
        bindDates(postListingViewHolder, post);
        bindPostDetails(post, postListingViewHolder, post.getChartering());
        bindSourcePort(postListingViewHolder, post.getSourcePort());
        bindDestinationPort(postListingViewHolder, post.getDestinationPort());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_list, null, false);
        return new PostListingViewHolder(view);
    }

    /**
     * Shows one of three expiry states: an expired label once the end time has passed, a ticking
     * countdown when AppUtils.isWithinHour accepts the remaining time, or a fixed duration
     * otherwise.
     */
    private void bindExpiry(PostListingViewHolder postListingViewHolder, TripInquiry post, int position) {
        postListingViewHolder.mExpireTV.setVisibility(View.VISIBLE);
        // The holder may have shown another post, so its earlier timer is cancelled to keep it
        // from writing into this row or removing that post when it finishes.
        if (postListingViewHolder.countDownTimer != null) {
            postListingViewHolder.countDownTimer.cancel();
        }
        // The expiry timestamp is read as UTC; diffTime is the milliseconds from now until that
        // moment, zero or negative once it has passed.
        Date endDate = AppUtils.convertDateWithZones(post.getExpiryDttm(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC", "yyyy-MM-dd'T'HH:mm:ss", null);
        long diffTime = AppUtils.millisBetween(Calendar.getInstance().getTime(), endDate);

        if (diffTime <= 0) {
            // An expired post gets setValid(true), the same call the countdown makes before
            // removing a post.
            post.setValid(true);
            postListingViewHolder.mExpireTV.setText(String.format(Locale.UK, context.getString(R.string.text_expired)));
        } else if (AppUtils.isWithinHour(diffTime)) {
            // Live countdown; the post is dropped from the list once it runs out
            postListingViewHolder.countDownTimer = new CountDownTimer(diffTime, 1000) {
                @Override
                public void onTick(long l) {
                    // onTick receives the remaining milliseconds and is called about once a second
                    // because of the 1000 ms interval.
                    postListingViewHolder.mExpireTV.setText(AppUtils.formatDuration(context, l));
                }

                @Override
                public void onFinish() {
                    // The post is looked up again, because the list may have changed since this
                    // row was bound. Without a listener nothing is removed.
                    int index = posts.indexOf(post);
                    if (listener != null && index >= 0) {
                        post.setValid(true);
                        // Removal uses the freshly found index, then a full refresh because every
                        // later row shifts up; removing index 2 of 5 posts leaves 4 and reports
                        // onCountChanged(4).
                        posts.remove(index);
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onCountChanged(posts.size());
                        }
                    }
                }
            }.start();
        } else {
            // More time remains than the countdown window, so the label is set once and only
            // changes when the row is bound again.
            postListingViewHolder.mExpireTV.setText(AppUtils.formatDuration(context, diffTime));
        }
    }

    private void bindDates(PostListingViewHolder postListingViewHolder, TripInquiry post) {
        if (!TextUtils.isEmpty(post.getPickupDate())) {
            // Pickup is parsed in UTC and shown as dd/MM/yyyy; the quote count chip is updated
            // only when this parse succeeds.
            Date pickupDate = AppUtils.parseDateInZone(post.getPickupDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC");
            if (pickupDate != null) {
                postListingViewHolder.mPickUpDateTV.setText(AppUtils.formatDate(pickupDate.getTime(), "dd/MM/yyyy", null));
                int quotesCount = post.getNumberOfQuotes();
                if (context != null) {
                    if (quotesCount <= 0) {
                        postListingViewHolder.quotesCount.setVisibility(View.GONE);
                    } else {
                        postListingViewHolder.quotesCount.setVisibility(View.VISIBLE);
                        // A count of 1 uses the singular string and any higher count the plural
                        // one, each filled with the number; 3 gives quotes_received formatted with
                        // 3.
                        postListingViewHolder.quotesCount.setText(quotesCount == 1 ? String.format(Locale.UK, context.getString(R.string.quote_received), quotesCount) : String.format(Locale.UK, context.getString(R.string.quotes_received), quotesCount));
                    }
                }
                // The background is set whether or not the chip is visible.
                postListingViewHolder.quotesCount.setBackgroundResource(R.drawable.trip_status_at_source_port_background);
            }
        }
        if (!TextUtils.isEmpty(post.getDropOffDate())) {
            // Drop-off is converted straight from the server pattern to dd/MM/yyyy without going
            // through a Date here.
            postListingViewHolder.mDropOffDateTV.setText(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, post.getDropOffDate()));
        }

    }

    /**
     * Marks the row selected and shows the check mark only when its inquiry id is in selectedIds;
     * with no selection list both are cleared. Both branches are needed because holders are
     * reused.
     */
    private void bindCheckMark(PostListingViewHolder postListingViewHolder, TripInquiry post) {
        if (selectedIds != null) {
            postListingViewHolder.mContentMainCL.setSelected(selectedIds.contains(post.getInquiryId()));
            postListingViewHolder.checkMark.setVisibility(selectedIds.contains(post.getInquiryId()) ? View.VISIBLE : View.GONE);
        } else {
            postListingViewHolder.mContentMainCL.setSelected(false);
            postListingViewHolder.checkMark.setVisibility(View.GONE);
        }
    }

    /**
     * The name is written only when present and non-empty; a null port or blank name leaves the
     * view's current text.
     */
    private void bindSourcePort(PostListingViewHolder viewHolder, Port port) {
        if (port == null) {
            return;
        }
        if (!TextUtils.isEmpty(port.getName())) {
            viewHolder.mSourcePortTV.setText(port.getName());
        }
    }

    /**
     * Same rule as bindSourcePort, for the destination field.
     */
    private void bindDestinationPort(PostListingViewHolder viewHolder, Port port) {
        if (port == null) {
            return;
        }
        if (!TextUtils.isEmpty(port.getName())) {
            viewHolder.mDestnationPortTV.setText(port.getName());
        }
    }

    /**
     * Chooses the cargo image and which of the container, weight and price groups show, along
     * three paths: chartering posts, packaged cargo with shape code PCKG, and other shapes treated
     * as containers. Nothing changes when the context or cargo details are null, and only the
     * image is set for a non-chartering post without a cargo type name.
     */
    private void bindPostDetails(TripInquiry post, PostListingViewHolder viewHolder, Boolean isChartering) {
        CargoDetails cargoDetails = post.getCargoDetails();
        if (context == null) {
            return;
        }
        if (cargoDetails == null) {
            return;
        }
        // The chartering image is loaded first as the default; for non-chartering posts a second
        // Glide request for the cargo image follows into the same ImageView and takes its place.
        Glide.with(context.getApplicationContext()).load(R.drawable.chartering_img).
                apply(new RequestOptions().placeholder(R.drawable.chartering_img).centerCrop()).into(viewHolder.cargoImageView);
        if (isChartering == null || !isChartering) {
            // Cargo with at least one non-video media item is center-cropped; otherwise the image
            // is fit-centred, both with the chartering image as placeholder.
            if (cargoDetails.getCargoMedias() != null && AppUtils.hasNonVideoMedia(cargoDetails.getCargoMedias())) {
                if (context != null) {
                    Glide.with(context.getApplicationContext()).load(cargoDetails.getCargoImage()).apply(new RequestOptions().placeholder(
                            R.drawable.chartering_img).centerCrop()).into(viewHolder.cargoImageView);
                }
            } else {
                if (context != null) {
                    Glide.with(context.getApplicationContext()).load(cargoDetails.getCargoImage()).apply(new RequestOptions().placeholder(R.drawable.chartering_img).fitCenter())
                            .into(viewHolder.cargoImageView);
                }
            }
        }

        // Chartering posts never show the container row; the price row appears only for a positive
        // price, shown as the formatted price followed by the AED label.
        if (isChartering != null && isChartering) {
            viewHolder.groupContainer.setVisibility(View.GONE);
            viewHolder.groupWeight.setVisibility(View.VISIBLE);
            viewHolder.groupPrice.setVisibility(View.VISIBLE);
            if (post.getPrice() != null && post.getPrice() > 0) {
                viewHolder.grossWeightLabel.setText(R.string.gross_weight);
                AppUtils.setPriceText(context, viewHolder.grossWeight, cargoDetails.getTotalWeightInKg());
                String measureString = String.format("%s %s", AppUtils.formatPrice(post.getPrice()), context.getString(R.string.label_aed));
                viewHolder.pricePerTonTitleTv.setText(R.string.price_per_ton);
                viewHolder.pricePerTonTv.setText(measureString);
            } else {
                viewHolder.groupPrice.setVisibility(View.GONE);
                viewHolder.grossWeightLabel.setText(R.string.gross_weight);
                AppUtils.setPriceText(context, viewHolder.grossWeight, cargoDetails.getTotalWeightInKg());
            }
            viewHolder.cargoNameTv.setText(context.getString(R.string.label_chartering));
        } else if (cargoDetails.getCargoType() != null && !TextUtils.isEmpty(cargoDetails.getCargoType().getName())) {
            viewHolder.cargoNameTv.setText(cargoDetails.getCargoType().getName());
            // The outer check guards a null shape or code; inside, PCKG is the packaged case and
            // every other code is treated as containers.
            if (cargoDetails.getCargoShape() != null && cargoDetails.getCargoShape().getCode() != null) {
                if (cargoDetails.getCargoShape() != null && cargoDetails.getCargoShape().getCode() != null
                        && cargoDetails.getCargoShape().getCode().equals("PCKG")) {
                    viewHolder.groupContainer.setVisibility(View.GONE);
                    viewHolder.groupWeight.setVisibility(View.VISIBLE);
                    viewHolder.groupPrice.setVisibility(View.VISIBLE);
                    if (post.getPrice() != null && post.getPrice() > 0) {
                        String measureString = String.format("%s %s", AppUtils.formatPrice(post.getPrice()), context.getString(R.string.label_aed));
                        viewHolder.pricePerTonTv.setText(measureString);
                        AppUtils.setPriceText(context, viewHolder.grossWeight, cargoDetails.getTotalWeightInKg());
                        viewHolder.pricePerTonTitleTv.setText(R.string.price_per_ton);
                        viewHolder.grossWeightLabel.setText(R.string.gross_weight);
                    } else {
                        // Without a positive price the weight row is hidden and the gross weight
                        // moves into the price row's slot, whose title is relabelled to gross
                        // weight.
                        viewHolder.groupWeight.setVisibility(View.GONE);
                        viewHolder.pricePerTonTitleTv.setText(R.string.gross_weight);
                        AppUtils.setPriceText(context, viewHolder.pricePerTonTv, cargoDetails.getTotalWeightInKg());
                    }

                } else {
                    viewHolder.groupContainer.setVisibility(View.VISIBLE);
                    viewHolder.groupWeight.setVisibility(View.VISIBLE);
                    viewHolder.groupPrice.setVisibility(View.VISIBLE);
                    // Built as count X size name, with the hyphen label for either missing part; 2
                    // containers of size name "40ft" give "2 X 40ft", and a missing count gives
                    // the hyphen label followed by " X 40ft".
                    String containerSize = "";

                    if (cargoDetails.getContainerSize().getName() != null && cargoDetails.getNumberOfContainers() != null) {
                        containerSize = String.format(Locale.UK, "%d X %s", cargoDetails.getNumberOfContainers(), cargoDetails.getContainerSize().getName());
                    } else if (cargoDetails.getContainerSize().getName() == null) {
                        containerSize = String.format(Locale.UK, "%s X %s", cargoDetails.getNumberOfContainers() != null ? cargoDetails.getNumberOfContainers() : context.getResources().getString(R.string.label_hiphen), context.getResources().getString(R.string.label_hiphen));
                    } else if (cargoDetails.getNumberOfContainers() == null) {
                        containerSize = String.format(Locale.UK, "%s X %s", context.getResources().getString(R.string.label_hiphen), cargoDetails.getContainerSize().getName());
                    }
                    // The full layout needs both a positive price and a known container count;
                    // otherwise the container row is hidden and the container text is shown in the
                    // price row under the container title.
                    if (post.getPrice() != null && post.getPrice() > 0 && cargoDetails.getNumberOfContainers() != null) {
                        String measureString = String.format("%s %s", AppUtils.formatPrice(post.getPrice()), context.getString(R.string.label_aed));
                        viewHolder.pricePerTonTv.setText(measureString);
                        AppUtils.setPriceText(context, viewHolder.grossWeight, cargoDetails.getTotalWeightInKg());
                        viewHolder.pricePerTonTitleTv.setText(R.string.price_per_ton);
                        viewHolder.grossWeightLabel.setText(R.string.gross_weight);
                        viewHolder.containerTV.setText(containerSize);
                    } else {
                        viewHolder.groupContainer.setVisibility(View.GONE);
                        viewHolder.pricePerTonTitleTv.setText(R.string.container);
                        viewHolder.pricePerTonTv.setText(containerSize);
                        AppUtils.setPriceText(context, viewHolder.grossWeight, cargoDetails.getTotalWeightInKg());
                        viewHolder.grossWeightLabel.setText(R.string.gross_weight);
                    }
                }
            }
        }
    }

    /**
     * Callbacks to the screen: onSelectionChanged after each toggle, onSelectionModeChanged(true)
     * when a long press starts selecting and false when the count falls to zero, onCountChanged
     * with the new size after an expired post is removed, and onItemClicked for a tap outside
     * selection mode.
     */
    public interface PostListingListener {
        void onSelectionChanged();

        void onCountChanged(int count);

        void onSelectionModeChanged(boolean enabled);

        void onItemClicked(TripInquiry item);
    }

    /**
     * Holds one row's views plus that row's expiry timer, and attaches the click handlers that
     * read and change the adapter's selection state.
     */
    class PostListingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_shadow)
        View view_shadow;
        @BindView(R.id.cargo_image_iv)
        ImageView cargoImageView;
        @BindView(R.id.is_hazadous_iv)
        ImageView mHazadousIV;
        @BindView(R.id.cargo_name_tv)
        TextView cargoNameTv;
        @BindView(R.id.quotes_count)
        TextView quotesCount;
        @BindView(R.id.source_port_value)
        TextView mSourcePortTV;
        @BindView(R.id.destination_port_value)
        TextView mDestnationPortTV;
        @BindView(R.id.pickup_date_value)
        TextView mPickUpDateTV;
        @BindView(R.id.drop_off_date_value)
        TextView mDropOffDateTV;
        @BindView(R.id.expires_tv)
        TextView mExpireTV;
        @BindView(R.id.price_per_ton_label)
        RobotoTextView pricePerTonTitleTv;
        @BindView(R.id.price_per_ton_tv)
        RobotoTextView pricePerTonTv;
        @BindView(R.id.gross_weight)
        RobotoTextView grossWeight;
        @BindView(R.id.gross_weight_label)
        RobotoTextView grossWeightLabel;
        @BindView(R.id.group_price)
        Group groupPrice;
        @BindView(R.id.group_container)
        Group groupContainer;
        @BindView(R.id.group_weight)
        Group groupWeight;

        @BindView(R.id.container)
        RobotoTextView containerTV;
        @BindView(R.id.content_main)
        ConstraintLayout mContentMainCL;
        @BindView(R.id.check_mark)
        ImageView checkMark;
        /**
         * Timer for this row's countdown, kept so a later bind can cancel it; null until a
         * near-expiry post is first bound here.
         */
        CountDownTimer countDownTimer;

        private PostListingViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; it must run before the listeners below,
            // which are attached to mContentMainCL.
            ButterKnife.bind(this, itemView);

            mContentMainCL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the row has no adapter position, such as during
                    // removal.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Outside selection mode a tap only opens the item.
                    if (selectedCount <= 0 && listener != null) {
                        listener.onItemClicked(posts.get(getAdapterPosition()));
                        return;
                    }
                    // In selection mode a tap toggles this post's id, and removing the last one
                    // leaves selection mode: with 1 selected, tapping it drops selectedCount to 0
                    // and sends onSelectionModeChanged(false).
                    if (selectedIds.contains(posts.get(getAdapterPosition()).getInquiryId())) {
                        selectedIds.remove(posts.get(getAdapterPosition()).getInquiryId());
                        selectedCount--;
                        if (listener != null && selectedCount <= 0) {
                            listener.onSelectionModeChanged(false);
                        }
                    } else {
                        selectedIds.add(posts.get(getAdapterPosition()).getInquiryId());
                        selectedCount++;
                    }
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                    // Only this row is rebound, which refreshes its check mark and selected
                    // background.
                    getOuter().notifyItemChanged(getAdapterPosition());
                }
            });

            mContentMainCL.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
                    // A long press with nothing selected starts selection mode
                    if (selectedCount <= 0) {
                        if (listener != null) {
                            // A fresh list is created only here, so selection mode can start only
                            // when a listener is set.
                            selectedIds = new ArrayList<>();
                            listener.onSelectionModeChanged(true);
                        }
                    }
                    // The pressed post is then toggled like a tap, so starting selection also
                    // selects it and the count goes from 0 to 1.
                    if (selectedIds.contains(posts.get(getAdapterPosition()).getInquiryId())) {
                        selectedIds.remove(posts.get(getAdapterPosition()).getInquiryId());
                        selectedCount--;
                        if (listener != null && selectedCount <= 0) {
                            listener.onSelectionModeChanged(false);
                        }
                    } else {
                        selectedIds.add(posts.get(getAdapterPosition()).getInquiryId());
                        selectedCount++;
                    }
                    if (listener != null) {
                        listener.onSelectionChanged();
                    }
                    getOuter().notifyItemChanged(getAdapterPosition());
                    // Returning true consumes the long press so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }

        /**
         * Gives the inner listeners a named handle on the enclosing adapter for notifyItemChanged.
         */
        final PostListingAdapter getOuter() {
            return PostListingAdapter.this;
        }
    }
}
