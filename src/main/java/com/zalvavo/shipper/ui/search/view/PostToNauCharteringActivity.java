/*
 * Shows one booking's ports, dates and weight, and lets the shipper either post it as a new
 * charter or, when getPassengerCount() is positive, edit an existing post. onCreate reads the
 * BookingDetails extra, sets the toolbar and views for the mode, then creates the ConfirmPresenter
 * that reports back through the listener methods here. Continue builds a ShipmentPost from
 * searchRequest and the rate field. New posts go straight to the presenter, while edits validate
 * the weight and wait for the confirm dialog's OK. Dates chosen in the calendar screen go to the
 * presenter, and showStartDate/showEndDate write them back into searchRequest so the next build
 * sends them. The reply arrives in onDataReceived.
 */
package com.zalvavo.shipper.ui.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.views.ActionSuccessDialogFragment;
import com.zalvavo.shipper.views.CustomCalenderTabActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.DigitsTextWatcher;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.StrictDecimalTextWatcher;
import com.solvavex.core.views.TextInputRobotoEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import base.BaseActivity2;
import calendar.CalendarDate;
import app.config.SessionPrefs;
import config.AppConfig;
import events.PostEvent;
import app.service.impl.ConfirmPresenter;
import listener.ActionListener;
import view.DateSelectionListener;
import app.model.BookingDetails;
import app.model.ResponseDetails;
import contract.NegotiateQuotePresenter;
import app.auth.request.CargoDetails;
import app.auth.request.ShipmentPost;
import app.util.AppUtils;

public class PostToNauCharteringActivity extends BaseActivity2 implements NegotiateQuoteFragment.NegotiateQuoteListener, DateSelectionListener, ActionListener {
    @BindView(R.id.source_port_tv)
    RobotoTextView source_port_tv;
    @BindView(R.id.country_code)
    RobotoTextView source_country_code;
    @BindView(R.id.pickup_date_value)
    RobotoTextView pickup_date_value;
    @BindView(R.id.destination_port_tv)
    RobotoTextView destination_port_tv;
    @BindView(R.id.destination_country_code)
    RobotoTextView destination_country_code;
    @BindView(R.id.drop_off_date_value)
    RobotoTextView drop_off_date_value;
    @BindView(R.id.vessel_capacity_value)
    RobotoTextView vessel_capacity_value;
    @BindView(R.id.post_to_nau_rate_til)
    TextInputLayout post_to_nau_rate_til;
    @BindView(R.id.post_to_nau_rate_et)
    TextInputRobotoEditText post_to_nau_rate_et;
    @BindView(R.id.post_to_nau_rate_currency_et)
    RobotoTextView post_to_nau_rate_currency_et;
    @BindView(R.id.cargo_weight_view_cl)
    ConstraintLayout cargo_weight_view_cl;
    @BindView(R.id.cargo_weight_edit_cl)
    ConstraintLayout cargo_weight_edit_cl;
    @BindView(R.id.post_to_nau_weight_et)
    EditText post_to_nau_weight_et;
    @BindView(R.id.post_to_nau_weight_til)
    TextInputLayout post_to_nau_weight_til;
    @BindView(R.id.post_to_nau_weight_unit_et)
    TextView post_to_nau_weight_unit_et;
    @BindView(R.id.edit_date_iv)
    ImageView edit_date_iv;
    /**
     * Booking passed in by openActivity; date callbacks and onOkClicked change it in place. Its
     * getPassengerCount() > 0 selects edit mode in every method that branches on mode.
     */
    private BookingDetails searchRequest;
    private NegotiateQuotePresenter presenter;
    /**
     * Last request built by submitPost. onOkClicked sends this same object, so in edit mode it
     * only holds a request after Continue was pressed.
     */
    private ShipmentPost postRequest;
    @BindView(R.id.continue_TV)
    TextView continue_TV;
    /**
     * Set only in edit mode by populateViews, or by the date callbacks; they seed the calendar
     * screen, whose button is hidden in post mode.
     */
    private Date pickupDate, dropOffDate;

