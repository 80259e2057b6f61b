/*
 * Shows a scrolling list of vessel trips. With a positive vessel_id extra it pages through that
 * vessel's trips filtered by two status codes; otherwise it asks the presenter to loadPorts and
 * shows suggested trips. onCreate binds views, reads the id, registers on the EventBus, builds the
 * list and only then starts loading, because startLoading needs vesselId and results need the
 * adapter. Results arrive through onTripsLoaded and onTripsPageLoaded, and a scroll listener
 * raises page until lastPage. Taps open trip details, or a single-step negotiation when the trip's
 * tenancy and currency match the session.
 */
package com.zalvavo.shipper.ui.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.adapters.TripsSearchAdapter;
import com.zalvavo.shipper.ui.trips.views.TripDetailsActivity;
import com.google.gson.Gson;
import com.solvavex.core.views.EndlessScrollListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import base.BaseActivity2;
import config.AppConfig;
import contract.QuoteUpdateRequest;
import app.model.DataResponse2;
import app.model.BookingDetails;
import app.model.TripListPage;
import app.model.VesselTrip;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.config.SessionPrefs;
import contract.PaymentContract;
import app.auth.request.CategoryModel;
import app.service.impl.PaymentPresenter;
import app.util.AppUtils;

public class SuggestedTripsActivity extends BaseActivity2 implements QuoteUpdateRequest, TripsSearchAdapter.TripActionListener {

    @BindView(R.id.empty_text)
    TextView emptyView;
    @BindView(R.id.trips_rv)
    RecyclerView mSuggestedTripsRV;

    /**
     * Stays 0 when the extra is absent; only a positive value selects the per-vessel paged mode.
     */
    private int vesselId;
    /**
     * page is the page number most recently requested, starting at 1; lastPage is taken from each
     * paged response's totalNumberOfPage and starts at 1, so no further page is requested until a
     * response reports more.
     */
    private int page = 1;
    private int lastPage = 1;
    /**
     * Collects trips from every loaded page, dropping duplicates by VesselTrip equality and
     * keeping first-arrival order; trips is rebuilt from it after each page.
     */
    private LinkedHashSet<VesselTrip> tripSet;
    private EndlessScrollListener paginationListener;
    private List<VesselTrip> trips = new ArrayList<>();
    private TripsSearchAdapter adapter;

    PaymentContract presenter;

    private CategoryModel tripsRequest;

    /**
     * Writes the current page into the shared request before submitting it, so tripsRequest must
     * already exist; only the vessel branch of startLoading creates it.
     */
    private void loadTrips() {
        tripsRequest.setPage(page);
        presenter.submitPayment(tripsRequest);
    }

    private void readVesselId() {
        vesselId = getIntent().getIntExtra("vessel_id", 0);
    }

