/*
 * Shows a review screen for a cargo post: cargo media in a pager, cargo weights, ports and dates
 * from a BookingDetails, and a rate field, then sends a ShipmentPost through a
 * NegotiateQuotePresenter. The ShipmentPost arrives through the fragment arguments, while the
 * BookingDetails, media list and selected ids come through setters that must run before the view
 * is created, because onCreateView calls setUp, which reads them at once. A passenger count above
 * zero on the BookingDetails switches the flows below into edit mode: dates become editable,
 * submitting asks for confirmation, and a result closes the host activity instead of showing a
 * success dialog. onPickupDateSet and onDropOffDateSet write picked dates back into the
 * BookingDetails in yyyy-MM-dd form.
 */
package com.zalvavo.shipper.ui.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calendar.CalendarDate;

import com.bumptech.glide.Glide;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.search.adapters.MediaPagerAdapter;
import com.zalvavo.shipper.views.ActionSuccessDialogFragment;
import com.zalvavo.shipper.views.CustomCalenderTabActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.StrictDecimalTextWatcher;
import com.solvavex.core.views.TextInputRobotoEditText;
import com.rd.PageIndicatorView;

import config.AppConfig;

import contract.NegotiateQuotePresenter;

import events.PostEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import listeners.ActionListener;
import listeners.DateSelectionListener;
import listeners.FragmentCallbacks;

import app.model.BookingDetails;
import app.model.ResponseDetails;

import org.greenrobot.eventbus.EventBus;

import app.service.impl.ConfirmPresenter;

import app.auth.request.ShipmentPost;

import app.config.SessionPrefs;

import app.util.AppUtils;

public class PostToNauFragment extends BaseFragment implements DateSelectionListener, ActionListener {
    @BindView(R.id.cargo_pics_vp)
    ViewPager cargoPicsVp;

    @BindView(R.id.page_indicator_view)
    PageIndicatorView circlePageIndicator;

    @BindView(R.id.empty_image_view)
    ImageView emptyImageView;
    @BindView(R.id.cargo_details_cargo_name)
    RobotoTextView cargo_details_cargo_name;

    @BindView(R.id.cargo_details_packets_cl)
    ConstraintLayout cargo_details_packets_cl;

    @BindView(R.id.cargo_details_container_cl)
    ConstraintLayout cargo_details_container_cl;

    @BindView(R.id.packets_value)
    RobotoTextView packets_value;

    @BindView(R.id.packets_gross_weight_value)
    RobotoTextView packets_gross_weight_value;

    @BindView(R.id.total_volume_value)
    RobotoTextView total_volume_value;

    @BindView(R.id.weight_per_packet_value)
    RobotoTextView weight_per_packet_value;

    @BindView(R.id.gross_weight_value)
    RobotoTextView gross_weight_value;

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

    @BindView(R.id.post_to_nau_rate_til)
    TextInputLayout post_to_nau_rate_til;

    @BindView(R.id.post_to_nau_rate_et)
    TextInputRobotoEditText post_to_nau_rate_et;

    @BindView(R.id.post_to_nau_rate_currency_et)
    RobotoTextView post_to_nau_rate_currency_et;

    @BindView(R.id.edit_date_iv)
    ImageView edit_date_iv;

    private MediaPagerAdapter picsAdapter;
    private FragmentCallbacks listener;
    /**
     * Starts as an empty list, so setUp shows the placeholder image when setCargoPics is never
     * called; the same list is stored in SearchSession before each send.
     */
    private ArrayList<Object> cargoPics = new ArrayList<>();
    /**
     * Copied into the cargo details of the request before each send; stays null unless
     * setSelectedIds is called.
     */
    private ArrayList<Integer> selectedIds;
    /**
     * Read from the arguments in onCreate; it is the payload passed to doPostToNau and the object
     * saveRate writes into.
     */
    private ShipmentPost quoteRequest;
    private NegotiateQuotePresenter presenter;
    /**
     * Current pickup and drop-off dates, parsed from the BookingDetails in edit mode and replaced
     * by the date callbacks; they fill the two calendar tabs.
     */
    private Date pickupDate;
    private Date dropOffDate;

    /**
     * Supplies the displayed fields and the edit-mode switch; it must be set before onCreateView,
     * since bindQuoteDetails dereferences it straight away.
     */
    private BookingDetails searchRequest;

    /**
     * Runs from onCreateView after ButterKnife binding, so the bound views exist; the presenter is
     * created last, so nothing called during binding may use it.
     */
    private void setUp() {
        showCargoPics(cargoPics);
        bindQuoteDetails();
        presenter = new ConfirmPresenter(this);
    }

