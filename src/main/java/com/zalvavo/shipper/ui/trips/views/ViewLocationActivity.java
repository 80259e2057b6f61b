/*
 * Shows one saved location. It reads a serialized PriceRange from the intent, fills three text
 * views from it, then requests the map from its fragment; once the map is ready, it centres the
 * camera on the point and drops a custom marker there. onCreate fixes the order: layout, view
 * binding, toolbar, reading the extra, filling the text, then the asynchronous map request.
 * onMapReady runs later and reads the location field set during onCreate.
 */
package com.zalvavo.shipper.ui.trips.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solvavex.core.views.RobotoTextView;

import app.model.PriceRange;

import app.util.AppUtils;

import base.BaseActivity2;

import config.AppConfig;

public class ViewLocationActivity extends BaseActivity2 implements OnMapReadyCallback {

	@BindView(R.id.location_title)
	RobotoTextView sharedTimeTv;
	@BindView(R.id.location_tv)
	RobotoTextView location_tv;
	@BindView(R.id.location_message_tyv)
	RobotoTextView addressTv;

	/**
	 * Set once from the intent extra "location_extras". Its minimum price and maximum price serve
	 * as latitude and longitude, its description as a timestamp, and its remarks and label as
	 * text.
	 */
	private PriceRange location;
	private GoogleMap map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_location);

		if (AppConfig.DEBUG) AppUtils.log(getClass().getName());

		// Must follow setContentView, because the bound views are looked up in the layout just
		// set.
		ButterKnife.bind(this);

		setUpToolbar();
		// Must precede bindLocationDetails, which reads location.
		loadLocationExtra();
		bindLocationDetails();
		// Requires the layout to contain a SupportMapFragment with id map; the cast or the call
		// below fails otherwise.
		SupportMapFragment fragmentById = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

		fragmentById.getMapAsync(this);
	}

	private void setUpToolbar() {

		Toolbar toolbar = findViewById(R.id.appbar_toolbar);

		if (toolbar != null) {
			setSupportActionBar(toolbar);

			if (getSupportActionBar() != null) {

				getSupportActionBar().setDisplayShowTitleEnabled(false);

				getSupportActionBar().setDisplayHomeAsUpEnabled(true);

				getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);

			}
		}
	}

	private void loadLocationExtra() {
		location = (PriceRange) getIntent().getSerializableExtra("location_extras");
	}

	private void bindLocationDetails() {

		// Parses the description with a UTC timestamp pattern and reformats it as day/month/year.
		// A null result leaves the title with its layout visibility and text.
		String time = AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, location.getDescription());

		if (time != null) {
			sharedTimeTv.setText(time);
			sharedTimeTv.setVisibility(View.VISIBLE);
		}

		location_tv.setText(location.getRemarks());
		addressTv.setText(location.getLabel());
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		map = googleMap;
		LatLng currentLocation;

		if (location != null) {
			currentLocation = new LatLng(location.getMinimumPrice(), location.getMaximumPrice());
			// Zoom 16 is close street level, and animateCamera moves the view there gradually
			// instead of jumping.
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getMinimumPrice(), location.getMaximumPrice()), 16));
			// The marker uses the bitmap built below, because the icon resource is drawn rather
			// than loaded as a bitmap.
			map.addMarker(new MarkerOptions().position(currentLocation).icon(createMarkerIcon(this, R.drawable.map_marker)));
		}
	}

	// Draws the drawable resource into a bitmap so it can be used as a map marker icon.
	private BitmapDescriptor createMarkerIcon(Context context, int resDrawable) {
		Drawable vectorDrawable = ContextCompat.getDrawable(context, resDrawable);
		// Bounds are set to the intrinsic size so that draw fills exactly the bitmap created next.
		// A drawable with no intrinsic size reports -1, and bitmap creation then fails.
		vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		vectorDrawable.draw(canvas);
		return BitmapDescriptorFactory.fromBitmap(bitmap);
	}

}
