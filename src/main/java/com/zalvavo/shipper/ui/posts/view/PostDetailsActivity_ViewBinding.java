/*
 * Binds the post details layout into PostDetailsActivity's fields and sends clicks on twenty views
 * to five handlers: onRateClicked, onRouteClicked, onAdditionalDetailsClicked, onQuotesClicked and
 * onBookingsClicked. Every lookup happens in the constructor, against the root view passed in. A
 * layout that lacks a listed id, or holds a view of the wrong class at one, therefore fails when
 * the binding is built rather than later on first use. Each clicked view is also kept in a private
 * field of this class, and those fields are the only state unbind needs. unbind runs once after
 * the constructor and undoes both steps: it nulls the activity's fields, then clears every
 * listener.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ConstraintLayoutWithCustomShadow;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

import net.cachapa.expandablelayout.ExpandableLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and a null value is how unbind tells that
   * the binding was already cleared.
   */
  private PostDetailsActivity target;

  /**
   * Each of the twenty View fields below holds one view that got a click listener in the
   * constructor, and unbind reads them to set that listener back to null. Some are the same object
   * as an activity field (cargoRateExpandView is the view behind target.cargoRateIV). Others, such
   * as the rate label image or the bookings card, are referenced only here.
   */
  private View cargoRateExpandView;

  private View tripRouteExpandView;

  private View cargoAdditionalDetailsExpandView;

  private View tripQuotesTitleView;

  private View cargoCompanyExpandView;

  private View bookingsExpandView;

  private View tripBookingsTitleView;

  private View postDetailsQuoteView;

  private View tripQuotesIconView;

  private View tripDetailsBookingsCardView;

  private View tripBookingsIconView;

  private View rateExpansionContainerView;

  private View rateLabelImageView;

  private View rateTitleLabelView;

  private View routeExpansionContainerView;

  private View tripRouteIconView;

  private View tripRouteTitleView;

  private View additionalDetailsExpansionContainerView;

  private View tripAdditionalDetailsIconView;

  private View tripAdditionalDetailsTitleView;

  /**
   * Looks up each view under source by id, in order, and assigns it straight to target.
   * findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
   * of the given class, and the quoted description string names the field in that message. A
   * failure partway through leaves the fields assigned before it set and the rest untouched, and
   * no binding object is returned.
   */
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs a listener, whether or not the activity
    // also keeps it in a field.
    View view;
    target.containerInfo = Utils.findRequiredViewAsType(source, R.id.container_info, "field 'containerInfo'", RelativeLayout.class);
    target.rateContainer = Utils.findRequiredViewAsType(source, R.id.rate_container, "field 'rateContainer'", ConstraintLayoutWithCustomShadow.class);
    target.containerSizeValue = Utils.findRequiredViewAsType(source, R.id.container_size_value, "field 'containerSizeValue'", RobotoTextView.class);
    target.noOfContainerValue = Utils.findRequiredViewAsType(source, R.id.no_of_container_value, "field 'noOfContainerValue'", RobotoTextView.class);
    // grossWeightValue comes from gross_weight_value_tv, while grossWeightValueTV further down
    // comes from gross_weight_value. They are two separate views, and the layout must contain both
    // ids.
    target.grossWeightValue = Utils.findRequiredViewAsType(source, R.id.gross_weight_value_tv, "field 'grossWeightValue'", RobotoTextView.class);
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'shadowLayout'", ConstraintLayout.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.empty_image_view, "field 'emptyImageView'", ImageView.class);
    target.packetContainer = Utils.findRequiredViewAsType(source, R.id.packet_dimensions, "field 'packetContainer'", RelativeLayout.class);
    target.capacityContainer = Utils.findRequiredViewAsType(source, R.id.vessel_capacity_container, "field 'capacityContainer'", RelativeLayout.class);
    target.vesselPicsVp = Utils.findRequiredViewAsType(source, R.id.cargo_pics_vp, "field 'vesselPicsVp'", ViewPager.class);
    target.blue_bg_ll = Utils.findRequiredViewAsType(source, R.id.blue_bg_ll, "field 'blue_bg_ll'", LinearLayout.class);
    target.vesselName = Utils.findRequiredViewAsType(source, R.id.cargo_details_cargo_name, "field 'vesselName'", RobotoTextView.class);
    // Field names and ids do not always line up: pickUpDays is filled from quotes_count, and
    // vesselPicsVp from cargo_pics_vp. When tracing a field to the layout, follow the R.id in the
    // call, not the field name.
    target.pickUpDays = Utils.findRequiredViewAsType(source, R.id.quotes_count, "field 'pickUpDays'", RobotoTextView.class);
    target.vesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.vessel_capacity, "field 'vesselCapacityTV'", RobotoTextView.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator_view, "field 'circlePageIndicator'", PageIndicatorView.class);
    target.weightPerPacketTV = Utils.findRequiredViewAsType(source, R.id.weight_per_packet_value, "field 'weightPerPacketTV'", RobotoTextView.class);
    target.packetDimensionTV = Utils.findRequiredViewAsType(source, R.id.packet_dimensions_value, "field 'packetDimensionTV'", RobotoTextView.class);
    target.packetsTV = Utils.findRequiredViewAsType(source, R.id.packets_value, "field 'packetsTV'", RobotoTextView.class);
    target.totalVolumeTV = Utils.findRequiredViewAsType(source, R.id.total_volume_value, "field 'totalVolumeTV'", RobotoTextView.class);
    target.grossWeightValueTV = Utils.findRequiredViewAsType(source, R.id.gross_weight_value, "field 'grossWeightValueTV'", RobotoTextView.class);
    target.weightPerPacketLabelTv = Utils.findRequiredViewAsType(source, R.id.weight_per_packet_label, "field 'weightPerPacketLabelTv'", RobotoTextView.class);
    target.cargoRateEL = Utils.findRequiredViewAsType(source, R.id.expandable_layout_cargo_rate, "field 'cargoRateEL'", ExpandableLayout.class);
    // Views that are both a field and a click target are fetched in two steps. findRequiredView
    // returns the plain View so the listener can be attached to it. castView then checks that it
    // is an ImageView before storing it. The description names both the field and the method so an
    // error message points at either use.
    view = Utils.findRequiredView(source, R.id.cargo_rate_expand_iv, "field 'cargoRateIV' and method 'onRateClicked'");
    target.cargoRateIV = Utils.castView(view, R.id.cargo_rate_expand_iv, "field 'cargoRateIV'", ImageView.class);
    cargoRateExpandView = view;
    // DebouncingOnClickListener forwards a click to doClick while suppressing rapid repeats, so a
    // fast double tap does not call onRateClicked twice. The anonymous class keeps a reference to
    // target, which is why unbind removes this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateClicked();
      }
    });
    // The route section repeats the rate pattern: its ExpandableLayout is bound as a field, and
    // its expand icon is both a field and a source of onRouteClicked.
    target.cargoRouteEL = Utils.findRequiredViewAsType(source, R.id.expandable_layout_trip_route, "field 'cargoRouteEL'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.trip_route_expand_iv, "field 'cargoRouteIV' and method 'onRouteClicked'");
    target.cargoRouteIV = Utils.castView(view, R.id.trip_route_expand_iv, "field 'cargoRouteIV'", ImageView.class);
    tripRouteExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRouteClicked();
      }
    });
    // The additional details section is the third instance of the same layout-plus-icon pattern,
    // wired to onAdditionalDetailsClicked.
    target.cargoAdditionalEL = Utils.findRequiredViewAsType(source, R.id.expandable_layout_cargo_additional, "field 'cargoAdditionalEL'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.cargo_additional_details_expand_iv, "field 'cargoAdditionalIV' and method 'onAdditionalDetailsClicked'");
    target.cargoAdditionalIV = Utils.castView(view, R.id.cargo_additional_details_expand_iv, "field 'cargoAdditionalIV'", ImageView.class);
    cargoAdditionalDetailsExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdditionalDetailsClicked();
      }
    });
    target.rateValueTV = Utils.findRequiredViewAsType(source, R.id.rate_value, "field 'rateValueTV'", RobotoTextView.class);
    target.postIdTV = Utils.findRequiredViewAsType(source, R.id.post_id_value, "field 'postIdTV'", RobotoTextView.class);
    target.postedByTV = Utils.findRequiredViewAsType(source, R.id.posted_by_value, "field 'postedByTV'", RobotoTextView.class);
    target.postedOnTV = Utils.findRequiredViewAsType(source, R.id.posted_on_value, "field 'postedOnTV'", RobotoTextView.class);
    target.cargoDetailsFromPortIV = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_iv, "field 'cargoDetailsFromPortIV'", ImageView.class);
    target.cargoDetailsToPortIV = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_iv, "field 'cargoDetailsToPortIV'", ImageView.class);
    target.cargoDetailsFromPortName = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_name, "field 'cargoDetailsFromPortName'", RobotoTextView.class);
    target.cargoDetailsToPortName = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_name, "field 'cargoDetailsToPortName'", RobotoTextView.class);
    target.cargoDetailsFromPortCountry = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_country, "field 'cargoDetailsFromPortCountry'", RobotoTextView.class);
    target.cargoDetailsToPortCountry = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_country, "field 'cargoDetailsToPortCountry'", RobotoTextView.class);
    target.cargoDetailsFromPortDateStatus = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_date_status, "field 'cargoDetailsFromPortDateStatus'", RobotoTextView.class);
    target.cargoDetailsToPortDateStatus = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_date_status, "field 'cargoDetailsToPortDateStatus'", RobotoTextView.class);
    target.cargoDetailsFromPortDate = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_date, "field 'cargoDetailsFromPortDate'", RobotoTextView.class);
    target.cargoDetailsToPortDate = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_date, "field 'cargoDetailsToPortDate'", RobotoTextView.class);
    target.charteringLabelTV = Utils.findRequiredViewAsType(source, R.id.chartering_label, "field 'charteringLabelTV'", RobotoTextView.class);
    // These two departure fields are typed as TextView, so any TextView at these ids passes the
    // type check.
    target.cargoFromPortDepartureDateStatus = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_departure_date_status, "field 'cargoFromPortDepartureDateStatus'", TextView.class);
    target.cargoFromPortDepartureDate = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_departure_date, "field 'cargoFromPortDepartureDate'", TextView.class);
    target.cargoDetailsSV = Utils.findRequiredViewAsType(source, R.id.cargo_details_container, "field 'cargoDetailsSV'", ScrollView.class);
    // portSeparator and tripArrow use findRequiredView without a class. Only their presence is
    // checked, and they are stored as plain View.
    target.portSeparator = Utils.findRequiredView(source, R.id.port_separator, "field 'portSeparator'");
    target.tripArrow = Utils.findRequiredView(source, R.id.trip_arrow, "field 'tripArrow'");
    target.mHazardousIV = Utils.findRequiredViewAsType(source, R.id.is_hazadous_iv, "field 'mHazardousIV'", ImageView.class);
    target.expandLinear = Utils.findRequiredViewAsType(source, R.id.expand_linear, "field 'expandLinear'", LinearLayout.class);
    target.quotesContainer = Utils.findRequiredViewAsType(source, R.id.quotes_list, "field 'quotesContainer'", LinearLayout.class);
    // Quotes has four click targets that all call onQuotesClicked: this title,
    // cargo_company_expand_iv, post_details_quote and trip_quotes_iv. Each one gets its own
    // listener instance and its own private field for unbind.
    view = Utils.findRequiredView(source, R.id.trip_quotes_tv, "field 'quotesTitle' and method 'onQuotesClicked'");
    target.quotesTitle = Utils.castView(view, R.id.trip_quotes_tv, "field 'quotesTitle'", RobotoTextView.class);
    tripQuotesTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuotesClicked();
      }
    });
    // The field is named for quotes but is bound to the id cargo_company_expand_iv. Its clicks go
    // to onQuotesClicked, the same handler as the quotes title.
    view = Utils.findRequiredView(source, R.id.cargo_company_expand_iv, "field 'mQuotesExpandIV' and method 'onQuotesClicked'");
    target.mQuotesExpandIV = Utils.castView(view, R.id.cargo_company_expand_iv, "field 'mQuotesExpandIV'", ImageView.class);
    cargoCompanyExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuotesClicked();
      }
    });
    target.earningsValue = Utils.findRequiredViewAsType(source, R.id.earnings_value_tv, "field 'earningsValue'", RobotoTextView.class);
    target.totalWeightValue = Utils.findRequiredViewAsType(source, R.id.total_weight_value, "field 'totalWeightValue'", RobotoTextView.class);
    target.bookingContainer = Utils.findRequiredViewAsType(source, R.id.booking_list, "field 'bookingContainer'", LinearLayout.class);
    target.bookingsExpandLinear = Utils.findRequiredViewAsType(source, R.id.booking_expand_linear, "field 'bookingsExpandLinear'", LinearLayout.class);
    // Bookings also has four click targets, all calling onBookingsClicked: this expand icon,
    // trip_bookings_tv, the trip_detials_bookings_cv card and trip_bookings_iv.
    view = Utils.findRequiredView(source, R.id.bookings_expand_iv, "field 'mBookingExpandIV' and method 'onBookingsClicked'");
    target.mBookingExpandIV = Utils.castView(view, R.id.bookings_expand_iv, "field 'mBookingExpandIV'", ImageView.class);
    bookingsExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_bookings_tv, "field 'bookingsTitle' and method 'onBookingsClicked'");
    target.bookingsTitle = Utils.castView(view, R.id.trip_bookings_tv, "field 'bookingsTitle'", RobotoTextView.class);
    tripBookingsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingsClicked();
      }
    });
    target.mExpiredTV = Utils.findRequiredViewAsType(source, R.id.expires_tv, "field 'mExpiredTV'", TextView.class);
    target.dimensionContainer = Utils.findRequiredViewAsType(source, R.id.dimens_container, "field 'dimensionContainer'", LinearLayout.class);
    // From here to the end, views are click targets only. The description names just the method,
    // no castView is done, and the view is remembered only in this class, so the activity cannot
    // reach it through a field.
    view = Utils.findRequiredView(source, R.id.post_details_quote, "method 'onQuotesClicked'");
    postDetailsQuoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuotesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_quotes_iv, "method 'onQuotesClicked'");
    tripQuotesIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuotesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_detials_bookings_cv, "method 'onBookingsClicked'");
    tripDetailsBookingsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_bookings_iv, "method 'onBookingsClicked'");
    tripBookingsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingsClicked();
      }
    });
    // Apart from its expand icon, the rate section's expansion container, label image and title
    // label all call onRateClicked, so a tap on any of the four rate views has the same effect.
    view = Utils.findRequiredView(source, R.id.expansion_container_cargo_rate_v, "method 'onRateClicked'");
    rateExpansionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_label_image, "method 'onRateClicked'");
    rateLabelImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_title_label, "method 'onRateClicked'");
    rateTitleLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateClicked();
      }
    });
    // The route section's container, icon and title likewise share onRouteClicked with the route
    // expand icon bound earlier.
    view = Utils.findRequiredView(source, R.id.expansion_container_trip_route_v, "method 'onRouteClicked'");
    routeExpansionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRouteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_route_iv, "method 'onRouteClicked'");
    tripRouteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRouteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_route_tv, "method 'onRouteClicked'");
    tripRouteTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRouteClicked();
      }
    });
    // These three additional details views, with the expand icon bound earlier, make four sources
    // for onAdditionalDetailsClicked.
    view = Utils.findRequiredView(source, R.id.expansion_container_trip_additional_details_v, "method 'onAdditionalDetailsClicked'");
    additionalDetailsExpansionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdditionalDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_additional_details_iv, "method 'onAdditionalDetailsClicked'");
    tripAdditionalDetailsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdditionalDetailsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_additional_details_tv, "method 'onAdditionalDetailsClicked'");
    tripAdditionalDetailsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdditionalDetailsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the member is cleared. The fields below can then still be
    // nulled through the local, while any later call sees this.target as null and throws instead
    // of running again.
    PostDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor set, in the same order, so the activity no longer
    // refers to the view tree. Activity code that reads these fields after unbind gets null.
    target.containerInfo = null;
    target.rateContainer = null;
    target.containerSizeValue = null;
    target.noOfContainerValue = null;
    target.grossWeightValue = null;
    target.shadowLayout = null;
    target.emptyImageView = null;
    target.packetContainer = null;
    target.capacityContainer = null;
    target.vesselPicsVp = null;
    target.blue_bg_ll = null;
    target.vesselName = null;
    target.pickUpDays = null;
    target.vesselCapacityTV = null;
    target.circlePageIndicator = null;
    target.weightPerPacketTV = null;
    target.packetDimensionTV = null;
    target.packetsTV = null;
    target.totalVolumeTV = null;
    target.grossWeightValueTV = null;
    target.weightPerPacketLabelTv = null;
    target.cargoRateEL = null;
    target.cargoRateIV = null;
    target.cargoRouteEL = null;
    target.cargoRouteIV = null;
    target.cargoAdditionalEL = null;
    target.cargoAdditionalIV = null;
    target.rateValueTV = null;
    target.postIdTV = null;
    target.postedByTV = null;
    target.postedOnTV = null;
    target.cargoDetailsFromPortIV = null;
    target.cargoDetailsToPortIV = null;
    target.cargoDetailsFromPortName = null;
    target.cargoDetailsToPortName = null;
    target.cargoDetailsFromPortCountry = null;
    target.cargoDetailsToPortCountry = null;
    target.cargoDetailsFromPortDateStatus = null;
    target.cargoDetailsToPortDateStatus = null;
    target.cargoDetailsFromPortDate = null;
    target.cargoDetailsToPortDate = null;
    target.charteringLabelTV = null;
    target.cargoFromPortDepartureDateStatus = null;
    target.cargoFromPortDepartureDate = null;
    target.cargoDetailsSV = null;
    target.portSeparator = null;
    target.tripArrow = null;
    target.mHazardousIV = null;
    target.expandLinear = null;
    target.quotesContainer = null;
    target.quotesTitle = null;
    target.mQuotesExpandIV = null;
    target.earningsValue = null;
    target.totalWeightValue = null;
    target.bookingContainer = null;
    target.bookingsExpandLinear = null;
    target.mBookingExpandIV = null;
    target.bookingsTitle = null;
    target.mExpiredTV = null;
    target.dimensionContainer = null;

    // Each listener is cleared before its view field is dropped, because the anonymous listeners
    // hold target and would otherwise still call its handlers on a click. These fields cannot be
    // null here: a binding only exists if the constructor finished, and it sets all twenty.
    cargoRateExpandView.setOnClickListener(null);
    cargoRateExpandView = null;
    tripRouteExpandView.setOnClickListener(null);
    tripRouteExpandView = null;
    cargoAdditionalDetailsExpandView.setOnClickListener(null);
    cargoAdditionalDetailsExpandView = null;
    tripQuotesTitleView.setOnClickListener(null);
    tripQuotesTitleView = null;
    cargoCompanyExpandView.setOnClickListener(null);
    cargoCompanyExpandView = null;
    bookingsExpandView.setOnClickListener(null);
    bookingsExpandView = null;
    tripBookingsTitleView.setOnClickListener(null);
    tripBookingsTitleView = null;
    postDetailsQuoteView.setOnClickListener(null);
    postDetailsQuoteView = null;
    tripQuotesIconView.setOnClickListener(null);
    tripQuotesIconView = null;
    tripDetailsBookingsCardView.setOnClickListener(null);
    tripDetailsBookingsCardView = null;
    tripBookingsIconView.setOnClickListener(null);
    tripBookingsIconView = null;
    rateExpansionContainerView.setOnClickListener(null);
    rateExpansionContainerView = null;
    rateLabelImageView.setOnClickListener(null);
    rateLabelImageView = null;
    rateTitleLabelView.setOnClickListener(null);
    rateTitleLabelView = null;
    routeExpansionContainerView.setOnClickListener(null);
    routeExpansionContainerView = null;
    tripRouteIconView.setOnClickListener(null);
    tripRouteIconView = null;
    tripRouteTitleView.setOnClickListener(null);
    tripRouteTitleView = null;
    additionalDetailsExpansionContainerView.setOnClickListener(null);
    additionalDetailsExpansionContainerView = null;
    tripAdditionalDetailsIconView.setOnClickListener(null);
    tripAdditionalDetailsIconView = null;
    tripAdditionalDetailsTitleView.setOnClickListener(null);
    tripAdditionalDetailsTitleView = null;
  }
}
