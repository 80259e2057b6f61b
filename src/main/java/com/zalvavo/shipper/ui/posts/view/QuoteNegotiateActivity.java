/*
 * Runs the screen where a shipper negotiates the price and dates of an inquiry. It shows the
 * exchanged quotes, the shipment's price range and the time left before the quote expires.
 * onCreate binds views, wires the in-app price keyboard, reads the launch extras and creates two
 * presenters; the first asks for the inquiry details, and showInquiryDetails then fills the list
 * and calls bindQuote and updateExpiryTimer. Together these set readOnly and quoteExpired, which
 * decide whether price entry and date editing are shown. A typed price goes through
 * validateAndSubmit's tolerance check before submitQuote sends it. Booking goes from onBookClick
 * through the payment-mode lookup to a confirmation dialog or a booking screen. EventBus events
 * for the same inquiry or shipment trigger a reload.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calendar.CalendarDate;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.bookings.view.BookingConfirmationActivity;
import com.zalvavo.shipper.ui.notifications.view.NotificationsHolder;
import com.zalvavo.shipper.ui.posts.view.adapters.QuoteNegotiationAdapter;
import com.zalvavo.shipper.ui.search.view.AppOkCancelDialogFragment;
import com.zalvavo.shipper.views.CustomCalenderTabActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavex.core.views.CustomKeyBoard;
import com.solvavex.core.views.DecimalTextWatcher;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import e3.BookingConfirmedEvent;
import e3.CapacityUpdateEvent;
import e3.DateUpdateEvent;
import e3.QuoteAcceptedEvent;
import e3.QuoteChangedEvent;
import e3.QuoteExpiredEvent;
import e3.QuoteExpiredEvent2;
import e3.QuotePriceEvent;

import app.booking.BookingPresenter;
import app.booking.InquiryQuotePresenter;

import contract.QuoteInteractor;
import contract.QuoteRepository;

import ui.InquiryQuoteView;
import ui.BookingView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import base.BaseActivity2;

import listener.ActionListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.ApiDataResponse;
import app.model.BookingCharges;
import app.model.Inquiry;
import app.model.ListDataResponse;
import app.model.PaymentModeResponse;
import app.model.Shipment;
import app.model.TripBooking;
import app.model.TripDetailsResponse;
import app.model.UidStatusResponse;

import app.auth.request.AddInquiryQuoteRequest;
import app.auth.request.BookingRequest;

import config.AppConfig;

import app.config.SessionPrefs;

import app.util.AppUtils;

/**
 * Acts as the view for both the booking presenter and the inquiry-quote presenter. It also
 * receives book clicks from the list adapter and the positive or negative choice from the booking
 * confirmation dialog.
 */
public class QuoteNegotiateActivity extends BaseActivity2 implements InquiryQuoteView, BookingView, QuoteNegotiationAdapter.BookClickListener, BookingsConfirmationDialog.Listener {

    @BindView(R.id.dropoffdate)
    RobotoTextView dropOffDateTV;

    @BindView(R.id.pickupdate)
    RobotoTextView pickupDateTV;

    @BindView(R.id.enter_quotation_container)
    ConstraintLayout quoteEntryContainer;

    @BindView(R.id.edtTotal)
    RobotoTextView totalPriceTV;


    @BindView(R.id.carrier_price)
    RobotoTextView carrierPrice;

    @BindView(R.id.edit_icon)
    ImageButton editIcon;

    @BindView(R.id.etQuotePrice)
    TextInputRobotoEditText enterQuoteET;

    @BindView(R.id.expires_time)
    RobotoTextView expiresTime;

    @BindView(R.id.quote_list)
    RecyclerView userQuoteListView;

    @BindView(R.id.edtWeight)
    RobotoTextView priceUnitTV;

    @BindView(R.id.customKeyboard)
    CustomKeyBoard customKeyboard;

    /**
     * Starts from the "read_only" extra, which is true when the extra is missing.
     * showInquiryDetails can later force it to true, and nothing in this class sets it back to
     * false.
     */
    private boolean readOnly;
    /**
     * Set by bindQuote and updateExpiryTimer, and by the countdown's onFinish. Together with
     * readOnly it hides price entry and the edit icon.
     */
    private boolean quoteExpired = false;