    private LinearLayoutManager createLayoutManager() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return mLayoutManager;
    }

    /**
     * The presenter is created here, so every callback that uses it depends on this having run.
     * For vessel id 42, the request carries vessel ids ["42"] and the two status codes, each list
     * sent as a JSON array string.
     */
    private void startLoading() {
        presenter = new PaymentPresenter(this);
        if (vesselId > 0) {
            List<String> vessels = new ArrayList<>();
            List<String> lst = new ArrayList<>();
            vessels.add(String.valueOf(vesselId));
            lst.add("NTPT");
            lst.add("SRPT");
            tripsRequest = presenter.createPaymentInfo(null);
            tripsRequest.setVesselIds(new Gson().toJson(vessels));
            tripsRequest.setStatuses(new Gson().toJson(lst));
            loadTrips();
        } else {
            presenter.loadPorts(false);
        }
    }

    private void setupViews() {
        setTitle(getString(vesselId > 0 ? R.string.label_upcoming_trips : R.string.label_suggested_trips));
        mSuggestedTripsRV.setLayoutManager(createLayoutManager());
        paginationListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                // request the next page only while pages remain
                if (lastPage > 0) {
                    // Example: with lastPage 3, scrolling raises page from 1 to 2, then to 3; at
                    // page 3 lastLeft is 0 and no request is made.
                    int lastLeft = lastPage - page;
                    if (lastLeft > 0) {
                        page++;
                        loadTrips();
                    }
                }
            }
        };
        mSuggestedTripsRV.addOnScrollListener(paginationListener);
        // The adapter starts with the activity's own trips list object; the callbacks later hand
        // it replacement lists through setTrips.
        adapter = new TripsSearchAdapter(this, trips, this, 509);
        mSuggestedTripsRV.setAdapter(adapter);
    }

    /**
     * Passes the id as the vessel_id extra that readVesselId reads; pass 0 or less to get
     * suggested trips instead.
     */
    public static void start(Activity activity, int vesselID) {
        Intent intent = new Intent(activity, SuggestedTripsActivity.class);
        intent.putExtra("vessel_id", vesselID);
        activity.startActivity(intent);
    }

    @Override
    public void onTripsLoaded(DataResponse2 data) {
        // Replaces the whole list with the delivered trips, without merging. The empty text is
        // shown whenever the adapter holds no items, including when data or its trips are null.
        if (data != null) {
            TripListPage d = data.getData();
            if (d != null) {
                if (d.getTrips() != null) {
                    trips = d.getTrips();
                    adapter.setTrips(trips);
                }
            }
        }

        emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onInterestClicked(VesselTrip trip) {
        if (trip != null) {
            String tenancy = SessionPrefs.getInstance().getTenancy();
            // A match needs a non-null trip tenancy equal to the session tenancy, and a non-null
            // currency code equal to the account currency.
            boolean tripTenancy = trip.getTenancy() != null && trip.getTenancy().equals(tenancy);
            String currency = SessionPrefs.getInstance().getAccountCurrency();
            boolean tripCurrency = trip.getCurrency() != null && trip.getCurrency().getCode() != null && trip.getCurrency().getCode().equals(currency);

            if (tripTenancy && tripCurrency) {
                // Booking details are locked against editing and marked single-step before the
                // negotiation screen opens.
                BookingDetails r = presenter.getBookingDetails(trip);
                r.setEditable(false);
                r.setSingleStep(true);
                SingleStepNegotiateActivity.start(this, r, trip);
            } else {
                // On a tenancy or currency mismatch, a warning dialog is shown and no screen is
                // opened.
                AppOkCancelDialogFragment alert = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(getString(R.string.text_ok),
                        getString(R.string.label_cancel), getString(R.string.warning), getString(R.string.warning_tenancy), true);
                alert.show(getSupportFragmentManager(), AppOkCancelDialogFragment.class.getSimpleName());
            }

        }
    }

    @Override
    public void onTripSelected(VesselTrip trip) {
        // The details screen receives the trip with its booking details already attached.
        trip.setNegotiationRequest(presenter.getBookingDetails(trip));
        TripDetailsActivity.startWithTrip(this, trip, null);
    }

    @Override
    public void onTripsPageLoaded(DataResponse2 data) {
        if (data != null) {
            TripListPage d = data.getData();
            if (d != null) {
                if (d.getTrips() != null) {
                    if (tripSet == null)
                        tripSet = new LinkedHashSet<>();

                    if (trips == null)
                        trips = new ArrayList<>();

                    // trips is emptied and refilled from tripSet, so it always lists every page
                    // loaded so far in order. When page is 1, the set is reset first so an earlier
                    // result does not linger.
                    trips.clear();

                    if (page == 1) {
                        tripSet.clear();
                    }
                    tripSet.addAll(data.getData().getTrips());
                    trips.addAll(tripSet);
                    // Refreshing lastPage on every page keeps the onLoadMore limit in step with
                    // the server's page count.
                    lastPage = data.getData().getTotalNumberOfPage();
                    adapter.setTrips(trips);
                }
            }
        }
        emptyView.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_suggested_trips);
        if (AppConfig.DEBUG) {
            AppUtils.log(this.getClass().getName());
        }
        ButterKnife.bind(this);
        showBackButton(true);
        readVesselId();
        // Registering here and unregistering in onDestroy keeps onEvent delivery tied to the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        setupViews();
        startLoading();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VesselTrip trip) {
        // On the main thread, copies the incoming trip's status onto each listed trip whose id
        // equals the incoming id.
        for (VesselTrip obj : trips) {
            if (obj.getId().equals(trip.getId())) {
                obj.getDetails().setStatus(trip.getDetails().getStatus());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
