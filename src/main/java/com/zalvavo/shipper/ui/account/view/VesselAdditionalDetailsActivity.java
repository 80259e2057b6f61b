/*
 * Shows the details of one vessel in a scrollable column of text fields. start builds the Intent
 * carrying vesselId and account_id; onCreate binds views, sets up the toolbar, reads those extras
 * and asks the presenter for the vessel through selectVehicle. The result arrives in
 * onVesselDetailsLoaded, which fills each field whose value is present and then sets the container
 * visible. After a token refresh the same request is made again.
 */
package com.zalvavo.shipper.ui.account.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import base.BaseActivity2;

import l2.SignUpPresenter;

import app.service.api.VehicleService;

import n2.VesselDetailsView;

import app.model.Vessel3;
import app.model.VesselList;
import app.model.VesselListResponse;

import config.AppConfig;

import app.util.AppUtils;

public class VesselAdditionalDetailsActivity extends BaseActivity2 implements VesselDetailsView {
  private VehicleService presenter;

  /**
   * Both ids default to 0 when the Intent lacks the extra.
   */
  private int vesselId;
  private int accountId;

  @BindView(R.id.vessel_details_container)
  NestedScrollView vesselDetailsContainer;
  @BindView(R.id.number_tv)
  RobotoTextView numberTv;
  @BindView(R.id.navigation_area_tv)
  RobotoTextView navigationAreaTv;
  @BindView(R.id.date_of_reg_tv)
  RobotoTextView dateOfRegTv;
  @BindView(R.id.classed_by_tv)
  RobotoTextView classedByTv;
  @BindView(R.id.type_of_vessel_tv)
  RobotoTextView typeOfVesselTv;
  @BindView(R.id.place_of_build_tv)
  RobotoTextView placeOfBuildTv;
  @BindView(R.id.year_of_built_tv)
  RobotoTextView yearOfBuiltTv;
  @BindView(R.id.length_over_all_tv)
  RobotoTextView lengthOverAllTv;
  @BindView(R.id.moulded_breadth_tv)
  RobotoTextView mouldedBreadthTv;
  @BindView(R.id.number_of_decks_tv)
  RobotoTextView numberOfDecksTv;
  @BindView(R.id.moulded_depth_tv)
  RobotoTextView mouldedDepthTv;
  @BindView(R.id.gt_tv)
  RobotoTextView gtTv;
  @BindView(R.id.nt_tv)
  RobotoTextView ntTv;
  @BindView(R.id.maximum_speed_tv)
  RobotoTextView maximumSpeedTv;
  @BindView(R.id.bhp_tv)
  RobotoTextView bhpTv;
  @BindView(R.id.tenancy_tv)
  RobotoTextView tenancy_tv;

  // region methods
  private void readIntentExtras() {
    vesselId = getIntent().getIntExtra("vesselId", 0);
    accountId = getIntent().getIntExtra("account_id", 0);
  }

  /**
   * The extra keys must match those read in readIntentExtras; vesselId and account_id differ in
   * style, so a rename must change both places.
   */
  public static void start(int vesselId, Activity currentActivity, int accountId) {
    Intent intent = new Intent(currentActivity, VesselAdditionalDetailsActivity.class);
    intent.putExtra("vesselId", vesselId);
    intent.putExtra("account_id", accountId);
    currentActivity.startActivity(intent);
  }

  private void showVesselDetails(VesselList vesselData) {
    // A missing payload or vessel leaves the screen unchanged, including the container's
    // visibility.
    if (vesselData == null || vesselData.getVessels() == null) return;

    Vessel3 vessel = vesselData.getVessels();

    // Each field is set only when its value is non-null, so an absent value keeps whatever text
    // the view already has.
    if (vessel.getNumber() != null) numberTv.setText(vessel.getNumber());
    if (vessel.getNavigationArea() != null) navigationAreaTv.setText(vessel.getNavigationArea());
    if (vessel.getDateOfRegistration() != null) dateOfRegTv.setText(vessel.getDateOfRegistration());
    if (vessel.getClassedBy() != null) classedByTv.setText(vessel.getClassedBy());
    // The vessel type is an object; only its name is shown.
    if (vessel.getVesselType() != null) typeOfVesselTv.setText(vessel.getVesselType().getName());
    if (vessel.getPlaceOfBuild() != null) placeOfBuildTv.setText(vessel.getPlaceOfBuild());
    if (vessel.getYearOfBuilt() != null) yearOfBuiltTv.setText(vessel.getYearOfBuilt());
    if (vessel.getLengthOverall() != null) lengthOverAllTv.setText(vessel.getLengthOverall());
    if (vessel.getMouldedBreadth() != null) mouldedBreadthTv.setText(vessel.getMouldedBreadth());
    if (vessel.getNumberOfDecks() != null) numberOfDecksTv.setText(vessel.getNumberOfDecks());
    if (vessel.getMouldedDepth() != null) mouldedDepthTv.setText(vessel.getMouldedDepth());
    if (vessel.getGrossTonnage() != null) gtTv.setText(vessel.getGrossTonnage());
    if (vessel.getNetTonnage() != null) ntTv.setText(vessel.getNetTonnage());
    if (vessel.getMaximumSpeed() != null) maximumSpeedTv.setText(vessel.getMaximumSpeed());
    if (vessel.getBhp() != null) bhpTv.setText(vessel.getBhp());
    if (vessel.getTenancy() != null) tenancy_tv.setText(vessel.getTenancy());

    // Reached only when a vessel was present, so an empty response never changes the container's
    // visibility.
    vesselDetailsContainer.setVisibility(View.VISIBLE);
  }

  public void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.appbar_toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
    }

    toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vessel_additional_details);

    if (AppConfig.DEBUG) AppUtils.log(getClass().getName());
    ButterKnife.bind(this);

    setupToolbar();
    // Extras are read before the request below, which needs both ids.
    readIntentExtras();

    // A SignUpPresenter is held through the VehicleService type and receives this activity as its
    // VesselDetailsView.
    presenter = new SignUpPresenter(this);
    presenter.selectVehicle(accountId, vesselId);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
          onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
  // endregion

  // region interface methods
  @Override
  public void onVesselDetailsLoaded(VesselListResponse vesselData) {
    // getData may hold no vessel; showVesselDetails returns early in that case.
    showVesselDetails(vesselData.getData());
  }

  @Override
  public void onTokenRefreshed() {
    // Repeats the original request with the same ids once the session token is renewed.
    presenter.selectVehicle(accountId, vesselId);
  }
  // endregion
}
