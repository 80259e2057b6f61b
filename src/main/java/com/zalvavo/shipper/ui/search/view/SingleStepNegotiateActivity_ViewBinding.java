/*
 * Connects SingleStepNegotiateActivity to the views of its inflated layout. The constructor looks
 * up each view by id under the given root, stores it in a field of the activity, and wires tap and
 * check events to the activity's handler methods. Several views share one handler, so a port,
 * date, category, size, expansion or media control reacts the same whichever of its parts is
 * tapped. The private View fields keep every view that got a listener, because unbind nulls the
 * activity's fields first and still needs those views to detach their listeners. The constructor
 * must finish before any handler can fire, and unbind may run only once after it; a second call
 * throws.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind when its
 * views go away; the binding holds the activity in target until then.
 */
public class SingleStepNegotiateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null here is what makes a later
   * unbind throw.
   */
  private SingleStepNegotiateActivity target;

  /**
   * Each of these fields holds a view that received a click or checked-change listener, kept so
   * unbind can remove that listener after it has already nulled the activity's own fields.
   */
  private View sourcePortIvView;
  private View destinationPortIvView;
  private View sourcePortTilView;
  private View sourcePortEtView;
  private View destinationPortTilView;
  private View destinationPortEtView;
  private View pickupDateTilView;
  private View pickupDateEtView;
  private View dropOffDateTilView;
  private View dropOffDateEtView;
  /**
   * Holds the chartering CheckBox typed only as View; unbind casts it back to CompoundButton to
   * clear a checked-change listener rather than a click listener.
   */
  private View charteringCheckBoxView;
  private View charteringCheckLabelView;
  private View additionalDetailsExpandIvView;
  private View packageMetricTilView;
  private View packageMetricEtView;
  private View cargoCategoryTilView;
  private View cargoCategoryEtView;
  private View cargoTypeTilView;
  private View cargoTypeEtView;
  /**
   * Same arrangement as the chartering box: a CheckBox stored as View whose checked-change
   * listener unbind clears through a CompoundButton cast.
   */
  private View hazardousMaterialsCheckBoxView;
  /**
   * Holds the hazardous_materials_rb view, which is cast to RobotoTextView and whose clicks go to
   * onhazardousClickListener.
   */
  private View hazardousMaterialsRbView;
  private View containerSizeTilView;
  private View containerSizeEtView;
  private View continueTvView;
  /**
   * Holds the view with id image_video_iv, which the activity knows as image_video_cl; its clicks
   * call addMedia.
   */
  private View addMediaView;
  /**
   * This field and the next three hold views that have a listener but no activity field, so these
   * fields are the only handles unbind has on them.
   */
  private View quoteAdditionDetailsIvView;
  private View quoteAdditionTvView;
  private View containerSizeIbView;
  private View addMediaTvView;

  /**
   * Binds in one pass over source. Required views are fetched with findRequiredView, which in
   * ButterKnife throws IllegalStateException quoting the description when the id is absent, then
   * checked against the expected class by castView. Optional views go through
   * findOptionalViewAsType and are left null when absent. A layout missing any required id
   * therefore fails here, while the activity is being set up, rather than later inside a handler.
   */
  public SingleStepNegotiateActivity_ViewBinding(SingleStepNegotiateActivity target,
      View source) {
    // Stored before any lookup so unbind can later reach the activity; the listeners below call
    // through the constructor parameter, not through this field.
    this.target = target;

    // Reused for every required lookup; after each cast it is also copied into the matching
    // private field before its listener is attached.
    View view;
    // The description names both the field and the handler, so an error for a missing view says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.source_port_iv, "field 'mSourcePortIV' and method 'onSourcePortClicked'");
    // castView throws if the found view is not an ImageView, so changing this widget's type in the
    // layout breaks binding here.
    target.mSourcePortIV = Utils.castView(view, R.id.source_port_iv, "field 'mSourcePortIV'", ImageView.class);
    // Kept because unbind nulls mSourcePortIV on the activity before it removes listeners, so the
    // activity field cannot be used for that step.
    sourcePortIvView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the reset queued
    // by the previous accepted click has run, and that lockout is shared by all such listeners, so
    // a quick double tap calls onSourcePortClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSourcePortClicked();
      }
    });
    // The destination icon mirrors the source icon and calls onDestinationPortClicked.
    view = Utils.findRequiredView(source, R.id.destination_port_iv, "field 'mDestinationIV' and method 'onDestinationPortClicked'");
    target.mDestinationIV = Utils.castView(view, R.id.destination_port_iv, "field 'mDestinationIV'", ImageView.class);
    destinationPortIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDestinationPortClicked();
      }
    });
    // The source label and text views are optional: a layout without them leaves these activity
    // fields null, so activity code that touches them has to allow for null.
    target.mSourcePortLabelTV = Utils.findOptionalViewAsType(source, R.id.source_port_label_tv, "field 'mSourcePortLabelTV'", TextView.class);
    target.mSourcePortTV = Utils.findOptionalViewAsType(source, R.id.source_port_tv, "field 'mSourcePortTV'", TextView.class);
    // The input layout and its edit text both route to onSourcePortClicked, so together with the
    // icon three separate views trigger the same source-port action; a tap on the edit text and a
    // tap on the icon make the same call with no argument.
    view = Utils.findRequiredView(source, R.id.source_port_til, "field 'mSourcePortTIL' and method 'onSourcePortClicked'");
    target.mSourcePortTIL = Utils.castView(view, R.id.source_port_til, "field 'mSourcePortTIL'", TextInputLayout.class);
    sourcePortTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSourcePortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.source_port_et, "field 'mSourcePortET' and method 'onSourcePortClicked'");
    target.mSourcePortET = Utils.castView(view, R.id.source_port_et, "field 'mSourcePortET'", EditText.class);
    sourcePortEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSourcePortClicked();
      }
    });
    // The destination label and text views are optional, like their source counterparts.
    target.mDestinationPortLabelTV = Utils.findOptionalViewAsType(source, R.id.destination_port_label_tv, "field 'mDestinationPortLabelTV'", TextView.class);
    target.mDestinationPortTV = Utils.findOptionalViewAsType(source, R.id.destination_port_tv, "field 'mDestinationPortTV'", TextView.class);
    // As with the source port, the destination layout, edit text and icon all share
    // onDestinationPortClicked.
    view = Utils.findRequiredView(source, R.id.destination_port_til, "field 'mDestinationPortTIL' and method 'onDestinationPortClicked'");
    target.mDestinationPortTIL = Utils.castView(view, R.id.destination_port_til, "field 'mDestinationPortTIL'", TextInputLayout.class);
    destinationPortTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDestinationPortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_port_et, "field 'mDestinationPortET' and method 'onDestinationPortClicked'");
    target.mDestinationPortET = Utils.castView(view, R.id.destination_port_et, "field 'mDestinationPortET'", EditText.class);
    destinationPortEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDestinationPortClicked();
      }
    });
    // Both pickup-date views call onDestinationArrivalDateClicked; the pairing between these ids
    // and that handler is set only here, so changing which picker opens means editing it here.
    view = Utils.findRequiredView(source, R.id.pickup_date_til, "field 'pickupDateTIL' and method 'onDestinationArrivalDateClicked'");
    target.pickupDateTIL = Utils.castView(view, R.id.pickup_date_til, "field 'pickupDateTIL'", TextInputLayout.class);
    pickupDateTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDestinationArrivalDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickup_date_et, "field 'pickupDateET' and method 'onDestinationArrivalDateClicked'");
    target.pickupDateET = Utils.castView(view, R.id.pickup_date_et, "field 'pickupDateET'", EditText.class);
    pickupDateEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDestinationArrivalDateClicked();
      }
    });
    // Both drop-off-date views call onSourceDepartureDateClicked.
    view = Utils.findRequiredView(source, R.id.drop_off_date_til, "field 'dropOffDateTIL' and method 'onSourceDepartureDateClicked'");
    target.dropOffDateTIL = Utils.castView(view, R.id.drop_off_date_til, "field 'dropOffDateTIL'", TextInputLayout.class);
    dropOffDateTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSourceDepartureDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_off_date_et, "field 'dropOffDateET' and method 'onSourceDepartureDateClicked'");
    target.dropOffDateET = Utils.castView(view, R.id.drop_off_date_et, "field 'dropOffDateET'", EditText.class);
    dropOffDateEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSourceDepartureDateClicked();
      }
    });
    // The weight and price-per-ton inputs and their unit labels are optional, so each of these six
    // activity fields may be null after binding.
    target.cargoWeightTIL = Utils.findOptionalViewAsType(source, R.id.weight_til, "field 'cargoWeightTIL'", TextInputLayout.class);
    target.cargoWeightET = Utils.findOptionalViewAsType(source, R.id.weight_value, "field 'cargoWeightET'", EditText.class);
    target.kgTextView = Utils.findOptionalViewAsType(source, R.id.kg_text_view, "field 'kgTextView'", RobotoTextView.class);
    target.pricePerToTIL = Utils.findOptionalViewAsType(source, R.id.price_per_ton_til, "field 'pricePerToTIL'", TextInputLayout.class);
    target.pricePerToET = Utils.findOptionalViewAsType(source, R.id.price_per_ton_value, "field 'pricePerToET'", EditText.class);
    target.quoteCurrencyTV = Utils.findOptionalViewAsType(source, R.id.price_per_ton_unit_tv, "field 'quoteCurrencyTV'", RobotoTextView.class);
    // The chartering CheckBox reports through a checked-change listener instead of a debounced
    // click listener.
    view = Utils.findRequiredView(source, R.id.chartering_check_box, "field 'charteringCB' and method 'onCharteringChecked'");
    target.charteringCB = Utils.castView(view, R.id.chartering_check_box, "field 'charteringCB'", CheckBox.class);
    charteringCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // CompoundButton calls this on every change of checked state, including one made in code
      // with setChecked, so onCharteringChecked also runs when the activity toggles the box
      // itself; setting the state it already has does not call it.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCharteringChecked(button, isChecked);
      }
    });
    // The label beside the box has its own click handler, onCharteringLabelClicked, separate from
    // the box's checked-change handler.
    view = Utils.findRequiredView(source, R.id.chartering_check_label, "field 'charteringTV' and method 'onCharteringLabelClicked'");
    target.charteringTV = Utils.castView(view, R.id.chartering_check_label, "field 'charteringTV'", RobotoTextView.class);
    charteringCheckLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCharteringLabelClicked();
      }
    });
    // First of three views bound to onAdditionalDetailsExpansionClicked; the other two,
    // quote_addition_details_iv and quote_addition_tv, are bound near the end and have no activity
    // field.
    view = Utils.findRequiredView(source, R.id.quote_additional_details_expand_iv, "field 'additionalDetailsExpanIV' and method 'onAdditionalDetailsExpansionClicked'");
    target.additionalDetailsExpanIV = Utils.castView(view, R.id.quote_additional_details_expand_iv, "field 'additionalDetailsExpanIV'", ImageView.class);
    additionalDetailsExpandIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdditionalDetailsExpansionClicked();
      }
    });
    // The separator, the cargo radio buttons, their RadioGroup and the two section layouts are
    // optional lookups; the radio group gets no listener here.
    target.additionalDetailsSeparatorIV = Utils.findOptionalViewAsType(source, R.id.post_to_nau_additional_separator_iv, "field 'additionalDetailsSeparatorIV'", ImageView.class);
    target.cargo_package_rb = Utils.findOptionalViewAsType(source, R.id.cargo_package_rb, "field 'cargo_package_rb'", RadioButton.class);
    target.cargo_container_rb = Utils.findOptionalViewAsType(source, R.id.cargo_container_rb, "field 'cargo_container_rb'", RadioButton.class);
    target.cargo_rg = Utils.findOptionalViewAsType(source, R.id.cargo_rg, "field 'cargo_rg'", RadioGroup.class);
    target.container_cl = Utils.findOptionalViewAsType(source, R.id.container_cl, "field 'container_cl'", ConstraintLayout.class);
    target.package_cl = Utils.findOptionalViewAsType(source, R.id.package_cl, "field 'package_cl'", ConstraintLayout.class);
    // This handler receives the clicked view, so onPackageMetricSelected is passed either the
    // layout or the edit text depending on which one was tapped.
    view = Utils.findRequiredView(source, R.id.package_metric_til, "field 'package_metric_til' and method 'onPackageMetricSelected'");
    target.package_metric_til = Utils.castView(view, R.id.package_metric_til, "field 'package_metric_til'", TextInputLayout.class);
    packageMetricTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPackageMetricSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.package_metric_et, "field 'package_metric_et' and method 'onPackageMetricSelected'");
    target.package_metric_et = Utils.castView(view, R.id.package_metric_et, "field 'package_metric_et'", TextInputRobotoEditText.class);
    packageMetricEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPackageMetricSelected(v);
      }
    });
    // The category layout and edit text both call onCargoCategorySelected with the tapped view.
    view = Utils.findRequiredView(source, R.id.cargo_category_til, "field 'cargo_category_til' and method 'onCargoCategorySelected'");
    target.cargo_category_til = Utils.castView(view, R.id.cargo_category_til, "field 'cargo_category_til'", TextInputLayout.class);
    cargoCategoryTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCargoCategorySelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cargo_category_et, "field 'cargo_category_et' and method 'onCargoCategorySelected'");
    target.cargo_category_et = Utils.castView(view, R.id.cargo_category_et, "field 'cargo_category_et'", TextInputRobotoEditText.class);
    cargoCategoryEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCargoCategorySelected(v);
      }
    });
    // The type layout and edit text both call onCargoCategoryTypeSelected with the tapped view.
    view = Utils.findRequiredView(source, R.id.cargo_type_til, "field 'cargo_type_til' and method 'onCargoCategoryTypeSelected'");
    target.cargo_type_til = Utils.castView(view, R.id.cargo_type_til, "field 'cargo_type_til'", TextInputLayout.class);
    cargoTypeTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCargoCategoryTypeSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cargo_type_et, "field 'cargo_type_et' and method 'onCargoCategoryTypeSelected'");
    target.cargo_type_et = Utils.castView(view, R.id.cargo_type_et, "field 'cargo_type_et'", TextInputRobotoEditText.class);
    cargoTypeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCargoCategoryTypeSelected(v);
      }
    });
    // The package dimension, weight and count inputs and the volume and gross-weight readouts are
    // optional and get no listeners here.
    target.package_length_til = Utils.findOptionalViewAsType(source, R.id.package_length_til, "field 'package_length_til'", TextInputLayout.class);
    target.package_length_et = Utils.findOptionalViewAsType(source, R.id.package_length_et, "field 'package_length_et'", TextInputRobotoEditText.class);
    target.package_width_til = Utils.findOptionalViewAsType(source, R.id.package_width_til, "field 'package_width_til'", TextInputLayout.class);
    target.package_width_et = Utils.findOptionalViewAsType(source, R.id.package_width_et, "field 'package_width_et'", TextInputRobotoEditText.class);
    target.package_height_til = Utils.findOptionalViewAsType(source, R.id.package_height_til, "field 'package_height_til'", TextInputLayout.class);
    target.package_height_et = Utils.findOptionalViewAsType(source, R.id.package_height_et, "field 'package_height_et'", TextInputRobotoEditText.class);
    target.package_weight_til = Utils.findOptionalViewAsType(source, R.id.package_weight_til, "field 'package_weight_til'", TextInputLayout.class);
    target.package_weight_et = Utils.findOptionalViewAsType(source, R.id.package_weight_et, "field 'package_weight_et'", TextInputRobotoEditText.class);
    target.package_number_til = Utils.findOptionalViewAsType(source, R.id.package_number_til, "field 'package_number_til'", TextInputLayout.class);
    target.package_number_et = Utils.findOptionalViewAsType(source, R.id.package_number_et, "field 'package_number_et'", TextInputRobotoEditText.class);
    target.package_volume_tv = Utils.findOptionalViewAsType(source, R.id.package_volume_tv, "field 'package_volume_tv'", RobotoTextView.class);
    target.package_gross_weight_tv = Utils.findOptionalViewAsType(source, R.id.package_gross_weight_tv, "field 'package_gross_weight_tv'", RobotoTextView.class);
    // The hazardous-materials box uses a checked-change listener, so onHazardousChecked runs both
    // for taps and for changes made in code with setChecked.
    view = Utils.findRequiredView(source, R.id.hazardous_materials_cb, "field 'hazardous_materials_cb' and method 'onHazardousChecked'");
    target.hazardous_materials_cb = Utils.castView(view, R.id.hazardous_materials_cb, "field 'hazardous_materials_cb'", CheckBox.class);
    hazardousMaterialsCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onHazardousChecked(button, isChecked);
      }
    });
    // The adjacent hazardous_materials_rb view is clickable on its own and calls
    // onhazardousClickListener with no argument.
    view = Utils.findRequiredView(source, R.id.hazardous_materials_rb, "field 'hazardous_materials_rb' and method 'onhazardousClickListener'");
    target.hazardous_materials_rb = Utils.castView(view, R.id.hazardous_materials_rb, "field 'hazardous_materials_rb'", RobotoTextView.class);
    hazardousMaterialsRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onhazardousClickListener();
      }
    });
    // The labels for volume and gross weight are optional.
    target.package_volume_label_tv = Utils.findOptionalViewAsType(source, R.id.package_volume_label_tv, "field 'package_volume_label_tv'", RobotoTextView.class);
    target.package_gross_weight_label_tv = Utils.findOptionalViewAsType(source, R.id.package_gross_weight_label_tv, "field 'package_gross_weight_label_tv'", RobotoTextView.class);
    // Container size has three triggers: this layout, its edit text and the container_size_ib view
    // bound near the end, each passing itself to onContainerSizeSelected.
    view = Utils.findRequiredView(source, R.id.container_size_til, "field 'container_size_til' and method 'onContainerSizeSelected'");
    target.container_size_til = Utils.castView(view, R.id.container_size_til, "field 'container_size_til'", TextInputLayout.class);
    containerSizeTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerSizeSelected(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_size_et, "field 'container_size_et' and method 'onContainerSizeSelected'");
    target.container_size_et = Utils.castView(view, R.id.container_size_et, "field 'container_size_et'", TextInputRobotoEditText.class);
    containerSizeEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerSizeSelected(v);
      }
    });
    // The container count input and the error and unit labels that follow are optional and are
    // only looked up.
    target.container_number_til = Utils.findOptionalViewAsType(source, R.id.container_number_til, "field 'container_number_til'", TextInputLayout.class);
    target.container_number_et = Utils.findOptionalViewAsType(source, R.id.container_number_et, "field 'container_number_et'", TextInputRobotoEditText.class);
    target.package_metric_error_tv = Utils.findOptionalViewAsType(source, R.id.package_metric_error_tv, "field 'package_metric_error_tv'", RobotoTextView.class);
    target.package_number_error_tv = Utils.findOptionalViewAsType(source, R.id.package_number_error_tv, "field 'package_number_error_tv'", RobotoTextView.class);
    target.package_weight_error_tv = Utils.findOptionalViewAsType(source, R.id.package_weight_error_tv, "field 'package_weight_error_tv'", RobotoTextView.class);
    target.container_size_error_tv = Utils.findOptionalViewAsType(source, R.id.container_size_error_tv, "field 'container_size_error_tv'", RobotoTextView.class);
    target.package_weight_unit_tv = Utils.findOptionalViewAsType(source, R.id.package_weight_unit_tv, "field 'package_weight_unit_tv'", RobotoTextView.class);
    // The continue button calls onContinueClickListener; the shared debounce keeps a double tap
    // from calling it twice.
    view = Utils.findRequiredView(source, R.id.continue_TV, "field 'continueTV' and method 'onContinueClickListener'");
    target.continueTV = Utils.castView(view, R.id.continue_TV, "field 'continueTV'", RobotoTextView.class);
    continueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClickListener();
      }
    });
    // The section containers and the port label Group are optional.
    target.cargoDetailsCL = Utils.findOptionalViewAsType(source, R.id.cargo_details, "field 'cargoDetailsCL'", ConstraintLayout.class);
    target.additionalDetailsCL = Utils.findOptionalViewAsType(source, R.id.addition_details_cl, "field 'additionalDetailsCL'", ConstraintLayout.class);
    target.portLabelGP = Utils.findOptionalViewAsType(source, R.id.port_label_gp, "field 'portLabelGP'", Group.class);
    // The view with id image_video_iv is stored in the activity field image_video_cl as an
    // ImageView; its clicks pass the view to addMedia.
    view = Utils.findRequiredView(source, R.id.image_video_iv, "field 'image_video_cl' and method 'addMedia'");
    target.image_video_cl = Utils.castView(view, R.id.image_video_iv, "field 'image_video_cl'", ImageView.class);
    addMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMedia(v);
      }
    });
    // The media grid, overlay and preview layouts, close icon and preview container are optional
    // and get no listener here.
    target.media_GV = Utils.findOptionalViewAsType(source, R.id.media_GV, "field 'media_GV'", RecyclerView.class);
    target.overlay_cl = Utils.findOptionalViewAsType(source, R.id.overlay_cl, "field 'overlay_cl'", ConstraintLayout.class);
    target.preview_cl = Utils.findOptionalViewAsType(source, R.id.preview_cl, "field 'preview_cl'", ConstraintLayout.class);
    target.media_close_IV = Utils.findOptionalViewAsType(source, R.id.media_close_IV, "field 'media_close_IV'", ImageView.class);
    target.preview_container = Utils.findOptionalViewAsType(source, R.id.preview_container, "field 'preview_container'", FrameLayout.class);
    // This view has no activity field, so the description names only the method; it is still
    // required, and a layout without it fails binding.
    view = Utils.findRequiredView(source, R.id.quote_addition_details_iv, "method 'onAdditionalDetailsExpansionClicked'");
    quoteAdditionDetailsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdditionalDetailsExpansionClicked();
      }
    });
    // Third trigger for onAdditionalDetailsExpansionClicked, also required and without an activity
    // field.
    view = Utils.findRequiredView(source, R.id.quote_addition_tv, "method 'onAdditionalDetailsExpansionClicked'");
    quoteAdditionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdditionalDetailsExpansionClicked();
      }
    });
    // Third trigger for onContainerSizeSelected; the handler receives this view, distinct from the
    // layout and the edit text.
    view = Utils.findRequiredView(source, R.id.container_size_ib, "method 'onContainerSizeSelected'");
    containerSizeIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerSizeSelected(v);
      }
    });
    // Second trigger for addMedia, alongside image_video_iv.
    view = Utils.findRequiredView(source, R.id.add_media_TV, "method 'addMedia'");
    addMediaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMedia(v);
      }
    });
  }

  /**
   * Undoes the constructor in three steps: drop the link to the activity, null every activity
   * field the constructor set, then detach each listener and drop the stored views.
   */
  @Override
  public void unbind() {
    // Read into a local first because the field is cleared right away, while the activity is still
    // needed to reset its fields.
    SingleStepNegotiateActivity target = this.target;
    // Example: the first call finds the activity, sets target to null and carries on; a second
    // call finds null here and throws IllegalStateException with the message Bindings already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeated call is refused even if a later step in this
    // call throws.
    this.target = null;

    // Every field the constructor assigned is reset, the optional ones included, so the activity
    // holds no views after unbind and reads of any of them return null.
    target.mSourcePortIV = null;
    target.mDestinationIV = null;
    target.mSourcePortLabelTV = null;
    target.mSourcePortTV = null;
    target.mSourcePortTIL = null;
    target.mSourcePortET = null;
    target.mDestinationPortLabelTV = null;
    target.mDestinationPortTV = null;
    target.mDestinationPortTIL = null;
    target.mDestinationPortET = null;
    target.pickupDateTIL = null;
    target.pickupDateET = null;
    target.dropOffDateTIL = null;
    target.dropOffDateET = null;
    target.cargoWeightTIL = null;
    target.cargoWeightET = null;
    target.kgTextView = null;
    target.pricePerToTIL = null;
    target.pricePerToET = null;
    target.quoteCurrencyTV = null;
    target.charteringCB = null;
    target.charteringTV = null;
    target.additionalDetailsExpanIV = null;
    target.additionalDetailsSeparatorIV = null;
    target.cargo_package_rb = null;
    target.cargo_container_rb = null;
    target.cargo_rg = null;
    target.container_cl = null;
    target.package_cl = null;
    target.package_metric_til = null;
    target.package_metric_et = null;
    target.cargo_category_til = null;
    target.cargo_category_et = null;
    target.cargo_type_til = null;
    target.cargo_type_et = null;
    target.package_length_til = null;
    target.package_length_et = null;
    target.package_width_til = null;
    target.package_width_et = null;
    target.package_height_til = null;
    target.package_height_et = null;
    target.package_weight_til = null;
    target.package_weight_et = null;
    target.package_number_til = null;
    target.package_number_et = null;
    target.package_volume_tv = null;
    target.package_gross_weight_tv = null;
    target.hazardous_materials_cb = null;
    target.hazardous_materials_rb = null;
    target.package_volume_label_tv = null;
    target.package_gross_weight_label_tv = null;
    target.container_size_til = null;
    target.container_size_et = null;
    target.container_number_til = null;
    target.container_number_et = null;
    target.package_metric_error_tv = null;
    target.package_number_error_tv = null;
    target.package_weight_error_tv = null;
    target.container_size_error_tv = null;
    target.package_weight_unit_tv = null;
    target.continueTV = null;
    target.cargoDetailsCL = null;
    target.additionalDetailsCL = null;
    target.portLabelGP = null;
    target.image_video_cl = null;
    target.media_GV = null;
    target.overlay_cl = null;
    target.preview_cl = null;
    target.media_close_IV = null;
    target.preview_container = null;

    // Each anonymous listener calls into the activity, so removing it drops the reference from the
    // view back to the activity; these fields are all non-null on the first call because the
    // constructor either set every one of them or threw.
    sourcePortIvView.setOnClickListener(null);
    sourcePortIvView = null;
    destinationPortIvView.setOnClickListener(null);
    destinationPortIvView = null;
    sourcePortTilView.setOnClickListener(null);
    sourcePortTilView = null;
    sourcePortEtView.setOnClickListener(null);
    sourcePortEtView = null;
    destinationPortTilView.setOnClickListener(null);
    destinationPortTilView = null;
    destinationPortEtView.setOnClickListener(null);
    destinationPortEtView = null;
    pickupDateTilView.setOnClickListener(null);
    pickupDateTilView = null;
    pickupDateEtView.setOnClickListener(null);
    pickupDateEtView = null;
    dropOffDateTilView.setOnClickListener(null);
    dropOffDateTilView = null;
    dropOffDateEtView.setOnClickListener(null);
    dropOffDateEtView = null;
    ((CompoundButton) charteringCheckBoxView).setOnCheckedChangeListener(null);
    // The call before this one uses setOnCheckedChangeListener(null) because the chartering box
    // was given a checked-change listener, not a click listener.
    charteringCheckBoxView = null;
    charteringCheckLabelView.setOnClickListener(null);
    charteringCheckLabelView = null;
    additionalDetailsExpandIvView.setOnClickListener(null);
    additionalDetailsExpandIvView = null;
    packageMetricTilView.setOnClickListener(null);
    packageMetricTilView = null;
    packageMetricEtView.setOnClickListener(null);
    packageMetricEtView = null;
    cargoCategoryTilView.setOnClickListener(null);
    cargoCategoryTilView = null;
    cargoCategoryEtView.setOnClickListener(null);
    cargoCategoryEtView = null;
    cargoTypeTilView.setOnClickListener(null);
    cargoTypeTilView = null;
    cargoTypeEtView.setOnClickListener(null);
    cargoTypeEtView = null;
    ((CompoundButton) hazardousMaterialsCheckBoxView).setOnCheckedChangeListener(null);
    // The hazardous box is cleared the same way as the chartering box, through its checked-change
    // listener.
    hazardousMaterialsCheckBoxView = null;
    hazardousMaterialsRbView.setOnClickListener(null);
    hazardousMaterialsRbView = null;
    containerSizeTilView.setOnClickListener(null);
    containerSizeTilView = null;
    containerSizeEtView.setOnClickListener(null);
    containerSizeEtView = null;
    continueTvView.setOnClickListener(null);
    continueTvView = null;
    // addMediaView and addMediaTvView both carried addMedia listeners, so each is detached on its
    // own.
    addMediaView.setOnClickListener(null);
    addMediaView = null;
    // The last four views have no activity field, so these private fields were the only references
    // left to clear.
    quoteAdditionDetailsIvView.setOnClickListener(null);
    quoteAdditionDetailsIvView = null;
    quoteAdditionTvView.setOnClickListener(null);
    quoteAdditionTvView = null;
    containerSizeIbView.setOnClickListener(null);
    containerSizeIbView = null;
    addMediaTvView.setOnClickListener(null);
    addMediaTvView = null;
  }
}