    /**
     * Returns null without a booking. An empty rate field leaves price and currency unset; a rate
     * of "120.50" gives price 120.5 with the session's account currency. Text that parseDouble
     * cannot read throws NumberFormatException.
     */
    private ShipmentPost buildPostRequest() {
        if (searchRequest == null)
            return null;

        ShipmentPost postRequest = new ShipmentPost();
        postRequest.setSourcePortId(searchRequest.getAccountId());
        postRequest.setDestinationPortId(searchRequest.getQuoteId());
        postRequest.setPickUpDate(searchRequest.getName());
        postRequest.setDropOffDate(searchRequest.getSourcePort());
        postRequest.setChartering(searchRequest.isActive());
        postRequest.setShipperAccountId(SessionPrefs.getInstance().getAccountId());
        postRequest.setShipperUserId(SessionPrefs.getInstance().getUserId());
        CargoDetails cargoDetails = new CargoDetails();
        postRequest.setCargoDetails(cargoDetails);
        if (!TextUtils.isEmpty(post_to_nau_rate_et.getText())) {
            postRequest.setPrice(Double.parseDouble(post_to_nau_rate_et.getText().toString()));
            postRequest.setCurrency(SessionPrefs.getInstance().getAccountCurrency());
        }
        // Edit mode later replaces this with the weight field's value in onOkClicked.
        postRequest.getCargoDetails().setGrossWeight(searchRequest.getTotalPrice());

        // A parent post id marks an edit of an existing post
        if (searchRequest.getPassengerCount() > 0){
            postRequest.setEdit(true);
            postRequest.setParentPostId(searchRequest.getPassengerCount());
        }

        return postRequest;
    }

    /**
     * The request is built before validateWeight, which reads its edit flag. Edit mode only sends
     * after the dialog's OK; new posts are sent at once when the build succeeds.
     */
    private void submitPost() {
        postRequest = buildPostRequest();
        if (searchRequest.getPassengerCount() > 0) {
            if (validateWeight()) {
                // Passing this as listener routes OK to onOkClicked, which sends the edit.
                AppOkCancelDialogFragment editSuccessDialogFragment = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(
                        getString(R.string.text_ok),
                        getString(R.string.label_cancel),
                        getString(R.string.title_save),
                        getString(R.string.edit_post_success),false);
                editSuccessDialogFragment.setListener(this);
                editSuccessDialogFragment.show(getSupportFragmentManager(), "");
            }
        } else {
            if (postRequest != null)
                presenter.doPostToNau(postRequest);
        }
    }

