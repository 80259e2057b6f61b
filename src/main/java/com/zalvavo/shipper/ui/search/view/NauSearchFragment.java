/*
 * Shows a map of port groups, each drawn as a ship icon under a centred marker labelled with the
 * group's name and trip count, with an optional bottom search panel below a tappable title.
 * onCreateView binds the views, sets the toolbar, requests the map asynchronously and adds the
 * search panel when DaoPort reports search enabled. onMapReady keeps the map, registers the marker
 * click handler, starts port-group loading through PortGroupPresenter and centres the camera; the
 * loaded envelope arrives in onPortGroupsLoaded, which adds the markers. Tapping a labelled marker
 * opens NauSearchResultsActivity for that group, and onResume launches the same activity for a
 * deep link HomeActivity holds pending. The host must be a HomeActivity, since the toolbar, marker
 * icon and click code use it.
 */
package com.zalvavo.shipper.ui.search.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solvavex.core.views.RobotoTextView;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.service.impl.PortGroupPresenter;

import base.BaseFragment;

import contract.SearchResultListener;

import app.model.BookingDetails;
import app.model.PortGroupsEnvelope;
import app.model.PortSummary;

import app.config.DaoPort;

public class NauSearchFragment extends BaseFragment implements OnMapReadyCallback , SearchResultListener {

    @BindView(R.id.search_appbar_toolbar)
    Toolbar toolbar;
    /**
     * Bound to section_title_tv; tapping it calls showContainer, and setTitleVisibility and
     * setTitleText change it from outside.
     */
    @BindView(R.id.section_title_tv)
    TextView nestedScrollView;
    /**
     * Null until onMapReady runs; showPortGroupMarkers skips drawing while it is null.
     */
    private GoogleMap map;
    /**
     * Set in onAttach only when the host is a HomeActivity; setupToolbar, createMarkerIcon,
     * onDestinationClick and onMenuIconClicked dereference it without a null check.
     */
    private HomeActivity homeActivity;
    @BindView(R.id.container)
    View container;
    /**
     * Default camera centre, used at zoom 10 in onMapReady, and the coordinates sent with a
     * destination search.
     */
    private double defaultLatitude = 25.2462151;
    private double defaultLongitude = 55.2285714;
    /**
     * Created only when search is enabled at view creation, so onResume checks it for null.
     */
    private SearchBottomFragment bottomFragment;
    private boolean searchEnabled;

    /**
     * A new presenter is built on each call with this fragment as its listener; the fragment
     * handles the result in onPortGroupsLoaded.
     */
    private void loadPortGroups() {
        PortGroupPresenter portGroupPresenter = new PortGroupPresenter(this);
          portGroupPresenter.getPortGroups();
    }
    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap; setBounds must come
     * before draw, because a drawable with empty bounds paints nothing. A 48x48 px drawable gives
     * a 48x48 bitmap.
     */
    private BitmapDescriptor createMarkerIcon(int resId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(homeActivity, resId);
        vectorDrawable .setBounds(0, 0, vectorDrawable .getIntrinsicWidth(), vectorDrawable .getIntrinsicHeight());
        Bitmap bm = Bitmap.createBitmap(vectorDrawable .getIntrinsicWidth(), vectorDrawable .getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        vectorDrawable .draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bm);
    }

