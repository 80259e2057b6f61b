/*
 * Shows up to six media items in a RecyclerView, plus a trailing add slot while fewer than six are
 * held. mediaItems mixes LocalMedia, String URLs and ImageMedia, and bindMedia picks how to load
 * each item by its type. The entry at selectedPosition is loaded as a String with a play icon. Row
 * clicks and close clicks go by adapter position to a MediaActionListener. The close handler also
 * moves selectedPosition as if the entry at that position were removed.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.facebook.FacebookSdk;

import com.bumptech.glide.request.RequestOptions;

import media.ImageMedia;
import media.LocalMedia;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import app.util.AppUtils;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries may be LocalMedia, String or ImageMedia. A null entry leaves its row unbound.
     */
    private List<Object> mediaItems;
    /**
     * Index of the entry shown with a play icon. Any negative value marks no entry.
     */
    private int selectedPosition;
    private MediaActionListener listener;
    private Context context;

    /**
     * This must be set before any click, because both click handlers call the listener directly.
     */
    public void setListener(MediaActionListener listener) {
        this.listener = listener;
    }

    public MediaAdapter(Context context, List<Object> mediaItems, int selectedPosition) {
        this.context = context;
        this.mediaItems = mediaItems;
        this.selectedPosition = selectedPosition;
    }

    // One extra slot for adding media, at most six slots in total
    @Override
    public int getItemCount() {

        // For example, 3 items give 4 rows, 6 items give 6 rows, and 8 items are capped at 6 rows.
        if(this.mediaItems.size() == 6){
            return this.mediaItems.size();
        } else if(this.mediaItems.size() < 6){
            return this.mediaItems.size()+1;
        }

        return 6;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_new_media, null, false);
        return new MediaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Positions past the list are the add slot and still bind. A null entry inside the list
        // returns before any view is set.
        if (position < mediaItems.size() && mediaItems.get(position) == null)
            return;
        bindMedia((MediaViewHolder) holder, position);
    }

    private void bindMedia(MediaViewHolder viewHolder, final int position) {

        // In the add slot only the defaultMedia_IV placeholder is visible.
        if (position >= mediaItems.size()) {
            viewHolder.media_close_IV.setVisibility(View.GONE);
            viewHolder.play_btn_IV.setVisibility(View.GONE);
            viewHolder.media_IV.setVisibility(View.GONE);
            viewHolder.defaultMedia_IV.setVisibility(View.VISIBLE);
        } else {


            // LocalMedia always shows the play icon. A file path loads from the local file, and
            // otherwise its url loads centre-cropped with the profile_avatar placeholder.
            if (mediaItems.get(position) instanceof LocalMedia) {

                LocalMedia localMedia = (LocalMedia) mediaItems.get(position);
                viewHolder.play_btn_IV.setVisibility(View.VISIBLE);
                if (localMedia.getFilePath() != null) {
                    if (context != null) {
                        Glide.with(context.getApplicationContext()).load(Uri.fromFile(new File(localMedia.getFilePath()))).into(viewHolder.media_IV);
                    }
                } else {
                    String url = localMedia.getUrl();
                    if (context != null) {
                        RequestOptions requestOptions = new RequestOptions();
                        Glide.with(context.getApplicationContext()).load(url)
                                .apply(requestOptions.placeholder(R.drawable.profile_avatar).centerCrop())
                                .into(viewHolder.media_IV);
                    }
                }
            } else {

                // The selected entry is cast to String, so it must hold a URL string. The same URL
                // also runs as a thumbnail request while the full image loads.
                if (this.selectedPosition >= 0 && this.selectedPosition  == position) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.ic_vessel_avatar2);
                    options.error(R.drawable.ic_vessel_avatar2);

                    Glide.with(FacebookSdk.getApplicationContext())
                            .load((String) this.mediaItems.get(position))
                            .apply(options)
                            .thumbnail(Glide.with(FacebookSdk.getApplicationContext())
                                    .load((String) this.mediaItems.get(position))).into(viewHolder.media_IV);

                    viewHolder.play_btn_IV.setVisibility(View.VISIBLE);
                } else {
                    // An entry that is not selected is loaded through AppUtils if it is a String,
                    // and is otherwise cast to ImageMedia.
                    if (mediaItems.get(position) instanceof String) {
                        viewHolder.play_btn_IV.setVisibility(View.GONE);
                        AppUtils.loadImage(context, viewHolder.media_IV, (String) mediaItems.get(position));
                    } else {
                        String url = ((ImageMedia)mediaItems.get(position)).getUrl();
                        viewHolder.play_btn_IV.setVisibility(View.GONE);
                        if (context != null) {
                            RequestOptions requestOptions = new RequestOptions();
                            Glide.with(context.getApplicationContext()).load(url)
                                    .apply(requestOptions.placeholder(R.drawable.profile_avatar).centerCrop())
                                    .into(viewHolder.media_IV);
                        }
                    }

                }

            }

            // Every filled slot ends with the image and close icon visible and the add placeholder
            // hidden. This undoes the add-slot settings on a recycled holder.
            viewHolder.media_IV.setVisibility(View.VISIBLE);
            viewHolder.defaultMedia_IV.setVisibility(View.GONE);
            viewHolder.media_close_IV.setVisibility(View.VISIBLE);
        }
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.media_IV)
        ImageView media_IV;
        @BindView(R.id.media_close_IV)
        ImageView media_close_IV;
        @BindView(R.id.defaultMedia_IV)
        ImageView defaultMedia_IV;
        @BindView(R.id.play_btn_IV)
        ImageView play_btn_IV;

        MediaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // For the add slot the reported position equals mediaItems.size(). For example, with 3
            // items, tapping the add slot reports 3.
            MediaAdapter.this.notifyItemChanged(getAdapterPosition());
            listener.onMediaSelected(getAdapterPosition());
        }

        /**
         * The generated binding attaches this handler to media_close_IV.
         */
        @OnClick
        public void onCloseClicked(View view) {
            MediaAdapter.this.notifyItemChanged(getAdapterPosition());
            // Removing the selected item clears the selection. Removing an earlier item shifts
            // selectedPosition back by one.
            if (getAdapterPosition() == selectedPosition)
                selectedPosition = -1;
            else if (getAdapterPosition() < selectedPosition)
                selectedPosition--;
            // The listener is called after the adjustment. For example, with selectedPosition 3,
            // closing the entry at 1 leaves selectedPosition at 2.
            listener.onMediaRemoved(getAdapterPosition());
        }
    }

    public interface MediaActionListener {
        void onMediaSelected(int position);

        void onMediaRemoved(int position);
    }
}