    /**
     * Edit mode needs a non-empty list with a non-null first item; otherwise nothing happens and
     * the screen stays open.
     */
    @Override
    public void onDataReceived(ResponseDetails responseData) {
        if (searchRequest.getPassengerCount() > 0){
            if (responseData != null && responseData.getResponseData() != null && !responseData.getResponseData().isEmpty() && responseData.getResponseData().get(0) != null) {
                // The first item is read as an InquiryReference, so edit responses must carry that
                // type at index 0.
                EventBus.getDefault().post(new PostEvent(responseData.getResponseData().get(0).getInquiryId()));
                finish();
            }
        }
        else {
            // With this as listener, the two buttons return to onOkClicked and onCancelClicked,
            // whose post-mode branches reopen search results or the home screen.
            ActionSuccessDialogFragment dialogFragment = ActionSuccessDialogFragment.newInstance(getString(R.string.label_continue_search), getString(R.string.label_view_posts),
                    getString(R.string.label_success), getString(R.string.post_to_nau_send_successfully), false);
            dialogFragment.setListener(this);
            dialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    /** The name the posts screens use for openActivity. */
    public static void start(Activity activity, BookingDetails searchRequest) {
        openActivity(activity, searchRequest);
    }

    /**
     * The key "search_request" must match readIntentExtras, which reads the booking back as a
     * Serializable extra.
     */
    public static void openActivity(Activity activity, BookingDetails searchRequest) {
        Intent intent = new Intent(activity, PostToNauCharteringActivity.class);
        intent.putExtra("search_request", searchRequest);
        activity.startActivity(intent);
    }

    @Override
    public void onConfirmSuccess() {
    }

    @Override
    public boolean isReadyToConfirm() {
        return true;
    }

    /**
     * Results come back to onActivityResult under REQUEST_CALENDAR_TAB.
     */
    private void openCalendarTab(int no_of_date, ArrayList<CalendarDate> dates, int selected_tab) {
        Intent intent = new Intent(this, CustomCalenderTabActivity.class);
        intent.putExtra("no_of_date", no_of_date);
        intent.putExtra("selected_tab", selected_tab);
        intent.putExtra("dates", dates);
        startActivityForResult(intent, AppConfig.REQUEST_CALENDAR_TAB);
    }

    private CalendarDate createCalendarDate(String title, Date date, int color) {
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.date = date;
        calendarDate.color = color;
        return calendarDate;
    }

    /**
     * Pickup is placed first and drop-off second; tab 0 opens on the pickup entry.
     */
    @OnClick(R.id.edit_date_iv)
    public void onEditDateClicked() {
        ArrayList<CalendarDate> dates = new ArrayList<>();
        dates.add(createCalendarDate(getString(R.string.cargo_pickup_date_label), pickupDate, R.color.date_selection_start_color));
        dates.add(createCalendarDate(getString(R.string.cargo_drop_off_date_label), dropOffDate, R.color.app_color_primary));
        openCalendarTab(2, dates, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results without extras leave the current dates unchanged.
        if (requestCode == AppConfig.REQUEST_CALENDAR_TAB && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            presenter.onDateResult(data);
        }
    }

    /**
     * Views are bound and the extra read before setupToolbar and populateViews, since both use the
     * views and searchRequest.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_to_nau);
        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }
        ButterKnife.bind(this);
        readIntentExtras();
        setupToolbar();
        populateViews();
        presenter = new ConfirmPresenter(this);
    }

    /**
     * Later steps in onCreate read searchRequest without a null check, so the extra is required.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            searchRequest = (BookingDetails) getIntent().getSerializableExtra("search_request");
        }
    }

    private void populateViews() {
        source_port_tv.setText(searchRequest.getDescription());
        source_country_code.setText(searchRequest.getContactEmail());
        // Dates are held in searchRequest as yyyy-MM-dd and shown as dd/MM/yyyy.
        pickup_date_value.setText(AppUtils.convertDateFormat("yyyy-MM-dd", "dd/MM/yyyy", "UTC", searchRequest.getName()));
        destination_port_tv.setText(searchRequest.getImageUrl());
        destination_country_code.setText(searchRequest.getVesselName());
        drop_off_date_value.setText(AppUtils.convertDateFormat("yyyy-MM-dd", "dd/MM/yyyy", "UTC", searchRequest.getSourcePort()));
        if (searchRequest.getPassengerCount() > 0) {
            cargo_weight_view_cl.setVisibility(View.GONE);
            cargo_weight_edit_cl.setVisibility(View.VISIBLE);
            edit_date_iv.setVisibility(View.VISIBLE);
            // Weight is shown without decimals: 1250.6 becomes "1251".
            post_to_nau_weight_et.setText(String.format("%.0f", searchRequest.getTotalPrice()));
            pickupDate = AppUtils.parseDateUtc("yyyy-MM-dd", "dd/MM/yyyy", null, searchRequest.getName());
            dropOffDate = AppUtils.parseDateUtc("yyyy-MM-dd", "dd/MM/yyyy", null, searchRequest.getSourcePort());
            continue_TV.setText(getString(R.string.label_save));
            // Locale.UK keeps a dot decimal separator, so 99.5 shows as "99.50", which parseDouble
            // can read back in buildPostRequest.
            if (searchRequest.getPrice() != null) {
                post_to_nau_rate_et.setText(String.format(Locale.UK, "%.2f", searchRequest.getPrice()));
            }
        } else {
            cargo_weight_view_cl.setVisibility(View.VISIBLE);
            cargo_weight_edit_cl.setVisibility(View.GONE);
            edit_date_iv.setVisibility(View.GONE);
            continue_TV.setText(getString(R.string.label_post));
            // Post mode shows the weight read-only and sends getTotalPrice unchanged.
            AppUtils.setPriceText(this, vessel_capacity_value, searchRequest.getTotalPrice());
        }
        // The rate field gets the strict decimal watcher and the weight field the digits watcher;
        // each callback branches on the layout id, so only the matching branch runs.
        addRateAndWeightWatcherAlt(post_to_nau_rate_til, post_to_nau_rate_et);
        addRateAndWeightWatcher(post_to_nau_weight_til, post_to_nau_weight_et);
    }

    private void setupToolbar() {
        Toolbar toolbar = ((AppBarLayout) findViewById(R.id.app_bar)).findViewById(R.id.appbar_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_btn);
        }
        // The title follows the same edit/post split as populateViews.
        if (searchRequest.getPassengerCount() > 0)
            getSupportActionBar().setTitle(getResources().getString(R.string.edit_post));
        else
            getSupportActionBar().setTitle(getResources().getString(R.string.post_to_nau));

        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button, drawn as a close icon, acts as back.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * In edit mode validateWeight has already rejected an empty weight, so the field's text is
     * parsed into the request built by submitPost before sending. In post mode the booking is
     * marked as a charter and search results are brought to the top, clearing screens above it.
     */
    @Override
    public void onOkClicked() {
        if (searchRequest.getPassengerCount() > 0) {
            postRequest.getCargoDetails().setGrossWeight(Double.parseDouble(post_to_nau_weight_et.getText().toString()));
            presenter.doPostToNau(postRequest);
        }else {
            searchRequest.setCharter(true);
            Intent intent = new Intent(this, SearchResultsActivity.class);
            intent.putExtra("search_request", searchRequest);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }


    }

    @Override
    public void onCancelClicked() {
        // In edit mode cancel only closes the dialog; in post mode it opens home with the given
        // tab and post extras.
        if (searchRequest.getPassengerCount() <= 0) {
            Intent intent;
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("selected_tab_position", 1);
            intent.putExtra("is_post", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    /**
     * Whatever found is, the error is set on the rate field.
     */
    @Override
    public void showInvalidDates(boolean found) {
        post_to_nau_rate_til.setError(getResources().getString(R.string.enter_your_price));
    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onSelectionChanged(boolean has_to_navigate) {

    }

    /**
     * The shown dd/MM/yyyy value is stored back as yyyy-MM-dd, the form buildPostRequest sends as
     * the pickup date.
     */
    @Override
    public void showStartDate(Date date, String formattedDate) {
        searchRequest.setName(AppUtils.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd", null, formattedDate));
        pickup_date_value.setText(formattedDate);
        this.pickupDate = date;

    }

    @Override
    public void showEndDate(Date date, String formattedDate) {
        // Same conversion for the drop-off date, stored where buildPostRequest reads it.
        searchRequest.setSourcePort(AppUtils.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd", null, formattedDate));
        drop_off_date_value.setText(formattedDate);
        this.dropOffDate = date;
    }

    /**
     * The watcher's own afterTextChanged runs first. Any rate text clears its error and shows the
     * currency label, while blank or whitespace-only text hides it.
     */
    public void addRateAndWeightWatcher(final TextInputLayout inputLayout, final EditText editText) {
        editText.addTextChangedListener(new DigitsTextWatcher(editText) {
            @Override public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (inputLayout.getId() == R.id.post_to_nau_rate_til) {
                    if (!TextUtils.isEmpty(s)) {
                        clearInputError(inputLayout, editText);
                    }
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        post_to_nau_rate_currency_et.setVisibility(View.GONE);
                    } else {
                        post_to_nau_rate_currency_et.setVisibility(View.VISIBLE);
                    }
                } else if (inputLayout.getId() == R.id.post_to_nau_weight_til) {
                    // Whitespace-only weight text keeps its error.
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(editText.getText().toString().trim())) {
                        inputLayout.setError(null);
                    }
                }
            }
        });
    }

    /**
     * Same branches as addRateAndWeightWatcher, but on a StrictDecimalTextWatcher, so the rate
     * accepts decimals.
     */
    public void addRateAndWeightWatcherAlt(final TextInputLayout inputLayout, final EditText editText) {
        editText.addTextChangedListener(new StrictDecimalTextWatcher(editText) {
            @Override public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (inputLayout.getId() == R.id.post_to_nau_rate_til) {
                    if (!TextUtils.isEmpty(s)) {
                        clearInputError(inputLayout, editText);
                    }
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        post_to_nau_rate_currency_et.setVisibility(View.GONE);
                    } else {
                        post_to_nau_rate_currency_et.setVisibility(View.VISIBLE);
                    }
                } else if (inputLayout.getId() == R.id.post_to_nau_weight_til) {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(editText.getText().toString().trim())) {
                        inputLayout.setError(null);
                    }
                }
            }
        });
    }

    /**
     * Only an empty weight fails, and only when the request is an edit.
     */
    private boolean validateWeight() {
        boolean isValid = true;
        if (postRequest.getEdit() != null && postRequest.getEdit()) {
            if (TextUtils.isEmpty(post_to_nau_weight_et.getText())) {
                post_to_nau_weight_til.setError(getResources().getString(R.string.enter_chartering_gross_weight));
                isValid = false;
            }
        }
        return isValid;
    }

    @OnClick(R.id.continue_TV)
    public void onSendClick(View view) {
        submitPost();
    }

    /**
     * Delegates to the base activity's session-expired handling.
     */
    @Override
    public void onUnauthorized() {
        onSessionExpired();
    }
}