    private QuoteNegotiationAdapter quoteAdapter;
    private QuoteRepository presenter;
    private QuoteInteractor inquiryInteractor;
    private BookingCharges paymentConfig;
    private Inquiry quoteInfo;
    /**
     * Mirrors the price field's text after every edit, including the clear done by submitQuote.
     * onSendButtonClick reads it.
     */
    private String enteredPrice;
    /**
     * Created only when updateExpiryTimer decides to show a live countdown. It is cancelled before
     * each rebuild, when the quote is removed, and in onDestroy.
     */
    private CountDownTimer expiryTimer;
    private TripDetailsResponse quoteDetails;
    private Date pickupDate;
    private Date dropOffDate;
    /**
     * Assigned by QuotePriceEvent, but validateAndSubmit always recomputes both tolerances from
     * the loaded shipment before using them.
     */
    private BigDecimal upperTolerance;
    private BigDecimal lowerTolerance;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Set by onBookClick and read later by showPaymentMode once the payment mode arrives.
     */
    private Inquiry selectedQuote;

    /**
     * Builds a booking for the given shipment on behalf of the signed-in user and account taken
     * from SessionPrefs. The presenter reports the result through onBookingCreated.
     */
    private void requestBooking(Integer shipmentId) {
        BookingRequest bookingRequest = new BookingRequest();
        bookingRequest.setShipmentId(shipmentId);
        bookingRequest.setUserId(SessionPrefs.getInstance().getUserId());
        bookingRequest.setCompanyId(SessionPrefs.getInstance().getAccountId());
        presenter.createBooking(bookingRequest);
    }

    /**
     * With SINGLE_TOP and CLEAR_TOP, an existing HomeActivity in the back stack is brought forward
     * and the activities above it are closed. The extras select tab 2 and carry the booking id and
     * the booked flag.
     */
    private void openHomeAfterBooking(long bookingId) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("selected_tab_position", 2);
        intent.putExtra("booking_id", bookingId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.setAction("android.intent.action.QUOTE_LIST_UPDATE");
        intent.putExtra("is_quote_booked", true);
        startActivity(intent);
    }

    /**
     * Only the date and the colour resource are stored on the CalendarDate handed to the date
     * picker.
     */
    private CalendarDate buildDateOption(String label, Date date, int color) {
        CalendarDate option = new CalendarDate();
        option.date = date;
        option.color = color;
        return option;
    }

    /**
     * In a right-to-left layout, where the text_direction string is "rtl", the two bounds are
     * swapped so the range still reads from min to max. For example, with min 100 and max 150,
     * left-to-right gives "100 - 150 <symbol>" and rtl gives "150 - 100 <symbol>".
     */
    private String formatPriceRange(Shipment quote) {
        Double min = quote.getMinPrice();
        Double max = quote.getMaxPrice();
        String currency = AppUtils.getCurrencySymbol(this, quote.getCurrency().getCode());
        if (getString(R.string.text_direction).equals("rtl")) {
            return String.format(Locale.UK, "%s - %s %s", AppUtils.formatPrice(max), AppUtils.formatPrice(min), currency);
        }
        return String.format(Locale.UK, "%s - %s %s", AppUtils.formatPrice(min), AppUtils.formatPrice(max), currency);
    }

    /**
     * Walks the list from the newest entry backwards and returns the quote price of the first
     * entry that has an offer and user type code "CARR" (compared ignoring case). It returns null
     * for a null or empty list, or when no carrier offer exists.
     */
    private Double findCarrierPrice(List<Inquiry> inquiries) {
        if (inquiries != null && !inquiries.isEmpty()) {
            for (int i = inquiries.size() - 1; i >= 0; i--) {
                Inquiry inquiry = inquiries.get(i);
                if (inquiry.getOffer() != null && inquiry.getUserType() != null && inquiry.getUserType().getCode().equalsIgnoreCase("CARR")) {
                    return inquiry.getQuotePrice();
                }
            }
        }
        return null;
    }

    /**
     * Touches quoteEntryContainer, so it must run after ButterKnife.bind. It must also run before
     * initPresenters, because the adapter is created with the readOnly value read here.
     */
    private void readIntentExtras() {
        quoteInfo = (Inquiry) getIntent().getSerializableExtra("quote_info");
        paymentConfig = (BookingCharges) getIntent().getSerializableExtra("payment_configsa");
        readOnly = getIntent().getBooleanExtra("read_only", true);
        quoteEntryContainer.setVisibility(readOnly ? View.GONE : View.VISIBLE);
    }

