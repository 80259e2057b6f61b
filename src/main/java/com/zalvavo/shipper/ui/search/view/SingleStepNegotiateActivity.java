/*
 * Collects one shipment request on a single screen and hands it to SearchPresenter, which reports
 * back through the SearchView callbacks implemented here. The BookingDetails from the intent is
 * the working state. Each picker started for a result (ports, calendar, cargo category and type,
 * package metric, container size) writes its choice into it and into the visible field.
 * readCargoFields copies the typed numbers in just before sending. The presenter's error callbacks
 * then mark whichever field feeds the request value it rejected. Media is added through an
 * embedded ImagesAndVideoUploadFragment whose selection lives in SearchSession, and a successful
 * send finishes the screen with RESULT_OK.
 */
package com.zalvavo.shipper.ui.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.views.CustomCalenderTabActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.auth.request.ShipmentPost;
import app.model.BookingDetails;
import app.model.CargoCategory;
import app.model.CountryCodeName;
import app.model.CountryInfo;
import app.model.Port2;
import app.model.ResponseDetails;
import app.model.VesselTrip;
import app.service.impl.SearchPresenter;
import app.util.AppUtils;
import base.BaseActivity2;
import butterknife.BindView;
import butterknife.ButterKnife;
import calendar.CalendarDate;
import callbacks.MediaStepHost;
import config.AppConfig;
import contract.PostService;
import events.PostEvent;
import view.SearchView;

/**
 * The one-screen negotiation form: ports, dates, cargo and price on a single page. Opened with the
 * search request and, when the shipper is interested in one trip, that trip; without a trip the
 * form is posted to NAU, with one it is sent as a quote for that trip. SearchPresenter checks and
 * sends it.
 */
public class SingleStepNegotiateActivity extends BaseActivity2 implements SearchView, MediaStepHost {

