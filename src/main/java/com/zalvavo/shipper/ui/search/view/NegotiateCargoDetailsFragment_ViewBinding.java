/*
 * Connects a cargo-details fragment to its inflated layout with Butter Knife. The constructor
 * looks up each view by resource id, stores it in the fragment's fields, and attaches click or
 * checked-change listeners that forward to the fragment's handlers. Views that carry a listener
 * are also kept in this object's own fields so unbind can detach them later. The fragment can rely
 * on these fields only between the end of the constructor and unbind, because unbind sets each of
 * them back to null. unbind may run once; a second call throws.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NegotiateCargoDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind clears it and also treats a null value as the sign that unbinding
   * already happened.
   */
  private NegotiateCargoDetailsFragment target;

  /**
   * Each of these view fields holds a view that received a listener, kept only so unbind can
   * remove that listener. These views can also be reached through the fragment's fields, except
   * the container-size button, which has no fragment field.
   */
  private View viewPackageMetricTil;

  private View viewPackageMetricEt;

  private View viewCargoCategoryTil;

  private View viewCargoCategoryEt;

  private View viewCargoTypeTil;

  private View viewCargoTypeEt;

  private View viewHazardousMaterialsCb;

  private View viewHazardousMaterialsRb;

  private View viewContainerSizeTil;

  private View viewContainerSizeEt;

  private View viewContainerSizeIb;

  /**
   * Every lookup runs against source, the root of the inflated layout. If a required id is absent,
   * or its view is not of the requested class, Utils throws an IllegalStateException whose message
   * includes the quoted field and method description. So a layout change that drops or retypes one
   * of these views fails here rather than later.
   */
  public NegotiateCargoDetailsFragment_ViewBinding(final NegotiateCargoDetailsFragment target,
      View source) {
    this.target = target;

    // This variable is reused for each view that needs both a field and a listener.
    // findRequiredView fetches the view untyped, castView assigns the typed field, and the same
    // reference then gets the listener.
    View view;
    target.container_cl = Utils.findRequiredViewAsType(source, R.id.container_cl, "field 'container_cl'", ConstraintLayout.class);
    target.package_cl = Utils.findRequiredViewAsType(source, R.id.package_cl, "field 'package_cl'", ConstraintLayout.class);
    target.cargo_package_rb = Utils.findRequiredViewAsType(source, R.id.cargo_package_rb, "field 'cargo_package_rb'", RadioButton.class);
    target.cargo_container_rb = Utils.findRequiredViewAsType(source, R.id.cargo_container_rb, "field 'cargo_container_rb'", RadioButton.class);
    target.cargo_rg = Utils.findRequiredViewAsType(source, R.id.cargo_rg, "field 'cargo_rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.package_metric_til, "field 'package_metric_til' and method 'onPackageMetricSelected'");
    target.package_metric_til = Utils.castView(view, R.id.package_metric_til, "field 'package_metric_til'", TextInputLayout.class);
    viewPackageMetricTil = view;
    // DebouncingOnClickListener lets only the first of rapid repeated taps through, until a
    // re-enable posted to the main thread runs. Its on/off state is shared by every such listener,
    // so a tap on one bound view can swallow a tap on another that lands before that re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPackageMetricSelected(
            v
        );
      }
    });
    // The edit text and its surrounding layout both route to onPackageMetricSelected, so a tap on
    // either starts the same selection. The handler receives whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.package_metric_et, "field 'package_metric_et' and method 'onPackageMetricSelected'");
    target.package_metric_et = Utils.castView(view, R.id.package_metric_et, "field 'package_metric_et'", TextInputRobotoEditText.class);
    viewPackageMetricEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPackageMetricSelected(
            v
        );
      }
    });
    // Category uses the same pairing: the layout and the edit text both call
    // onCargoCategorySelected with the tapped view.
    view = Utils.findRequiredView(source, R.id.cargo_category_til, "field 'cargo_category_til' and method 'onCargoCategorySelected'");
    target.cargo_category_til = Utils.castView(view, R.id.cargo_category_til, "field 'cargo_category_til'", TextInputLayout.class);
    viewCargoCategoryTil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCargoCategorySelected(
            v
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.cargo_category_et, "field 'cargo_category_et' and method 'onCargoCategorySelected'");
    target.cargo_category_et = Utils.castView(view, R.id.cargo_category_et, "field 'cargo_category_et'", TextInputRobotoEditText.class);
    viewCargoCategoryEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCargoCategorySelected(
            v
        );
      }
    });
    // The type layout and edit text both call onCargoCategoryTypeSelected, which is a different
    // handler from the category pair above.
    view = Utils.findRequiredView(source, R.id.cargo_type_til, "field 'cargo_type_til' and method 'onCargoCategoryTypeSelected'");
    target.cargo_type_til = Utils.castView(view, R.id.cargo_type_til, "field 'cargo_type_til'", TextInputLayout.class);
    viewCargoTypeTil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCargoCategoryTypeSelected(
            v
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.cargo_type_et, "field 'cargo_type_et' and method 'onCargoCategoryTypeSelected'");
    target.cargo_type_et = Utils.castView(view, R.id.cargo_type_et, "field 'cargo_type_et'", TextInputRobotoEditText.class);
    viewCargoTypeEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCargoCategoryTypeSelected(
            v
        );
      }
    });
    // Dimension, weight, count and summary views are bound without listeners, so the fragment
    // reads and writes them directly.
    target.package_length_til = Utils.findRequiredViewAsType(source, R.id.package_length_til, "field 'package_length_til'", TextInputLayout.class);
    target.package_length_et = Utils.findRequiredViewAsType(source, R.id.package_length_et, "field 'package_length_et'", TextInputRobotoEditText.class);
    target.package_width_til = Utils.findRequiredViewAsType(source, R.id.package_width_til, "field 'package_width_til'", TextInputLayout.class);
    target.package_width_et = Utils.findRequiredViewAsType(source, R.id.package_width_et, "field 'package_width_et'", TextInputRobotoEditText.class);
    target.package_height_til = Utils.findRequiredViewAsType(source, R.id.package_height_til, "field 'package_height_til'", TextInputLayout.class);
    target.package_height_et = Utils.findRequiredViewAsType(source, R.id.package_height_et, "field 'package_height_et'", TextInputRobotoEditText.class);
    target.package_weight_til = Utils.findRequiredViewAsType(source, R.id.package_weight_til, "field 'package_weight_til'", TextInputLayout.class);
    target.package_weight_et = Utils.findRequiredViewAsType(source, R.id.package_weight_et, "field 'package_weight_et'", TextInputRobotoEditText.class);
    target.package_number_til = Utils.findRequiredViewAsType(source, R.id.package_number_til, "field 'package_number_til'", TextInputLayout.class);
    target.package_number_et = Utils.findRequiredViewAsType(source, R.id.package_number_et, "field 'package_number_et'", TextInputRobotoEditText.class);
    target.package_volume_tv = Utils.findRequiredViewAsType(source, R.id.package_volume_tv, "field 'package_volume_tv'", RobotoTextView.class);
    target.package_gross_weight_tv = Utils.findRequiredViewAsType(source, R.id.package_gross_weight_tv, "field 'package_gross_weight_tv'", RobotoTextView.class);
    // The checkbox uses a checked-change listener instead of a debounced click. onHazardousChecked
    // therefore receives the new state on every change, including changes made from code through
    // setChecked, and is outside the shared debounce.
    view = Utils.findRequiredView(source, R.id.hazardous_materials_cb, "field 'hazardous_materials_cb' and method 'onHazardousChecked'");
    target.hazardous_materials_cb = Utils.castView(view, R.id.hazardous_materials_cb, "field 'hazardous_materials_cb'", CheckBox.class);
    viewHazardousMaterialsCb = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onHazardousChecked(
            button,
            isChecked
        );
      }
    });
    // Bound as a RobotoTextView. Its click calls onQuestionOneContainerClickListener, which takes
    // no arguments, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.hazardous_materials_rb, "field 'hazardous_materials_rb' and method 'onQuestionOneContainerClickListener'");
    target.hazardous_materials_rb = Utils.castView(view, R.id.hazardous_materials_rb, "field 'hazardous_materials_rb'", RobotoTextView.class);
    viewHazardousMaterialsRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQuestionOneContainerClickListener();
      }
    });
    target.package_volume_label_tv = Utils.findRequiredViewAsType(source, R.id.package_volume_label_tv, "field 'package_volume_label_tv'", RobotoTextView.class);
    target.package_gross_weight_label_tv = Utils.findRequiredViewAsType(source, R.id.package_gross_weight_label_tv, "field 'package_gross_weight_label_tv'", RobotoTextView.class);
    // Container size has three entry points: this layout, the edit text below and the
    // container_size_ib view further down all call onContainerSizeSelected with the tapped view.
    view = Utils.findRequiredView(source, R.id.container_size_til, "field 'container_size_til' and method 'onContainerSizeSelected'");
    target.container_size_til = Utils.castView(view, R.id.container_size_til, "field 'container_size_til'", TextInputLayout.class);
    viewContainerSizeTil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerSizeSelected(
            v
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.container_size_et, "field 'container_size_et' and method 'onContainerSizeSelected'");
    target.container_size_et = Utils.castView(view, R.id.container_size_et, "field 'container_size_et'", TextInputRobotoEditText.class);
    viewContainerSizeEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerSizeSelected(
            v
        );
      }
    });
    target.container_number_til = Utils.findRequiredViewAsType(source, R.id.container_number_til, "field 'container_number_til'", TextInputLayout.class);
    target.container_number_et = Utils.findRequiredViewAsType(source, R.id.container_number_et, "field 'container_number_et'", TextInputRobotoEditText.class);
    target.container_gross_weight_til = Utils.findRequiredViewAsType(source, R.id.container_gross_weight_til, "field 'container_gross_weight_til'", TextInputLayout.class);
    target.container_gross_weight_et = Utils.findRequiredViewAsType(source, R.id.container_gross_weight_et, "field 'container_gross_weight_et'", TextInputRobotoEditText.class);
    // Error and unit labels are plain fields the fragment writes to; none has a listener.
    target.package_metric_error_tv = Utils.findRequiredViewAsType(source, R.id.package_metric_error_tv, "field 'package_metric_error_tv'", RobotoTextView.class);
    target.package_number_error_tv = Utils.findRequiredViewAsType(source, R.id.package_number_error_tv, "field 'package_number_error_tv'", RobotoTextView.class);
    target.package_weight_error_tv = Utils.findRequiredViewAsType(source, R.id.package_weight_error_tv, "field 'package_weight_error_tv'", RobotoTextView.class);
    target.container_size_error_tv = Utils.findRequiredViewAsType(source, R.id.container_size_error_tv, "field 'container_size_error_tv'", RobotoTextView.class);
    target.package_weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.package_weight_unit_tv, "field 'package_weight_unit_tv'", RobotoTextView.class);
    target.container_gross_weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.container_gross_weight_unit_tv, "field 'container_gross_weight_unit_tv'", RobotoTextView.class);
    // Only a listener is attached here. No fragment field receives this view, so
    // viewContainerSizeIb is this object's only reference to it.
    view = Utils.findRequiredView(source, R.id.container_size_ib, "method 'onContainerSizeSelected'");
    viewContainerSizeIb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContainerSizeSelected(
            v
        );
      }
    });
  }

  @Override
  public void unbind() {
    NegotiateCargoDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes a second call hit the null check above and
    // throw, so each binding must be unbound exactly once.
    this.target = null;

    // Nulling the fragment's view fields lets the detached view hierarchy be released while the
    // fragment object lives on. Fragment code that touches these fields afterwards gets null.
    target.container_cl = null;
    target.package_cl = null;
    target.cargo_package_rb = null;
    target.cargo_container_rb = null;
    target.cargo_rg = null;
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
    target.container_gross_weight_til = null;
    target.container_gross_weight_et = null;
    target.package_metric_error_tv = null;
    target.package_number_error_tv = null;
    target.package_weight_error_tv = null;
    target.container_size_error_tv = null;
    target.package_weight_unit_tv = null;
    target.container_gross_weight_unit_tv = null;

    // Listeners are removed because each anonymous listener holds the final target reference. Left
    // attached, a view would keep the fragment reachable and could still call its handlers after
    // unbind. The checkbox is cast back to CompoundButton below to clear its checked-change
    // listener the same way.
    viewPackageMetricTil.setOnClickListener(null);
    viewPackageMetricTil = null;
    viewPackageMetricEt.setOnClickListener(null);
    viewPackageMetricEt = null;
    viewCargoCategoryTil.setOnClickListener(null);
    viewCargoCategoryTil = null;
    viewCargoCategoryEt.setOnClickListener(null);
    viewCargoCategoryEt = null;
    viewCargoTypeTil.setOnClickListener(null);
    viewCargoTypeTil = null;
    viewCargoTypeEt.setOnClickListener(null);
    viewCargoTypeEt = null;
    ((CompoundButton) viewHazardousMaterialsCb).setOnCheckedChangeListener(null);
    viewHazardousMaterialsCb = null;
    viewHazardousMaterialsRb.setOnClickListener(null);
    viewHazardousMaterialsRb = null;
    viewContainerSizeTil.setOnClickListener(null);
    viewContainerSizeTil = null;
    viewContainerSizeEt.setOnClickListener(null);
    viewContainerSizeEt = null;
    viewContainerSizeIb.setOnClickListener(null);
    viewContainerSizeIb = null;
  }
}
