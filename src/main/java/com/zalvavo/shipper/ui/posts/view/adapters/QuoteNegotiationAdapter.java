/*
 * Renders a quote negotiation thread as a RecyclerView list of chat rows, one per Inquiry.
 * getItemViewType maps each item's action and sender code to a type from 0 to 6.
 * onCreateViewHolder inflates the matching layout and holder class, and onBindViewHolder works out
 * the type again to cast the holder and call its bind. setItems first marks the last price change
 * from a non-shipper sender as selected. When that item came from a PFOP sender, this selection
 * switches it from type 3 to type 6. Rows of types 0 and 3 carry a book button, which reports the
 * tapped row to the BookClickListener.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.config.SessionPrefs;
import app.model.CodeItem;
import app.model.Inquiry;
import app.util.AppUtils;

public class QuoteNegotiationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as passed in. updateLatestPriceChange writes selection flags onto these same Inquiry
     * objects, and the click handlers index into this list.
     */
    private List<Inquiry> items;
    private Context context;
    /**
     * Fixed at construction. When true it hides the booking group on rows of types 0 and 3,
     * whatever else is set.
     */
    private boolean readOnly;
    /**
     * Changed by setExpired, which also refreshes the list, and by setHideBooking, which does not.
     * Either true value hides every book group on the next bind.
     */
    private boolean hideBooking;
    private BookClickListener listener;

    /**
     * Items given here do not go through updateLatestPriceChange. Their selected flags stay as
     * received until setItems is called.
     */
    public QuoteNegotiationAdapter(Context context, List<Inquiry> items, boolean readOnly, boolean hideBooking, BookClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.readOnly = readOnly;
        this.hideBooking = hideBooking;
    }

    // Flags only the last price change not sent by the shipper
    /** An expired quote can no longer be booked: the thread hides its book buttons. */
    public void setExpired(boolean expired) {
        // All rows are rebound, so book groups already on screen reflect the new value at once.
        hideBooking = expired;
        notifyDataSetChanged();
    }

    /**
     * Collects the price_change items whose sender code is not SHPR, clearing each one's selected
     * flag, then sets the flag on the last one in list order. Example: a list of PFOP
     * price_change, CARR price_change, SHPR price_change. The PFOP item is cleared and the CARR
     * item is selected, so the PFOP row renders as type 3. Items with no sender, items from SHPR
     * and other actions keep whatever flag they had.
     */
    private void updateLatestPriceChange() {
        List<Inquiry> sortedItems = new ArrayList<>();
        for (Inquiry item : items) {
            // The code comparisons ignore case. An item whose sender is null is skipped, not
            // treated as non-shipper.
            if (item.getSentBy() != null && !item.getSentBy().getCode().equalsIgnoreCase("SHPR")) {
                if (item.getAction().equalsIgnoreCase("price_change")) {
                    item.setSelected(false);
                    sortedItems.add(item);
                }
            }
        }

        // With no qualifying item nothing is selected, and every PFOP price change renders as type
        // 3.
        if (!sortedItems.isEmpty()) {
            sortedItems.get(sortedItems.size() - 1).setSelected(true);

        }
    }

    public void setHideBooking(boolean hideBooking) {
        // Without a notify call, visible rows keep their current book group until they are bound
        // again. setExpired is the variant that refreshes.
        this.hideBooking = hideBooking;
    }

    // method to set items in the adapter
    public void setItems(List<Inquiry> items) {
        // The flags must be updated before the refresh, because getItemViewType reads isSelected
        // while the list rebinds.
        this.items = items;
        updateLatestPriceChange();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The return values are: 4 for capacity_change and 5 for date_change. For price_change from
     * SHPR, 1 when the sender is the logged-in user and 2 for another shipper user. For PFOP, 6
     * when selected and 3 otherwise. Everything else gets 0, including CARR price changes and
     * price changes with no sender.
     */
    @Override
    public int getItemViewType(int position) {
        Inquiry item = items.get(position);
        CodeItem sentBy = item.getSentBy();
        String action = item.getAction();
        // The checks run in this order, so an action string matching capacity_change wins before
        // any sender is looked at.
        if (action.equalsIgnoreCase("capacity_change")) {
            return 4;
        } else if (action.equalsIgnoreCase("price_change") && sentBy != null) {
            if (sentBy.getCode().equalsIgnoreCase("SHPR")) {
                int sender = item.getUser().getId();
                // Compares the session's user id with the item's user id. Example: session user 12
                // and item user 12 give type 1; session user 7 gives type 2 for the same item.
                if (SessionPrefs.getInstance().getUserId().intValue() == sender) {
                    return 1;
                } else {
                    return 2;
                }
            } else if (!sentBy.getCode().equalsIgnoreCase("CARR")) {
                if (sentBy.getCode().equalsIgnoreCase("PFOP")) {
                    if (item.isSelected()) {
                        return 6;
                    } else {
                        return 3;
                    }
                }
            }
        } else if (action.equalsIgnoreCase("date_change")) {
            return 5;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Inquiry item = items.get(position);
        // The type is recomputed from the current item, not read from the holder. It has to match
        // what onCreateViewHolder built, or the cast below throws ClassCastException.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 1:
            // Types 1 and 6 share ChatToItemViewHolder. Only the layout inflated in
            // onCreateViewHolder differs.
            case 6:
                ChatToItemViewHolder vh1 = (ChatToItemViewHolder) holder;
                vh1.bind(item);
                break;
            case 2:
                ChatGrayItemViewHolder vh2 = (ChatGrayItemViewHolder) holder;
                vh2.bind(item);
                break;
            case 3:
                ChatPOItemViewHolder vh3 = (ChatPOItemViewHolder) holder;
                vh3.bind(item);
                break;
            case 4:
                ChatCapacityItemViewHolder vh4 = (ChatCapacityItemViewHolder) holder;
                vh4.bind(item);
                break;
            case 5:
                ChatDateChangeItemViewHolder vh5 = (ChatDateChangeItemViewHolder) holder;
                vh5.bind(item);
                break;
            default:
                // Covers type 0, which onCreateViewHolder pairs with ChatFromItemViewHolder.
                ChatFromItemViewHolder vh0 = (ChatFromItemViewHolder) holder;
                vh0.bind(item);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ChatBaseViewHolder viewHolder;
        // Each case pairs a layout with a holder class. A new type needs entries here, in
        // getItemViewType, and in onBindViewHolder.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.chat_bubble_left, parent, false);
                viewHolder = new ChatFromItemViewHolder(view);

                break;
            case 1:
                view = inflater.inflate(R.layout.chat_bubble_right_blue, parent, false);
                viewHolder = new ChatToItemViewHolder(view);

                break;
            case 2:
                view = inflater.inflate(R.layout.chat_bubble_right_gray, parent, false);
                viewHolder = new ChatGrayItemViewHolder(view);

                break;
            case 3:
                view = inflater.inflate(R.layout.chat_bubble_left_po, parent, false);
                viewHolder = new ChatPOItemViewHolder(view);

                break;
            case 4:
                view = inflater.inflate(R.layout.chat_capacity_change, parent, false);
                viewHolder = new ChatCapacityItemViewHolder(view);

                break;
            case 5:
                view = inflater.inflate(R.layout.chat_date_change, parent, false);
                viewHolder = new ChatDateChangeItemViewHolder(view);

                break;
            case 6:
                // Same holder class as type 1 but a different layout. Both layouts must contain
                // every view id that ChatToItemViewHolder binds.
                view = inflater.inflate(R.layout.chat_bubble_right_po, parent, false);
                viewHolder = new ChatToItemViewHolder(view);

                break;
            // getItemViewType returns only values from 0 to 6, so this branch repeats case 0 as a
            // fallback.
            default:
                view = inflater.inflate(R.layout.chat_bubble_left, parent, false);
                viewHolder = new ChatFromItemViewHolder(view);
                break;
        }
        // Replaces the inflated root's layout params, so every row spans the list's width and
        // sizes its height to its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));
        return viewHolder;
    }

    public interface BookClickListener {
        /**
         * The position is taken from getAdapterPosition when the tap happens, and the item is
         * looked up in the adapter's current list.
         */
        void onBookClick(int position, Inquiry item);
    }

    /**
     * Fills the header every row shares: the sender name and a relative date with an optional time
     * part. Subclasses call bind here first and then fill their own views.
     */
    class ChatBaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are the ones bindHeader writes. The subclasses declare fields of the same
         * names that hide them from subclass code.
         */
        @BindView(R.id.name)
        RobotoTextView nameTV;
        @BindView(R.id.date)
        RobotoTextView dateTV;
        @BindView(R.id.time)
        RobotoTextView timeTV;
        @BindView(R.id.name_view)
        View nameView;
        @BindView(R.id.date_view)
        View dateView;


        ChatBaseViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated views of the runtime class onto this holder. Each subclass
            // constructor also calls bind for its own fields.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The name is the you string when the logged-in user sent the item as SHPR. It is the
         * admin label for a PFOP sender, and the user's name otherwise. If either the user or the
         * sender is missing, the name is empty and nameView is hidden. Example: user id 12,
         * session id 12 and sender SHPR give the you string, while sender CARR gives the user's
         * own name.
         */
        private void bindHeader(Inquiry item) {
            int userId = SessionPrefs.getInstance().getUserId();
            String name = "";
            if (item.getUser() != null && item.getSentBy() != null) {
                if (userId == item.getUser().getId()
                        && item.getSentBy().getCode().equalsIgnoreCase("SHPR")) {
                    name = context.getString(R.string.you);
                } else if (item.getSentBy().getCode().equalsIgnoreCase("PFOP")) {
                    name = context.getString(R.string.text_nau_admin);
                } else {
                    name = item.getUser().getName();
                }
                nameView.setVisibility(View.VISIBLE);
            } else {
                nameView.setVisibility(View.GONE);
            }
            nameTV.setText(name);
            // createdAt is read as an ISO timestamp ending in Z and parsed in UTC, so the relative
            // text below is measured from an absolute instant.
            Date dateTime = AppUtils.convertDateWithZones(item.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC",
                    "yyyy-MM-dd'T'HH:mm:ss", null);

            // The formatted text is relative to the device's current time, so the same item can
            // read differently on each rebind.
            String dateTimeStr = AppUtils.formatTimeAgo(
                    context, dateTime, Calendar.getInstance().getTime());

            // date and time parts are separated by '|'
            String[] dateTimePieces = dateTimeStr.split("\\|");
            // A string with no separator yields one piece. Only dateTV is then set, and the time
            // view and its divider are hidden. Both are shown again when a later bind produces two
            // pieces.
            if (dateTimePieces != null && dateTimePieces.length > 0) {
                dateTV.setText(dateTimePieces[0]);
                if (dateTimePieces.length > 1) {
                    timeTV.setText(dateTimePieces[1]);
                    timeTV.setVisibility(View.VISIBLE);
                    dateView.setVisibility(View.VISIBLE);
                } else {
                    timeTV.setVisibility(View.GONE);
                    dateView.setVisibility(View.GONE);
                }
            } else {
                timeTV.setVisibility(View.GONE);
                dateView.setVisibility(View.GONE);
            }
        }

        /**
         * The base version only fills the header. Overrides call it first so their own views are
         * filled after the shared ones.
         */
        void bind(Inquiry item) {
            bindHeader(item);
        }
    }

    /**
     * Holder for type 0, the left-hand bubble with prices and an optional book button.
     */
    public class ChatFromItemViewHolder extends ChatBaseViewHolder {
        /**
         * Header fields repeated here hide the base holder's fields. bindHeader still writes
         * through the base ones.
         */
        @BindView(R.id.name)
        RobotoTextView nameTV;
        @BindView(R.id.date)
        RobotoTextView dateTV;
        @BindView(R.id.time)
        RobotoTextView timeTV;
        @BindView(R.id.user_image)
        ImageView userImage;
        @BindView(R.id.price_per_ton_tv)
        RobotoTextView pricePerTonTV;
        @BindView(R.id.aed_ton_label)
        RobotoTextView pricePerTonUnitTV;
        @BindView(R.id.total_price_tv)
        RobotoTextView totalPriceTV;
        @BindView(R.id.aed_label)
        RobotoTextView priceUnitTV;
        @BindView(R.id.book_group)
        Group bookDividerGroup;
        @BindView(R.id.book_button)
        Button bookBT;
        @BindView(R.id.final_price_tv)
        TextView finalPriceTV;

        ChatFromItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Any price that is null shows the emptyText string. The unit label is looked up from the
         * price unit's code, and the final-price marker is shown only for a true finalPrice.
         * getPriceUnit is dereferenced without a check, so an item passed here must have a price
         * unit.
         */
        private void bindPrices(Inquiry item) {
            String totalPriceStr = context.getString(R.string.emptyText);
            if (item.getTotalPrice() != null) {
                // The %s format with Locale.UK passes formatPrice's result through unchanged.
                totalPriceStr = String.format(Locale.UK, "%s",
                        AppUtils.formatPrice(item.getTotalPrice()));
            }
            totalPriceTV.setText(totalPriceStr);

            String priceUnitStr;
            if (item.getPriceUnit().getCode() != null) {
                priceUnitStr = AppUtils.getLabel(context, item.getPriceUnit().getCode());
            } else {
                priceUnitStr = context.getString(R.string.emptyText);
            }
            priceUnitTV.setText(priceUnitStr);

            String pricePerTonStr = context.getString(R.string.emptyText);
            if (item.getPricePerTon() != null) {
                pricePerTonStr = String.format(Locale.UK, "%s",
                        AppUtils.formatPrice(item.getPricePerTon()));
            }
            pricePerTonTV.setText(pricePerTonStr);

            // Joins the currency label and the ton label with a slash. This text does not depend
            // on the item.
            String pricePreTonUnitStr = String.format("%s/%s", context.getString(R.string.label_aed), context.getString(R.string.ton));
            pricePerTonUnitTV.setText(pricePreTonUnitStr);

            // finalPrice is a Boolean, so null counts as not final.
            if (item.getFinalPrice() != null && item.getFinalPrice()) {
                finalPriceTV.setVisibility(View.VISIBLE);
            } else {
                finalPriceTV.setVisibility(View.GONE);
            }
        }

        @Override
        void bind(Inquiry item) {
            super.bind(item);
            // getUser is dereferenced here without a check, although bindHeader allows a null
            // user. Items reaching this holder need a user.
            String userImageUrl = item.getUser().getImageUrl();
            if (userImageUrl != null) {
                AppUtils.loadImageWithPlaceholder(
                        context,
                        userImage,
                        userImageUrl,
                        R.drawable.profile_avatar
                );
            } else {
                userImage.setImageResource(R.drawable.profile_avatar);
            }
            bindPrices(item);

            // Called on every bind with the two keys, before the booking group's visibility is
            // set.
            AppUtils.disableStyledButton(context, bookBT, "booking_full", "booking_add");

            // Example: with bookable true and readOnly false, a call to setExpired(true) turns
            // hideBooking on and hides the group on the next bind.
            boolean showBookBT = item.isBookable() &&
                    !readOnly && !hideBooking;
            bookDividerGroup.setVisibility(showBookBT ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.book_button)
        void onBookClick() {
            // The position is read at tap time, so a row that has moved reports its current index
            // and item.
            listener.onBookClick(getAdapterPosition(), items.get(getAdapterPosition()));
        }
    }

    /**
     * Holder for types 1 and 6, the right-hand price bubbles. It shows header, avatar and prices
     * but has no booking controls.
     */
    public class ChatToItemViewHolder extends ChatBaseViewHolder {
        @BindView(R.id.name)
        RobotoTextView nameTV;
        @BindView(R.id.date)
        RobotoTextView dateTV;
        @BindView(R.id.time)
        RobotoTextView timeTV;
        @BindView(R.id.user_image)
        ImageView userImage;
        @BindView(R.id.price_per_ton_tv)
        RobotoTextView pricePerTonTV;
        @BindView(R.id.aed_ton_label)
        RobotoTextView pricePerTonUnitTV;
        @BindView(R.id.total_price_tv)
        RobotoTextView totalPriceTV;
        @BindView(R.id.aed_label)
        RobotoTextView priceUnitTV;
        @BindView(R.id.final_price_tv)
        TextView finalPriceTV;

        ChatToItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Same rules as the type 0 holder. A null price shows emptyText, the unit label comes from
         * the price unit code, and the final-price marker needs a true flag.
         */
        private void bindPrices(Inquiry item) {
            String totalPriceStr = context.getString(R.string.emptyText);
            if (item.getTotalPrice() != null) {
                totalPriceStr = String.format(Locale.UK, "%s",
                        AppUtils.formatPrice(item.getTotalPrice()));
            }
            totalPriceTV.setText(totalPriceStr);

            String priceUnitStr;
            if (item.getPriceUnit().getCode() != null) {
                priceUnitStr = AppUtils.getLabel(context, item.getPriceUnit().getCode());
            } else {
                priceUnitStr = context.getString(R.string.emptyText);
            }
            priceUnitTV.setText(priceUnitStr);

            String pricePerTonStr = context.getString(R.string.emptyText);
            if (item.getPricePerTon() != null) {
                pricePerTonStr = String.format(Locale.UK, "%s",
                        AppUtils.formatPrice(item.getPricePerTon()));
            }
            pricePerTonTV.setText(pricePerTonStr);

            String pricePreTonUnitStr = String.format("%s/%s", context.getString(R.string.label_aed), context.getString(R.string.ton));
            pricePerTonUnitTV.setText(pricePreTonUnitStr);

            if (item.getFinalPrice() != null && item.getFinalPrice()) {
                finalPriceTV.setVisibility(View.VISIBLE);
            } else {
                finalPriceTV.setVisibility(View.GONE);
            }
        }

        @Override
        void bind(Inquiry item) {
            super.bind(item);
            // As in the other price holders, the item's user must be non-null here, while
            // bindHeader tolerates a null user.
            String userImageUrl = item.getUser().getImageUrl();
            if (userImageUrl != null) {
                AppUtils.loadImageWithPlaceholder(
                        context,
                        userImage,
                        userImageUrl,
                        R.drawable.profile_avatar
                );
            } else {
                userImage.setImageResource(R.drawable.profile_avatar);
            }
            bindPrices(item);
        }
    }

    /**
     * Holder for type 2, a price change sent by a shipper user other than the one logged in.
     */
    public class ChatGrayItemViewHolder extends ChatBaseViewHolder {
        @BindView(R.id.name)
        RobotoTextView nameTV;
        @BindView(R.id.date)
        RobotoTextView dateTV;
        @BindView(R.id.time)
        RobotoTextView timeTV;
        @BindView(R.id.user_image)
        ImageView userImage;
        @BindView(R.id.price_per_ton_tv)
        RobotoTextView pricePerTonTV;
        @BindView(R.id.aed_ton_label)
        RobotoTextView pricePerTonUnitTV;
        @BindView(R.id.total_price_tv)
        RobotoTextView totalPriceTV;
        @BindView(R.id.aed_label)
        RobotoTextView priceUnitTV;
        @BindView(R.id.final_price_tv)
        TextView finalPriceTV;

        ChatGrayItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Null prices fall back to emptyText, and the unit label is taken from the price unit's
         * code, which must itself be present.
         */
        private void bindPrices(Inquiry item) {
            String totalPriceStr = context.getString(R.string.emptyText);
            if (item.getTotalPrice() != null) {
                totalPriceStr = String.format(Locale.UK, "%s",
                        AppUtils.formatPrice(item.getTotalPrice()));
            }
            totalPriceTV.setText(totalPriceStr);

            String priceUnitStr;
            if (item.getPriceUnit().getCode() != null) {
                priceUnitStr = AppUtils.getLabel(context, item.getPriceUnit().getCode());
            } else {
                priceUnitStr = context.getString(R.string.emptyText);
            }
            priceUnitTV.setText(priceUnitStr);

            String pricePerTonStr = context.getString(R.string.emptyText);
            if (item.getPricePerTon() != null) {
                pricePerTonStr = String.format(Locale.UK, "%s",
                        AppUtils.formatPrice(item.getPricePerTon()));
            }
            pricePerTonTV.setText(pricePerTonStr);

            String pricePreTonUnitStr = String.format("%s/%s", context.getString(R.string.label_aed), context.getString(R.string.ton));
            pricePerTonUnitTV.setText(pricePreTonUnitStr);

            if (item.getFinalPrice() != null && item.getFinalPrice()) {
                finalPriceTV.setVisibility(View.VISIBLE);
            } else {
                finalPriceTV.setVisibility(View.GONE);
            }
        }

        @Override
        void bind(Inquiry item) {
            super.bind(item);
            // A null image URL sets the avatar drawable directly. A non-null URL is loaded with
            // the same drawable as placeholder.
            String userImageUrl = item.getUser().getImageUrl();
            if (userImageUrl != null) {
                AppUtils.loadImageWithPlaceholder(
                        context,
                        userImage,
                        userImageUrl,
                        R.drawable.profile_avatar
                );
            } else {
                userImage.setImageResource(R.drawable.profile_avatar);
            }
            bindPrices(item);
        }
    }

    /**
     * Holder for type 3, an unselected PFOP price change. It has the book button and booking group
     * that the type 0 holder has.
     */
    public class ChatPOItemViewHolder extends ChatBaseViewHolder {
        @BindView(R.id.name)
        RobotoTextView nameTV;
        @BindView(R.id.date)
        RobotoTextView dateTV;
        @BindView(R.id.time)
        RobotoTextView timeTV;
        @BindView(R.id.user_image)
        ImageView userImage;
        @BindView(R.id.price_per_ton_tv)
        RobotoTextView pricePerTonTV;
        @BindView(R.id.aed_ton_label)
        RobotoTextView pricePerTonUnitTV;
        @BindView(R.id.total_price_tv)
        RobotoTextView totalPriceTV;
        @BindView(R.id.aed_label)
        RobotoTextView priceUnitTV;
        @BindView(R.id.book_group)
        Group bookDividerGroup;
        @BindView(R.id.book_button)
        Button bookBT;
        @BindView(R.id.final_price_tv)
        TextView finalPriceTV;

        ChatPOItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The total and per-ton prices follow the same null rule as the other holders. The unit
         * view always shows the fixed currency label instead.
         */
        private void bindPrices(Inquiry item) {
            String totalPriceStr = context.getString(R.string.emptyText);
            if (item.getTotalPrice() != null) {
                totalPriceStr = String.format(Locale.UK, "%s",
                        AppUtils.formatPrice(item.getTotalPrice()));
            }
            totalPriceTV.setText(totalPriceStr);

            String priceUnitStr;
            if (item.getPriceUnit().getCode() != null) {
                priceUnitStr = AppUtils.getLabel(context, item.getPriceUnit().getCode());
            } else {
                priceUnitStr = context.getString(R.string.emptyText);
            }
            // the admin offer always shows the AED label
            priceUnitTV.setText(context.getString(R.string.label_aed));

            String pricePerTonStr = context.getString(R.string.emptyText);
            if (item.getPricePerTon() != null) {
                pricePerTonStr = String.format(Locale.UK, "%s",
                        AppUtils.formatPrice(item.getPricePerTon()));
            }
            pricePerTonTV.setText(pricePerTonStr);

            String pricePreTonUnitStr = String.format("%s/%s", context.getString(R.string.label_aed), context.getString(R.string.ton));
            pricePerTonUnitTV.setText(pricePreTonUnitStr);

            if (item.getFinalPrice() != null && item.getFinalPrice()) {
                finalPriceTV.setVisibility(View.VISIBLE);
            } else {
                finalPriceTV.setVisibility(View.GONE);
            }
        }

        @Override
        void bind(Inquiry item) {
            super.bind(item);
            String userImageUrl = item.getUser().getImageUrl();
            if (userImageUrl != null) {
                AppUtils.loadImageWithPlaceholder(
                        context,
                        userImage,
                        userImageUrl,
                        R.drawable.profile_avatar
                );
            } else {
                userImage.setImageResource(R.drawable.profile_avatar);
            }
            // Here the button styling runs before the prices are filled, the reverse of the type 0
            // holder. The visibility rule below is the same.
            AppUtils.disableStyledButton(context, bookBT, "booking_full", "booking_add");
            bindPrices(item);

            // The same three conditions as type 0: the item must be bookable, and neither readOnly
            // nor hideBooking may be set.
            boolean showBookBT = item.isBookable() &&
                    !readOnly && !hideBooking;
            bookDividerGroup.setVisibility(showBookBT ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.book_button)
        void onBookClick() {
            // Reports this row's current position and item to the adapter's listener, in the same
            // way as the type 0 holder.
            listener.onBookClick(getAdapterPosition(), items.get(getAdapterPosition()));
        }
    }

    /**
     * Holder for type 4, which shows how full the trip is as a progress bar and a text label.
     */
    public class ChatCapacityItemViewHolder extends ChatBaseViewHolder {

        @BindView(R.id.name)
        RobotoTextView nameTV;
        @BindView(R.id.date)
        RobotoTextView dateTV;
        @BindView(R.id.time)
        RobotoTextView timeTV;

        @BindView(R.id.trip_list_filled_value)
        RobotoTextView tripFilledValue;

        @BindView(R.id.capacity_progressbar)
        ProgressBar capacityFilledPB;


        ChatCapacityItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(Inquiry item) {
            super.bind(item);

            // A null capacityFilled shows as 0 on both the bar and the label. Example: 40 puts the
            // bar at 40 and the label reads 40 followed by the per_filled string.
            capacityFilledPB.setProgress(item.getCapacityFilled() != null ? item.getCapacityFilled() : 0);
            String filledFormat = String.format("%s %s",
                    item.getCapacityFilled() != null ? item.getCapacityFilled() : 0,
                    context.getString(R.string.per_filled)
            );
            tripFilledValue.setText(filledFormat);

        }
    }

    /**
     * Holder for type 5, which shows the proposed pickup and drop-off dates.
     */
    public class ChatDateChangeItemViewHolder extends ChatBaseViewHolder {

        @BindView(R.id.name)
        RobotoTextView nameTV;
        @BindView(R.id.date)
        RobotoTextView dateTV;
        @BindView(R.id.time)
        RobotoTextView timeTV;
        @BindView(R.id.pick_up_date)
        RobotoTextView pickupDate;
        @BindView(R.id.drop_off_date)
        RobotoTextView dropOffDate;


        ChatDateChangeItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(Inquiry item) {
            super.bind(item);

            // Both dates are parsed with the yyyy-MM-dd pattern and shown again below in the
            // dd/MM/yyyy pattern.
            Date pickup = AppUtils.parseDateInZone(
                    item.getPickupDate(), "yyyy-MM-dd", null
            );

            Date dropoff = AppUtils.parseDateInZone(
                    item.getDropOffDate(), "yyyy-MM-dd", null
            );

            // A date that does not parse shows the emptyText string in that view.
            if (pickup != null) {
                // The %1$s format with Locale.UK passes the formatted date through unchanged.
                pickupDate.setText(
                        String.format(Locale.UK, "%1$s",
                                AppUtils.formatDate(pickup.getTime(),
                                        "dd/MM/yyyy", null))
                );
            } else {
                pickupDate.setText(context.getString(R.string.emptyText));
            }

            if (dropoff != null) {
                dropOffDate.setText(
                        String.format(Locale.UK, "%1$s",
                                AppUtils.formatDate(dropoff.getTime(),
                                        "dd/MM/yyyy", null))
                );
            } else {
                dropOffDate.setText(context.getString(R.string.emptyText));
            }

        }
    }
}