    /**
     * Takes a view and converts it to bitmap image
     *
     * @param context used for getting the screen width
     * @param view    view of the item
     */
    public static Bitmap createBitmapFromView(Context context, View view) {
        // The context is cast to Activity to read the screen size, so a non-Activity context
        // throws ClassCastException. Raw pixel sizes passed as measure specs have zero mode bits,
        // which is MeasureSpec.UNSPECIFIED, so the view measures to its wrapped content; a 1080 px
        // width becomes UNSPECIFIED with size 1080.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0,
                0,
                displayMetrics.widthPixels,
                displayMetrics.heightPixels);
        view.buildDrawingCache();
        // The bitmap takes the measured size, not the screen-sized layout bounds, so only the
        // wrapped content is captured.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static MarkerOptions createPortGroupMarkerOptions(Context context, LatLng position, PortSummary portSummary) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        // Both anchors at 0.5 centre the label on the position, so it covers the ship icon added
        // at the same coordinates.
        markerOptions.anchor(0.5f,0.5f);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View markerView = inflater.inflate(R.layout.port_group_info_window, null);
        TextView countryPortText = (RobotoTextView) markerView.findViewById(R.id.port_group_name_text_view);
        TextView portCountText = (RobotoTextView) markerView.findViewById(R.id.ports_count_text_view);
        countryPortText.setText(portSummary.getName());
        // Locale.UK keeps the count in ASCII digits whatever the device locale; a trip count of 12
        // shows as "12".
        portCountText.setText(String.format(Locale.UK,"%d",portSummary.getTripCount()));
        Bitmap markerBitmap = createBitmapFromView(context, markerView);
        // If the bitmap is rejected, the failure is only logged and the options are returned
        // without an icon, so the map shows its default marker.
        try {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
        } catch (IllegalArgumentException e) {
            Log.e("ClusterRenderer", "Couldn't set icon.");
        }
        return markerOptions;

    }

    /**
     * The toolbar is set up before the attachment check. The map fragment must exist under
     * R.id.map in the child fragment manager, and onMapReady is called later.
     */
    private void setupMap() {
        setupToolbar();
        if (getFragmentManager() != null && getActivity() != null) {
            SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            fragment.getMapAsync(this);
        }
    }

    /**
     * Ship-icon markers carry no tag and do nothing here; labelled markers carry their
     * PortSummary. Returning true for every marker consumes the click, so the map skips its
     * default camera move and info window.
     */
    private boolean onPortGroupMarkerClick(Marker marker) {
        PortSummary portSummary = (PortSummary) marker.getTag();
        if (portSummary != null) {
            Intent searchResultsIntent = new Intent(getContext() , NauSearchResultsActivity.class);
            // The group id, latitude and longitude travel in the setCapacity, setMinRate and
            // setMaxRate slots of the request.
            BookingDetails searchRequest = new BookingDetails();
            searchRequest.setCapacity(portSummary.getId()); //portGroupId
            searchRequest.setMinRate(portSummary.getLat());
            searchRequest.setMaxRate(portSummary.getLongitude());
            searchResultsIntent.putExtra("search_request", searchRequest);
            searchResultsIntent.putExtra("trip_count", portSummary.getTripCount());
            startActivity(searchResultsIntent);
        }
        return true;
    }

    private void onTitleClick(View view) {
        showContainer();

    }

    public static NauSearchFragment newInstance(){
        return new NauSearchFragment();
    }

    /**
     * Hides the up arrow and the default title on the action bar.
     */
    private void setupToolbar() {
        homeActivity.setSupportActionBar(toolbar);
        homeActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        homeActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Reads the search flag once per view creation. When it is on, the title shows and a fresh
     * SearchBottomFragment replaces whatever is in R.id.container. The click listener is set in
     * both branches, but a GONE title cannot be tapped.
     */
    private void setupSearchSection() {
        searchEnabled = DaoPort.getInstance().isSearchEnabled();
        if(searchEnabled) {
            nestedScrollView.setVisibility(View.VISIBLE);
            bottomFragment = new SearchBottomFragment();
            FragmentManager fragmentManager = getChildFragmentManager();
            Objects.requireNonNull(fragmentManager).beginTransaction().replace(R.id.container, bottomFragment).commit();
            bottomFragment.setViewAllVisibility(View.INVISIBLE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
        }
        nestedScrollView.setOnClickListener(view -> onTitleClick(view));
    }

    private void showPortGroupMarkers(List<PortSummary> portGroupList) {
        // Does nothing when the map is not ready or the fragment is detached, so a list arriving
        // at that point is dropped rather than queued.
        if (map != null && getActivity() != null) {
            // Ship icons first, then the labelled port group markers on top of them
            BitmapDescriptor icon = createMarkerIcon(R.drawable.ic_ship);
            for (PortSummary portSummary : portGroupList) {
                LatLng markerLatLng = new LatLng(portSummary.getLat(), portSummary.getLongitude());
                Marker circleMarker = map.addMarker(new MarkerOptions()
                        .position(markerLatLng).icon(icon)
                        .anchor(0.5f, 0.5f));
                circleMarker.hideInfoWindow();
            }
            for (PortSummary portSummary : portGroupList) {
                LatLng markerLatLng = new LatLng(portSummary.getLat(), portSummary.getLongitude());
                Marker marker = map
                        .addMarker(createPortGroupMarkerOptions(getActivity(), markerLatLng, portSummary));
                // onPortGroupMarkerClick reads this tag to tell labelled markers from ship icons.
                marker.setTag(portSummary);
                marker.hideInfoWindow();
            }
        }
    }

    /**
     * Plays bottom_down and sets GONE; showContainer below does the reverse with bottom_up.
     */
    public void hideContainer() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        container.startAnimation(anim);
        container.setVisibility(View.GONE);
    }

    public void showContainer() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up);
        container.startAnimation(anim);
        container.setVisibility(View.VISIBLE);
    }

    public void setTitleVisibility(int visibility) {
        nestedScrollView.setVisibility(visibility);
    }

    public void setTitleText(String text) {
        nestedScrollView.setText(text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            this.homeActivity = (HomeActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before setupMap and setupSearchSection, which use the toolbar and
        // title fields.
        View view = inflater.inflate(R.layout.fragment_nau_search, container, false);
        ButterKnife.bind(this, view);
        setupMap();
        setupSearchSection();
        return view;
    }

    @OnClick(R.id.destination_text_view)
    void onDestinationClick() {
        // Sends the default coordinates, latitude in setMinRate and longitude in setMaxRate, under
        // the same "search_request" key as a marker tap.
        Intent intent = new Intent(homeActivity, PortsSearchActivity.class);
        BookingDetails searchRequest = new BookingDetails();
        searchRequest.setMinRate(defaultLatitude);
        searchRequest.setMaxRate(defaultLongitude);
        intent.putExtra("search_request", searchRequest);
        homeActivity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before loading starts, so markers drawn from the result have a map to
        // go on.
        map = googleMap;
        map.getUiSettings().setCompassEnabled(false);
        map.setOnMarkerClickListener(this::onPortGroupMarkerClick);
        loadPortGroups();
        LatLng position = new LatLng(defaultLatitude, defaultLongitude);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 10));
    }

    @OnClick(R.id.menu_icon)
    void onMenuIconClicked() {
        homeActivity.getDrawerLayout().openDrawer(Gravity.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        searchEnabled = DaoPort.getInstance().isSearchEnabled();
        if(homeActivity!=null) {
            // Open a pending deep link once, then clear it
            Uri dynamicLinkUri = homeActivity.getPendingDeepLink();
            if(dynamicLinkUri!=null) {
                NauSearchResultsActivity.launch(homeActivity , dynamicLinkUri);
                homeActivity.setPendingDeepLink(null);
                homeActivity.getIntent().setData(null);
            }
        }
        // Non-null only when search was enabled at view creation; its presenters are
        // re-initialised on every resume.
        if (bottomFragment != null) {
            bottomFragment.initPresenters();
        }
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPortGroupsLoaded(PortGroupsEnvelope envelope) {
        // A null envelope or missing data leaves the map unchanged.
        if(envelope!=null && envelope.getData()!=null) {
            showPortGroupMarkers(envelope.getData().getPortGroups());
        }
    }
}
