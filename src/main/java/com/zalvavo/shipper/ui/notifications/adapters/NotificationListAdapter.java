/*
 * Shows notifications in a RecyclerView, one row per NotificationItem, and reports taps and long
 * presses to a NotificationClickListener. onCreateViewHolder inflates the row, and the holder
 * binds its views through Butter Knife. onBindViewHolder fills the row through bindNotification,
 * which collects the push text's bold and blue words for highlighting, shades the row by read
 * state, marks dismissed items, prints a relative time and picks an avatar. The item list is
 * shared by binding, item count and the holder's click handlers, and setItems replaces it as a
 * whole.
 */
package com.zalvavo.shipper.ui.notifications.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.NotificationItem;

import app.util.AppUtils;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Not final because setItems replaces it; the adapter keeps the list it is given, so adapter
     * positions index straight into the caller's list.
     */
    private List<NotificationItem> items;
    private final NotificationClickListener listener;

    public NotificationListAdapter(Context context, List<NotificationItem> items, NotificationClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped without binding, though its position still counts toward
        // getItemCount.
        if (items.get(position) == null) {
            return;
        }
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        bindNotification(notificationViewHolder, position);
    }

    @DrawableRes
    private int getAvatarForType(String type) {
        switch (type) {
            case "BOOKCNCL":
            case "BOOKCNFM":
            case "BOOKTRNS":
                return R.drawable.cargo_avtr;

            case "CRTETRIP":
                return R.drawable.vessel_profile_avatar;

            case "QOTERCVD":
            case "QOTACPTD":
                return R.drawable.cargo_avtr;

            case "QEPRYREM":
                return R.drawable.cargo_avtr;

            case "QOTEXPRD":
                return R.drawable.cargo_avtr;

            case "CRGDLVDT":
            case "CRGORCVD":
                return R.drawable.cargo_avtr;

            case "CRGDLVDR":
            case "TRIPCNCL":
                return R.drawable.vessel_profile_avatar;
        }

        return R.drawable.profile_avatar;
    }

    private void bindNotification(final NotificationViewHolder holder, int position) {
        final NotificationItem notification = items.get(position);
        ArrayList<String> strig = new ArrayList<>();
        ArrayList<String> blue = new ArrayList<>();

        String str = notification.getPushContent();
        // Non-greedy groups match each tag pair on its own. For "<bold>Ship A</bold> to <bold>Port
        // B</bold>" the list gets "Ship A" and "Port B", not one span covering both. Because '.'
        // does not cross line breaks, a pair split over lines is not collected.
        Pattern MY_PATTERN = Pattern.compile("<bold>(.*?)</bold>");
        Matcher mat = MY_PATTERN.matcher(str);
        while (mat.find()) {
            strig.add(mat.group().replace("<bold>", "").replace("</bold>", ""));
        }

        Pattern MY_BLUE = Pattern.compile("<blue>(.*?)</blue>");
        Matcher blue_cal = MY_BLUE.matcher(str);
        while (blue_cal.find()) {
            blue.add(blue_cal.group().replace("<blue>", "").replace("</blue>", ""));
        }

        // The untouched content and both word lists go to highlightWords, whose styled result
        // becomes the row text.
        SpannableStringBuilder messageBuilder = AppUtils.highlightWords(context, notification.getPushContent(), strig, blue);
        holder.notification_user_tv.setText(messageBuilder);
        holder.notification_item_container.setSelected(notification.isDismissed());

        // Both branches set a colour, so a recycled row always takes the shade of its current
        // item: white_smoke when read, button_text_color_white when unread.
        if (notification.getIsRead()) {
            holder.notification_item_container.setBackgroundColor(context.getResources().getColor(R.color.white_smoke));
        } else {
            holder.notification_item_container.setBackgroundColor(context.getResources().getColor(R.color.button_text_color_white));
        }
        holder.check_mark.setVisibility(notification.isDismissed() ? View.VISIBLE : View.INVISIBLE);

        // createdDttm is read as a UTC time in the given pattern, and formatTimeAgo compares it
        // with the current time to build the relative label.
        Date createdDate = AppUtils.convertDateWithZones(notification.getCreatedDttm(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC", "yyyy-MM-dd'T'HH:mm:ss", null);
        holder.notification_time_tv.setText(AppUtils.formatTimeAgo(context, createdDate, Calendar.getInstance().getTime()));

        // With a non-empty image URL, the image loads with the event's avatar as its placeholder;
        // the load is skipped if context is null. Without a URL, the avatar is set directly.
        if (notification.getAdditionalInfo().getImageUrl() != null && !TextUtils.isEmpty(notification.getAdditionalInfo().getImageUrl())) {
            if (context != null)
                AppUtils.loadImageWithPlaceholder(context.getApplicationContext(), holder.notification_user_iv, notification.getAdditionalInfo().getImageUrl(), getAvatarForType(notification.getNotificationEvent()));
        } else {
            holder.notification_user_iv.setImageResource(getAvatarForType(notification.getNotificationEvent()));
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Swaps in the new list and redraws every row, since no finer change notice is given.
     */
    public void setItems(List<NotificationItem> list) {
        items = list;
        notifyDataSetChanged();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.notification_item_container)
        ConstraintLayout notification_item_container;

        @BindView(R.id.notification_user_iv)
        ImageView notification_user_iv;

        @BindView(R.id.notification_user_tv)
        RobotoTextView notification_user_tv;

        @BindView(R.id.notification_time_tv)
        RobotoTextView notification_time_tv;

        @BindView(R.id.check_mark)
        ImageView check_mark;

        NotificationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // NO_POSITION means the row is no longer tied to an item, for example while it is
            // being removed, so the click is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick(items.get(position));
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            listener.onItemLongClick(items.get(position));
            // Returning false reports the long press as not consumed.
            return false;
        }
    }

    /**
     * Each callback receives the NotificationItem at the pressed row's current adapter position.
     */
    public interface NotificationClickListener {
        void onItemClick(NotificationItem notification);

        void onItemLongClick(NotificationItem notification);
    }

}
