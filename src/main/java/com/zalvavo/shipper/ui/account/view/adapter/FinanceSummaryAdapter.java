/*
 * Turns a list of transaction records into a RecyclerView list that groups them under date header
 * rows and draws each kind of transaction with its own layout. buildItems copies the input into
 * the adapter's own list and inserts a synthetic HEADER record before each run of equal formatted
 * dates. getItemViewType maps each record's type code to one of five view types: 0 for a header, 1
 * for a payment, 2 for a booking, 3 for a cancelled booking and 4 for a subscription.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the row to the bind
 * method for that type. Booking and payment rows cast the context to FinancialSummaryActivity when
 * tapped, so the adapter must be built with that activity.
 */
package com.zalvavo.shipper.ui.account.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.account.view.FinancialSummaryActivity;
import com.solvavex.core.views.RobotoTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.TransactionType;
import app.model.TransactionRecord;

import app.util.AppUtils;

public class FinanceSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Loaded once in the constructor from the asset path held in R.string.roboto_medium, then
     * reused for every amount.
     */
    private final Typeface typeface;
    /**
     * Display list holding the caller's records plus the inserted header records. It is created in
     * the constructor and only cleared by setItems, so it is never null.
     */
    private ArrayList<TransactionRecord> items;
    private Context context;
    /**
     * Overwritten on every bind and read only within that same bind call.
     */
    private TransactionRecord currentItem;
    /**
     * Overwritten on each getItemViewType call; it carries no meaning between calls.
     */
    private int viewType = 0;

    /**
     * Builds the display list from the statements. A null or empty list leaves the adapter with
     * zero items.
     */
    public FinanceSummaryAdapter(Context context, List<TransactionRecord> statements) {
        this.context = context;
        this.items = new ArrayList<>();
        buildItems(statements);
        typeface = Typeface.createFromAsset(this.context.getAssets(), this.context.getString(R.string.roboto_medium));
    }


    /**
     * Fills a booking row. The arrow between the ports is hidden only when a port is null; an
     * empty string still shows it. bindCancelledBooking tests for empty strings instead.
     */
    private void bindBookingItem(BookingViewHolder holder, TransactionRecord data, int position) {
        holder.mBookingStatusTv.setText(this.context.getString(R.string.bookings));
        // The formatted amount and the app title are joined by the two_string_concat format. Only
        // the amount substring gets the medium typeface and the app text colour, and the title is
        // then passed to setHighlightedText with 12.
        SpannableStringBuilder builder = AppUtils.styleSubstrings(String.format(Locale.UK, this.context.getString(R.string.two_string_concat), AppUtils.formatDoubleTrimmed(data.getAmount()), AppUtils.getAppTitle(this.context)), typeface, this.context.getResources().getColor(R.color.app_text_color), AppUtils.formatDoubleTrimmed(data.getAmount()));
        AppUtils.setHighlightedText(holder.mAmountTv, builder, AppUtils.getAppTitle(this.context), 12);

        holder.mDestPortTv.setText(data.getDestination());
        holder.mSourcePortTv.setText(data.getSource());
        holder.mStatusIv.setImageDrawable(this.context.getDrawable(R.drawable.booking_icn));
        if (data.getDestination() == null || data.getSource() == null) {
            holder.mArrow.setVisibility(View.GONE);
        } else {
            holder.mArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A header row shows the date string that createHeaderItem stored as the title.
     */
    private void bindDateItem(DateViewHolder holder, TransactionRecord data, int position) {
        holder.mDateTextView.setText(data.getTitle());
    }

    /**
     * The icon and mode text come from bindPaymentMode; the amount is styled the same way as in
     * every other row.
     */
    private void bindPaymentItem(PaymentViewHolder holder, TransactionRecord data, int position) {
        holder.mPaymentStatusTv.setText(this.context.getString(R.string.payment));
        bindPaymentMode(holder, data);
        SpannableStringBuilder builder = AppUtils.styleSubstrings(String.format(Locale.UK, this.context.getString(R.string.two_string_concat), AppUtils.formatDoubleTrimmed(data.getAmount()), AppUtils.getAppTitle(this.context)), typeface, this.context.getResources().getColor(R.color.app_text_color), AppUtils.formatDoubleTrimmed(data.getAmount()));
        AppUtils.setHighlightedText(holder.mAmountTv, builder, AppUtils.getAppTitle(this.context), 12);
    }

    private void bindSubscriptionItem(SubScriptionViewHolder holder, TransactionRecord data, int position) {
        // getItemViewType matches SUBC ignoring case, but this check is exact, so a code such as
        // "subc" takes the cancellation text and icon.
        if (data.getTransactionType().getCode().equals("SUBC")) {
            holder.mSubStatusTv.setText(data.getTransactionType().getName());
            holder.mStatusIv.setImageDrawable(this.context.getDrawable(R.drawable.subsription_icn));
        } else {
            holder.mSubStatusTv.setText(this.context.getString(R.string.subscription_cancellation));

            holder.mStatusIv.setImageDrawable(this.context.getDrawable(R.drawable.subs_cancel_icon));
        }
        SpannableStringBuilder builder = AppUtils.styleSubstrings(String.format(Locale.UK, this.context.getString(R.string.two_string_concat), AppUtils.formatDoubleTrimmed(data.getAmount()), AppUtils.getAppTitle(this.context)), typeface, this.context.getResources().getColor(R.color.app_text_color), AppUtils.formatDoubleTrimmed(data.getAmount()));
        AppUtils.setHighlightedText(holder.mAmountTv, builder, AppUtils.getAppTitle(this.context), 12);
        // Each date is converted from dd-MM-yyyy to dd/MM/yyyy, and the result reads start date,
        // the emptyText string, then end date.
        String statusDate = String.format("%s%s%s", AppUtils.convertDateFormat("dd-MM-yyyy", "dd/MM/yyyy", null, data.getSubscriptionStartDate()), this.context.getString(R.string.emptyText), AppUtils.convertDateFormat("dd-MM-yyyy", "dd/MM/yyyy", null, data.getSubscriptionEndDate()));
        holder.mDateStatusTv.setText(statusDate);
    }

    private void bindPaymentMode(PaymentViewHolder holder, TransactionRecord data) {

        // Codes match case-insensitively. "BNK" also reaches the payment view type; it shows the
        // type name and the layout's placeholder icon, so no earlier row's details stay.
        if (data.getTransactionType().getCode().equalsIgnoreCase("CAS")) {
            holder.mStatusIv.setImageDrawable(this.context.getDrawable(R.drawable.cash_icn));
            holder.mPaymentModeTv.setText(data.getTransactionType().getName());
        } else if (data.getTransactionType().getCode().equalsIgnoreCase("CHQ")) {
            holder.mStatusIv.setImageDrawable(this.context.getDrawable(R.drawable.cheque_icn));
            String statusText = String.format("%s%s%s", data.getTransactionType().getName(), this.context.getString(R.string.hash), data.getFiReferenceNumber());
            holder.mPaymentModeTv.setText(statusText);
        } else if (data.getTransactionType().getCode().equalsIgnoreCase("CRD")) {
            holder.mStatusIv.setImageDrawable(this.context.getDrawable(R.drawable.card));
            String statusText = String.format("%s%s%s", data.getTransactionType().getName(), this.context.getString(R.string.colon), data.getFiReferenceNumber());
            holder.mPaymentModeTv.setText(statusText);
        } else {
            holder.mStatusIv.setImageDrawable(this.context.getDrawable(R.drawable.account_placeholder));
            holder.mPaymentModeTv.setText(data.getTransactionType().getName());
        }
    }

    // Inserts a date header item before each group of records sharing the same date
    private void buildItems(List<TransactionRecord> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // A null formatted date is treated as an empty string, so records without a date share a
        // header with an empty title.
        String dateString = items.get(0).getFormattedDate() == null ? "" : items.get(0).getFormattedDate();
        this.items.add(createHeaderItem(dateString));
        int index = 0;
        for (TransactionRecord transactionRecord : items) {

            // index > 0 skips the first record, whose header was already added. For example,
            // records dated A, A, B, A produce header A, r1, r2, header B, r3, header A, r4; the
            // same date appearing again after another date gets a fresh header.
            if (index > 0 && dateString != null && !dateString.equals(transactionRecord.getFormattedDate() == null ? "" : transactionRecord.getFormattedDate())) {
                dateString = transactionRecord.getFormattedDate() == null ? "" : transactionRecord.getFormattedDate();
                this.items.add(createHeaderItem(dateString));
            }
            this.items.add(transactionRecord);
            index++;
        }
    }


    /**
     * Builds a synthetic record whose only set fields are the title and a type with code HEADER,
     * which getItemViewType maps to view type 0.
     */
    private TransactionRecord createHeaderItem(String dateString) {
        TransactionRecord data = new TransactionRecord();
        data.setTitle(dateString);
        TransactionType transactionType = new TransactionType();
        transactionType.setCode("HEADER");
        data.setTransactionType(transactionType);
        return data;
    }

    /**
     * Uses the same layout as bindBookingItem but with the cancellation label and icon. Here the
     * arrow is hidden when a port is an empty string, while a null port leaves it visible.
     */
    private void bindCancelledBooking(BookingViewHolder holder, TransactionRecord data, int position) {
        holder.mBookingStatusTv.setText(this.context.getString(R.string.book_cancel));
        SpannableStringBuilder builder = AppUtils.styleSubstrings(String.format(Locale.UK, this.context.getString(R.string.two_string_concat), AppUtils.formatDoubleTrimmed(data.getAmount()), AppUtils.getAppTitle(this.context)), typeface, this.context.getResources().getColor(R.color.app_text_color), AppUtils.formatDoubleTrimmed(data.getAmount()));
        AppUtils.setHighlightedText(holder.mAmountTv, builder, AppUtils.getAppTitle(this.context), 12);
        holder.mDestPortTv.setText(data.getDestination());
        holder.mSourcePortTv.setText(data.getSource());
        holder.mStatusIv.setImageDrawable(this.context.getDrawable(R.drawable.b_cancel_icn));
        if ("".equals(data.getDestination()) || "".equals(data.getSource())) {
            holder.mArrow.setVisibility(View.GONE);
        } else {
            holder.mArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the display list in place, headers included, and redraws the whole list. Null or
     * empty input leaves the list empty.
     */
    public void setItems(List<TransactionRecord> items) {
        this.items.clear();
        buildItems(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the display list, so header rows are included in the total.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Codes are compared ignoring case. BNK, CRD, CAS and CHQ share the payment layout. HEADER
        // and any unrecognised code both fall back to 0, so an unknown transaction is drawn as a
        // date row showing its title.
        String transactionType = items.get(position).getTransactionType().getCode();
        if (transactionType.equalsIgnoreCase("HEADER")) {
            viewType = 0;
        } else if (transactionType.equalsIgnoreCase("BNK") || transactionType.equalsIgnoreCase("CRD") || transactionType.equalsIgnoreCase("CAS") || transactionType.equalsIgnoreCase("CHQ")) {
            viewType = 1;
        } else if (transactionType.equalsIgnoreCase("BKGC")) {
            viewType = 2;
        } else if (transactionType.equalsIgnoreCase("BKGX")) {
            viewType = 3;
        } else if (transactionType.equalsIgnoreCase("SUBC")) {
            viewType = 4;
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        currentItem = items.get(position);
        // Switching on the holder's own view type keeps each cast matched to the class that
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case 0:
                bindDateItem((DateViewHolder) holder, currentItem, position);
                break;
            case 1:
                bindPaymentItem((PaymentViewHolder) holder, currentItem, position);
                break;
            case 2:
                bindBookingItem((BookingViewHolder) holder, currentItem, position);
                break;
            case 3:
                bindCancelledBooking((BookingViewHolder) holder, currentItem, position);
                break;
            case 4:
                bindSubscriptionItem((SubScriptionViewHolder) holder, currentItem, position);
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Types 2 and 3 both inflate the booking layout and differ only in the bind method used.
        // Any type outside 0 to 4 gets a date holder.
        switch (viewType) {
            case 0:
                holder = new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_layout, parent, false));
                break;

            case 1:
                holder = new PaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_layout, parent, false));
                break;
            case 2:
                holder = new BookingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_layout, parent, false));
                break;
            case 3:
                holder = new BookingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booking_layout, parent, false));
                break;
            case 4:
                holder = new SubScriptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_layout, parent, false));
                break;
            default:
                holder = new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_layout, parent, false));
                break;
        }
        return holder;
    }


    /**
     * Serves both booked and cancelled rows. A tap on the root layout opens invoice details for
     * the record at the tapped position.
     */
    class BookingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        @BindView(R.id.booking_status_tv)
        RobotoTextView mBookingStatusTv;

        @BindView(R.id.summary_iv)
        ImageView mStatusIv;

        @BindView(R.id.amount_tv)
        RobotoTextView mAmountTv;

        @BindView(R.id.source_port_tv)
        RobotoTextView mSourcePortTv;

        @BindView(R.id.destination_port_tv)
        RobotoTextView mDestPortTv;

        @BindView(R.id.port_path_arrow)
        View mArrow;

        @BindView(R.id.booking_root_cl)
        ConstraintLayout mBookingRootCl;

        public BookingViewHolder(View itemView) {
            super(itemView);
            // Must run before the listener is set, since mBookingRootCl stays null until the bind.
            ButterKnife.bind(this, itemView);

            mBookingRootCl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The position is read at click time; a click arriving while the holder has no adapter
            // position is ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((FinancialSummaryActivity)context).openInvoiceDetails(items.get(position));
            }

        }
    }

    /**
     * A tap on the payment root opens receipt details for the record. The constructor is private
     * but still reachable from the enclosing adapter.
     */
    class PaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.payment_status_tv)
        RobotoTextView mPaymentStatusTv;

        @BindView(R.id.summary_iv)
        ImageView mStatusIv;

        @BindView(R.id.payment_mode_tv)
        RobotoTextView mPaymentModeTv;

        @BindView(R.id.amount_tv)
        RobotoTextView mAmountTv;

        @BindView(R.id.payment_root_cl)
        ConstraintLayout mPaymentLayout;

        private PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mPaymentLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((FinancialSummaryActivity)context).openReceiptDetails(items.get(position));
            }
        }
    }

    /**
     * Header row holder; it has no click handling.
     */
    class DateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date_tv)
        RobotoTextView mDateTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for subscription and subscription-cancellation rows; it has no click handling.
     */
    class SubScriptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sub_status_tv)
        RobotoTextView mSubStatusTv;

        @BindView(R.id.summary_iv)
        ImageView mStatusIv;

        @BindView(R.id.date_status_tv)
        RobotoTextView mDateStatusTv;

        @BindView(R.id.amount_tv)
        RobotoTextView mAmountTv;

        public SubScriptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