    @BindView(R.id.source_port_iv)
    ImageView mSourcePortIV;
    @BindView(R.id.destination_port_iv)
    ImageView mDestinationIV;
    @BindView(R.id.source_port_label_tv)
    TextView mSourcePortLabelTV;
    @BindView(R.id.source_port_tv)
    TextView mSourcePortTV;
    @BindView(R.id.source_port_til)
    TextInputLayout mSourcePortTIL;
    @BindView(R.id.source_port_et)
    EditText mSourcePortET;
    @BindView(R.id.destination_port_label_tv)
    TextView mDestinationPortLabelTV;
    @BindView(R.id.destination_port_tv)
    TextView mDestinationPortTV;
    @BindView(R.id.destination_port_til)
    TextInputLayout mDestinationPortTIL;
    @BindView(R.id.destination_port_et)
    EditText mDestinationPortET;
    @BindView(R.id.pickup_date_til)
    TextInputLayout pickupDateTIL;
    @BindView(R.id.pickup_date_et)
    EditText pickupDateET;
    @BindView(R.id.drop_off_date_til)
    TextInputLayout dropOffDateTIL;
    @BindView(R.id.drop_off_date_et)
    EditText dropOffDateET;
    @BindView(R.id.weight_til)
    TextInputLayout cargoWeightTIL;
    @BindView(R.id.weight_value)
    EditText cargoWeightET;
    @BindView(R.id.kg_text_view)
    RobotoTextView kgTextView;
    @BindView(R.id.price_per_ton_til)
    TextInputLayout pricePerToTIL;
    @BindView(R.id.price_per_ton_value)
    EditText pricePerToET;
    @BindView(R.id.price_per_ton_unit_tv)
    RobotoTextView quoteCurrencyTV;
    @BindView(R.id.chartering_check_box)
    CheckBox charteringCB;
    @BindView(R.id.chartering_check_label)
    RobotoTextView charteringTV;
    @BindView(R.id.quote_additional_details_expand_iv)
    ImageView additionalDetailsExpanIV;
    @BindView(R.id.post_to_nau_additional_separator_iv)
    ImageView additionalDetailsSeparatorIV;
    @BindView(R.id.cargo_package_rb)
    RadioButton cargo_package_rb;
    @BindView(R.id.cargo_container_rb)
    RadioButton cargo_container_rb;
    @BindView(R.id.cargo_rg)
    RadioGroup cargo_rg;
    @BindView(R.id.container_cl)
    ConstraintLayout container_cl;
    @BindView(R.id.package_cl)
    ConstraintLayout package_cl;
    @BindView(R.id.package_metric_til)
    TextInputLayout package_metric_til;
    @BindView(R.id.package_metric_et)
    TextInputRobotoEditText package_metric_et;
    @BindView(R.id.cargo_category_til)
    TextInputLayout cargo_category_til;
    @BindView(R.id.cargo_category_et)
    TextInputRobotoEditText cargo_category_et;
    @BindView(R.id.cargo_type_til)
    TextInputLayout cargo_type_til;
    @BindView(R.id.cargo_type_et)
    TextInputRobotoEditText cargo_type_et;
    @BindView(R.id.package_length_til)
    TextInputLayout package_length_til;
    @BindView(R.id.package_length_et)
    TextInputRobotoEditText package_length_et;
    @BindView(R.id.package_width_til)
    TextInputLayout package_width_til;
    @BindView(R.id.package_width_et)
    TextInputRobotoEditText package_width_et;
    @BindView(R.id.package_height_til)
    TextInputLayout package_height_til;
    @BindView(R.id.package_height_et)
    TextInputRobotoEditText package_height_et;
    @BindView(R.id.package_weight_til)
    TextInputLayout package_weight_til;
    @BindView(R.id.package_weight_et)
    TextInputRobotoEditText package_weight_et;
    @BindView(R.id.package_number_til)
    TextInputLayout package_number_til;
    @BindView(R.id.package_number_et)
    TextInputRobotoEditText package_number_et;
    @BindView(R.id.package_volume_tv)
    RobotoTextView package_volume_tv;
    @BindView(R.id.package_gross_weight_tv)
    RobotoTextView package_gross_weight_tv;
    @BindView(R.id.hazardous_materials_cb)
    CheckBox hazardous_materials_cb;
    @BindView(R.id.hazardous_materials_rb)
    RobotoTextView hazardous_materials_rb;
    @BindView(R.id.package_volume_label_tv)
    RobotoTextView package_volume_label_tv;
    @BindView(R.id.package_gross_weight_label_tv)
    RobotoTextView package_gross_weight_label_tv;
    @BindView(R.id.container_size_til)
    TextInputLayout container_size_til;
    @BindView(R.id.container_size_et)
    TextInputRobotoEditText container_size_et;
    @BindView(R.id.container_number_til)
    TextInputLayout container_number_til;
    @BindView(R.id.container_number_et)
    TextInputRobotoEditText container_number_et;
    @BindView(R.id.package_metric_error_tv)
    RobotoTextView package_metric_error_tv;
    @BindView(R.id.package_number_error_tv)
    RobotoTextView package_number_error_tv;
    @BindView(R.id.package_weight_error_tv)
    RobotoTextView package_weight_error_tv;
    @BindView(R.id.container_size_error_tv)
    RobotoTextView container_size_error_tv;
    @BindView(R.id.package_weight_unit_tv)
    RobotoTextView package_weight_unit_tv;
    @BindView(R.id.continue_TV)
    RobotoTextView continueTV;
    @BindView(R.id.cargo_details)
    ConstraintLayout cargoDetailsCL;
    @BindView(R.id.addition_details_cl)
    ConstraintLayout additionalDetailsCL;
    @BindView(R.id.port_label_gp)
    Group portLabelGP;
    @BindView(R.id.image_video_iv)
    ImageView image_video_cl;
    @BindView(R.id.media_GV)
    RecyclerView media_GV;
    @BindView(R.id.overlay_cl)
    ConstraintLayout overlay_cl;
    @BindView(R.id.preview_cl)
    ConstraintLayout preview_cl;
    @BindView(R.id.media_close_IV)
    ImageView media_close_IV;
    @BindView(R.id.preview_container)
    FrameLayout preview_container;

