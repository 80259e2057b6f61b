/*
 * Runs a shipment search form that collects a source and destination port, a pickup and drop-off
 * date, a capacity, a cargo weight and two flags, and gathers them into one BookingDetails
 * request. Clicks open picker activities for a result, and onActivityResult sends each returned
 * Intent by request code, mostly to the presenter. The SearchView2 callbacks fill the fields and
 * the shared searchRequest. On search, the form values are copied into searchRequest and passed to
 * presenter.submit, and submitSearch opens the results screen. A bottom child fragment is shown
 * only while the session prefs report an authorized user, and this is rechecked on every resume.
 */
package com.zalvavo.shipper.ui.search.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import calendar.CalendarDate;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.views.CustomCalenderTabActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.SimpleTextWatcher;

import config.AppConfig;

import com.bumptech.glide.request.RequestOptions;

import base.BaseFragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import app.model.BookingDetails;

import app.contract.SearchPresenter;

import app.service.impl.ShipmentFormPresenter;

import app.view.SearchView2;
import listeners.SessionListener;

import app.config.SessionPrefs;

import app.util.TokenSession;

public class SearchFragment extends BaseFragment implements SearchView2, SessionListener {

    /**
     * Created in onCreateView with this fragment as its view; click handlers, onActivityResult and
     * onDestroy all use it.
     */
    private SearchPresenter presenter;
    /**
     * Assigned only in onAttach when the host is a HomeActivity; setupToolbar and
     * onMenuIconClicked dereference it, so the fragment depends on that kind of host.
     */
    private BaseActivity2 homeActivity;
    /**
     * Last value returned by the capacity picker, sent back to it as "selected_value"; it starts
     * as an empty string before any pick.
     */
    private String selectedCapacity = "";
    /**
     * Kept apart from the text shown in the date fields; set by setFirstDate and setSecondDate,
     * and both stay null until a date is chosen.
     */
    private Date pickupDate, dropOffDate;
    /**
     * Mirror the two checkboxes; the checked listeners update them, and so does a recent-search
     * result.
     */
    private boolean isChartering, isFlexibleDate;