    private LinearLayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    /**
     * Routes typing into the price field through the app's CustomKeyBoard instead of the system
     * keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupPriceInput() {
        // The custom keyboard writes its keys into the edit text through this input connection.
        InputConnection inputConnection = enterQuoteET.onCreateInputConnection(new EditorInfo());
        customKeyboard.setInputConnection(inputConnection);

        // Show the in-app keyboard instead of the system one
        View.OnTouchListener touchListener = (view, motionEvent) -> {
            InputMethodManager imm = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            if (view.equals(enterQuoteET)) {
                enterQuoteET.requestFocus();
                customKeyboard.setVisibility(View.VISIBLE);
            }
            // Returning true consumes the touch, so the field's own touch handling never runs and
            // cannot open the system keyboard.
            return true;
        };

        enterQuoteET.setOnTouchListener(touchListener);
        enterQuoteET.addTextChangedListener(new DecimalTextWatcher(enterQuoteET) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Stored even when the rest of the method returns early, so onSendButtonClick
                // always sees the current text.
                enteredPrice = enterQuoteET.getText().toString();
                if (!TextUtils.isEmpty(enteredPrice)) {
                    // Until the details and the shipment's currency are loaded, the total label
                    // keeps its previous text.
                    if (quoteDetails == null || quoteDetails.getShipment() == null || quoteDetails.getShipment().getCurrency() == null) {
                        return;
                    }
                    Double totalPrice = 0.0;
                    try {
                        // The total is the per-unit price times the shipment weight; for example,
                        // 12.5 typed with a weight of 20 shows 250. If parsing fails, the total
                        // stays 0.0 and that is what is displayed.
                        totalPrice = Double.valueOf(enteredPrice) * quoteDetails.getShipment().getWeight();
                    } catch (Exception ex) {
                        AppUtils.logError(ex);
                        ex.printStackTrace();
                    }
                    totalPriceTV.setText(String.format(Locale.UK, "%s %s",
                            AppUtils.formatPrice(totalPrice), AppUtils.getCurrencySymbol(QuoteNegotiateActivity.this, quoteDetails.getShipment().getCurrency().getCode())));
                } else {
                    totalPriceTV.setText(getString(R.string.emptyText));
                }
            }
        });
    }
    /**
     * Creates the adapter before the presenters, because showInquiryDetails and bindQuote use
     * quoteAdapter. Details are requested only when the launch intent carried quote_info.
     */
    private void initPresenters() {
        setupQuoteList();
        presenter = new BookingPresenter(this);
        inquiryInteractor = new InquiryQuotePresenter(this);
        if (quoteInfo != null) {
            presenter.loadInquiryDetails(quoteInfo.getInquiryId(), true);
        }
    }

    private void setupQuoteList() {
        // Starts with an empty list; showInquiryDetails supplies the items later. The expired flag
        // passed here is refreshed afterwards through setExpired.
        quoteAdapter = new QuoteNegotiationAdapter(this, new ArrayList<>(), readOnly, quoteExpired, this);
        userQuoteListView.setLayoutManager(createLayoutManager());
        userQuoteListView.setAdapter(quoteAdapter);

        // Each row gets the activity vertical margin as bottom spacing through
        // SpacingItemDecoration.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin));
        userQuoteListView.addItemDecoration(spacingItemDecoration);
    }

    /**
     * Called when the booking confirmation dialog shown for the "NOTA" payment mode is accepted.
     * It books the shipment of the loaded details, so it relies on quoteDetails being present.
     */
    @Override
    public void onPositiveClick(Dialog dialog) {
        requestBooking(quoteDetails.getShipment().getId());
    }

    @Override
    public void onBookClick(int position, Inquiry quote) {
        if (quote != null) {
            selectedQuote = quote;
            presenter.getPaymentMode();
        }
    }

    @Override
    public void showInquiryQuote(ListDataResponse listResponse) {
        if (quoteInfo != null) {
            presenter.loadInquiryDetails(quoteInfo.getInquiryId(), true);
        }
    }