    /**
     * Created in onCreate with this activity as its view. Every later call, from building the post
     * to handling picker results, goes through it.
     */
    private PostService presenter;
    /**
     * The request being built. After onCreate it is never null, and the pickers, checkboxes and
     * readCargoFields all write into it.
     */
    private BookingDetails searchRequest;
    private VesselTrip trip;
    /**
     * Both dates are also kept as Date objects so the calendar can reopen with the current choices
     * marked. A date not yet chosen stays null.
     */
    private Date pickupDate;
    private Date dropOffDate;
    private CargoCategory selectedCategory;
    private CountryInfo selectedType;
    /**
     * Null until the first addMedia call. onContinueClickListener uses that null to send no media
     * ids at all.
     */
    private ImagesAndVideoUploadFragment mediaFragment;
    /**
     * Holds whatever index the media step last reported through setVideoIndex, starting at -1.
     */
    private int videoIndex = -1;

    /**
     * trip may be null. That decides later whether continue sends a quote for the trip or a post
     * to NAU.
     */
    public static void start(Activity activity, BookingDetails searchRequest, VesselTrip trip) {
        Intent intent = new Intent(activity, SingleStepNegotiateActivity.class);
        intent.putExtra("search_request", searchRequest);
        intent.putExtra("trip", trip);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_step_negotiate);
        ButterKnife.bind(this);
        presenter = new SearchPresenter(this);
        searchRequest = (BookingDetails) getIntent().getSerializableExtra("search_request");
        trip = (VesselTrip) getIntent().getSerializableExtra("trip");
        // A missing request is replaced by an empty one, so the rest of the screen can read and
        // write it without null checks.
        if (searchRequest == null) {
            searchRequest = new BookingDetails();
        }
        searchRequest.setSingleStep(true);
        // Runs after ButterKnife.bind because it writes into bound views. It also runs before the
        // port texts below, so ports it rebuilds from ids are shown too.
        readRequest();
        if (searchRequest.getOrigin() != null) {
            mSourcePortET.setText(searchRequest.getOrigin().getName());
        }
        if (searchRequest.getDestination() != null) {
            mDestinationPortET.setText(searchRequest.getDestination().getName());
        }
        // setChecked fires the chartering listener only when the state actually changes, so a
        // request already marked active hides the cargo details here.
        charteringCB.setChecked(searchRequest.isActive());
    }

    /**
     * The search screens and a post opened for editing (ContentMapper) carry the ports in the
     * request's account id and quote id with their names, the dates as yyyy-MM-dd, the weight and
     * the price: the form starts with them, and a post being edited is saved.
     */
    private void readRequest() {
        if (searchRequest.getOrigin() == null && searchRequest.getAccountId() != null) {
            // The origin port's id, name and flag are read from the request's account id,
            // description and country. The destination below reads them from quote id, destination
            // name and destination flag.
            searchRequest.setOrigin(toPort(searchRequest.getAccountId(), searchRequest.getDescription(), searchRequest.getCountry()));
        }
        if (searchRequest.getDestination() == null && searchRequest.getQuoteId() != null) {
            searchRequest.setDestination(toPort(searchRequest.getQuoteId(), searchRequest.getDestinationName(), searchRequest.getDestinationFlag()));
        }
        if (!TextUtils.isEmpty(searchRequest.getPickUpDate())) {
            // The drop-off date is stored in the request's source port field, in the same
            // yyyy-MM-dd form. Each date is parsed for the calendar and reformatted for display.
            pickupDate = AppUtils.parseDateWithPattern(searchRequest.getPickUpDate(), "yyyy-MM-dd");
            pickupDateET.setText(AppUtils.reformatIsoDate(searchRequest.getPickUpDate()));
        }
        if (!TextUtils.isEmpty(searchRequest.getSourcePort())) {
            dropOffDate = AppUtils.parseDateWithPattern(searchRequest.getSourcePort(), "yyyy-MM-dd");
            dropOffDateET.setText(AppUtils.reformatIsoDate(searchRequest.getSourcePort()));
        }
        if (searchRequest.getTotalPrice() != null) {
            // Locale.UK keeps a dot as the decimal separator. For example, 1250.6 shows as "1251"
            // in the weight field and 12.5 shows as "12.50" in the price field.
            cargoWeightET.setText(String.format(Locale.UK, "%.0f", searchRequest.getTotalPrice()));
        }
        if (searchRequest.getPrice() != null) {
            pricePerToET.setText(String.format(Locale.UK, "%.2f", searchRequest.getPrice()));
        }
        if (searchRequest.getPassengerCount() > 0) {
            continueTV.setText(getString(R.string.label_save));
        }
    }

    void onSourcePortClicked() {
        // The two port handlers differ only in the first argument, 0 or 1. Both pass the current
        // origin id (0 when there is none) and the destination id (null when there is none) to the
        // picker.
        int id = searchRequest.getOrigin() != null && searchRequest.getOrigin().getId() != null ? searchRequest.getOrigin().getId() : 0;
        PortsTabActivity.launchFromActivity(0, id, searchRequest.getDestination() != null ? searchRequest.getDestination().getId() : null, this, AppConfig.PORT_REQUEST);
    }

    void onDestinationPortClicked() {
        int id = searchRequest.getOrigin() != null && searchRequest.getOrigin().getId() != null ? searchRequest.getOrigin().getId() : 0;
        PortsTabActivity.launchFromActivity(1, id, searchRequest.getDestination() != null ? searchRequest.getDestination().getId() : null, this, AppConfig.PORT_REQUEST);
    }

    void onDestinationArrivalDateClicked() {
        // The arguments are the number of dates to pick and the tab to open: one date on tab 0
        // here, two dates starting on tab 1 below.
        openDateSelection(1, 0);
    }

    void onSourceDepartureDateClicked() {
        openDateSelection(2, 1);
    }

    private void openDateSelection(int numberOfItems, int selectedTab) {
        ArrayList<CalendarDate> dates = new ArrayList<>();
        // Both dates are always sent in this order, pickup then drop-off, even when still null,
        // each with its own highlight colour.
        dates.add(createDateItem(pickupDate, R.color.date_selection_start_color));
        dates.add(createDateItem(dropOffDate, R.color.app_color_primary));
        Intent intent = new Intent(this, CustomCalenderTabActivity.class);
        intent.putExtra("no_of_date", numberOfItems);
        intent.putExtra("selected_tab", selectedTab);
        intent.putExtra("dates", dates);
        startActivityForResult(intent, AppConfig.DATE_REQUEST);
    }

    private CalendarDate createDateItem(Date date, int color) {
        CalendarDate item = new CalendarDate();
        item.date = date;
        item.color = color;
        return item;
    }

    void onCharteringChecked(CompoundButton button, boolean isChecked) {
        searchRequest.setActive(isChecked);
        charteringTV.setSelected(isChecked);
        // Chartering hides the whole cargo details block; unchecking shows it again.
        cargoDetailsCL.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }

    void onCharteringLabelClicked() {
        charteringCB.toggle();
    }

    void onAdditionalDetailsExpansionClicked() {
        // Flips the additional details block between VISIBLE and GONE, and selects the arrow only
        // while it is shown.
        boolean show = additionalDetailsCL.getVisibility() != View.VISIBLE;
        additionalDetailsCL.setVisibility(show ? View.VISIBLE : View.GONE);
        additionalDetailsExpanIV.setSelected(show);
    }

    void onPackageMetricSelected(View view) {
        Intent intent = new Intent(this, SelectDataActivity.class);
        // The current text is passed as the selected value so the list can mark it.
        intent.putExtra("selected_value", package_metric_et.getText().toString());
        intent.putExtra("listing_type", "metric");
        startActivityForResult(intent, AppConfig.REQUEST_PACKAGE_METRIC);
    }

    void onCargoCategorySelected(View view) {
        Intent intent = new Intent(this, SelectCategoryActivity.class);
        intent.putExtra("selected_category", selectedCategory);
        intent.putExtra("selected_type", selectedType);
        intent.putExtra("listing_type", "category");
        startActivityForResult(intent, AppConfig.REQUEST_CARGO_CATEGORY);
    }

    void onCargoCategoryTypeSelected(View view) {
        // Types are listed per category, so a category comes first.
        if (selectedCategory != null) {
            Intent intent = new Intent(this, SelectCategoryActivity.class);
            intent.putExtra("selected_category", selectedCategory);
            intent.putExtra("selected_type", selectedType);
            intent.putExtra("listing_type", "type");
            startActivityForResult(intent, AppConfig.REQUEST_CARGO_TYPE);
        } else {
            // With no category chosen, the type picker is not opened and the category field shows
            // the prompt instead.
            cargo_category_til.setError(getString(R.string.select_cargo_category));
        }
    }

    void onContainerSizeSelected(View view) {
        Intent intent = new Intent(this, SelectDataActivity.class);
        intent.putExtra("selected_value", container_size_et.getText().toString());
        intent.putExtra("listing_type", "container_size");
        startActivityForResult(intent, AppConfig.REQUEST_CONTAINER_SIZE);
    }

    void onHazardousChecked(CompoundButton button, boolean isChecked) {
        // The hazardous flag is stored in the request's guaranteed field.
        hazardous_materials_rb.setSelected(isChecked);
        searchRequest.setGuaranteed(isChecked);
    }

    void onhazardousClickListener() {
        hazardous_materials_cb.toggle();
    }

    /**
     * The media step of the multi-step negotiation (ImagesAndVideoUploadFragment) picks, shrinks
     * and uploads the pictures and the video here too, in fragment_FL. Its uploaded ids gather in
     * SearchSession, where the post reads them, as NegotiateActivity's later steps do.
     */
    void addMedia(View view) {
        if (mediaFragment == null) {
            // Only on the first call are the shared SearchSession lists reset and the fragment
            // created. commitNow attaches it synchronously, so the addMedia call below reaches a
            // fragment that is already added.
            SearchSession.getInstance().setItems(new ArrayList<>());
            SearchSession.getInstance().setNumbers(new ArrayList<>());
            mediaFragment = ImagesAndVideoUploadFragment.newInstance();
            mediaFragment.setSession(searchRequest);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_FL, mediaFragment).commitNow();
        }
        mediaFragment.addMedia(view);
    }

    /** The media step's selection, when a post is edited, is the one in SearchSession that the post reads. */
    @Override
    public ArrayList<Object> getSelectedItems() {
        return SearchSession.getInstance().getItems();
    }

    @Override
    public ArrayList<Integer> getSelectedIds() {
        return SearchSession.getInstance().getNumbers();
    }

    @Override
    public int getVideoIndex() {
        return videoIndex;
    }

    @Override
    public void setVideoIndex(int index) {
        videoIndex = index;
    }

    /**
     * With a trip the form is sent as a quote for it; without one it is posted to NAU at the
     * price per ton typed in.
     */
    void onContinueClickListener() {
        // Old errors are cleared and typed values copied into the request before the post is
        // built, so the presenter checks and sends what is on screen now.
        clearErrors();
        readCargoFields();
        // Without the media fragment the ids are null rather than an empty list, so a form that
        // never opened media sends none.
        ArrayList<Integer> mediaIds = mediaFragment != null ? SearchSession.getInstance().getNumbers() : null;
        if (trip != null) {
            ShipmentPost post = presenter.toPostWithSegments(searchRequest, trip);
            post.getCargoDetails().setSelectedIds(mediaIds);
            presenter.confirmPost(post, 0);
        } else {
            ShipmentPost post = presenter.toPostWithPrice(searchRequest, pricePerToET.getText().toString());
            post.getCargoDetails().setSelectedIds(mediaIds);
            presenter.doPostToNau(post);
        }
    }

    /**
     * Copies the typed cargo into the request under the fields SearchPresenter reads: load type,
     * package size, count and weight, container count and the total weight.
     */
    private void readCargoFields() {
        // Empty or unparsable fields become null and overwrite the request. For example, "1250"
        // stores 1250.0 as the total price, while "" clears it.
        Float grossWeight = toFloat(cargoWeightET);
        searchRequest.setTotalPrice(grossWeight != null ? Double.valueOf(grossWeight) : null);
        // Container is chosen only when that radio button is checked; any other state, including
        // neither checked, sends PCKG.
        searchRequest.setEndDate(cargo_container_rb != null && cargo_container_rb.isChecked() ? "CNTR" : "PCKG");
        // Package length, width and height go into rate per ton, min weight and max weight; the
        // package count goes into max tolerance.
        searchRequest.setRatePerTon(toFloat(package_length_et));
        searchRequest.setMinWeight(toFloat(package_width_et));
        searchRequest.setMaxWeight(toFloat(package_height_et));
        searchRequest.setMaxTolerance(toInteger(package_number_et));
        Float packageWeight = toFloat(package_weight_et);
        searchRequest.setAmount(packageWeight != null ? packageWeight.doubleValue() : null);
        searchRequest.setMinTolerance(toInteger(container_number_et));
    }

    private Float toFloat(EditText editText) {
        // Null is returned for a missing field or empty text. For example, "12.5" gives 12.5f,
        // while "12,5" throws NumberFormatException and also gives null.
        if (editText == null || TextUtils.isEmpty(editText.getText())) {
            return null;
        }
        try {
            return Float.valueOf(editText.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Integer toInteger(EditText editText) {
        if (editText == null || TextUtils.isEmpty(editText.getText())) {
            return null;
        }
        try {
            // Decimals are rejected. For example, "3" gives 3, while "3.0" gives null.
            return Integer.valueOf(editText.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one returning no extras, leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        if (requestCode == AppConfig.PORT_REQUEST) {
            // A port result is handed to both presenter handlers. The port that changes comes back
            // through setSourcePort or setDestinationPort.
            presenter.onSourcePortResult(data);
            presenter.onDestinationPortResult(data);
        } else if (requestCode == AppConfig.DATE_REQUEST) {
            presenter.onDateResult(data);
        } else if (requestCode == AppConfig.REQUEST_CARGO_CATEGORY && data.hasExtra("selected_category")) {
            // The type is cleared as soon as a category result arrives, even if it carries no
            // category, because types belong to a category. The category code is stored as the
            // request title.
            selectedType = null;
            selectedCategory = (CargoCategory) data.getSerializableExtra("selected_category");
            if (selectedCategory != null) {
                cargo_category_et.setText(selectedCategory.getName());
                cargo_type_et.setText("");
                cargo_category_til.setError(null);
                searchRequest.setTitle(selectedCategory.getCode());
            }
        } else if (requestCode == AppConfig.REQUEST_CARGO_TYPE && data.hasExtra("selected_type")) {
            selectedType = (CountryInfo) data.getSerializableExtra("selected_type");
            if (selectedType != null) {
                cargo_type_et.setText(selectedType.getName());
                // The type's code is stored as the request's start date.
                searchRequest.setStartDate(selectedType.getCode());
            }
        } else if (requestCode == AppConfig.REQUEST_PACKAGE_METRIC && data.hasExtra("selected_key")) {
            package_metric_et.setText(data.getStringExtra("selected_value"));
            // The metric keeps both the shown value and its key, saved as the request's details.
            CountryCodeName metric = new CountryCodeName();
            metric.setName(data.getStringExtra("selected_value"));
            metric.setCode(data.getStringExtra("selected_key"));
            searchRequest.setDetails(metric);
        } else if (requestCode == AppConfig.REQUEST_CONTAINER_SIZE && data.hasExtra("selected_key")) {
            container_size_et.setText(data.getStringExtra("selected_value"));
            // The container size key is stored twice, as both comment and status.
            searchRequest.setComment(data.getStringExtra("selected_key"));
            searchRequest.setStatus(data.getStringExtra("selected_key"));
        }
    }

    @Override
    public void onUnauthorized() {
        showError(getString(R.string.session_expired));
    }

    @Override
    public void onConfirmSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /** A saved edit is told to the post's details and the posts list, which reload it by the id the server answers. */
    @Override
    public void onDataReceived(ResponseDetails data) {
        // The event is posted only when editing an existing post and the answer holds at least one
        // item. It carries the first item's inquiry id, and the screen closes either way.
        if (searchRequest.getPassengerCount() > 0 && data != null && data.getResponseData() != null && !data.getResponseData().isEmpty()) {
            EventBus.getDefault().post(new PostEvent(data.getResponseData().get(0).getInquiryId()));
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showStartDate(Date date, String text) {
        pickupDate = date;
        pickupDateET.setText(text);
        pickupDateTIL.setError(null);
        // The request keeps the date in API form from the presenter, while the field shows the
        // text passed in. showEndDate does the same for the drop-off date in the source port
        // field.
        searchRequest.setPickUpDate(presenter.formatApiDate(date));
    }

    @Override
    public void showEndDate(Date date, String text) {
        dropOffDate = date;
        dropOffDateET.setText(text);
        dropOffDateTIL.setError(null);
        searchRequest.setSourcePort(presenter.formatApiDate(date));
    }

    @Override
    public void setSourcePort(int portId, String portName, String portUrl, String portCountry) {
        // The country passed in is not stored; the port keeps only id, name and flag.
        searchRequest.setOrigin(toPort(portId, portName, portUrl));
        mSourcePortET.setText(portName);
        mSourcePortTIL.setError(null);
    }

    @Override
    public void setDestinationPort(int portId, String portName, String portUrl, String portCountry) {
        searchRequest.setDestination(toPort(portId, portName, portUrl));
        mDestinationPortET.setText(portName);
        mDestinationPortTIL.setError(null);
    }

    private Port2 toPort(int portId, String portName, String portUrl) {
        Port2 port = new Port2();
        // The same id is written to both id and portId, and the flag comes from portUrl.
        port.setId(portId);
        port.setPortId(portId);
        port.setName(portName);
        port.setFlag(portUrl);
        return port;
    }

    private void showFieldError(TextInputLayout layout, boolean show) {
        if (layout != null) {
            // A null layout is skipped. Showing sets the shared field_required text, and hiding
            // passes null, which removes the error.
            layout.setError(show ? getString(R.string.field_required) : null);
        }
    }

    @Override
    public void showAmountError(boolean show) {
        showFieldError(package_weight_til, show);
    }

    @Override
    public void showStartDateError(boolean show) {
        // The request's start date holds the cargo type code, so its error marks the cargo type
        // field. Each error method marks the field that readCargoFields or a picker writes into
        // that request value.
        showFieldError(cargo_type_til, show);
    }

    @Override
    public void showRateError(boolean show) {
        showFieldError(package_length_til, show);
    }

    @Override
    public void showEndDateError(boolean show) {
        // The end date holds the load type chosen by the radio buttons, so the error goes on the
        // package radio button, which has no TextInputLayout.
        cargo_package_rb.setError(show ? getString(R.string.field_required) : null);
    }

    @Override
    public void showDetailsError(boolean show) {
        showFieldError(package_metric_til, show);
    }

    @Override
    public void showTitleError(boolean show) {
        showFieldError(cargo_category_til, show);
    }

    @Override
    public void showCapacityError(boolean show) {
        showFieldError(cargoWeightTIL, show);
    }

    @Override
    public void showDateError(int which) {
        // 1 marks the pickup date; any other value marks the drop-off date.
        showFieldError(which == 1 ? pickupDateTIL : dropOffDateTIL, true);
    }

    @Override
    public void showDestinationError(boolean show) {
        showFieldError(mDestinationPortTIL, show);
    }

    @Override
    public void showSourcePortError(boolean show) {
        showFieldError(mSourcePortTIL, show);
    }

    @Override
    public void clearErrors() {
        // Only these four fields are cleared here. Port, date, weight and category errors are
        // cleared when their own value is picked or shown.
        showFieldError(package_weight_til, false);
        showFieldError(cargo_type_til, false);
        showFieldError(package_length_til, false);
        showFieldError(package_metric_til, false);
    }

    @Override
    public void showValidationError() {
        // A general message for when the missing value has no field of its own to mark.
        showMessage(getString(R.string.field_required));
    }
}