    @BindView(R.id.search_appbar_toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.destination_port_iv)
    ImageView mSourcePortIV, mDestinationIV;
    @BindView(R.id.capacity_til)
    TextInputLayout pickupDateTIL, dropOffDateTIL, mSourcePortTIL, mDestinationPortTIL, cargoWeightTIL, capacityTIL;
    @BindView(R.id.capacity_et)
    EditText pickupDateET, dropOffDateET, mSourcePortET, mDestinationPortET, cargoWeightET, capacityET;
    @BindView(R.id.flexible_date_check_box)
    CheckBox charteringCB, flexibleDateCB;
    @BindView(R.id.group_weight)
    Group bottomGroup, weightGroup;
    @BindView(R.id.page_title)
    RobotoTextView kgTextView, charteringTV, flexibleDatesTV, pageTitle;
    /**
     * Model from presenter.createModel, filled piece by piece by the port callbacks and finished
     * in onSearchClicked.
     */
    private BookingDetails searchRequest;
    /**
     * True when the session is not authorized; set here and again in onResume just before
     * setupBottomFragment reads it.
     */
    private boolean bottomHidden;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_search, container, false);
        // Binding must come before initPresenter, because setupInputs attaches watchers to the
        // bound views.
        ButterKnife.bind(this, v);
        bottomHidden = !SessionPrefs.getInstance().isAuthorized();
        initPresenter();
        setupToolbar();
        return v;
    }


    /**
     * Uses replace rather than add, so the call on each resume leaves one child in the container
     * instead of stacking copies.
     */
    private void setupBottomFragment() {
        if (bottomHidden) {
            bottomGroup.setVisibility(View.GONE);
        } else {
            bottomGroup.setVisibility(View.VISIBLE);
            SearchBottomFragment fragment = new SearchBottomFragment();
            FragmentManager fm = getChildFragmentManager();
            Objects.requireNonNull(fm);
            fm.beginTransaction().replace(R.id.search_bottom_container, fragment).commit();
        }
    }

    private void initPresenter() {
        // The model is created before the inputs are watched, so searchRequest exists before any
        // callback can write to it.
        presenter = new ShipmentFormPresenter(this);
        searchRequest = presenter.createModel();
        setupInputs();
    }

    private void setupInputs() {
        watchInput(mSourcePortTIL, mSourcePortET);
        watchInput(pickupDateTIL, pickupDateET);
        watchInput(dropOffDateTIL, dropOffDateET);
        watchInput(mDestinationPortTIL, mDestinationPortET);
        watchInput(capacityTIL, capacityET);
        // Cargo weight gets its own watcher so the "kg" suffix shows only while text is present; a
        // non-empty value also clears a charter error shown earlier.
        cargoWeightET.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (!TextUtils.isEmpty(text)) {
                    clearInputError(cargoWeightTIL, cargoWeightET);
                    kgTextView.setVisibility(View.VISIBLE);
                } else {
                    kgTextView.setVisibility(View.GONE);
                }
            }
        });

        // Registers this fragment for the three session callbacks further down.
        TokenSession tokenSession = new TokenSession();
        tokenSession.setListener(this);
    }

    /**
     * The count, tab and current dates travel as extras; a RESULT_OK reply under DATE_REQUEST goes
     * to presenter.applyDates.
     */
    private void openDateSelection(int numberOfItems, ArrayList<CalendarDate> dates,
            int selectedTab) {
        Intent shippingListing = new Intent(getActivity(), CustomCalenderTabActivity.class);
        shippingListing.putExtra("no_of_date", numberOfItems);
        shippingListing.putExtra("selected_tab", selectedTab);
        shippingListing.putExtra("dates", dates);
        startActivityForResult(shippingListing, AppConfig.DATE_REQUEST);
    }

    /**
     * Carries the current date, which may still be null, and a color resource id for highlighting
     * it in the calendar.
     */
    private CalendarDate createDateItem(String title, Date date, int color) {
        CalendarDate item = new CalendarDate();
        item.date = date;
        item.color = color;
        return item;
    }

    /**
     * Request code 17 is the value onActivityResult matches before calling onCapacityResult.
     */
    @OnClick
    public void onCapacitySelected() {
        Intent intent = new Intent(getActivity(), SelectDataActivity.class);
        intent.putExtra("selected_value", selectedCapacity);
        intent.putExtra("listing_type", "vessel_capacity");
        startActivityForResult(intent, 17);
    }

    /**
     * The action-bar title is hidden, and the same string is shown in pageTitle instead.
     */
    public void setupToolbar() {
        homeActivity.setSupportActionBar(toolbar);
        homeActivity.getSupportActionBar().setTitle(getResources().getString(R.string.menu_search));
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
        homeActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        homeActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        pageTitle.setText(getString(R.string.menu_search));
    }

    /**
     * Runs only after onActivityResult has checked that extras are non-null; the chosen value is
     * stored and shown in the capacity field.
     */
    private void onCapacityResult(Intent data) {
        Bundle extras = data.getExtras();
        Objects.requireNonNull(extras);
        selectedCapacity = extras.getString("selected_value");
        Bundle keyExtras = data.getExtras();
        Objects.requireNonNull(keyExtras);
        keyExtras.getString("selected_key");
        capacityET.setText(selectedCapacity);
    }

    @OnClick
    void onCharteringLabelClicked() {
        charteringCB.toggle();
    }

    @OnCheckedChanged
    void onCharteringChecked(CompoundButton button, boolean checked) {
        isChartering = checked;
        charteringTV.setSelected(checked);
    }


    @OnClick
    void onDestinationArrivalDateClicked() {
        ArrayList<CalendarDate> list = new ArrayList<>();
        list.add(createDateItem(getString(R.string.cargo_pickup_date_label),
                pickupDate,
                R.color.date_selection_start_color));
        list.add(createDateItem(getString(R.string.cargo_drop_off_date_label),
                dropOffDate,
                R.color.app_color_primary));
        openDateSelection(1, list, 0);
    }

    @OnClick
    void onDestinationPortClicked() {
        Integer id = searchRequest.getQuoteId();
        int accountID = searchRequest.getAccountId();
        // && binds tighter than ||, so this reads (id > 0) or accountID > 0. For example, quoteId
        // null and accountId 5 gives true, and the picker opens in mode 1.
        boolean isQuoted = id != null && id > 0 || accountID > 0;

        PortsTabActivity.launchFromFragment(isQuoted ? 1 : 0,
                accountID,
                id,
                AppConfig.PORT_REQUEST,
                this);
    }

    @OnClick
    void onSearchClicked() {
        // The two dates are formatted by the presenter before they are copied into the request.
        String startDate = presenter.formatDate(pickupDate);
        String endDate = presenter.formatDate(dropOffDate);
        Editable weightText = cargoWeightET.getText();
        Double weight = null;
        // Empty or non-numeric text gives a null weight instead of an exception. For example,
        // "12.5" becomes 12.5 and "abc" becomes null.
        if (weightText != null && !weightText.toString().isEmpty()) {
            try {
                weight = Double.valueOf(weightText.toString());
            } catch (NumberFormatException e) {
                weight = null;
            }
        }

        // Chartering goes to setActive, flexible dates to setReady, weight to setTotalPrice, the
        // formatted pickup date to setName and the formatted drop-off date to setSourcePort.
        if (searchRequest != null) {
            searchRequest.setActive(isChartering);
            searchRequest.setReady(isFlexibleDate);

            searchRequest.setTotalPrice(weight);
            searchRequest.setName(startDate);
            searchRequest.setSourcePort(endDate);
        }
        // The presenter is called even when searchRequest is null.
        presenter.submit(searchRequest);
    }


    @OnClick
    void onSourceDepartureDateClicked() {
        ArrayList<CalendarDate> list = new ArrayList<>();
        list.add(createDateItem(getString(R.string.cargo_pickup_date_label),
                pickupDate,
                R.color.date_selection_start_color));
        list.add(createDateItem(getString(R.string.cargo_drop_off_date_label),
                dropOffDate,
                R.color.app_color_primary));
        openDateSelection(2, list, 1);
    }

    @OnClick
    void onSourcePortClicked() {
        // Unboxes a null quote id to 0; the source picker always opens in mode 0.
        int id = searchRequest.getQuoteId() != null ? searchRequest.getQuoteId() : 0;
        PortsTabActivity.launchFromFragment(0,
                searchRequest.getAccountId(),
                id,
                AppConfig.PORT_REQUEST,
                this);
    }

    @OnClick
    void onViewRecentSearchesClicked() {
        RecentSearchListActivity.launch(this, AppConfig.RECENT_SEARCH_REQUEST);
    }

    @Override
    public void setSourcePort(int ID, String displayName, String flagUrl, String code) {
        // Skipped when detached, because Glide here needs the activity's application context.
        if (getActivity() != null) {
            // The hint animation is switched off while the text is set, so the label moves without
            // animating, and then switched back on.
            setHintAnimation(mSourcePortTIL, false);

            mSourcePortET.setText(displayName);
            Glide
                    .with(getActivity().getApplicationContext())
                    .load(flagUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.flag_avatar).circleCrop())
                    .into(mSourcePortIV);

            setHintAnimation(mSourcePortTIL, true);
            // The port ID is stored as the account id; onDestinationPortClicked and
            // onSourcePortClicked read it back from there.
            searchRequest.setAccountId(ID);
            searchRequest.setContactPhone(code);
            searchRequest.setDescription(displayName);
        }
    }

    @Override
    public void setFirstDate(Date date, String text) {
        // Same hint handling as for the ports, but with no attachment check.
        setHintAnimation(pickupDateTIL, false);
        pickupDateET.setText(text);
        setHintAnimation(pickupDateTIL, true);
        this.pickupDate = date;
    }

    @Override
    public void setSecondDate(Date date, String text) {
        setHintAnimation(dropOffDateTIL, false);
        dropOffDateET.setText(text);
        setHintAnimation(dropOffDateTIL, true);
        this.dropOffDate = date;
    }

    @Override
    public void setDestinationPort(int ID, String displayName, String flagUrl, String code) {
        if (getActivity() != null) {
            setHintAnimation(mDestinationPortTIL, false);

            mDestinationPortET.setText(displayName);
            Glide
                    .with(getActivity().getApplicationContext())
                    .load(flagUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.flag_avatar).circleCrop())
                    .into(mDestinationIV);

            setHintAnimation(mDestinationPortTIL, true);
            // The destination ID is stored as the quote id, which is the value
            // onDestinationPortClicked tests.
            searchRequest.setQuoteId(ID);
            searchRequest.setImageUrl(displayName);
            searchRequest.setStatus(code);
        }
    }

    @Override
    public void showFieldError(int source, String message) {
        TextInputLayout layout;
        EditText input;
        // 1 selects the pickup field, 2 the drop-off field, and any other value falls back to
        // pickup. The text shown is always the fixed date-empty string.
        if (source == 1) {
            layout = pickupDateTIL;
            input = pickupDateET;
        } else if (source == 2) {
            layout = dropOffDateTIL;
            input = dropOffDateET;
        } else {
            layout = pickupDateTIL;
            input = pickupDateET;
        }
        showInputError(layout, input, getString(R.string.error_date_empty));
    }


    @Override
    public void showCharterError(boolean show) {
        // false leaves the field as it is; the cargo weight watcher clears the error once text is
        // entered.
        if (show) {
            showInputError(cargoWeightTIL, cargoWeightET, getString(R.string.error_gross_weight));
            // INVISIBLE keeps the suffix's space in the layout, unlike the GONE used by the
            // watcher.
            kgTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showQuoteIdError(boolean show) {
        if (show) {
            showInputError(mDestinationPortTIL, mDestinationPortET,
                    getString(R.string.error_destination_port_empty));
        }
    }

    @Override
    public void showAccountIdError(boolean show) {
        if (show) {
            showInputError(mSourcePortTIL, mSourcePortET, getString(R.string.error_source_port_empty));
        }
    }

    @Override
    public void setCargoWeight(String weight) {
        cargoWeightET.setText(weight);
    }

    @Override
    public void submitSearch(BookingDetails request) {
        // A null request starts nothing.
        if (request != null) {
            Intent intent = new Intent(getContext(), NauSearchResultsActivity.class);
            intent.putExtra("search_request", request);
            startActivity(intent);
        }
    }

    // The form sends no request of its own, so a session change leaves it nothing to repeat.

    @Override
    public void onSessionExpired() {
    }

    @Override
    public void onTokenRefreshed() {
    }

    @Override
    public void onRefreshTokenError() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch requires RESULT_OK and non-null extras, so a cancelled picker leaves the
        // form unchanged.
        if (requestCode == AppConfig.PORT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    // A port result may carry the source, the destination or both, so both are
                    // applied from the same Intent.
                    presenter.applySourcePort(data);
                    presenter.applyDestinationPort(data);
                }
            }
        }

        if (requestCode == AppConfig.RECENT_SEARCH_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    presenter.applySourcePort(data);
                    presenter.applyDates(data);
                    presenter.applyDestinationPort(data);
                    // Flags missing from the extras default to false. setChecked then fires the
                    // checked listeners, which write the same values again and update the label
                    // state.
                    isChartering = data.getBooleanExtra("is_chartering", false);
                    isFlexibleDate = data.getBooleanExtra("is_date_flexible", false);
                    flexibleDateCB.setChecked(isFlexibleDate);
                    charteringCB.setChecked(isChartering);
                    presenter.applyCargoWeight(data);
                }
            }
        }

        if (requestCode == AppConfig.DATE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    presenter.applyDates(data);
                }
            }
        }

        // Matches the request code used in onCapacitySelected.
        if (requestCode == 17) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    onCapacityResult(data);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves homeActivity null.
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
    }

    @Override
    public void onDestroy() {
        // Lets the presenter release its resources before the fragment itself is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick
    void onFlexibleDateLabelClicked() {
        flexibleDateCB.toggle();
    }

    @OnCheckedChanged
    void onFlexibleDateChecked(CompoundButton button, boolean checked) {
        isFlexibleDate = checked;
        flexibleDatesTV.setSelected(checked);
    }

    @OnClick
    void onMenuIconClicked() {
        ((HomeActivity) homeActivity).getDrawerLayout().openDrawer(GravityCompat.START);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so logging in or out elsewhere shows or hides the bottom
        // section on return.
        bottomHidden = !SessionPrefs.getInstance().isAuthorized();
        if (homeActivity instanceof HomeActivity) {
            // When a deep link is pending, both it and the host intent's data are cleared.
            if (((HomeActivity) homeActivity).getPendingDeepLink() != null) {
                ((HomeActivity) homeActivity).setPendingDeepLink(null);
                homeActivity.getIntent().setData(null);
            }
        }
        setupBottomFragment();
    }
}
