/*
 * Looks up each view the booking details screen uses from a root view and stores it in a field of
 * the target activity. It also attaches click handlers that forward taps to the activity's
 * methods. The constructor does all lookup and wiring in one pass, and throws
 * IllegalStateException if an id is missing or holds the wrong widget class. Views that get a
 * listener are also kept in this object's own fields, because unbind must still reach them to
 * detach listeners after it has nulled the activity's fields. The shared state is the activity
 * reference: the constructor sets it, the first unbind clears it, and a second unbind throws.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.BookingsStatusView;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

import net.cachapa.expandablelayout.ExpandableLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner releases every reference through a single unbind
 * call. One instance covers exactly one binding of one activity to one view tree.
 */
public class BookingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind. unbind uses it both as the object whose
   * fields it clears and as the flag that says the bindings are still live.
   */
  private BookingDetailsActivity activity;

  /**
   * Each of the 42 View fields holds a view that got a click listener in the constructor. Fifteen
   * of these views are also assigned to activity fields. The other twenty-seven are tap targets
   * only (section containers, icons and labels) and are reachable only from here, so without these
   * fields unbind could not clear their listeners.
   */
  private View viewBookingExpandIv;

  private View viewLoadingCodeExpandIv;

  private View viewTripCaptainExpandIv;

  private View viewTripRouteExpandIv;

  /**
   * Spelled after the layout id cardo_details_expand_iv as it stands. The activity field it
   * shadows is mCargoDetailsExpandIV, and the handler is onCargoDetailsExpansionClicked.
   */
  private View viewCardoDetailsExpandIv;

  private View viewTripBookingStatusExpandIv;

  private View viewBookingCancelExpandIv;

  private View viewBookingsAdditionalDetailsExpandIv;

  private View viewBookingRateExpandIv;

  /**
   * Holds the call icon; its click goes to onLandLineClicked.
   */
  private View viewTripDetailsCaptainCallIv;

  /**
   * Holds the chartering label, which triggers the route section's toggle rather than a handler of
   * its own.
   */
  private View viewCharteringLabel;

  private View viewCancelBookingBt;

  private View viewRateCarrierCl;

  /**
   * This field and the next hold the loading-code and delivery-code buttons, which call separate
   * handlers.
   */
  private View viewShowLoadingBt;

  private View viewShowDeliveryBt;

  /**
   * From here to the end of the list, fields come in threes per section: container, icon and
   * label. They follow the same order as the listeners set at the end of the constructor and
   * cleared at the end of unbind.
   */
  private View viewExpansionContainerBookingCv;

  private View viewBookingIv;

  private View viewBookingTv;

  private View viewExpansionContainerLoadingCodeCv;

  private View viewLoadingCodeIv;

  private View viewLoadingCodeTv;

  private View viewExpansionContainerTripDetailsCaptainCv;

  private View viewTripCaptainIv;

  private View viewTripCaptainTv;

  private View viewExpansionContainerTripRouteV;

  private View viewTripRouteIv;

  private View viewTripRouteTv;

  private View viewExpansionContainerCargoDetailsCv;

  private View viewCargoDetailsIv;

  private View viewCargoDetailsTv;

  private View viewExpansionContainerBookingStatusV;

  private View viewBookingStatusIv;

  private View viewBookingStatusTv;

  private View viewExpansionContainerBookingCancelCv;

  private View viewTripBookingCancelIv;

  private View viewTripBookingCancelTv;

  private View viewExpansionContainerBookingAdditionalDetailsV;

  private View viewBookingAdditionalDetailsIv;

  private View viewBookingAdditionalDetailsTv;

  private View viewExpansionContainerBookingRateCv;

  private View viewBookingRateIv;

  private View viewBookingRateTv;

  /**
   * Binds everything in a fixed order that matches the field declarations and unbind. target is
   * final because every anonymous listener captures it and calls the activity directly; source is
   * the root searched for ids. A missing id or a wrong widget class throws IllegalStateException
   * carrying the description string. So a layout change that drops or retypes one of these views
   * stops the screen at bind time rather than at first use.
   */
  public BookingDetailsActivity_ViewBinding(final BookingDetailsActivity target, View source) {
    // Stored before any lookup. If a lookup below throws, the constructor never returns, so no
    // caller ever holds a half-bound instance to unbind.
    this.activity = target;

    // Scratch reference reused for each view that needs both a field and a listener. The view is
    // found once, cast into the activity field, saved in this object's field, then given its
    // listener.
    View view;
    // findRequiredViewAsType finds and casts in one call. It is used wherever the view only needs
    // a field and no click handler.
    target.mMainContainerCL = Utils.findRequiredViewAsType(source, R.id.main_container_cl, "field 'mMainContainerCL'", ConstraintLayout.class);
    target.mBookingExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_booking, "field 'mBookingExpandableLayout'", ExpandableLayout.class);
    // The description names both the field and the handler, so the exception message for a missing
    // id points at both uses of this view.
    view = Utils.findRequiredView(source, R.id.booking_expand_iv, "field 'mBookingExpandIV' and method 'onBookingExpansionClicked'");
    // castView checks the class of the view already found instead of searching again. The same
    // instance therefore ends up in the activity field and receives the listener.
    target.mBookingExpandIV = Utils.castView(view, R.id.booking_expand_iv, "field 'mBookingExpandIV'", ImageView.class);
    // Saved here because unbind nulls mBookingExpandIV on the activity before it detaches
    // listeners, and needs this copy to reach the view.
    viewBookingExpandIv = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been dispatched and the gate reopened on a later main-thread pass. So a double tap on the
    // icon toggles the section once, not twice. The library shares that gate across its listeners,
    // so near-simultaneous taps on different views here collapse too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Calls the activity through the captured target, not through the activity field. This
        // would still run after unbind if the listener stayed attached, which is why unbind
        // removes it.
        target.onBookingExpansionClicked();
      }
    });
    // The same steps repeat for each collapsible section: bind the ExpandableLayout, then find its
    // expand icon, cast it, save it, and give it a listener that calls the section's toggle
    // handler.
    target.mLoadingDeliveryCodeExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_loading_code, "field 'mLoadingDeliveryCodeExpandableLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.loading_code_expand_iv, "field 'mLoadingDeliveryCodeExpandIV' and method 'onLoadingDeliveryExpansionClicked'");
    target.mLoadingDeliveryCodeExpandIV = Utils.castView(view, R.id.loading_code_expand_iv, "field 'mLoadingDeliveryCodeExpandIV'", ImageView.class);
    viewLoadingCodeExpandIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLoadingDeliveryExpansionClicked();
      }
    });
    // Captain section: the icon's toggle handler is onCaptainExpansionClicked, which the captain
    // header views further down also call.
    target.mCaptainExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_trip_captain, "field 'mCaptainExpandableLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.trip_captain_expand_iv, "field 'mCaptainExpandIV' and method 'onCaptainExpansionClicked'");
    target.mCaptainExpandIV = Utils.castView(view, R.id.trip_captain_expand_iv, "field 'mCaptainExpandIV'", ImageView.class);
    viewTripCaptainExpandIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCaptainExpansionClicked();
      }
    });
    // The route toggle handler is reached from five views: this icon, the chartering label, and
    // the container, icon and label of the route header.
    target.mRouteExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_trip_route, "field 'mRouteExpandableLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.trip_route_expand_iv, "field 'mRouteExpandIV' and method 'onRouteExpansionClicked'");
    target.mRouteExpandIV = Utils.castView(view, R.id.trip_route_expand_iv, "field 'mRouteExpandIV'", ImageView.class);
    viewTripRouteExpandIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRouteExpansionClicked();
      }
    });
    // The id keeps the cardo spelling while the activity field and handler use cargo. The
    // description string only labels error messages; the R.id constant is what the lookup uses.
    target.mCargoDetailsExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_cargo_details, "field 'mCargoDetailsExpandableLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.cardo_details_expand_iv, "field 'mCargoDetailsExpandIV' and method 'onCargoDetailsExpansionClicked'");
    target.mCargoDetailsExpandIV = Utils.castView(view, R.id.cardo_details_expand_iv, "field 'mCargoDetailsExpandIV'", ImageView.class);
    viewCardoDetailsExpandIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCargoDetailsExpansionClicked();
      }
    });
    // Booking status section: its header views further down share onBookingStatusExpansionClicked
    // with this icon.
    target.mBookingStatusExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_booking_status, "field 'mBookingStatusExpandableLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.trip_booking_status_expand_iv, "field 'mBookingStatusExpandIV' and method 'onBookingStatusExpansionClicked'");
    target.mBookingStatusExpandIV = Utils.castView(view, R.id.trip_booking_status_expand_iv, "field 'mBookingStatusExpandIV'", ImageView.class);
    viewTripBookingStatusExpandIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingStatusExpansionClicked();
      }
    });
    // Booking cancel section: this toggle handler, onBookingCancelExpansionClicked, is separate
    // from onBookingCancelClicked, which the cancel button calls further down.
    target.mBookingCancelExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_booking_cancel, "field 'mBookingCancelExpandableLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.booking_cancel_expand_iv, "field 'mBookingCancelExpandIV' and method 'onBookingCancelExpansionClicked'");
    target.mBookingCancelExpandIV = Utils.castView(view, R.id.booking_cancel_expand_iv, "field 'mBookingCancelExpandIV'", ImageView.class);
    viewBookingCancelExpandIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingCancelExpansionClicked();
      }
    });
    // The activity field is spelled mAditionalDetailsExpandIV, and the assignment uses that exact
    // name. Renaming it in the activity means renaming it here and in unbind as well.
    target.mAdditionalDetailsExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_bookings_additional_details, "field 'mAdditionalDetailsExpandableLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.bookings_additional_details_expand_iv, "field 'mAditionalDetailsExpandIV' and method 'onAdditionalDetailsExpansionClicked'");
    target.mAditionalDetailsExpandIV = Utils.castView(view, R.id.bookings_additional_details_expand_iv, "field 'mAditionalDetailsExpandIV'", ImageView.class);
    viewBookingsAdditionalDetailsExpandIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAdditionalDetailsExpansionClicked();
      }
    });
    // Rating section toggle: separate from onRateCarrierClicked, which the rate-carrier container
    // calls further down.
    target.mRatingExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_booking_rate, "field 'mRatingExpandableLayout'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.booking_rate_expand_iv, "field 'mRatingExpandIV' and method 'onRateExpansionClicked'");
    target.mRatingExpandIV = Utils.castView(view, R.id.booking_rate_expand_iv, "field 'mRatingExpandIV'", ImageView.class);
    viewBookingRateExpandIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRateExpansionClicked();
      }
    });
    // Captain details: the image, name, rating bar and mobile number are display-only. They get no
    // listener and therefore no field in this object.
    target.mTripDetailsCaptainIV = Utils.findRequiredViewAsType(source, R.id.trip_details_captain_iv, "field 'mTripDetailsCaptainIV'", ImageView.class);
    target.mTripDetailsCaptainNameTV = Utils.findRequiredViewAsType(source, R.id.trip_details_captain_name_tv, "field 'mTripDetailsCaptainNameTV'", TextView.class);
    target.mTripDetailsCaptainRB = Utils.findRequiredViewAsType(source, R.id.captain_rating_bar, "field 'mTripDetailsCaptainRB'", ColorRatingBar.class);
    target.mTripDetailsCaptainMobileLabelTV = Utils.findRequiredViewAsType(source, R.id.trip_details_captain_mobile_label_tv, "field 'mTripDetailsCaptainMobileLabelTV'", TextView.class);
    target.mTripDetailsCaptainMobileTV = Utils.findRequiredViewAsType(source, R.id.trip_details_captain_mobile_tv, "field 'mTripDetailsCaptainMobileTV'", TextView.class);
    // The view with id trip_details_captain_call_iv goes into the activity field
    // mTripDetailsCaptainMobileIV and calls onLandLineClicked. Searching by any one of these names
    // finds only part of this wiring.
    view = Utils.findRequiredView(source, R.id.trip_details_captain_call_iv, "field 'mTripDetailsCaptainMobileIV' and method 'onLandLineClicked'");
    target.mTripDetailsCaptainMobileIV = Utils.castView(view, R.id.trip_details_captain_call_iv, "field 'mTripDetailsCaptainMobileIV'", ImageView.class);
    viewTripDetailsCaptainCallIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLandLineClicked();
      }
    });
    // Port views for the route. Each from/to pair is bound as two independent lookups.
    target.mTripDetailsFromPortIV = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_iv, "field 'mTripDetailsFromPortIV'", ImageView.class);
    target.mTripDetailsToPortIV = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_iv, "field 'mTripDetailsToPortIV'", ImageView.class);
    target.mTrip_DetailsFromPortName = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_name, "field 'mTrip_DetailsFromPortName'", RobotoTextView.class);
    target.mTrip_DetailsToPortName = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_name, "field 'mTrip_DetailsToPortName'", RobotoTextView.class);
    target.mTrip_DetailsFromPortCountry = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_country, "field 'mTrip_DetailsFromPortCountry'", RobotoTextView.class);
    target.mTrip_DetailsToPortCountry = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_country, "field 'mTrip_DetailsToPortCountry'", RobotoTextView.class);
    target.mTrip_DetailsFromPortDateStatus = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_date_status, "field 'mTrip_DetailsFromPortDateStatus'", RobotoTextView.class);
    target.mTrip_DetailsToPortDateStatus = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_date_status, "field 'mTrip_DetailsToPortDateStatus'", RobotoTextView.class);
    target.mTrip_DetailsFromPortDate = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_date, "field 'mTrip_DetailsFromPortDate'", RobotoTextView.class);
    target.mTrip_DetailsToPortDate = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_date, "field 'mTrip_DetailsToPortDate'", RobotoTextView.class);
    // The two departure-date views are bound as TextView, unlike the RobotoTextView used for the
    // other port dates. Through these fields only TextView methods are available without a cast.
    target.tripFromPortDepartureDateStatus = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_departure_date_status, "field 'tripFromPortDepartureDateStatus'", TextView.class);
    target.tripFromPortDepartureDate = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_departure_date, "field 'tripFromPortDepartureDate'", TextView.class);
    // A TextView that also opens the route section. It calls onRouteExpansionClicked, the same
    // handler as the route icon.
    view = Utils.findRequiredView(source, R.id.chartering_label, "field 'charteringLabelTV' and method 'onRouteExpansionClicked'");
    target.charteringLabelTV = Utils.castView(view, R.id.chartering_label, "field 'charteringLabelTV'", TextView.class);
    viewCharteringLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRouteExpansionClicked();
      }
    });
    // portSeparator and tripArrow are bound as plain View with no type check, so any widget class
    // at those ids is accepted.
    target.portSeparator = Utils.findRequiredView(source, R.id.port_separator, "field 'portSeparator'");
    target.tripArrow = Utils.findRequiredView(source, R.id.trip_arrow, "field 'tripArrow'");
    // The view at shadow_layout must be an ImageView whatever its name. Another class at this id
    // throws during binding.
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'shadowLayout'", ImageView.class);
    target.mCargoNameTV = Utils.findRequiredViewAsType(source, R.id.cargo_details_cargo_name, "field 'mCargoNameTV'", TextView.class);
    // There are two indicator and pager pairs. circlePageIndicator goes with cargoPicsVp (id
    // cargo_vp), and mPageIndicator goes with mVesselVP (id cargo_pics_vp) below. The ids and
    // field names cross over, so go by the field name, not the id text.
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.page_cargo_indicator_view, "field 'circlePageIndicator'", PageIndicatorView.class);
    target.cargoPicsVp = Utils.findRequiredViewAsType(source, R.id.cargo_vp, "field 'cargoPicsVp'", ViewPager.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.empty_image_view, "field 'emptyImageView'", ImageView.class);
    // packetContainer, containerInfo and vesselCapacityContainer must be RelativeLayout at these
    // ids or binding throws.
    target.packetContainer = Utils.findRequiredViewAsType(source, R.id.packet_dimensions, "field 'packetContainer'", RelativeLayout.class);
    target.vesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.vessel_capacity, "field 'vesselCapacityTV'", RobotoTextView.class);
    target.containerInfo = Utils.findRequiredViewAsType(source, R.id.container_info, "field 'containerInfo'", RelativeLayout.class);
    target.vesselCapacityContainer = Utils.findRequiredViewAsType(source, R.id.vessel_capacity_container, "field 'vesselCapacityContainer'", RelativeLayout.class);
    target.weightPerPacketTV = Utils.findRequiredViewAsType(source, R.id.weight_per_packet_value, "field 'weightPerPacketTV'", RobotoTextView.class);
    target.packetDimensionTV = Utils.findRequiredViewAsType(source, R.id.packet_dimensions_value, "field 'packetDimensionTV'", RobotoTextView.class);
    target.packetsTV = Utils.findRequiredViewAsType(source, R.id.packets_value, "field 'packetsTV'", RobotoTextView.class);
    target.totalVolumeTV = Utils.findRequiredViewAsType(source, R.id.total_volume_value, "field 'totalVolumeTV'", RobotoTextView.class);
    target.grossWeightValueTV = Utils.findRequiredViewAsType(source, R.id.gross_weight_value, "field 'grossWeightValueTV'", RobotoTextView.class);
    target.weightPerPacketLabelTv = Utils.findRequiredViewAsType(source, R.id.weight_per_packet_label, "field 'weightPerPacketLabelTv'", RobotoTextView.class);
    // These are ConstraintLayout Group views. Setting visibility on a group changes every view it
    // references in the layout at once.
    target.groupWeight = Utils.findRequiredViewAsType(source, R.id.group_weight, "field 'groupWeight'", Group.class);
    target.groupContainer = Utils.findRequiredViewAsType(source, R.id.group_container, "field 'groupContainer'", Group.class);
    // containerTv and containerTitleTv are found at the ids price_per_ton_tv and
    // price_per_ton_label. Changing those ids in the layout changes what these fields point at.
    target.containerTv = Utils.findRequiredViewAsType(source, R.id.price_per_ton_tv, "field 'containerTv'", RobotoTextView.class);
    target.grossWeight = Utils.findRequiredViewAsType(source, R.id.gross_weight, "field 'grossWeight'", RobotoTextView.class);
    target.containerTitleTv = Utils.findRequiredViewAsType(source, R.id.price_per_ton_label, "field 'containerTitleTv'", RobotoTextView.class);
    target.containerNumbersTitleTv = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'containerNumbersTitleTv'", RobotoTextView.class);
    target.containerNumbersTv = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerNumbersTv'", RobotoTextView.class);
    target.mVesselIV = Utils.findRequiredViewAsType(source, R.id.vessel_iv, "field 'mVesselIV'", ImageView.class);
    // This pager is the one stored as mVesselVP, even though its id mentions cargo pictures.
    target.mVesselVP = Utils.findRequiredViewAsType(source, R.id.cargo_pics_vp, "field 'mVesselVP'", ViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator_view, "field 'mPageIndicator'", PageIndicatorView.class);
    target.mVesselNameTV = Utils.findRequiredViewAsType(source, R.id.trip_list_vessel_name, "field 'mVesselNameTV'", TextView.class);
    target.mVesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.trip_list_vessel_capacity, "field 'mVesselCapacityTV'", TextView.class);
    target.mVesselRB = Utils.findRequiredViewAsType(source, R.id.vessel_rating_bar, "field 'mVesselRB'", ColorRatingBar.class);
    // mPickUpDaysTV comes from the id no_of_days.
    target.mPickUpDaysTV = Utils.findRequiredViewAsType(source, R.id.no_of_days, "field 'mPickUpDaysTV'", RobotoTextView.class);
    target.mBookingIdTV = Utils.findRequiredViewAsType(source, R.id.booking_id_value, "field 'mBookingIdTV'", TextView.class);
    target.mBookedByTV = Utils.findRequiredViewAsType(source, R.id.booking_by_value, "field 'mBookedByTV'", TextView.class);
    target.mBookedOnTV = Utils.findRequiredViewAsType(source, R.id.booked_on_value, "field 'mBookedOnTV'", TextView.class);
    target.mBookingPricePerTonTV = Utils.findRequiredViewAsType(source, R.id.booking_price_tv, "field 'mBookingPricePerTonTV'", TextView.class);
    target.mTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTV'", TextView.class);
    // mBookingCL and mLoadingCodeCL use ids ending in _cv but are cast to ConstraintLayout, so the
    // views at those ids must be ConstraintLayout or a subclass.
    target.mBookingCL = Utils.findRequiredViewAsType(source, R.id.booking_cv, "field 'mBookingCL'", ConstraintLayout.class);
    target.mLoadingCodeCL = Utils.findRequiredViewAsType(source, R.id.loading_codes_cv, "field 'mLoadingCodeCL'", ConstraintLayout.class);
    target.mRateCaptainIV = Utils.findRequiredViewAsType(source, R.id.rate_captain_image_iv, "field 'mRateCaptainIV'", ImageView.class);
    target.mRateVesselIV = Utils.findRequiredViewAsType(source, R.id.rate_vessel_image_iv, "field 'mRateVesselIV'", ImageView.class);
    target.mRatedByUserTV = Utils.findRequiredViewAsType(source, R.id.rated_user_tv, "field 'mRatedByUserTV'", TextView.class);
    target.mRateVesselNameTV = Utils.findRequiredViewAsType(source, R.id.rate_vessel_name_tv, "field 'mRateVesselNameTV'", TextView.class);
    target.mRateVesselRB = Utils.findRequiredViewAsType(source, R.id.rate_vessel_rating_bar, "field 'mRateVesselRB'", ColorRatingBar.class);
    target.mRateCaptainNameTV = Utils.findRequiredViewAsType(source, R.id.rate_captain_name_tv, "field 'mRateCaptainNameTV'", TextView.class);
    target.mRateCaptainRB = Utils.findRequiredViewAsType(source, R.id.rate_captain_rating_bar, "field 'mRateCaptainRB'", ColorRatingBar.class);
    // The action views follow: the cancel button, the rate-carrier container, and the loading and
    // delivery code buttons. Each calls its own handler rather than a section toggle.
    view = Utils.findRequiredView(source, R.id.cancel_booking_bt, "field 'mCancelBookingBT' and method 'onBookingCancelClicked'");
    target.mCancelBookingBT = Utils.castView(view, R.id.cancel_booking_bt, "field 'mCancelBookingBT'", Button.class);
    viewCancelBookingBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingCancelClicked();
      }
    });
    // BookingsStatusView is the library's custom status view; it only receives a field here.
    target.mTripStatusView = Utils.findRequiredViewAsType(source, R.id.trip_status, "field 'mTripStatusView'", BookingsStatusView.class);
    // The whole rate-carrier container is the tap target. Taps inside it that no clickable child
    // consumes reach onRateCarrierClicked.
    view = Utils.findRequiredView(source, R.id.rate_carrier_cl, "field 'mRateCarrierCL' and method 'onRateCarrierClicked'");
    target.mRateCarrierCL = Utils.castView(view, R.id.rate_carrier_cl, "field 'mRateCarrierCL'", ConstraintLayout.class);
    viewRateCarrierCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRateCarrierClicked();
      }
    });
    // The cancellation message container and its three text views are display-only.
    target.mTripCancellationMessageContainer = Utils.findRequiredViewAsType(source, R.id.cancellation_message_container, "field 'mTripCancellationMessageContainer'", ConstraintLayout.class);
    target.mTripCancelledOnDateTV = Utils.findRequiredViewAsType(source, R.id.cancelled_on_date_tv, "field 'mTripCancelledOnDateTV'", RobotoTextView.class);
    target.mTripCancelledByNameTV = Utils.findRequiredViewAsType(source, R.id.cancelled_by_name_tv, "field 'mTripCancelledByNameTV'", RobotoTextView.class);
    target.mTripCancelledByTV = Utils.findRequiredViewAsType(source, R.id.cancelled_by_tv, "field 'mTripCancelledByTV'", RobotoTextView.class);
    // mLoadingBT calls onLoadingCodeClicked and mDeliverBT calls onDeleveryCodeClicked. Both
    // handler names must match the activity methods exactly as spelled.
    view = Utils.findRequiredView(source, R.id.show_loading_bt, "field 'mLoadingBT' and method 'onLoadingCodeClicked'");
    target.mLoadingBT = Utils.castView(view, R.id.show_loading_bt, "field 'mLoadingBT'", Button.class);
    viewShowLoadingBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLoadingCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_delivery_bt, "field 'mDeliverBT' and method 'onDeleveryCodeClicked'");
    target.mDeliverBT = Utils.castView(view, R.id.show_delivery_bt, "field 'mDeliverBT'", Button.class);
    viewShowDeliveryBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDeleveryCodeClicked();
      }
    });
    // pick_up_date2 and drop__off_date are the layout ids as they stand, including the digit and
    // the double underscore.
    target.mPickUpDateTV = Utils.findRequiredViewAsType(source, R.id.pick_up_date2, "field 'mPickUpDateTV'", TextView.class);
    target.mDropOffDateTV = Utils.findRequiredViewAsType(source, R.id.drop__off_date, "field 'mDropOffDateTV'", TextView.class);
    target.mRateDetailsCL = Utils.findRequiredViewAsType(source, R.id.rate_details_cv, "field 'mRateDetailsCL'", ConstraintLayout.class);
    // The remaining lookups have no activity field. Each section's container, icon and label are
    // found only to receive the same toggle handler as that section's expand icon, so a tap
    // anywhere on the header toggles the section. Example: expansion_container_booking_cv,
    // booking_iv, booking_tv and booking_expand_iv all call onBookingExpansionClicked.
    view = Utils.findRequiredView(source, R.id.expansion_container_booking_cv, "method 'onBookingExpansionClicked'");
    viewExpansionContainerBookingCv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingExpansionClicked();
      }
    });
    // No cast here, because the handler takes no view argument and any view class works as a tap
    // target.
    view = Utils.findRequiredView(source, R.id.booking_iv, "method 'onBookingExpansionClicked'");
    viewBookingIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_tv, "method 'onBookingExpansionClicked'");
    viewBookingTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingExpansionClicked();
      }
    });
    // Loading-code header: the container, icon and label all reach
    // onLoadingDeliveryExpansionClicked, the same as loading_code_expand_iv.
    view = Utils.findRequiredView(source, R.id.expansion_container_loading_code_cv, "method 'onLoadingDeliveryExpansionClicked'");
    viewExpansionContainerLoadingCodeCv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLoadingDeliveryExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_code_iv, "method 'onLoadingDeliveryExpansionClicked'");
    viewLoadingCodeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLoadingDeliveryExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.loading_code_tv, "method 'onLoadingDeliveryExpansionClicked'");
    viewLoadingCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLoadingDeliveryExpansionClicked();
      }
    });
    // Captain header: these three views feed onCaptainExpansionClicked alongside
    // trip_captain_expand_iv.
    view = Utils.findRequiredView(source, R.id.expansion_container_trip_details_captain_cv, "method 'onCaptainExpansionClicked'");
    viewExpansionContainerTripDetailsCaptainCv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCaptainExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_captain_iv, "method 'onCaptainExpansionClicked'");
    viewTripCaptainIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCaptainExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_captain_tv, "method 'onCaptainExpansionClicked'");
    viewTripCaptainTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCaptainExpansionClicked();
      }
    });
    // Route header: together with the route expand icon and the chartering label, these give
    // onRouteExpansionClicked five sources.
    view = Utils.findRequiredView(source, R.id.expansion_container_trip_route_v, "method 'onRouteExpansionClicked'");
    viewExpansionContainerTripRouteV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRouteExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_route_iv, "method 'onRouteExpansionClicked'");
    viewTripRouteIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRouteExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_route_tv, "method 'onRouteExpansionClicked'");
    viewTripRouteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRouteExpansionClicked();
      }
    });
    // Cargo header: these ids use cargo while the expand icon's id uses cardo, yet all four views
    // call onCargoDetailsExpansionClicked.
    view = Utils.findRequiredView(source, R.id.expansion_container_cargo_details_cv, "method 'onCargoDetailsExpansionClicked'");
    viewExpansionContainerCargoDetailsCv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCargoDetailsExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cargo_details_iv, "method 'onCargoDetailsExpansionClicked'");
    viewCargoDetailsIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCargoDetailsExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cargo_details_tv, "method 'onCargoDetailsExpansionClicked'");
    viewCargoDetailsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCargoDetailsExpansionClicked();
      }
    });
    // Booking status header: these three views join trip_booking_status_expand_iv on the same
    // handler.
    view = Utils.findRequiredView(source, R.id.expansion_container_booking_status_v, "method 'onBookingStatusExpansionClicked'");
    viewExpansionContainerBookingStatusV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingStatusExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_status_iv, "method 'onBookingStatusExpansionClicked'");
    viewBookingStatusIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingStatusExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_status_tv, "method 'onBookingStatusExpansionClicked'");
    viewBookingStatusTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingStatusExpansionClicked();
      }
    });
    // Cancel header: these views toggle the cancel section and never call onBookingCancelClicked.
    view = Utils.findRequiredView(source, R.id.expansion_container_booking_cancel_cv, "method 'onBookingCancelExpansionClicked'");
    viewExpansionContainerBookingCancelCv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingCancelExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_booking_cancel_iv, "method 'onBookingCancelExpansionClicked'");
    viewTripBookingCancelIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingCancelExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_booking_cancel_tv, "method 'onBookingCancelExpansionClicked'");
    viewTripBookingCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBookingCancelExpansionClicked();
      }
    });
    // Additional details header: these three views and the icon bound earlier all call
    // onAdditionalDetailsExpansionClicked.
    view = Utils.findRequiredView(source, R.id.expansion_container_booking_additional_details_v, "method 'onAdditionalDetailsExpansionClicked'");
    viewExpansionContainerBookingAdditionalDetailsV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAdditionalDetailsExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_additional_details_iv, "method 'onAdditionalDetailsExpansionClicked'");
    viewBookingAdditionalDetailsIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAdditionalDetailsExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_additional_details_tv, "method 'onAdditionalDetailsExpansionClicked'");
    viewBookingAdditionalDetailsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAdditionalDetailsExpansionClicked();
      }
    });
    // Rating header: these three views join booking_rate_expand_iv on onRateExpansionClicked.
    view = Utils.findRequiredView(source, R.id.expansion_container_booking_rate_cv, "method 'onRateExpansionClicked'");
    viewExpansionContainerBookingRateCv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRateExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.booking_rate_iv, "method 'onRateExpansionClicked'");
    viewBookingRateIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRateExpansionClicked();
      }
    });
    // Last binding. unbind clears the View fields in this same declaration order.
    view = Utils.findRequiredView(source, R.id.booking_rate_tv, "method 'onRateExpansionClicked'");
    viewBookingRateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRateExpansionClicked();
      }
    });
  }

  /**
   * Releases the views and listeners. Afterwards the activity no longer holds layout views, and
   * the views no longer hold listeners that capture the activity. Allowed once per instance; a
   * repeat call throws.
   */
  @Override
  public void unbind() {
    // Copied into a local so the rest of the method can still reach the activity after the field
    // is cleared.
    BookingDetailsActivity target = this.activity;
    // A second call finds activity null and throws, so a double unbind is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call fails the check above even if a later step
    // here throws.
    this.activity = null;

    // Nulls each activity field the constructor assigned, in the same order. Activity code that
    // reads these fields after unbind gets null.
    target.mMainContainerCL = null;
    target.mBookingExpandableLayout = null;
    target.mBookingExpandIV = null;
    target.mLoadingDeliveryCodeExpandableLayout = null;
    target.mLoadingDeliveryCodeExpandIV = null;
    target.mCaptainExpandableLayout = null;
    target.mCaptainExpandIV = null;
    target.mRouteExpandableLayout = null;
    target.mRouteExpandIV = null;
    target.mCargoDetailsExpandableLayout = null;
    target.mCargoDetailsExpandIV = null;
    target.mBookingStatusExpandableLayout = null;
    target.mBookingStatusExpandIV = null;
    target.mBookingCancelExpandableLayout = null;
    target.mBookingCancelExpandIV = null;
    target.mAdditionalDetailsExpandableLayout = null;
    target.mAditionalDetailsExpandIV = null;
    target.mRatingExpandableLayout = null;
    target.mRatingExpandIV = null;
    target.mTripDetailsCaptainIV = null;
    target.mTripDetailsCaptainNameTV = null;
    target.mTripDetailsCaptainRB = null;
    target.mTripDetailsCaptainMobileLabelTV = null;
    target.mTripDetailsCaptainMobileTV = null;
    target.mTripDetailsCaptainMobileIV = null;
    target.mTripDetailsFromPortIV = null;
    target.mTripDetailsToPortIV = null;
    target.mTrip_DetailsFromPortName = null;
    target.mTrip_DetailsToPortName = null;
    target.mTrip_DetailsFromPortCountry = null;
    target.mTrip_DetailsToPortCountry = null;
    target.mTrip_DetailsFromPortDateStatus = null;
    target.mTrip_DetailsToPortDateStatus = null;
    target.mTrip_DetailsFromPortDate = null;
    target.mTrip_DetailsToPortDate = null;
    target.tripFromPortDepartureDateStatus = null;
    target.tripFromPortDepartureDate = null;
    target.charteringLabelTV = null;
    target.portSeparator = null;
    target.tripArrow = null;
    target.shadowLayout = null;
    target.mCargoNameTV = null;
    target.circlePageIndicator = null;
    target.cargoPicsVp = null;
    target.emptyImageView = null;
    target.packetContainer = null;
    target.vesselCapacityTV = null;
    target.containerInfo = null;
    target.vesselCapacityContainer = null;
    target.weightPerPacketTV = null;
    target.packetDimensionTV = null;
    target.packetsTV = null;
    target.totalVolumeTV = null;
    target.grossWeightValueTV = null;
    target.weightPerPacketLabelTv = null;
    target.groupWeight = null;
    target.groupContainer = null;
    target.containerTv = null;
    target.grossWeight = null;
    target.containerTitleTv = null;
    target.containerNumbersTitleTv = null;
    target.containerNumbersTv = null;
    target.mVesselIV = null;
    target.mVesselVP = null;
    target.mPageIndicator = null;
    target.mVesselNameTV = null;
    target.mVesselCapacityTV = null;
    target.mVesselRB = null;
    target.mPickUpDaysTV = null;
    target.mBookingIdTV = null;
    target.mBookedByTV = null;
    target.mBookedOnTV = null;
    target.mBookingPricePerTonTV = null;
    target.mTotalPriceTV = null;
    target.mBookingCL = null;
    target.mLoadingCodeCL = null;
    target.mRateCaptainIV = null;
    target.mRateVesselIV = null;
    target.mRatedByUserTV = null;
    target.mRateVesselNameTV = null;
    target.mRateVesselRB = null;
    target.mRateCaptainNameTV = null;
    target.mRateCaptainRB = null;
    target.mCancelBookingBT = null;
    target.mTripStatusView = null;
    target.mRateCarrierCL = null;
    target.mTripCancellationMessageContainer = null;
    target.mTripCancelledOnDateTV = null;
    target.mTripCancelledByNameTV = null;
    target.mTripCancelledByTV = null;
    target.mLoadingBT = null;
    target.mDeliverBT = null;
    target.mPickUpDateTV = null;
    target.mDropOffDateTV = null;
    // Last activity field. From here on, the views are reached only through this object's fields.
    target.mRateDetailsCL = null;

    // Each listener is removed before its field is dropped. The anonymous listeners capture
    // target, so a view that outlives this binding would otherwise keep the activity reachable and
    // could still call its handlers. None of these fields is null here, because a constructor that
    // completed set all 42.
    viewBookingExpandIv.setOnClickListener(null);
    viewBookingExpandIv = null;
    viewLoadingCodeExpandIv.setOnClickListener(null);
    viewLoadingCodeExpandIv = null;
    viewTripCaptainExpandIv.setOnClickListener(null);
    viewTripCaptainExpandIv = null;
    viewTripRouteExpandIv.setOnClickListener(null);
    viewTripRouteExpandIv = null;
    viewCardoDetailsExpandIv.setOnClickListener(null);
    viewCardoDetailsExpandIv = null;
    viewTripBookingStatusExpandIv.setOnClickListener(null);
    viewTripBookingStatusExpandIv = null;
    viewBookingCancelExpandIv.setOnClickListener(null);
    viewBookingCancelExpandIv = null;
    viewBookingsAdditionalDetailsExpandIv.setOnClickListener(null);
    viewBookingsAdditionalDetailsExpandIv = null;
    viewBookingRateExpandIv.setOnClickListener(null);
    viewBookingRateExpandIv = null;
    viewTripDetailsCaptainCallIv.setOnClickListener(null);
    viewTripDetailsCaptainCallIv = null;
    // Removing this listener stops the chartering label from calling onRouteExpansionClicked after
    // unbind.
    viewCharteringLabel.setOnClickListener(null);
    viewCharteringLabel = null;
    viewCancelBookingBt.setOnClickListener(null);
    viewCancelBookingBt = null;
    viewRateCarrierCl.setOnClickListener(null);
    viewRateCarrierCl = null;
    viewShowLoadingBt.setOnClickListener(null);
    viewShowLoadingBt = null;
    viewShowDeliveryBt.setOnClickListener(null);
    viewShowDeliveryBt = null;
    // The 27 header views without activity fields start here. This object holds the only reference
    // to them that this code keeps.
    viewExpansionContainerBookingCv.setOnClickListener(null);
    viewExpansionContainerBookingCv = null;
    viewBookingIv.setOnClickListener(null);
    viewBookingIv = null;
    viewBookingTv.setOnClickListener(null);
    viewBookingTv = null;
    viewExpansionContainerLoadingCodeCv.setOnClickListener(null);
    viewExpansionContainerLoadingCodeCv = null;
    viewLoadingCodeIv.setOnClickListener(null);
    viewLoadingCodeIv = null;
    viewLoadingCodeTv.setOnClickListener(null);
    viewLoadingCodeTv = null;
    viewExpansionContainerTripDetailsCaptainCv.setOnClickListener(null);
    viewExpansionContainerTripDetailsCaptainCv = null;
    viewTripCaptainIv.setOnClickListener(null);
    viewTripCaptainIv = null;
    viewTripCaptainTv.setOnClickListener(null);
    viewTripCaptainTv = null;
    viewExpansionContainerTripRouteV.setOnClickListener(null);
    viewExpansionContainerTripRouteV = null;
    viewTripRouteIv.setOnClickListener(null);
    viewTripRouteIv = null;
    viewTripRouteTv.setOnClickListener(null);
    viewTripRouteTv = null;
    viewExpansionContainerCargoDetailsCv.setOnClickListener(null);
    viewExpansionContainerCargoDetailsCv = null;
    viewCargoDetailsIv.setOnClickListener(null);
    viewCargoDetailsIv = null;
    viewCargoDetailsTv.setOnClickListener(null);
    viewCargoDetailsTv = null;
    viewExpansionContainerBookingStatusV.setOnClickListener(null);
    viewExpansionContainerBookingStatusV = null;
    viewBookingStatusIv.setOnClickListener(null);
    viewBookingStatusIv = null;
    viewBookingStatusTv.setOnClickListener(null);
    viewBookingStatusTv = null;
    viewExpansionContainerBookingCancelCv.setOnClickListener(null);
    viewExpansionContainerBookingCancelCv = null;
    viewTripBookingCancelIv.setOnClickListener(null);
    viewTripBookingCancelIv = null;
    viewTripBookingCancelTv.setOnClickListener(null);
    viewTripBookingCancelTv = null;
    viewExpansionContainerBookingAdditionalDetailsV.setOnClickListener(null);
    viewExpansionContainerBookingAdditionalDetailsV = null;
    viewBookingAdditionalDetailsIv.setOnClickListener(null);
    viewBookingAdditionalDetailsIv = null;
    viewBookingAdditionalDetailsTv.setOnClickListener(null);
    viewBookingAdditionalDetailsTv = null;
    viewExpansionContainerBookingRateCv.setOnClickListener(null);
    viewExpansionContainerBookingRateCv = null;
    viewBookingRateIv.setOnClickListener(null);
    viewBookingRateIv = null;
    // Last listener. After this line the instance holds no views and no activity, and any further
    // unbind throws.
    viewBookingRateTv.setOnClickListener(null);
    viewBookingRateTv = null;
  }
}
