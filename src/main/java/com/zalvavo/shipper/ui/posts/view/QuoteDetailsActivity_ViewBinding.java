/*
 * Connects a QuoteDetailsActivity to its inflated layout. The constructor looks up each view by
 * resource id under a root view, casts it to the declared type and stores it in a field of the
 * activity. It also attaches debounced click listeners that call no-argument methods on the
 * activity. Five collapsible sections (negotiation, trip route, trip captain, cargo details,
 * additional details) each route four clickable views to one toggle method, and other views drive
 * the negotiate, book and two view-negotiation actions. Every view that carries a listener is also
 * kept in a field of this object, so that unbind can detach the listener later. The constructor
 * must finish before the activity reads any bound field, and unbind may be called only once
 * afterwards, because a second call throws.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

import net.cachapa.expandablelayout.ExpandableLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so that its owner can release every view reference and listener through one
 * unbind call; apart from the activity, its only state is the twenty-four views that carry
 * listeners.
 */
public class QuoteDetailsActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; it is non-null from construction until unbind, which uses its null state
     * to detect a repeated call.
     */
    private QuoteDetailsActivity target;
    /**
     * Each field holds a view that got a click listener in the constructor, one field per
     * listener, so that unbind can reset every listener. The first five views here are the expand
     * arrows, which the activity also stores under its own typed fields.
     */
    private View negotiateExpandView;
    private View tripRouteExpandView;
    private View tripCaptainExpandView;
    private View cargoDetailsExpandView;
    private View additionalDetailsExpandView;
    /**
     * The negotiate and book buttons and the view-post text are also stored on the activity as
     * typed fields; these copies are kept as plain View because unbind only needs
     * setOnClickListener.
     */
    private View negotiateButton;
    private View bookButton;
    private View viewPostView;
    /**
     * From here on, the fields hold click-only views that the activity never stores. For each
     * section there is a container, an icon and a label, and all of them trigger the same toggle
     * method as that section's expand arrow. Dropping one of these fields would leave its listener
     * attached after unbind.
     */
    private View expansionContainerView;
    private View negotiateIconView;
    private View negotiationLabelView;
    private View viewNegotiateValueView;
    private View tripRouteContainerView;
    private View tripRouteIconView;
    private View tripRouteLabelView;
    private View tripCaptainContainerView;
    private View tripCaptainIconView;
    private View tripCaptainLabelView;
    private View cargoDetailsContainerView;
    private View cargoDetailsIconView;
    private View cargoDetailsLabelView;
    private View additionalDetailsContainerView;
    private View additionalDetailsIconView;
    private View additionalDetailsLabelView;

    /**
     * Runs every lookup eagerly, in a fixed order, against source, which must contain all the ids
     * used below. The first missing id or mismatched type throws out of the constructor. The
     * caller then gets no binding object, and the fields already assigned stay set on the activity
     * with no unbind available to clear them.
     */
    public QuoteDetailsActivity_ViewBinding(QuoteDetailsActivity target, View source) {
        // Stored so that unbind can reach the activity later. The anonymous listeners below
        // capture the constructor parameter, not this field, so they keep calling the activity
        // even after unbind clears this field; this is why unbind also removes each listener.
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call. The quoted description
        // is used only in the exception message, to name the field when the id is absent or the
        // view has a different type.
        target.mNegotiationExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_negotiation, "field 'mNegotiationExpandableLayout'", ExpandableLayout.class);
        // A single holder reused for every view that needs both a field and a listener, so that
        // the same instance is found once and then cast, kept and wired.
        View view;
        // Uses findRequiredView followed by a separate castView instead of findRequiredViewAsType,
        // because the uncast View is also needed for this object's field and for the listener. The
        // description names both the field and the method, so either one identifies the failing
        // binding.
        view = Utils.findRequiredView(source, R.id.negotiate_expand_iv, "field 'mNegotiateIV' and method 'onExpansionClicked'");
        // castView throws if the view found under this id is not an ImageView, reusing the same id
        // only for the error message.
        target.mNegotiateIV = Utils.castView(view, R.id.negotiate_expand_iv, "field 'mNegotiateIV'", ImageView.class);
        // Kept as an untyped View, because unbind only calls setOnClickListener on it.
        negotiateExpandView = view;
        // DebouncingOnClickListener passes clicks to doClick. After a click, it ignores further
        // clicks until the main thread runs the re-enable it posted, so a fast double tap toggles
        // the section once instead of opening and closing it again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is ignored. All four click sources of the negotiation section
                // call this same method, so the activity cannot tell which of them was touched.
                target.onExpansionClicked();
            }
        });
        // The trip captain layout is looked up between the negotiation and trip route bindings.
        // Because every lookup reads the same source, the order only affects which missing id is
        // reported first.
        target.mTripCaptainExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_trip_captain, "field 'mTripCaptainExpandableLayout'", ExpandableLayout.class);
        // Same pattern as the negotiation arrow: the field gets the ImageView, this object keeps
        // the View, and the listener calls onTripRouteClicked, as the three trip route views bound
        // near the end also do.
        view = Utils.findRequiredView(source, R.id.trip_route_expand_iv, "field 'mTripRouteExpandIV' and method 'onTripRouteClicked'");
        target.mTripRouteExpandIV = Utils.castView(view, R.id.trip_route_expand_iv, "field 'mTripRouteExpandIV'", ImageView.class);
        tripRouteExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTripRouteClicked();
            }
        });
        target.mTripRouteExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_trip_route, "field 'mTripRouteExpandableLayout'", ExpandableLayout.class);
        // The trip captain arrow shares onTripCaptainClicked with the captain container, icon and
        // label that are bound later in the constructor.
        view = Utils.findRequiredView(source, R.id.trip_captain_expand_iv, "field 'mTripCaptainExpandIV' and method 'onTripCaptainClicked'");
        target.mTripCaptainExpandIV = Utils.castView(view, R.id.trip_captain_expand_iv, "field 'mTripCaptainExpandIV'", ImageView.class);
        tripCaptainExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTripCaptainClicked();
            }
        });
        target.mCargoDetailsExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_cargo_details, "field 'mCargoDetailsExpandableLayout'", ExpandableLayout.class);
        // The cargo details arrow shares onCargoDetailsClicked with the cargo container, icon and
        // label bound later.
        view = Utils.findRequiredView(source, R.id.cardo_details_expand_iv, "field 'mCargoDetailsExpandIV' and method 'onCargoDetailsClicked'");
        target.mCargoDetailsExpandIV = Utils.castView(view, R.id.cardo_details_expand_iv, "field 'mCargoDetailsExpandIV'", ImageView.class);
        cargoDetailsExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCargoDetailsClicked();
            }
        });
        target.mAdditionalDetailsExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_quote_additional_details, "field 'mAdditionalDetailsExpandableLayout'", ExpandableLayout.class);
        // The additional details arrow shares onAdditionalDetailsClicked with the three
        // additional-detail views bound last in the constructor.
        view = Utils.findRequiredView(source, R.id.quote_additional_details_expand_iv, "field 'mAdditionalDetailsExpandIV' and method 'onAdditionalDetailsClicked'");
        target.mAdditionalDetailsExpandIV = Utils.castView(view, R.id.quote_additional_details_expand_iv, "field 'mAdditionalDetailsExpandIV'", ImageView.class);
        additionalDetailsExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAdditionalDetailsClicked();
            }
        });
        // Plain bindings follow, with lookup and cast only and no listener, so unbind only needs
        // to null each of them on the activity.
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", ConstraintLayout.class);
        target.mVesselIV = Utils.findRequiredViewAsType(source, R.id.vessel_iv, "field 'mVesselIV'", ImageView.class);
        // Binds the cargo_pics_vp id even though the field name says vessel. The cargoPicsVp field
        // further down is bound to cargo_vp, so check the id rather than the field name when
        // editing either one.
        target.mVesselVP = Utils.findRequiredViewAsType(source, R.id.cargo_pics_vp, "field 'mVesselVP'", ViewPager.class);
        // The cast target here is RobotoTextView, so the layout element with this id must be that
        // class or a subclass of it; a plain TextView in the layout would fail the cast.
        target.mPickUpDaysTV = Utils.findRequiredViewAsType(source, R.id.no_of_days, "field 'mPickUpDaysTV'", RobotoTextView.class);
        target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator_view, "field 'mPageIndicator'", PageIndicatorView.class);
        target.mVesselCharteringTV = Utils.findRequiredViewAsType(source, R.id.post_chartering_label, "field 'mVesselCharteringTV'", TextView.class);
        target.mVesselNameTV = Utils.findRequiredViewAsType(source, R.id.trip_list_vessel_name, "field 'mVesselNameTV'", TextView.class);
        target.mVesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.trip_list_vessel_capacity, "field 'mVesselCapacityTV'", TextView.class);
        // ColorRatingBar comes from the core views package; as with every typed binding, castView
        // rejects any other class at this id.
        target.mVesselRB = Utils.findRequiredViewAsType(source, R.id.vessel_rating_bar, "field 'mVesselRB'", ColorRatingBar.class);
        target.mVesselCapacityPB = Utils.findRequiredViewAsType(source, R.id.vessel_progress_bar, "field 'mVesselCapacityPB'", ProgressBar.class);
        target.mVesselFilledTV = Utils.findRequiredViewAsType(source, R.id.vessel_filled_value, "field 'mVesselFilledTV'", TextView.class);
        target.mNewVesselCapacityIV = Utils.findRequiredViewAsType(source, R.id.new_capacity_indicator, "field 'mNewVesselCapacityIV'", ImageView.class);
        // The carrier and shipper final prices are two separate text views bound next to the image
        // that the equal-price field name refers to.
        target.mCarrierFinalPriceTV = Utils.findRequiredViewAsType(source, R.id.carrier_final_prive_tv, "field 'mCarrierFinalPriceTV'", TextView.class);
        target.mShipperFinalPriceTV = Utils.findRequiredViewAsType(source, R.id.shipper_final_prive_tv, "field 'mShipperFinalPriceTV'", TextView.class);
        target.mEqualQuoteAmountIV = Utils.findRequiredViewAsType(source, R.id.equal_quote_price, "field 'mEqualQuoteAmountIV'", ImageView.class);
        // Three parallel groups follow, for carrier, shipper and po. Each binds a per-ton label, a
        // per-ton value, a ConstraintLayout, a label, a new-quote image, a total and a date, so a
        // view added to one group usually needs the matching bindings in the other two and in
        // unbind.
        target.mCarrierQuotePerTonLabelTV = Utils.findRequiredViewAsType(source, R.id.carrier_qoutes_per_ton_label, "field 'mCarrierQuotePerTonLabelTV'", TextView.class);
        target.mCarrierQuotePriceTV = Utils.findRequiredViewAsType(source, R.id.carrier_qoutes_per_ton_value, "field 'mCarrierQuotePriceTV'", TextView.class);
        target.mCarrierAedCL = Utils.findRequiredViewAsType(source, R.id.carrier_quote_indicator_cl, "field 'mCarrierAedCL'", ConstraintLayout.class);
        target.mCarrierQuoteLabelAedTV = Utils.findRequiredViewAsType(source, R.id.carrier_qoutes_per_ton_aed_label, "field 'mCarrierQuoteLabelAedTV'", TextView.class);
        target.mNewCarrierQuoteIV = Utils.findRequiredViewAsType(source, R.id.new_carrier_quote_indicator, "field 'mNewCarrierQuoteIV'", ImageView.class);
        target.mCarrierQouteTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.carrier_qoutes_total_price, "field 'mCarrierQouteTotalPriceTV'", TextView.class);
        target.mCarrierQouteDateTV = Utils.findRequiredViewAsType(source, R.id.carrier_qoutes_date_value, "field 'mCarrierQouteDateTV'", TextView.class);
        // Start of the shipper group, which mirrors the carrier group above field for field.
        target.mShipperQuotePerTonLabelTV = Utils.findRequiredViewAsType(source, R.id.shipper_qoutes_per_ton_label, "field 'mShipperQuotePerTonLabelTV'", TextView.class);
        target.mShipperQuotePriceTV = Utils.findRequiredViewAsType(source, R.id.shipper_qoutes_per_ton_value, "field 'mShipperQuotePriceTV'", TextView.class);
        target.mShipperAedCL = Utils.findRequiredViewAsType(source, R.id.shipper_quote_indicator_cl, "field 'mShipperAedCL'", ConstraintLayout.class);
        target.mShipperQuoteLabelAedTV = Utils.findRequiredViewAsType(source, R.id.shipper_qoutes_per_ton_aed_label, "field 'mShipperQuoteLabelAedTV'", TextView.class);
        target.mNewShipperQuoteIV = Utils.findRequiredViewAsType(source, R.id.new_shipper_quote_indicator, "field 'mNewShipperQuoteIV'", ImageView.class);
        target.mShipperQouteTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.shipper_qoutes_total_price, "field 'mShipperQouteTotalPriceTV'", TextView.class);
        target.mShipperQuoteDateTV = Utils.findRequiredViewAsType(source, R.id.shipper_qoutes_date_value, "field 'mShipperQuoteDateTV'", TextView.class);
        // Start of the po group. Here the new-quote image is bound last, after the date, rather
        // than before the total as in the other two groups.
        target.mPoQuotePerTonLabelTV = Utils.findRequiredViewAsType(source, R.id.po_qoutes_per_ton_label, "field 'mPoQuotePerTonLabelTV'", TextView.class);
        target.mPoQuotePriceTV = Utils.findRequiredViewAsType(source, R.id.po_qoutes_per_ton_value, "field 'mPoQuotePriceTV'", TextView.class);
        target.mPoAedCL = Utils.findRequiredViewAsType(source, R.id.po_quote_indicator_cl, "field 'mPoAedCL'", ConstraintLayout.class);
        target.mPoQuoteLabelAedTV = Utils.findRequiredViewAsType(source, R.id.po_qoutes_per_ton_aed_label, "field 'mPoQuoteLabelAedTV'", TextView.class);
        target.mPoQouteTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.po_qoutes_total_price, "field 'mPoQouteTotalPriceTV'", TextView.class);
        target.mPoQuoteDateTV = Utils.findRequiredViewAsType(source, R.id.po_qoutes_date_value, "field 'mPoQuoteDateTV'", TextView.class);
        target.mNewPoQuoteIV = Utils.findRequiredViewAsType(source, R.id.new_po_quote_indicator, "field 'mNewPoQuoteIV'", ImageView.class);
        // Uses findRequiredView without a cast because the activity field is a plain View, so any
        // view class at this id satisfies it.
        target.mFinalePriceMarginView = Utils.findRequiredView(source, R.id.final_price_additional_margin, "field 'mFinalePriceMarginView'");
        // The negotiate button. The bound method name ends in ClickedClicked, and the description
        // string must match it for the error message to point at the right method.
        view = Utils.findRequiredView(source, R.id.negotiate_bt, "field 'mNegotiateBT' and method 'onNegotiateClickedClicked'");
        target.mNegotiateBT = Utils.castView(view, R.id.negotiate_bt, "field 'mNegotiateBT'", Button.class);
        negotiateButton = view;
        // Debounced like the section toggles, so a quick double tap on the button calls the
        // activity method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNegotiateClickedClicked();
            }
        });
        // The book button, wired in the same way as the negotiate button, with its own method on
        // the activity.
        view = Utils.findRequiredView(source, R.id.book_bt, "field 'mBookBT' and method 'onBookClickedClicked'");
        target.mBookBT = Utils.castView(view, R.id.book_bt, "field 'mBookBT'", Button.class);
        bookButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBookClickedClicked();
            }
        });
        // Trip route and captain views follow. They are only looked up here; filling them in is
        // left to the activity.
        target.mTripDetailsCaptainIV = Utils.findRequiredViewAsType(source, R.id.trip_details_captain_iv, "field 'mTripDetailsCaptainIV'", ImageView.class);
        target.mTripDetailsCaptainNameTV = Utils.findRequiredViewAsType(source, R.id.trip_details_captain_name_tv, "field 'mTripDetailsCaptainNameTV'", TextView.class);
        target.mTripDetailsCaptainRB = Utils.findRequiredViewAsType(source, R.id.captain_rating_bar, "field 'mTripDetailsCaptainRB'", ColorRatingBar.class);
        target.mTripDetailsFromPortIV = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_iv, "field 'mTripDetailsFromPortIV'", ImageView.class);
        target.mTripDetailsToPortIV = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_iv, "field 'mTripDetailsToPortIV'", ImageView.class);
        // The from and to port names, countries, date statuses and dates come in matched pairs,
        // all typed as RobotoTextView.
        target.mTrip_DetailsFromPortName = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_name, "field 'mTrip_DetailsFromPortName'", RobotoTextView.class);
        target.mTrip_DetailsToPortName = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_name, "field 'mTrip_DetailsToPortName'", RobotoTextView.class);
        target.mTrip_DetailsFromPortCountry = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_country, "field 'mTrip_DetailsFromPortCountry'", RobotoTextView.class);
        target.mTrip_DetailsToPortCountry = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_country, "field 'mTrip_DetailsToPortCountry'", RobotoTextView.class);
        target.mTrip_DetailsFromPortDateStatus = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_date_status, "field 'mTrip_DetailsFromPortDateStatus'", RobotoTextView.class);
        target.mTrip_DetailsToPortDateStatus = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_date_status, "field 'mTrip_DetailsToPortDateStatus'", RobotoTextView.class);
        target.mTrip_DetailsFromPortDate = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_date, "field 'mTrip_DetailsFromPortDate'", RobotoTextView.class);
        target.mTrip_DetailsToPortDate = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_date, "field 'mTrip_DetailsToPortDate'", RobotoTextView.class);
        // The departure date status and date are typed as TextView, unlike the neighbouring
        // RobotoTextView fields, so the layout elements here only need to be a TextView or a
        // subclass.
        target.tripFromPortDepartureDateStatus = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_departure_date_status, "field 'tripFromPortDepartureDateStatus'", TextView.class);
        target.tripFromPortDepartureDate = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_departure_date, "field 'tripFromPortDepartureDate'", TextView.class);
        target.charteringLabelTV = Utils.findRequiredViewAsType(source, R.id.chartering_label, "field 'charteringLabelTV'", TextView.class);
        // The separator and arrow are bound as plain View, so the activity can change their
        // visibility or layout but nothing type-specific.
        target.portSeparator = Utils.findRequiredView(source, R.id.port_separator, "field 'portSeparator'");
        target.tripArrow = Utils.findRequiredView(source, R.id.trip_arrow, "field 'tripArrow'");
        target.mQuoteIdTV = Utils.findRequiredViewAsType(source, R.id.quote_id_tv, "field 'mQuoteIdTV'", TextView.class);
        target.mQuoteCreatedByTV = Utils.findRequiredViewAsType(source, R.id.created_by_tv, "field 'mQuoteCreatedByTV'", TextView.class);
        target.mQuoteCreatedOnTV = Utils.findRequiredViewAsType(source, R.id.created_on_tv, "field 'mQuoteCreatedOnTV'", TextView.class);
        target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow_layout, "field 'shadowLayout'", ImageView.class);
        // Cargo detail views follow, mixing RobotoTextView values with RelativeLayout containers
        // for packets, capacity and container information.
        target.mCargoNameTV = Utils.findRequiredViewAsType(source, R.id.cargo_details_cargo_name, "field 'mCargoNameTV'", TextView.class);
        target.grossWeightValueTV = Utils.findRequiredViewAsType(source, R.id.gross_weight_value, "field 'grossWeightValueTV'", RobotoTextView.class);
        target.weightPerPacketLabelTv = Utils.findRequiredViewAsType(source, R.id.weight_per_packet_label, "field 'weightPerPacketLabelTv'", RobotoTextView.class);
        target.packetContainer = Utils.findRequiredViewAsType(source, R.id.packet_dimensions, "field 'packetContainer'", RelativeLayout.class);
        target.capacityContainer = Utils.findRequiredViewAsType(source, R.id.vessel_capacity_container, "field 'capacityContainer'", RelativeLayout.class);
        target.weightPerPacketTV = Utils.findRequiredViewAsType(source, R.id.weight_per_packet_value, "field 'weightPerPacketTV'", RobotoTextView.class);
        target.packetDimensionTV = Utils.findRequiredViewAsType(source, R.id.packet_dimensions_value, "field 'packetDimensionTV'", RobotoTextView.class);
        target.packetsTV = Utils.findRequiredViewAsType(source, R.id.packets_value, "field 'packetsTV'", RobotoTextView.class);
        target.totalVolumeTV = Utils.findRequiredViewAsType(source, R.id.total_volume_value, "field 'totalVolumeTV'", RobotoTextView.class);
        // A ConstraintLayout Group; setting its visibility applies to every view the layout lists
        // under it, so one field covers several weight views.
        target.groupWeight = Utils.findRequiredViewAsType(source, R.id.group_weight, "field 'groupWeight'", Group.class);
        // containerTv is bound to the price_per_ton_tv id and containerTitleTv to
        // price_per_ton_label, so the field names do not describe the ids they hold.
        target.containerTv = Utils.findRequiredViewAsType(source, R.id.price_per_ton_tv, "field 'containerTv'", RobotoTextView.class);
        target.grossWeight = Utils.findRequiredViewAsType(source, R.id.gross_weight, "field 'grossWeight'", RobotoTextView.class);
        target.containerInfo = Utils.findRequiredViewAsType(source, R.id.container_info, "field 'containerInfo'", RelativeLayout.class);
        target.containerTitleTv = Utils.findRequiredViewAsType(source, R.id.price_per_ton_label, "field 'containerTitleTv'", RobotoTextView.class);
        target.vesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.vessel_capacity, "field 'vesselCapacityTV'", RobotoTextView.class);
        target.cargoSeperatorIV = Utils.findRequiredViewAsType(source, R.id.view_post_separator_iv, "field 'cargoSeperatorIV'", ImageView.class);
        // This view is both a field and a click source. Its method,
        // onViewNegotioationClickedClicked, is distinct from onViewNegotioationClicked, which is
        // bound to view_negotiate_value below; the two names differ only by the trailing Clicked.
        view = Utils.findRequiredView(source, R.id.view_post_value, "field 'viewPostTV' and method 'onViewNegotioationClickedClicked'");
        target.viewPostTV = Utils.castView(view, R.id.view_post_value, "field 'viewPostTV'", RobotoTextView.class);
        viewPostView = view;
        // Unlike the section toggles, this listener is the only route to its method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewNegotioationClickedClicked();
            }
        });
        // Status views follow: the colour tag, the capacity and expiry texts, the button container
        // and a plain shadow View.
        target.mColorTagIV = Utils.findRequiredViewAsType(source, R.id.color_tag_iv, "field 'mColorTagIV'", ImageView.class);
        // Despite the iv suffix in its id, this element is cast to RobotoTextView, so the layout
        // must provide a text view at this id.
        target.mCapacityNoLongerAvailableTV = Utils.findRequiredViewAsType(source, R.id.capacity_not_available_iv, "field 'mCapacityNoLongerAvailableTV'", RobotoTextView.class);
        target.mExpiredTV = Utils.findRequiredViewAsType(source, R.id.expired_tv, "field 'mExpiredTV'", RobotoTextView.class);
        target.mExpireTV = Utils.findRequiredViewAsType(source, R.id.expires_tv, "field 'mExpireTV'", RobotoTextView.class);
        target.mButtonCl = Utils.findRequiredViewAsType(source, R.id.quote_details_button_cv, "field 'mButtonCl'", ConstraintLayout.class);
        target.mShadowV = Utils.findRequiredView(source, R.id.shadowView, "field 'mShadowV'");
        target.mQuoteContainer = Utils.findRequiredViewAsType(source, R.id.quote_container, "field 'mQuoteContainer'", ConstraintLayout.class);
        // The pick-up date uses the pick_up_date2 id; binding the other similar id would fail at
        // runtime only if that id is missing from the layout.
        target.mPickUpDateTV = Utils.findRequiredViewAsType(source, R.id.pick_up_date2, "field 'mPickUpDateTV'", TextView.class);
        target.mDropOffDateTV = Utils.findRequiredViewAsType(source, R.id.drop__off_date, "field 'mDropOffDateTV'", TextView.class);
        // A second pager and page indicator, for cargo pictures, separate from the vessel pager
        // and indicator bound earlier; emptyImageView is the last plain binding.
        target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.page_cargo_indicator_view, "field 'circlePageIndicator'", PageIndicatorView.class);
        target.cargoPicsVp = Utils.findRequiredViewAsType(source, R.id.cargo_vp, "field 'cargoPicsVp'", ViewPager.class);
        target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.empty_image_view, "field 'emptyImageView'", ImageView.class);
        // The activity has no field for this id, so the description names only the method, and the
        // view is reachable only through expansionContainerView.
        view = Utils.findRequiredView(source, R.id.expansion_container_v, "method 'onExpansionClicked'");
        expansionContainerView = view;
        // Together with the arrow bound at the start and the two views below, this is one of four
        // listeners that call onExpansionClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onExpansionClicked();
            }
        });
        // The negotiation icon is one of the four click sources of the negotiation section.
        view = Utils.findRequiredView(source, R.id.negotiate_iv, "method 'onExpansionClicked'");
        negotiateIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onExpansionClicked();
            }
        });
        // The negotiation label, the fourth click source of the same section.
        view = Utils.findRequiredView(source, R.id.negotiation_tv, "method 'onExpansionClicked'");
        negotiationLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onExpansionClicked();
            }
        });
        // Calls onViewNegotioationClicked, not the ClickedClicked variant bound to
        // view_post_value.
        view = Utils.findRequiredView(source, R.id.view_negotiate_value, "method 'onViewNegotioationClicked'");
        viewNegotiateValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewNegotioationClicked();
            }
        });
        // The trip route container, icon and label below all call onTripRouteClicked, like the
        // trip route arrow.
        view = Utils.findRequiredView(source, R.id.expansion_container_trip_route_v, "method 'onTripRouteClicked'");
        tripRouteContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTripRouteClicked();
            }
        });
        // The trip route icon; it has no field on the activity, so only tripRouteIconView keeps it
        // for unbind.
        view = Utils.findRequiredView(source, R.id.trip_route_iv, "method 'onTripRouteClicked'");
        tripRouteIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTripRouteClicked();
            }
        });
        // The trip route label, the last of the four trip route click sources.
        view = Utils.findRequiredView(source, R.id.trip_route_tv, "method 'onTripRouteClicked'");
        tripRouteLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTripRouteClicked();
            }
        });
        // The trip captain container, icon and label all call onTripCaptainClicked, like the
        // captain arrow bound earlier.
        view = Utils.findRequiredView(source, R.id.expansion_container_trip_details_captain_cv, "method 'onTripCaptainClicked'");
        tripCaptainContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTripCaptainClicked();
            }
        });
        // The trip captain icon, kept only in tripCaptainIconView.
        view = Utils.findRequiredView(source, R.id.trip_captain_iv, "method 'onTripCaptainClicked'");
        tripCaptainIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTripCaptainClicked();
            }
        });
        // The trip captain label, the last of the four captain click sources.
        view = Utils.findRequiredView(source, R.id.trip_captain_tv, "method 'onTripCaptainClicked'");
        tripCaptainLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTripCaptainClicked();
            }
        });
        // The cargo details container, icon and label all call onCargoDetailsClicked, like the
        // cargo arrow.
        view = Utils.findRequiredView(source, R.id.expansion_container_cargo_details_cv, "method 'onCargoDetailsClicked'");
        cargoDetailsContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCargoDetailsClicked();
            }
        });
        // The cargo details icon, kept only in cargoDetailsIconView.
        view = Utils.findRequiredView(source, R.id.cargo_details_iv, "method 'onCargoDetailsClicked'");
        cargoDetailsIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCargoDetailsClicked();
            }
        });
        // The cargo details label, the last cargo click source.
        view = Utils.findRequiredView(source, R.id.cargo_details_tv, "method 'onCargoDetailsClicked'");
        cargoDetailsLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCargoDetailsClicked();
            }
        });
        // The ids for the additional details section differ in wording (additional and addition),
        // but all three views call onAdditionalDetailsClicked.
        view = Utils.findRequiredView(source, R.id.quote_additional_expansion_container_cv, "method 'onAdditionalDetailsClicked'");
        additionalDetailsContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAdditionalDetailsClicked();
            }
        });
        // The additional details icon, kept only in additionalDetailsIconView.
        view = Utils.findRequiredView(source, R.id.quote_addition_details_iv, "method 'onAdditionalDetailsClicked'");
        additionalDetailsIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAdditionalDetailsClicked();
            }
        });
        // The last lookup; if it fails, every earlier binding and listener is already in place on
        // the activity.
        view = Utils.findRequiredView(source, R.id.quote_addition_tv, "method 'onAdditionalDetailsClicked'");
        additionalDetailsLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAdditionalDetailsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final QuoteDetailsActivity target = this.target;
        // A second unbind lands here, because the first one already cleared this.target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before any other step, so if a later step throws, a retry hits the guard
            // instead of running partway again.
            this.target = null;
            // Nulls every field the constructor assigned on the activity, in the same order. A
            // binding added to the constructor needs a matching line here, or the activity keeps
            // holding that view after unbind.
            target.mNegotiationExpandableLayout = null;
            target.mNegotiateIV = null;
            target.mTripCaptainExpandableLayout = null;
            target.mTripRouteExpandIV = null;
            target.mTripRouteExpandableLayout = null;
            target.mTripCaptainExpandIV = null;
            target.mCargoDetailsExpandableLayout = null;
            target.mCargoDetailsExpandIV = null;
            target.mAdditionalDetailsExpandableLayout = null;
            target.mAdditionalDetailsExpandIV = null;
            target.mMainContainer = null;
            target.mVesselIV = null;
            target.mVesselVP = null;
            target.mPickUpDaysTV = null;
            target.mPageIndicator = null;
            target.mVesselCharteringTV = null;
            target.mVesselNameTV = null;
            target.mVesselCapacityTV = null;
            target.mVesselRB = null;
            target.mVesselCapacityPB = null;
            target.mVesselFilledTV = null;
            target.mNewVesselCapacityIV = null;
            // The carrier, shipper and po groups are cleared in the same grouped order in which
            // they were bound.
            target.mCarrierFinalPriceTV = null;
            target.mShipperFinalPriceTV = null;
            target.mEqualQuoteAmountIV = null;
            target.mCarrierQuotePerTonLabelTV = null;
            target.mCarrierQuotePriceTV = null;
            target.mCarrierAedCL = null;
            target.mCarrierQuoteLabelAedTV = null;
            target.mNewCarrierQuoteIV = null;
            target.mCarrierQouteTotalPriceTV = null;
            target.mCarrierQouteDateTV = null;
            target.mShipperQuotePerTonLabelTV = null;
            target.mShipperQuotePriceTV = null;
            target.mShipperAedCL = null;
            target.mShipperQuoteLabelAedTV = null;
            target.mNewShipperQuoteIV = null;
            target.mShipperQouteTotalPriceTV = null;
            target.mShipperQuoteDateTV = null;
            target.mPoQuotePerTonLabelTV = null;
            target.mPoQuotePriceTV = null;
            target.mPoAedCL = null;
            target.mPoQuoteLabelAedTV = null;
            target.mPoQouteTotalPriceTV = null;
            target.mPoQuoteDateTV = null;
            target.mNewPoQuoteIV = null;
            target.mFinalePriceMarginView = null;
            // The button fields on the activity are nulled here; their listeners are removed
            // further down through this object's own references.
            target.mNegotiateBT = null;
            target.mBookBT = null;
            target.mTripDetailsCaptainIV = null;
            target.mTripDetailsCaptainNameTV = null;
            target.mTripDetailsCaptainRB = null;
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
            target.mQuoteIdTV = null;
            target.mQuoteCreatedByTV = null;
            target.mQuoteCreatedOnTV = null;
            target.shadowLayout = null;
            // The cargo detail fields are cleared, including the Group and the two containers
            // bound as RelativeLayout.
            target.mCargoNameTV = null;
            target.grossWeightValueTV = null;
            target.weightPerPacketLabelTv = null;
            target.packetContainer = null;
            target.capacityContainer = null;
            target.weightPerPacketTV = null;
            target.packetDimensionTV = null;
            target.packetsTV = null;
            target.totalVolumeTV = null;
            target.groupWeight = null;
            target.containerTv = null;
            target.grossWeight = null;
            target.containerInfo = null;
            target.containerTitleTv = null;
            target.vesselCapacityTV = null;
            target.cargoSeperatorIV = null;
            // Only the typed field is cleared here; the listener on this view is removed through
            // viewPostView below.
            target.viewPostTV = null;
            target.mColorTagIV = null;
            target.mCapacityNoLongerAvailableTV = null;
            target.mExpiredTV = null;
            target.mExpireTV = null;
            target.mButtonCl = null;
            target.mShadowV = null;
            target.mQuoteContainer = null;
            target.mPickUpDateTV = null;
            target.mDropOffDateTV = null;
            target.circlePageIndicator = null;
            target.cargoPicsVp = null;
            target.emptyImageView = null;
            // Each listener captured the activity and would still call it, so each one is removed;
            // after this, clicks on these views do nothing. These fields were filled by
            // findRequiredView, which never stores null, so the calls here cannot fail on a
            // missing view.
            this.negotiateExpandView.setOnClickListener(null);
            this.negotiateExpandView = null;
            this.tripRouteExpandView.setOnClickListener(null);
            this.tripRouteExpandView = null;
            this.tripCaptainExpandView.setOnClickListener(null);
            this.tripCaptainExpandView = null;
            this.cargoDetailsExpandView.setOnClickListener(null);
            this.cargoDetailsExpandView = null;
            this.additionalDetailsExpandView.setOnClickListener(null);
            this.additionalDetailsExpandView = null;
            // The negotiate and book buttons lose their listeners, so a click after unbind no
            // longer reaches the activity's booking or negotiation methods.
            this.negotiateButton.setOnClickListener(null);
            this.negotiateButton = null;
            this.bookButton.setOnClickListener(null);
            this.bookButton = null;
            this.viewPostView.setOnClickListener(null);
            this.viewPostView = null;
            // The click-only views from here on can be reset only through these fields, because
            // the activity holds no reference to them.
            this.expansionContainerView.setOnClickListener(null);
            this.expansionContainerView = null;
            this.negotiateIconView.setOnClickListener(null);
            this.negotiateIconView = null;
            this.negotiationLabelView.setOnClickListener(null);
            this.negotiationLabelView = null;
            // The view_negotiate_value listener is removed separately from viewPostView, because
            // each view had its own listener instance.
            this.viewNegotiateValueView.setOnClickListener(null);
            this.viewNegotiateValueView = null;
            // The trip route, trip captain, cargo details and additional details views follow,
            // three per section, matching the order in which the constructor wired them.
            this.tripRouteContainerView.setOnClickListener(null);
            this.tripRouteContainerView = null;
            this.tripRouteIconView.setOnClickListener(null);
            this.tripRouteIconView = null;
            this.tripRouteLabelView.setOnClickListener(null);
            this.tripRouteLabelView = null;
            this.tripCaptainContainerView.setOnClickListener(null);
            this.tripCaptainContainerView = null;
            this.tripCaptainIconView.setOnClickListener(null);
            this.tripCaptainIconView = null;
            this.tripCaptainLabelView.setOnClickListener(null);
            this.tripCaptainLabelView = null;
            this.cargoDetailsContainerView.setOnClickListener(null);
            this.cargoDetailsContainerView = null;
            this.cargoDetailsIconView.setOnClickListener(null);
            this.cargoDetailsIconView = null;
            this.cargoDetailsLabelView.setOnClickListener(null);
            this.cargoDetailsLabelView = null;
            this.additionalDetailsContainerView.setOnClickListener(null);
            this.additionalDetailsContainerView = null;
            this.additionalDetailsIconView.setOnClickListener(null);
            this.additionalDetailsIconView = null;
            // The last listener is removed; after this, neither the activity nor this object
            // refers to any bound view.
            this.additionalDetailsLabelView.setOnClickListener(null);
            this.additionalDetailsLabelView = null;
        }
    }
}
