/*
 * Looks up every view the trip-details activity needs by resource id, stores each into the
 * matching field of that activity, and wires click listeners that forward taps to the activity's
 * handler methods. The constructor does all of this in one pass over the source view tree, and
 * unbind reverses it by nulling the activity's fields and detaching each listener it attached.
 * Five collapsible sections (cancellation, captain, cargo rate, route, additional details) each
 * get four separate tap targets routed to one shared handler, and one button and one container
 * have handlers of their own. The clicked views are kept in private fields so unbind can reach
 * them again, and unbind may be called only once.
 */
package com.zalvavo.shipper.ui.trips.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.ConstraintLayoutWithCustomShadow;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.rd.PageIndicatorView;

import net.cachapa.expandablelayout.ExpandableLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity plus the 22 views that received click listeners. That count is five
 * sections times four tap targets, plus the interest button and the vessel container. unbind needs
 * these references because 15 of the views are never stored on the activity.
 */
public class TripDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private TripDetailsActivity target;
    /**
     * Each view in this first group is also stored in an activity field, but unbind nulls those
     * fields before detaching listeners, so it keeps its own copy here.
     */
    private View tripCancellationExpandView;
    private View imInterestedTripBtnView;
    private View tripCaptainExpandView;
    private View cargoRateExpandView;
    private View tripRouteExpandView;
    private View tripAdditionalDetailsExpandView;
    private View viewVesselClView;
    /**
     * From here down, the views are bound only for their clicks: the activity has no field for
     * them, so these references are the only way unbind can clear their listeners.
     */
    private View expansionContainerTripRouteView;
    private View tripRouteIconView;
    private View tripRouteTextView;
    private View expansionContainerCaptainView;
    private View tripCaptainIconView;
    private View tripCaptainTextView;
    private View expansionContainerCancellationView;
    private View tripCancellationIconView;
    private View tripCancellationTextView;
    private View expansionContainerAdditionalDetailsView;
    private View tripAdditionalDetailsIconView;
    private View tripAdditionalDetailsTextView;
    private View expansionContainerCargoRateView;
    private View rateLabelImageView;
    private View rateTitleLabelView;

    /**
     * Binds in a fixed order against source, which must contain every id used below. An absent id,
     * or a view of the wrong class, throws an IllegalStateException whose message quotes the field
     * or method description. Construction therefore either completes or aborts, and any fields
     * assigned before the failure stay set on the activity.
     */
    public TripDetailsActivity_ViewBinding(TripDetailsActivity target, View source) {
        // Kept only for unbind. The click listeners below capture the constructor parameter target
        // directly, not this field.
        this.target = target;
        // Reused scratch reference. Each click-bound view is fetched untyped into it, so the same
        // object can be cast into the activity field, saved in a private field and given a
        // listener.
        View view;

        // Plain typed lookups. The quoted string appears only in the exception message when the id
        // is absent or the view is not of the stated class, here a ViewPager.
        target.vessel_pics_vp = Utils.findRequiredViewAsType(source, R.id.vessel_pics_vp, "field 'vessel_pics_vp'", ViewPager.class);
        target.empty_image_view = Utils.findRequiredViewAsType(source, R.id.empty_image_view, "field 'empty_image_view'", ImageView.class);
        target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
        target.pick_up_days = Utils.findRequiredViewAsType(source, R.id.pick_up_days, "field 'pick_up_days'", RobotoTextView.class);
        target.vessel_name = Utils.findRequiredViewAsType(source, R.id.vessel_name, "field 'vessel_name'", RobotoTextView.class);
        target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", RobotoTextView.class);
        target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", ColorRatingBar.class);
        target.trip_status_progress_bar = Utils.findRequiredViewAsType(source, R.id.trip_status_progress_bar, "field 'trip_status_progress_bar'", ProgressBar.class);
        target.trip_list_filled_value = Utils.findRequiredViewAsType(source, R.id.trip_list_filled_value, "field 'trip_list_filled_value'", RobotoTextView.class);
        target.trip_status_filled_tv = Utils.findRequiredViewAsType(source, R.id.trip_status_filled_tv, "field 'trip_status_filled_tv'", RobotoTextView.class);
        // Each collapsible section's ExpandableLayout is bound just before the arrow that drives
        // it: cancellation here, then captain, cargo rate, route and additional details further
        // down.
        target.expandable_layout_trip_cancellation = Utils.findRequiredViewAsType(source, R.id.expandable_layout_trip_cancellation, "field 'expandable_layout_trip_cancellation'", ExpandableLayout.class);
        // Two-step binding for a view that is both a field and a click target. findRequiredView
        // fetches it untyped, and castView checks it against ImageView. The same object is then
        // saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.trip_cancellation_expand_iv, "field 'trip_cancellation_expand_iv' and method 'onTripCancellationClicked'");
        target.trip_cancellation_expand_iv = Utils.castView(view, R.id.trip_cancellation_expand_iv, "field 'trip_cancellation_expand_iv'", ImageView.class);
        tripCancellationExpandView = view;
        // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by
        // the previous click has run on the main thread. That enabled flag is static and shared by
        // all such listeners, so near-simultaneous taps on two different targets here produce only
        // one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured target, so this still fires after unbind has cleared
                // this.target. Only removing the listener in unbind stops it.
                target.onTripCancellationClicked();
            }
        });
        // The interest button is the only view routed to onIamInterestedClicked, and it is also
        // stored on the activity as a RobotoButton.
        view = Utils.findRequiredView(source, R.id.im_interested_trip_btn, "field 'im_interested_trip_btn' and method 'onIamInterestedClicked'");
        target.im_interested_trip_btn = Utils.castView(view, R.id.im_interested_trip_btn, "field 'im_interested_trip_btn'", RobotoButton.class);
        imInterestedTripBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIamInterestedClicked();
            }
        });
        target.current_negotiate_label_tv = Utils.findRequiredViewAsType(source, R.id.current_negotiate_label_tv, "field 'current_negotiate_label_tv'", RobotoTextView.class);
        target.expandable_layout_trip_captain = Utils.findRequiredViewAsType(source, R.id.expandable_layout_trip_captain, "field 'expandable_layout_trip_captain'", ExpandableLayout.class);
        // Captain section arrow. Three more captain targets bound near the end also call
        // onTripCaptainClicked, so this handler is reached from four views.
        view = Utils.findRequiredView(source, R.id.trip_captain_expand_iv, "field 'trip_captain_expand_iv' and method 'onTripCaptainClicked'");
        target.trip_captain_expand_iv = Utils.castView(view, R.id.trip_captain_expand_iv, "field 'trip_captain_expand_iv'", ImageView.class);
        tripCaptainExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripCaptainClicked();
            }
        });
        // Captain photo, name and rating are display-only: they are stored on the activity but get
        // no listener.
        target.trip_details_captain_iv = Utils.findRequiredViewAsType(source, R.id.trip_details_captain_iv, "field 'trip_details_captain_iv'", ImageView.class);
        target.trip_details_captain_name_tv = Utils.findRequiredViewAsType(source, R.id.trip_details_captain_name_tv, "field 'trip_details_captain_name_tv'", RobotoTextView.class);
        target.captain_rating_bar = Utils.findRequiredViewAsType(source, R.id.captain_rating_bar, "field 'captain_rating_bar'", ColorRatingBar.class);
        // The cast requires the custom shadow layout class. A plain ConstraintLayout at this id
        // would fail the binding.
        target.trip_details_rate_container = Utils.findRequiredViewAsType(source, R.id.trip_details_rate_container, "field 'trip_details_rate_container'", ConstraintLayoutWithCustomShadow.class);
        target.expandable_layout_cargo_rate = Utils.findRequiredViewAsType(source, R.id.expandable_layout_cargo_rate, "field 'expandable_layout_cargo_rate'", ExpandableLayout.class);
        // The cargo-rate arrow calls onTripRateClicked, whose name does not follow the cargo_rate
        // ids. The container, label image and title label bound later call the same method.
        view = Utils.findRequiredView(source, R.id.cargo_rate_expand_iv, "field 'cargo_rate_expand_iv' and method 'onTripRateClicked'");
        target.cargo_rate_expand_iv = Utils.castView(view, R.id.cargo_rate_expand_iv, "field 'cargo_rate_expand_iv'", ImageView.class);
        cargoRateExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripRateClicked();
            }
        });
        target.rate_value = Utils.findRequiredViewAsType(source, R.id.rate_value, "field 'rate_value'", RobotoTextView.class);
        target.expandable_layout_trip_route = Utils.findRequiredViewAsType(source, R.id.expandable_layout_trip_route, "field 'expandable_layout_trip_route'", ExpandableLayout.class);
        // Route section arrow. The route section ends up with four listeners, all calling
        // onTripRouteClicked.
        view = Utils.findRequiredView(source, R.id.trip_route_expand_iv, "field 'trip_route_expand_iv' and method 'onTripRouteClicked'");
        target.trip_route_expand_iv = Utils.castView(view, R.id.trip_route_expand_iv, "field 'trip_route_expand_iv'", ImageView.class);
        tripRouteExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripRouteClicked();
            }
        });
        // Departure-port views. This group has an extra departure date status and date pair that
        // the arrival-port group starting below lacks.
        target.trip_list_from_port_iv = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_iv, "field 'trip_list_from_port_iv'", ImageView.class);
        target.trip_list_from_port_name = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_name, "field 'trip_list_from_port_name'", RobotoTextView.class);
        target.trip_list_from_port_country = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_country, "field 'trip_list_from_port_country'", RobotoTextView.class);
        target.trip_list_from_port_date_status = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_date_status, "field 'trip_list_from_port_date_status'", RobotoTextView.class);
        target.trip_list_from_port_date = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_date, "field 'trip_list_from_port_date'", RobotoTextView.class);
        target.trip_list_from_port_departure_date_status = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_departure_date_status, "field 'trip_list_from_port_departure_date_status'", RobotoTextView.class);
        target.trip_list_from_port_departure_date = Utils.findRequiredViewAsType(source, R.id.trip_list_from_port_departure_date, "field 'trip_list_from_port_departure_date'", RobotoTextView.class);
        // Arrival-port views, in the same order as the departure group minus the departure pair.
        target.trip_list_to_port_iv = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_iv, "field 'trip_list_to_port_iv'", ImageView.class);
        target.trip_list_to_port_name = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_name, "field 'trip_list_to_port_name'", RobotoTextView.class);
        target.trip_list_to_port_country = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_country, "field 'trip_list_to_port_country'", RobotoTextView.class);
        target.trip_list_to_port_date_status = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_date_status, "field 'trip_list_to_port_date_status'", RobotoTextView.class);
        target.trip_list_to_port_date = Utils.findRequiredViewAsType(source, R.id.trip_list_to_port_date, "field 'trip_list_to_port_date'", RobotoTextView.class);
        // Bound without a class check, so port_separator is typed as a plain View and any view
        // type at this id is accepted.
        target.port_separator = Utils.findRequiredView(source, R.id.port_separator, "field 'port_separator'");
        target.trip_arrow = Utils.findRequiredViewAsType(source, R.id.trip_arrow, "field 'trip_arrow'", ImageView.class);
        target.chartering_label = Utils.findRequiredViewAsType(source, R.id.chartering_label, "field 'chartering_label'", RobotoTextView.class);
        // Camel-case fields map to snake_case ids; for example, field tripDurationCl comes from
        // R.id.trip_duration_cl. The quoted string uses the field name, not the id.
        target.tripDurationCl = Utils.findRequiredViewAsType(source, R.id.trip_duration_cl, "field 'tripDurationCl'", ConstraintLayout.class);
        target.tripDurationTv = Utils.findRequiredViewAsType(source, R.id.trip_duration_tv, "field 'tripDurationTv'", RobotoTextView.class);
        target.expandable_layout_trip_additional_details = Utils.findRequiredViewAsType(source, R.id.expandable_layout_trip_additional_details, "field 'expandable_layout_trip_additional_details'", ExpandableLayout.class);
        // Additional-details arrow, the last of the five section arrows. It calls
        // onTripAdditionalDetailsClicked, as do the container, icon and text bound later.
        view = Utils.findRequiredView(source, R.id.trip_additional_details_expand_iv, "field 'trip_additional_details_expand_iv' and method 'onTripAdditionalDetailsClicked'");
        target.trip_additional_details_expand_iv = Utils.castView(view, R.id.trip_additional_details_expand_iv, "field 'trip_additional_details_expand_iv'", ImageView.class);
        tripAdditionalDetailsExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripAdditionalDetailsClicked();
            }
        });
        // Additional-details text views, all display-only and typed RobotoTextView.
        target.vessel_id_tv = Utils.findRequiredViewAsType(source, R.id.vessel_id_tv, "field 'vessel_id_tv'", RobotoTextView.class);
        target.vessel_type_tv = Utils.findRequiredViewAsType(source, R.id.vessel_type_tv, "field 'vessel_type_tv'", RobotoTextView.class);
        target.capacity_tv = Utils.findRequiredViewAsType(source, R.id.capacity_tv, "field 'capacity_tv'", RobotoTextView.class);
        target.no_of_decks_tv = Utils.findRequiredViewAsType(source, R.id.no_of_decks_tv, "field 'no_of_decks_tv'", RobotoTextView.class);
        target.dimension_tv = Utils.findRequiredViewAsType(source, R.id.dimension_tv, "field 'dimension_tv'", RobotoTextView.class);
        target.trip_id_tv = Utils.findRequiredViewAsType(source, R.id.trip_id_tv, "field 'trip_id_tv'", RobotoTextView.class);
        target.created_by_tv = Utils.findRequiredViewAsType(source, R.id.created_by_tv, "field 'created_by_tv'", RobotoTextView.class);
        target.created_on_tv = Utils.findRequiredViewAsType(source, R.id.created_on_tv, "field 'created_on_tv'", RobotoTextView.class);
        // Field names and ids differ here: ordersValue comes from trip_details_orders, transported
        // from trip_details_transported and completedTrips from trip_details_complete_trip.
        target.ordersValue = Utils.findRequiredViewAsType(source, R.id.trip_details_orders, "field 'ordersValue'", RobotoTextView.class);
        target.transported = Utils.findRequiredViewAsType(source, R.id.trip_details_transported, "field 'transported'", RobotoTextView.class);
        target.completedTrips = Utils.findRequiredViewAsType(source, R.id.trip_details_complete_trip, "field 'completedTrips'", RobotoTextView.class);
        // The vessel container is both a ConstraintLayout field and the only view routed to
        // onViewLocationClick.
        view = Utils.findRequiredView(source, R.id.view_vessel_cl, "field 'viewVesselCl' and method 'onViewLocationClick'");
        target.viewVesselCl = Utils.castView(view, R.id.view_vessel_cl, "field 'viewVesselCl'", ConstraintLayout.class);
        viewVesselClView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewLocationClick();
            }
        });
        // locationTv and bottom_view are display-only. bottom_view is typed ConstraintLayout, so
        // another view class at that id fails the cast.
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTv'", RobotoTextView.class);
        target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", ConstraintLayout.class);
        // From here on, each view is bound only for its click. The description names just the
        // method, nothing is stored on the activity, and the private field is the sole reference
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.expansion_container_trip_route_v, "method 'onTripRouteClicked'");
        expansionContainerTripRouteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripRouteClicked();
            }
        });
        // The route icon and text repeat the route handler, so a tap on the arrow, container, icon
        // or text calls onTripRouteClicked identically.
        view = Utils.findRequiredView(source, R.id.trip_route_iv, "method 'onTripRouteClicked'");
        tripRouteIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripRouteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.trip_route_tv, "method 'onTripRouteClicked'");
        tripRouteTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripRouteClicked();
            }
        });
        // Captain trio of container, icon and text, matching the captain arrow bound earlier.
        view = Utils.findRequiredView(source, R.id.expansion_container_trip_details_captain_cv, "method 'onTripCaptainClicked'");
        expansionContainerCaptainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripCaptainClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.trip_captain_iv, "method 'onTripCaptainClicked'");
        tripCaptainIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripCaptainClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.trip_captain_tv, "method 'onTripCaptainClicked'");
        tripCaptainTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripCaptainClicked();
            }
        });
        // Cancellation trio, paired with the cancellation arrow bound first in the constructor.
        view = Utils.findRequiredView(source, R.id.expansion_container_trip_cancellation_v, "method 'onTripCancellationClicked'");
        expansionContainerCancellationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripCancellationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.trip_cancellation_iv, "method 'onTripCancellationClicked'");
        tripCancellationIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripCancellationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.trip_cancellation_tv, "method 'onTripCancellationClicked'");
        tripCancellationTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripCancellationClicked();
            }
        });
        // Additional-details trio, paired with its arrow.
        view = Utils.findRequiredView(source, R.id.expansion_container_trip_additional_details_v, "method 'onTripAdditionalDetailsClicked'");
        expansionContainerAdditionalDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripAdditionalDetailsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.trip_additional_details_iv, "method 'onTripAdditionalDetailsClicked'");
        tripAdditionalDetailsIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripAdditionalDetailsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.trip_additional_details_tv, "method 'onTripAdditionalDetailsClicked'");
        tripAdditionalDetailsTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripAdditionalDetailsClicked();
            }
        });
        // Cargo-rate trio: the container, label image and title label all call onTripRateClicked.
        view = Utils.findRequiredView(source, R.id.expansion_container_cargo_rate_v, "method 'onTripRateClicked'");
        expansionContainerCargoRateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripRateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_label_image, "method 'onTripRateClicked'");
        rateLabelImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripRateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rate_title_label, "method 'onTripRateClicked'");
        rateTitleLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripRateClicked();
            }
        });
    }

    /**
     * Tears the binding down in a fixed order: the guard, clearing this.target, nulling the
     * activity's view fields, then detaching every listener.
     */
    @Override
    public void unbind() {
        TripDetailsActivity target = this.target;
        // A second call finds null here and throws instead of touching the views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so every later call hits the guard above.
        this.target = null;

        // Drops the activity's references to its views. Any activity code that reads these fields
        // after unbind gets null.
        target.vessel_pics_vp = null;
        target.empty_image_view = null;
        target.pageIndicatorView = null;
        target.pick_up_days = null;
        target.vessel_name = null;
        target.capacity = null;
        target.rating_bar = null;
        target.trip_status_progress_bar = null;
        target.trip_list_filled_value = null;
        target.trip_status_filled_tv = null;
        target.expandable_layout_trip_cancellation = null;
        target.trip_cancellation_expand_iv = null;
        target.im_interested_trip_btn = null;
        target.current_negotiate_label_tv = null;
        target.expandable_layout_trip_captain = null;
        target.trip_captain_expand_iv = null;
        target.trip_details_captain_iv = null;
        target.trip_details_captain_name_tv = null;
        target.captain_rating_bar = null;
        target.trip_details_rate_container = null;
        target.expandable_layout_cargo_rate = null;
        target.cargo_rate_expand_iv = null;
        target.rate_value = null;
        target.expandable_layout_trip_route = null;
        target.trip_route_expand_iv = null;
        target.trip_list_from_port_iv = null;
        target.trip_list_from_port_name = null;
        target.trip_list_from_port_country = null;
        target.trip_list_from_port_date_status = null;
        target.trip_list_from_port_date = null;
        target.trip_list_from_port_departure_date_status = null;
        target.trip_list_from_port_departure_date = null;
        target.trip_list_to_port_iv = null;
        target.trip_list_to_port_name = null;
        target.trip_list_to_port_country = null;
        target.trip_list_to_port_date_status = null;
        target.trip_list_to_port_date = null;
        target.port_separator = null;
        target.trip_arrow = null;
        target.chartering_label = null;
        target.tripDurationCl = null;
        target.tripDurationTv = null;
        target.expandable_layout_trip_additional_details = null;
        target.trip_additional_details_expand_iv = null;
        target.vessel_id_tv = null;
        target.vessel_type_tv = null;
        target.capacity_tv = null;
        target.no_of_decks_tv = null;
        target.dimension_tv = null;
        target.trip_id_tv = null;
        target.created_by_tv = null;
        target.created_on_tv = null;
        target.ordersValue = null;
        target.transported = null;
        target.completedTrips = null;
        target.viewVesselCl = null;
        target.locationTv = null;
        target.bottom_view = null;

        // Listeners must be removed explicitly. Each one captured the activity and calls it
        // directly, so a view that outlives this binding would otherwise keep the activity
        // reachable and keep forwarding taps to it.
        tripCancellationExpandView.setOnClickListener(null);
        tripCancellationExpandView = null;
        imInterestedTripBtnView.setOnClickListener(null);
        imInterestedTripBtnView = null;
        tripCaptainExpandView.setOnClickListener(null);
        tripCaptainExpandView = null;
        cargoRateExpandView.setOnClickListener(null);
        cargoRateExpandView = null;
        tripRouteExpandView.setOnClickListener(null);
        tripRouteExpandView = null;
        tripAdditionalDetailsExpandView.setOnClickListener(null);
        tripAdditionalDetailsExpandView = null;
        viewVesselClView.setOnClickListener(null);
        viewVesselClView = null;
        // The click-only views are handled the same way. Because the activity never held them,
        // this is the only place their listeners are detached.
        expansionContainerTripRouteView.setOnClickListener(null);
        expansionContainerTripRouteView = null;
        tripRouteIconView.setOnClickListener(null);
        tripRouteIconView = null;
        tripRouteTextView.setOnClickListener(null);
        tripRouteTextView = null;
        expansionContainerCaptainView.setOnClickListener(null);
        expansionContainerCaptainView = null;
        tripCaptainIconView.setOnClickListener(null);
        tripCaptainIconView = null;
        tripCaptainTextView.setOnClickListener(null);
        tripCaptainTextView = null;
        expansionContainerCancellationView.setOnClickListener(null);
        expansionContainerCancellationView = null;
        tripCancellationIconView.setOnClickListener(null);
        tripCancellationIconView = null;
        tripCancellationTextView.setOnClickListener(null);
        tripCancellationTextView = null;
        expansionContainerAdditionalDetailsView.setOnClickListener(null);
        expansionContainerAdditionalDetailsView = null;
        tripAdditionalDetailsIconView.setOnClickListener(null);
        tripAdditionalDetailsIconView = null;
        tripAdditionalDetailsTextView.setOnClickListener(null);
        tripAdditionalDetailsTextView = null;
        expansionContainerCargoRateView.setOnClickListener(null);
        expansionContainerCargoRateView = null;
        rateLabelImageView.setOnClickListener(null);
        rateLabelImageView = null;
        // Last of the 22. After this the binding holds no references and cannot be bound again; a
        // second unbind throws at the guard.
        rateTitleLabelView.setOnClickListener(null);
        rateTitleLabelView = null;
    }
}
