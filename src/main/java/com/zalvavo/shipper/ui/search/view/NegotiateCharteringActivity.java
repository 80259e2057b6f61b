/*
 * Hosts a negotiation screen. The activity reads booking details and a list of vessel trips from
 * its launching intent and builds a shipment post from them. It then places a
 * NegotiateQuoteFragment in the negotiate_fl container, handing it the trips, the booking details
 * and itself as listener. A tap on the continue view is forwarded to whichever fragment currently
 * sits in that container. onCreate fixes the order: bind views, read extras, set up the toolbar,
 * then show the fragment.
 */
package com.zalvavo.shipper.ui.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import base.BaseActivity2;
import base.BaseFragment;
import listener.ActionListener;
import app.model.BookingDetails;
import app.model.VesselTrip;
import app.auth.request.CargoDetails;
import app.auth.request.ShipmentPost;
import config.AppConfig;
import app.config.SessionPrefs;
import app.util.AppUtils;

public class NegotiateCharteringActivity extends BaseActivity2 implements NegotiateQuoteFragment.NegotiateQuoteListener, ActionListener {


    private BookingDetails searchRequest;
    private ArrayList<VesselTrip> trips;

    @BindView(R.id.negotiate_fl)
    FrameLayout frameLayout;

    /**
     * Both extras are put as Serializable values under the keys readIntentExtras reads, so the
     * keys and types in both places must stay in step.
     */
    public static void start(Activity activity, BookingDetails searchRequest, ArrayList<VesselTrip> trips) {

        Intent intent = new Intent(activity, NegotiateCharteringActivity.class);
        intent.putExtra("search_request", searchRequest);
        intent.putExtra("trips", trips);
        activity.startActivity(intent);

    }


    @OnClick(R.id.continue_TV)
    public void onSendTap() {

        // The fragment is looked up in negotiate_fl at tap time and cast to BaseFragment, so this
        // relies on showNegotiateFragment having placed a BaseFragment subclass there.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.negotiate_fl);

        fragment.onNegotiationUpdated();
    }


    private void showNegotiateFragment() {

        // buildQuoteRequest returns null when no booking details arrived, and that null is passed
        // to newInstance as is.
        NegotiateQuoteFragment fragment = NegotiateQuoteFragment.newInstance(buildQuoteRequest());
        fragment.setQuoteItems(trips);
        fragment.setSearchRequest(searchRequest);

        fragment.setListener(this);

        replaceFragment(fragment, R.id.negotiate_fl);
    }

    private ShipmentPost buildQuoteRequest() {

        // A null here comes from readIntentExtras finding no extras. This check also guards
        // buildCargoRequest, which reads searchRequest without a check of its own.
        if(searchRequest == null)
            return null;


        ShipmentPost quoteRequest = new ShipmentPost();

        quoteRequest.setSourcePortId(searchRequest.getAccountId());
        quoteRequest.setDestinationPortId(searchRequest.getQuoteId());


        quoteRequest.setPickUpDate(searchRequest.getName());

        // The drop-off date is set only when the value is neither null nor empty; otherwise the
        // post keeps whatever default it has.
        if (!TextUtils.isEmpty(searchRequest.getSourcePort())) {
            quoteRequest.setDropOffDate(searchRequest.getSourcePort());
        }
        quoteRequest.setCarrier(Boolean.FALSE);

        quoteRequest.setChartering(searchRequest.isActive());


        // Shipper account and user ids come from the session singleton rather than from the
        // intent.
        quoteRequest.setShipperAccountId(SessionPrefs.getInstance().getAccountId());
        quoteRequest.setShipperUserId(SessionPrefs.getInstance().getUserId());
        quoteRequest.setCargoDetails(buildCargoRequest());


        return quoteRequest;

    }

    private CargoDetails buildCargoRequest() {

        CargoDetails cargoRequest = new CargoDetails();


        cargoRequest.setGrossWeight(searchRequest.getTotalPrice());

        return cargoRequest;
    }

    private void readIntentExtras() {

        if (getIntent().getExtras() != null) {
            // Unchecked casts of the serialized extras. If the extras bundle is missing, both
            // fields stay null.
            trips = (ArrayList<VesselTrip>) getIntent().getSerializableExtra("trips");
            searchRequest = (BookingDetails) getIntent().getSerializableExtra("search_request");


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negotiate_chartering);

        if (AppConfig.DEBUG) {
            AppUtils.log(getClass().getName());
        }

        // Views must be bound, and extras read, before showNegotiateFragment, because the fragment
        // is built from trips and searchRequest. This runs on every creation, so a recreated
        // activity replaces any restored fragment with a fresh one.
        ButterKnife.bind(this);
        readIntentExtras();
        setupToolbar();
        showNegotiateFragment();

    }


    private void setupToolbar() {
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);

        Toolbar tool_bar = appBarLayout.findViewById(R.id.appbar_toolbar);
        setSupportActionBar(tool_bar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_btn);
        }

        getSupportActionBar().setTitle(getResources().getString(R.string.label_negotiate));
        tool_bar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button, shown with the close icon set in setupToolbar, behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);


    }

    @Override
    public void onCancelClicked() {

    }

    @Override
    public void onOkClicked() {

    }


    @Override
    public void onSelectionChanged(boolean isSuccessful) {

    }

    @Override
    public void onResumed() {
    }

}