    /**
     * The analytics event is logged before any branching. Payment mode code "NOTA" opens the
     * in-app confirmation dialog with the selected quote's price, id and currency symbol. Any
     * other or missing code opens BookingConfirmationActivity with request code 23, whose result
     * arrives in onActivityResult. Both paths do nothing when quoteInfo is null.
     */
    @Override
    public void showPaymentMode(PaymentModeResponse paymentModeResponse) {
        Bundle bundle1 = new Bundle();
        bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, "Book Quote (Booking)");
        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "Booking");
        bundle1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Quote has been booked");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle1);
        if (paymentModeResponse.getPaymentMode() != null && paymentModeResponse.getPaymentMode().getCode() != null && paymentModeResponse.getPaymentMode().getCode().equals("NOTA")) {

            if (quoteInfo != null) {
                String currency = AppUtils.getCurrencySymbol(this, selectedQuote.getCurrency().getCode());
                BookingsConfirmationDialog bookingsConfirmationDialog = BookingsConfirmationDialog.newInstance(selectedQuote.getQuotePrice(), selectedQuote.getQuoteId(), currency);
                bookingsConfirmationDialog.setListener(QuoteNegotiateActivity.this);
                bookingsConfirmationDialog.show(getFragmentManager(), "");
            }
        } else {
            if (quoteInfo != null) {
                BookingConfirmationActivity.startForActivity(this, quoteInfo, paymentConfig, selectedQuote.getTotalPrice(), 23);
            }
        }
    }

    @Override
    public void setStartDate(Date date, String displayDate) {
        // The presenter's displayDate is ignored; showDate formats the date itself as dd/MM/yyyy.
        pickupDate = date;
        showDate(pickupDateTV, date);
    }

    @Override
    public void setEndDate(Date date, String displayDate) {
        dropOffDate = date;
        showDate(dropOffDateTV, date);
    }

    @Override
    public void onBookingCreated(ApiDataResponse response) {
        if (response != null && response.getData() != null) {
            openHomeAfterBooking(response.getData().getBookingId());
            showMessage(response.getData().getMessage());
            onBackPressed();
        }
    }

    @Override
    public void onDatesChanged(long firstSelectedTime, long lastSelectedTime) {
        AddInquiryQuoteRequest addQuoteRequest = new AddInquiryQuoteRequest();
        String pickupDate = AppUtils.formatDate(firstSelectedTime, "yyyy-MM-dd", null);
        String dropOffDate = AppUtils.formatDate(lastSelectedTime, "yyyy-MM-dd", null);
        addQuoteRequest.setDropOffDate(dropOffDate);
        addQuoteRequest.setPickupDate(pickupDate);
        addQuoteRequest.setAccepted(false);
        addQuoteRequest.setDateChange(true);
        inquiryInteractor.addInquiryQuote(quoteDetails.getShipment().getId(), addQuoteRequest);
    }

    @Override
    protected void onDestroy() {
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick
    void onEditButtonClick() {
        if (AppUtils.isAllowedFeature("inquiry_full", "inquiry_add", "inquiry_edit")) {
            if(AppUtils.isFullyVerified()) {
                Bundle bundle1 = new Bundle();
                bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, "Update Quote (Date)");
                bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "Date updated from negotiate chat");
                bundle1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Quote");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle1);

                ArrayList<CalendarDate> dates = new ArrayList<CalendarDate>();
                CalendarDate pickupDate = buildDateOption(getString(R.string.pickup_date), this.pickupDate, R.color.date_selection_start_color);
                CalendarDate dropoffDate = buildDateOption(getString(R.string.drop_off_date), this.dropOffDate, R.color.app_color_primary);
                dates.add(pickupDate);
                dates.add(dropoffDate);
                openDatePicker(dates);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NotificationsHolder holder) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (holder.filterState != null) {
                    if (holder.filterState.getData() != null) {
                        if (holder.filterState.getData().getInquiryId() != null && holder.filterState.getData().getInquiryId().equals(quoteInfo.getInquiryId().longValue())) {
                            presenter.loadInquiryDetails(quoteInfo.getInquiryId(), true);

                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CapacityUpdateEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.payload != null) {
                    if (event.payload.getData() != null) {
                        if (event.payload.getData().getInquiryId() != null && event.payload.getData().getInquiryId().equals(quoteInfo.getInquiryId().longValue())) {
                            presenter.loadInquiryDetails(quoteInfo.getInquiryId(), true);
                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DateUpdateEvent event) {
        TripBooking booking = event.payload.getData();
        if (booking != null && booking.getShipmentId() != null) {
            // Ids are compared as ints because == on two Integer objects compares identity, not
            // value. Nothing happens before quoteDetails is loaded.
            if (quoteDetails != null && quoteDetails.getShipment() != null && booking.getShipmentId().intValue() == quoteDetails.getShipment().getId().intValue()) {
                if (quoteInfo != null) {
                    presenter.loadInquiryDetails(quoteInfo.getInquiryId(), false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BookingConfirmedEvent event) {
        // Ignores the event unless its data and the loaded quote are present.
        if (event.payload.getData() != null && event.payload.getData().getShipmentId() != null
                && quoteDetails != null && quoteDetails.getShipment() != null
                && event.payload.getData().getShipmentId().intValue() == quoteDetails.getShipment().getId().intValue()) {
            AppOkCancelDialogFragment dialogFragment = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(getString(R.string.text_ok), "",
                    getString(R.string.confirmation), getString(R.string.quote_has_been_booked), true);
            dialogFragment.setListener(new ActionListener() {
                @Override
                public void onCancelClicked() {

                }

                @Override
                public void onOkClicked() {
                    Intent intent = new Intent(QuoteNegotiateActivity.this, HomeActivity.class);
                    intent.putExtra("selected_tab_position", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            dialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteAcceptedEvent event) {
        TripBooking tripBooking = event.payload.getData();
        if (tripBooking != null && tripBooking.getShipmentId() != null) {
            if (quoteDetails != null && quoteDetails.getShipment() != null && tripBooking.getShipmentId().intValue() == quoteDetails.getShipment().getId().intValue()) {
                if (quoteInfo != null) {
                    presenter.loadInquiryDetails(quoteInfo.getInquiryId(), false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuoteChangedEvent event) {
        TripBooking tripBooking = event.payload.getData();
        if (tripBooking != null && tripBooking.getShipmentId() != null) {
            if (quoteDetails != null && quoteDetails.getShipment() != null && tripBooking.getShipmentId().intValue() == quoteDetails.getShipment().getId().intValue()) {
                if (quoteInfo != null) {
                    presenter.loadInquiryDetails(quoteInfo.getInquiryId(), false);
                }
            }
        }}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final QuoteExpiredEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.payload != null) {
                    if (event.payload.getData() != null) {
                        if (event.payload.getData().getInquiryId() != null && event.payload.getData().getInquiryId().equals(quoteInfo.getInquiryId().longValue())) {
                            presenter.loadInquiryDetails(quoteInfo.getInquiryId(), true);
                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final QuoteExpiredEvent2 event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event.payload != null) {
                    if (event.payload.getData() != null) {
                        if (event.payload.getData().getInquiryId() != null && event.payload.getData().getInquiryId().equals(quoteInfo.getInquiryId().longValue())) {
                            presenter.loadInquiryDetails(quoteInfo.getInquiryId(), true);
                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuotePriceEvent event) {
        upperTolerance = AppUtils.toScaledDecimalFloat(event.payload.getData().getUpperTolerance().intValue());
        lowerTolerance = AppUtils.toScaledDecimalFloat(event.payload.getData().getLowerTolerance().intValue());
    }

    @OnClick
    void onSendButtonClick() {
        if (!TextUtils.isEmpty(enteredPrice)) {
            if (AppUtils.isAllowedFeature("inquiry_full", "inquiry_add", "inquiry_edit")) {
                if(AppUtils.isFullyVerified()) {
                    validateAndSubmit(enteredPrice);
                }
            }
        }
    }

    /**
     * The final-offer flag comes from the custom keyboard. After sending, the keyboard is hidden
     * and the field is cleared, which makes the text watcher reset enteredPrice and the total
     * label. The field is also made non-focusable.
     */
    private void submitQuote(Double quotedPrice) {
        AddInquiryQuoteRequest addQuoteRequest = new AddInquiryQuoteRequest();
        addQuoteRequest.setPrice(quotedPrice);
        addQuoteRequest.setAccepted(false);
        addQuoteRequest.setDateChange(false);
        addQuoteRequest.setFinalPrice(customKeyboard.getFinalPrice());
        addQuoteRequest.setCurrency(quoteDetails.getShipment().getCurrency().getCode());
        inquiryInteractor.addInquiryQuote(quoteDetails.getShipment().getId(), addQuoteRequest);
        customKeyboard.setVisibility(View.GONE);
        enterQuoteET.setText("");
        enterQuoteET.setFocusable(false);
    }

    /**
     * Asks for two dates starting on the first tab. The result comes back to onActivityResult
     * under REQUEST_DATE_PICKER and is passed to the presenter.
     */
    private void openDatePicker(ArrayList<CalendarDate> dates) {
        Intent intent = new Intent(QuoteNegotiateActivity.this, CustomCalenderTabActivity.class);
        intent.putExtra("no_of_date", 2);
        intent.putExtra("selected_tab", 0);
        intent.putExtra("dates", dates);
        startActivityForResult(intent, AppConfig.REQUEST_DATE_PICKER);

    }

    /**
     * Any previous countdown is cancelled first, so repeated reloads never leave two timers
     * updating the label. The code picks one of three label states: trip unavailable, capacity
     * unavailable, or a time-based expiry.
     */
    private void updateExpiryTimer(Shipment quote) {

        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        customKeyboard.setVisibility(View.GONE);

        if (!quote.isTripAvailable()) {
            expiresTime.setText(R.string.trip_no_longer_available);
            expiresTime.setBackgroundColor(getResources().getColor(R.color.white_smoke));
            expiresTime.setTextColor(getResources().getColor(R.color.coral_red));
            quoteExpired = true;

        } else {
            if (quote.isCapacityAvailable()) {
                String expireDate = quote.getExpiryDate();
                expiresTime.setTextColor(getResources().getColor(R.color.app_text_color));

                // With no expiry date, the label text and quoteExpired are left as they were.
                if (expireDate == null) {
                    return;
                }
                // The server time is parsed as UTC in the yyyy-MM-dd'T'HH:mm:ss'Z' pattern before
                // the remaining time is measured against now.
                Date expiryDate = AppUtils.convertDateWithZones(expireDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC", "yyyy-MM-dd'T'HH:mm:ss", null);
                // For example, an expiry 30 minutes from now gives 1,800,000 ms. If isWithinHour
                // reports true for that value, a countdown ticks every 1000 ms; otherwise a fixed
                // duration text is shown.
                long remainingTime = AppUtils.millisBetween(Calendar.getInstance().getTime(), expiryDate);

                if (remainingTime > 0) {
                    boolean showCountdown = AppUtils.isWithinHour(remainingTime);
                    quoteExpired = false;
                    if (showCountdown) {
                        expiryTimer = new CountDownTimer(remainingTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                expiresTime.setText(AppUtils.formatDuration(QuoteNegotiateActivity.this, millisUntilFinished));
                                expiresTime.setBackgroundColor(getResources().getColor(R.color.white_smoke));
                            }

                            @Override
                            public void onFinish() {
                                customKeyboard.setVisibility(View.GONE);
                                expiresTime.setText(getString(R.string.quote_expired));
                                expiresTime.setBackgroundColor(getResources().getColor(R.color.app_negative_action_color));
                                expiresTime.setTextColor(getResources().getColor(R.color.white));
                                quoteExpired = true;
                                quoteAdapter.setExpired(quoteExpired);
                                quoteEntryContainer.setVisibility(readOnly ? View.GONE: quoteExpired?View.GONE:View.VISIBLE);
                                editIcon.setVisibility(readOnly ?View.GONE: quoteExpired?View.GONE:View.VISIBLE);
                            }
                        };
                        expiryTimer.start();
                    } else {
                        expiresTime.setText(AppUtils.formatDuration(this, remainingTime));
                        expiresTime.setBackgroundColor(getResources().getColor(R.color.white_smoke));
                    }
                } else {
                    expiresTime.setText(getString(R.string.quote_expired));
                    expiresTime.setBackgroundColor(getResources().getColor(R.color.app_negative_action_color));
                    expiresTime.setTextColor(getResources().getColor(R.color.white));
                    quoteExpired = true;
                }

            } else {
                expiresTime.setText(R.string.capacity_not_available);
                expiresTime.setBackgroundColor(getResources().getColor(R.color.white_smoke));
                expiresTime.setTextColor(getResources().getColor(R.color.coral_red));
                quoteExpired = true;
            }
        }
    }

    /**
     * canContinue decides whether OK submits the price (a warning the user may accept) or only
     * closes the dialog (an error); cancellable is passed on to the dialog.
     */
    private void showConfirmDialog(final Double finalPrice, String message, String positiveButton, String title, final boolean canContinue, boolean cancellable) {
        AppOkCancelDialogFragment dialogFragment = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(positiveButton,
                getString(R.string.label_cancel), title, message, cancellable);
        dialogFragment.setListener(new ActionListener() {
            @Override
            public void onCancelClicked() {

            }

            @Override
            public void onOkClicked() {
                if (canContinue) {
                    submitQuote(finalPrice);
                }
            }
        });

        dialogFragment.show(getSupportFragmentManager(), "");

    }

    /**
     * A null date leaves the label unchanged. Otherwise setTextOrDefault writes the dd/MM/yyyy
     * text, falling back to the emptyText string.
     */
    private void showDate(TextView dateTextView, Date date) {
        if (date != null) {
            String formattedDate = String.format(Locale.UK, "%1$s", AppUtils.formatDate(date.getTime(), "dd/MM/yyyy", null));
            AppUtils.setTextOrDefault(formattedDate, getString(R.string.emptyText), dateTextView);
        }
    }

    /**
     * Reparses both dates from the shipment's yyyy-MM-dd strings, so they replace any dates picked
     * earlier. A removed quote skips the expiry logic and is treated as expired.
     */
    private void bindQuote(Shipment quote) {
        if (quote != null) {
            pickupDate = AppUtils.parseDateInZone(quote.getPickupDate(), "yyyy-MM-dd", null);
            dropOffDate = AppUtils.parseDateInZone(quote.getDropOffDate(), "yyyy-MM-dd", null);
            showDate(pickupDateTV, pickupDate);
            showDate(dropOffDateTV, dropOffDate);
            carrierPrice.setText(formatPriceRange(quote));
            // The result is the currency symbol, or the emptyText string when there is no code,
            // then "/" and the ton string.
            String priceUnit = String.format("%s/%s", quote.getCurrency().getCode() != null ?
                            AppUtils.getCurrencySymbol(this, quote.getCurrency().getCode()) : getString(R.string.emptyText),
                    getString(R.string.ton));
            priceUnitTV.setText(priceUnit);

            if (!quote.isRemoved()) {
                updateExpiryTimer(quote);
            } else {
                if (expiryTimer != null) {
                    expiryTimer.cancel();
                }
                expiresTime.setText(R.string.quote_removed_text);
                expiresTime.setBackgroundColor(getResources().getColor(R.color.white_smoke));
                expiresTime.setTextColor(getResources().getColor(R.color.coral_red));
                quoteExpired = true;
            }
        }
        // Scrolls to the newest entry at the end of the list; this runs even when quote is null.
        userQuoteListView.scrollToPosition(quoteAdapter.getItemCount() - 1);
    }

    /**
     * Checks the typed price against tolerance bands around a reference price. It submits the
     * price, warns but lets the user continue, or refuses with an error. It returns without acting
     * before the details load or when the text is not a number.
     */
    private void validateAndSubmit(String negotiatedPrice) {
        if (quoteDetails == null) {
            return;
        }
        // The shipment stores tolerances as percentages; for example, 10 becomes 0.10.
        upperTolerance = AppUtils.toScaledDecimalFloat((float) quoteDetails.getShipment().getUpperTolerance() / 100);
        lowerTolerance = AppUtils.toScaledDecimalFloat((float) quoteDetails.getShipment().getLowerTolerance() / 100);

        BigDecimal originalPriceFrom = AppUtils.toScaledDecimalOrNull(findCarrierPrice(quoteDetails.getInquiries()));
        BigDecimal originalPriceTo = null;
        boolean isEmpty = false;

        // Without a carrier offer the shipment's own price range is used
        if (originalPriceFrom == null) {
            // When the min and max are both zero, there is no range to compare against, so the
            // price is sent without any band check.
            originalPriceFrom = AppUtils.toScaledDecimalOrNull(quoteDetails.getShipment().getMinPrice());
            originalPriceTo = AppUtils.toScaledDecimalOrNull(quoteDetails.getShipment().getMaxPrice());
            if (originalPriceFrom != null && originalPriceTo != null) {
                if (originalPriceFrom.doubleValue() == 0.0 && originalPriceTo.doubleValue() == 0.0) {
                    isEmpty = true;
                }
            }
        } else {
            // A carrier offer is a single price, so both ends of the range are the same value.
            originalPriceTo = originalPriceFrom;
        }

        // negotiatedPrice must parse as a decimal; anything else is ignored.
        Double finalPrice;
        try {
            finalPrice = Double.valueOf(negotiatedPrice);
        } catch (NumberFormatException ex) {
            return;
        }
        BigDecimal finalPriceBigDecimal = AppUtils.toScaledDecimalOrNull(finalPrice);

        if (!isEmpty) {
            // Example with reference 1000, lower tolerance 0.1 and upper tolerance 0.2:
            // greaterRange1=900, greaterRange2=800, lesserRange1=1100, lesserRange2=1200.
            BigDecimal greaterRange1 = originalPriceFrom.subtract(originalPriceFrom.multiply(lowerTolerance));
            BigDecimal lesserRange1 = originalPriceTo.add(originalPriceTo.multiply(lowerTolerance));
            BigDecimal greaterRange2 = originalPriceFrom.subtract(originalPriceFrom.multiply(upperTolerance));
            BigDecimal lesserRange2 = originalPriceTo.add(originalPriceTo.multiply(upperTolerance));
            // With those numbers, a price from 800 to 900 or from 1100 to 1200 (ends included)
            // only warns, and OK still submits.
            if (((finalPriceBigDecimal.compareTo(greaterRange2) >= 0 && finalPriceBigDecimal.compareTo(greaterRange1) <= 0))
                    || (finalPriceBigDecimal.compareTo(lesserRange2) <= 0 && finalPriceBigDecimal.compareTo(lesserRange1) >= 0)) {
                showConfirmDialog(finalPrice, getString(R.string.quote_not_in_range), getString(R.string.text_continue),
                        getString(R.string.warning), true, false);
            } else if (finalPriceBigDecimal.compareTo(greaterRange2) < 0 || finalPriceBigDecimal.compareTo(lesserRange2) > 0) {
                showConfirmDialog(finalPrice, getString(R.string.revise_quote_message), getString(R.string.text_ok),
                        getString(R.string.label_error), false, true);
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, "Update Quote (Amount)");
                bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, "Amount updated from negotiate chat");
                bundle1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Quote");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle1);
                submitQuote(finalPrice);

            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Update Quote (Amount)");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Amount updated from negotiate chat");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Quote");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            submitQuote(finalPrice);
        }

    }

    /**
     * Called for request code 23, which is the BookingConfirmationActivity result. The message and
     * booking id are read only when a message is present. Home is opened in every case, with
     * booking id 0 when there was no message.
     */
    public void handleDatePickerResult(Intent data) {
        long bookingId = 0;
        if (data != null && data.getExtras() != null && !TextUtils.isEmpty(data.getStringExtra("message"))) {
            showMessage(data.getStringExtra("message"));
            bookingId = data.getLongExtra("booking_id", 0);

            onBackPressed();
        }
        openHomeAfterBooking(bookingId);
    }

    @Override
    public void onNegativeClick(Dialog dialog) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_negotiate);
        if (AppConfig.DEBUG) AppUtils.log(this.getClass().getName());
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        showBackButton(true);
        setupPriceInput();
        readIntentExtras();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initPresenters();
    }
    @Override
    public void showInquiryDetails(UidStatusResponse quoteResponse) {
        this.quoteDetails = quoteResponse.getData();
        if (quoteDetails != null) {
            List<Inquiry> inquiryList = quoteDetails.getInquiries();

            quoteAdapter.setItems(inquiryList);
            Inquiry inquiry = inquiryList.get(inquiryList.size() - 1);

            if (inquiry.getActionType().equalsIgnoreCase("price_change")) {


                if (!inquiry.getUserType().getCode().equalsIgnoreCase("SHPR") && inquiry.isFinalOffer() || inquiry.getUserType().getCode().equalsIgnoreCase("PFOP")) {
                    customKeyboard.setVisibility(View.GONE);
                    readOnly = true;
                }
            }
            bindQuote(quoteDetails.getShipment());
            quoteAdapter.setExpired(quoteExpired);
        }
        // Price entry and the edit icon are visible only when the screen is neither read-only nor
        // expired.
        quoteEntryContainer.setVisibility(readOnly ? View.GONE:quoteExpired?View.GONE:View.VISIBLE);
        editIcon.setVisibility(readOnly ?View.GONE: quoteExpired?View.GONE:View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConfig.REQUEST_DATE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    presenter.onDatesResult(data);
                }
            }
        }
        if (requestCode == 23) {
            if (resultCode == Activity.RESULT_OK) {
                handleDatePickerResult(data);
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (customKeyboard.getVisibility() == View.VISIBLE) {
            customKeyboard.setVisibility(View.GONE);
            enterQuoteET.clearFocus();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Adds the given pixel spacing below every list item and leaves the other sides at zero.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;

        SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.bottom = spacing;
        }
    }

    /**
     * The extra keys must match those read in readIntentExtras, including the "payment_configsa"
     * spelling.
     */
    public static void launch(Activity context, Inquiry inquiryInfo, BookingCharges paymentConfigurations, boolean readOnly) {
        Intent i = new Intent(context, QuoteNegotiateActivity.class);
        i.putExtra("quote_info", inquiryInfo);
        i.putExtra("payment_configsa", paymentConfigurations);
        i.putExtra("read_only", readOnly);
        context.startActivity(i);
    }


}