    /**
     * Null and empty lists both hide the pager and indicator and load the placeholder drawable;
     * the isAdded check comes before getActivity, so a detached fragment skips the image load.
     */
    private void showCargoPics(List<Object> cargoMedia) {
        @DrawableRes int placeHolderImageResId = R.drawable.ic_vessel_avatar2;
        if (cargoMedia != null) {
            if (cargoMedia.size() > 0) {
                cargoPicsVp.setVisibility(View.VISIBLE);
                emptyImageView.setVisibility(View.GONE);
                circlePageIndicator.setVisibility(View.VISIBLE);
                picsAdapter = new MediaPagerAdapter(getActivity().getSupportFragmentManager(), cargoMedia);
                // The host must be a NegotiateActivity, whose video index sets the adapter's
                // starting selection; any other host fails this cast.
                picsAdapter.setSelectedIndex(((NegotiateActivity)getActivity()).getVideoIndex());
                cargoPicsVp.setAdapter(picsAdapter);
                circlePageIndicator.setCount(cargoMedia.size());
                // Keeps the dot indicator in step with the page the user swipes to.
                cargoPicsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }

                    @Override
                    public void onPageSelected(int index) {
                        circlePageIndicator.setSelection(index);
                    }
                });
            } else {
                cargoPicsVp.setVisibility(View.GONE);
                emptyImageView.setVisibility(View.VISIBLE);
                circlePageIndicator.setVisibility(View.GONE);
                if (!isAdded()) return;
                Glide.with(getActivity().getApplicationContext()).load(placeHolderImageResId).into(emptyImageView);
            }
        } else {
            cargoPicsVp.setVisibility(View.GONE);
            emptyImageView.setVisibility(View.VISIBLE);
            circlePageIndicator.setVisibility(View.GONE);
            if (!isAdded()) return;
            Glide.with(getActivity().getApplicationContext()).load(placeHolderImageResId).into(emptyImageView);
        }
    }

    /**
     * Stores the request as a Serializable argument under quote_request, which onCreate reads
     * back, so it is also restored when the fragment is recreated.
     */
    public static PostToNauFragment newInstance(ShipmentPost request) {
        PostToNauFragment fragment = new PostToNauFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("quote_request", request);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the calendar screen for a result, passing the tab count, the tab to open first and the
     * date items; the reply arrives in onActivityResult under CALENDAR_REQUEST_CODE.
     */
    private void openDatePicker(int numOfDates, ArrayList<CalendarDate> dateTabItems, int index) {
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), CustomCalenderTabActivity.class);
            intent.putExtra("no_of_date", numOfDates);
            intent.putExtra("selected_tab", index);
            intent.putExtra("dates", dateTabItems);
            startActivityForResult(intent, AppConfig.CALENDAR_REQUEST_CODE);
        }
    }

    private void bindQuoteDetails(){
        cargo_details_cargo_name.setText(searchRequest.getCode());
        // The packet layout is used when the cargo details carry a packet count; otherwise the
        // container layout is shown.
        if(quoteRequest.getCargoDetails() != null && quoteRequest.getCargoDetails().getPacketCount() != null){
            cargo_details_packets_cl.setVisibility(View.VISIBLE);
            packets_value.setText(String.valueOf(quoteRequest.getCargoDetails().getPacketCount()));
            // Weights above 1000 are shown in tons: 3000 becomes 3.0 and reads "3.00 " plus the
            // tons label, while exactly 1000 stays in the kg branch. Locale.UK keeps a dot as
            // decimal separator on any device.
            if(quoteRequest.getCargoDetails().getGrossWeight()> 1000){
                double weightInTons = quoteRequest.getCargoDetails().getGrossWeight()/1000;
                packets_gross_weight_value.setText(String.format("%s%s", String.format(Locale.UK, "%.2f ",
                        weightInTons), getActivity().getResources().getString(R.string.label_tons)));
            }else{
                packets_gross_weight_value.setText(String.format("%s%s", String.format(Locale.UK, "%.2f ",
                        quoteRequest.getCargoDetails().getGrossWeight()), getActivity().getResources().getString(R.string.label_kg)));
            }
        } else {
            // The container layout shows the BookingDetails currency and the per-packet and gross
            // weights as plain String.valueOf text, with no unit conversion.
            cargo_details_container_cl.setVisibility(View.VISIBLE);
            total_volume_value.setText(String.valueOf(searchRequest.getCurrency()));
            weight_per_packet_value.setText(String.valueOf(quoteRequest.getCargoDetails().getWeightPerPacket()));
            gross_weight_value.setText(String.valueOf(quoteRequest.getCargoDetails().getGrossWeight()));
        }

        source_port_tv.setText(searchRequest.getDescription());
        source_country_code.setText(searchRequest.getContactEmail());
        // Stored dates are yyyy-MM-dd and shown as dd/MM/yyyy in UTC; the date callbacks convert
        // the other way.
        pickup_date_value.setText(AppUtils.convertDateFormat("yyyy-MM-dd","dd/MM/yyyy", "UTC", searchRequest.getName()));

        destination_port_tv.setText(searchRequest.getVesselName());
        destination_country_code.setText(searchRequest.getDestinationCountryCode());
        drop_off_date_value.setText(AppUtils.convertDateFormat("yyyy-MM-dd","dd/MM/yyyy", "UTC", searchRequest.getSourcePort()));

        // A positive passenger count marks edit mode: the date edit icon appears, both Date fields
        // are parsed for the calendar, and a stored price prefills the rate with two decimals.
        if(searchRequest.getPassengerCount() > 0)
        {
            edit_date_iv.setVisibility(View.VISIBLE);
            pickupDate = AppUtils.parseDateUtc("yyyy-MM-dd", "dd/MM/yyyy", null, searchRequest.getName());
            dropOffDate = AppUtils.parseDateUtc("yyyy-MM-dd", "dd/MM/yyyy", null, searchRequest.getSourcePort());
            if(searchRequest.getPrice() != null)
            {
                post_to_nau_rate_et.setText(String.format(Locale.UK, "%.2f",searchRequest.getPrice()));
            }

        } else {
            edit_date_iv.setVisibility(View.GONE);
        }
        // The watcher is attached after any prefill, so setting the prefilled text does not run
        // it.
        addRateWatcher(post_to_nau_rate_til, post_to_nau_rate_et);
    }

    /**
     * Edit mode only opens an OK/Cancel confirmation with this fragment as listener and sends
     * nothing here; otherwise the ids go into the cargo details, media and ids are stored in
     * SearchSession, and the presenter posts the request. A null quoteRequest skips the send.
     */
    private void submitQuote() {
        if(searchRequest.getPassengerCount() > 0)
        {
            if(searchRequest.getPassengerCount() > 0){
                AppOkCancelDialogFragment fragment = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(getString(R.string.text_ok), getString(R.string.label_cancel), getString(R.string.title_save),getString(R.string.edit_post_success), false);
                fragment.setListener(this);
                fragment.show(getFragmentManager(), "");
            }

        } else {
            if (quoteRequest != null) {
                quoteRequest.getCargoDetails().setSelectedIds(selectedIds);
                SearchSession.getInstance().setItems(cargoPics);
                SearchSession.getInstance().setNumbers(selectedIds);
                presenter.doPostToNau(quoteRequest);
            }
        }
    }

    private CalendarDate buildDateItem(String text, Date date, @ColorRes int dateColorRes) {
        CalendarDate item = new CalendarDate();
        item.date = date;
        item.color = dateColorRes;
        return item;
    }
    /**
     * Edit mode clears SearchSession, posts the first returned inquiry id on the EventBus when the
     * response holds one, and finishes the host activity if still attached. Otherwise a success
     * dialog offers continuing the search or viewing posts.
     */
    @Override
    public void onPostResult(ResponseDetails responseDetails) {
        if(searchRequest.getPassengerCount() > 0)
        {
            SearchSession.getInstance().clear();
            if (responseDetails != null && responseDetails.getResponseData()!=null && !responseDetails.getResponseData().isEmpty() && responseDetails.getResponseData().get(0)!= null){
                EventBus.getDefault().post(new PostEvent(responseDetails.getResponseData().get(0).getInquiryId()));
            }
            if(isAdded())
            {
                getActivity().finish();
            }
        } else {
            if (!isAdded()) return;
            ActionSuccessDialogFragment t = ActionSuccessDialogFragment.newInstance(getString(R.string.label_continue_search), getString(R.string.label_view_posts), getString(R.string.label_success),getString(R.string.post_to_nau_send_successfully), false);
            t.setListener(this);
            t.show(Objects.requireNonNull(getFragmentManager()), "");
        }

    }

    /**
     * In edit mode the request is flagged as an edit, takes the passenger count as parent post id
     * and the possibly edited dates from the BookingDetails, then is sent as in submitQuote.
     * Otherwise the search reopens as a charter search; SINGLE_TOP with CLEAR_TOP returns to an
     * existing results activity instead of stacking another.
     */
    @Override
    public void onPostClicked() {
        if(searchRequest.getPassengerCount() > 0){

            if(searchRequest.getPassengerCount() > 0)
            {
                quoteRequest.setEdit(true);
                quoteRequest.setParentPostId(searchRequest.getPassengerCount());
                quoteRequest.setPickUpDate(searchRequest.getName());
                quoteRequest.setDropOffDate(searchRequest.getSourcePort());

            }
            quoteRequest.getCargoDetails().setSelectedIds(selectedIds);
            SearchSession.getInstance().setItems(cargoPics);
            SearchSession.getInstance().setNumbers(selectedIds);
            presenter.doPostToNau(quoteRequest);
        }  else {
            searchRequest.setCharter(true);
            Intent intent = new Intent(getContext(), NauSearchResultsActivity.class);
            intent.putExtra("search_request", searchRequest);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * The error stays until the rate watcher sees text and clears it.
     */
    @Override
    public void showPriceError(boolean show) {
        post_to_nau_rate_til.setError(getActivity().getResources().getString(R.string.enter_your_price));
    }

    public void setSelectedIds(ArrayList<Integer> ids) {
        this.selectedIds = ids;
    }

    public void setListener(FragmentCallbacks listener) {
        this.listener = listener;
    }

    public void setSearchRequest(BookingDetails searchRequest) {
        this.searchRequest = searchRequest;
    }

    public void setCargoPics(ArrayList<Object> cargoMedia) {
        this.cargoPics = cargoMedia;
    }

    /**
     * SearchSession is cleared in both modes; only outside edit mode does it open HomeActivity on
     * tab position 1 with is_post set to 2, clearing activities above an existing home.
     */
    @Override
    public void onFinishToHome() {
        SearchSession.getInstance().clear();
        if(searchRequest.getPassengerCount() > 0)
        {

        } else {
            final Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.putExtra("selected_tab_position", 1);
            intent.putExtra("is_post", 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    @Override
    public void onSubmitClicked() {
        submitQuote();
    }

    @Override
    public void onPickupDateSet(Date date, String formatedDate) {
        // Converting back to yyyy-MM-dd lets onPostClicked send the edited date; the Date is kept
        // for the next calendar opening.
        searchRequest.setName(AppUtils.convertDateFormat("dd/MM/yyyy","yyyy-MM-dd", null, formatedDate));
        pickup_date_value.setText(formatedDate);
        pickupDate = date;
    }

    @Override
    public void onDropOffDateSet(Date date, String formatedDate) {
        searchRequest.setSourcePort(AppUtils.convertDateFormat("dd/MM/yyyy","yyyy-MM-dd", null, formatedDate));
        drop_off_date_value.setText(formatedDate);
        dropOffDate = date;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful calendar result carrying extras reaches the presenter; cancelled or
        // empty results leave the dates unchanged.
        if (requestCode == AppConfig.CALENDAR_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            presenter.onDateResult(data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments quoteRequest stays null, which makes submitQuote skip the send outside
        // edit mode.
        if (getArguments() != null) {
            quoteRequest = (ShipmentPost) getArguments().getSerializable("quote_request");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_post_add_quote, container, false);
        if (AppConfig.DEBUG) {
            AppUtils.log(this.getClass().getName());
        }
        ButterKnife.bind(this, view);
        setUp();
        return view;
    }

    @OnClick(R.id.edit_date_iv)
    public void onEditDateClicked(){
        // Builds the pickup tab first and the drop-off tab second, then opens the picker on tab 0,
        // the pickup date.
        ArrayList<CalendarDate> list = new ArrayList();
        list.add(buildDateItem(getString(R.string.cargo_pickup_date_label), pickupDate,  R.color.date_selection_start_color));
        list.add(buildDateItem(getString(R.string.cargo_drop_off_date_label), dropOffDate,  R.color.app_color_primary));
        openDatePicker(2, list, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the host this page is showing each time the fragment resumes, when a listener is
        // set.
        if (this.listener != null) {
            this.listener.onFragmentResume();
        }
    }

    @Override
    public boolean saveRate() {
        // An empty rate leaves price and currency untouched; otherwise the text is parsed as a
        // double and paired with the account currency from SessionPrefs.
        if(TextUtils.isEmpty(post_to_nau_rate_et.getText()))
            return true;
        else{
            quoteRequest.setPrice(Double.parseDouble(post_to_nau_rate_et.getText().toString()));
            quoteRequest.setCurrency(SessionPrefs.getInstance().getAccountCurrency());
            return true;
        }
    }

    @Override
    public void addRateWatcher(final TextInputLayout startTil, final EditText startET) {
        // The strict decimal watcher handles the input first via super; then any error clears once
        // text exists, and for the rate field the currency label shows only while the trimmed text
        // is non-empty.
        startET.addTextChangedListener(new StrictDecimalTextWatcher(startET) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (!TextUtils.isEmpty(editable)) clearInputError(startTil, startET);
                if (startTil.getId() == R.id.post_to_nau_rate_til) {
                    if (TextUtils.isEmpty(startET.getText().toString().trim())) {
                        post_to_nau_rate_currency_et.setVisibility(View.GONE);
                    } else {
                        post_to_nau_rate_currency_et.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onCancel() {

    }

    /** The wizard's continue button (BaseFragment.handleContinue) sends the post. */
    @Override
    public void onSubmit() {
        // Routes through onSubmitClicked, so it follows the same edit-mode branch as submitQuote.
        onSubmitClicked();
    }
}
