/*
 * Fills the activity's view fields from a root view by id, wires two click handlers, and undoes
 * both in unbind. Each lookup goes through findRequiredViewAsType or findRequiredView and
 * castView, which throw if the id is missing or the view has another type, naming the field in the
 * message. The two clickable views are kept so their listeners can be removed later. The
 * constructor must run before the activity reads any bound field, and unbind can run only once per
 * binding.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostToNauCharteringActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private PostToNauCharteringActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View editDateView;

  /**
   * Held only so unbind can remove the continue button's click listener.
   */
  private View continueView;

  public PostToNauCharteringActivity_ViewBinding(final PostToNauCharteringActivity target,
      View source) {
    this.target = target;

    View view;
    target.vessel_capacity_value = Utils.findRequiredViewAsType(source, R.id.vessel_capacity_value, "field 'vessel_capacity_value'", RobotoTextView.class);
    target.source_port_tv = Utils.findRequiredViewAsType(source, R.id.source_port_tv, "field 'source_port_tv'", RobotoTextView.class);
    target.source_country_code = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'source_country_code'", RobotoTextView.class);
    target.pickup_date_value = Utils.findRequiredViewAsType(source, R.id.pickup_date_value, "field 'pickup_date_value'", RobotoTextView.class);
    target.destination_port_tv = Utils.findRequiredViewAsType(source, R.id.destination_port_tv, "field 'destination_port_tv'", RobotoTextView.class);
    target.destination_country_code = Utils.findRequiredViewAsType(source, R.id.destination_country_code, "field 'destination_country_code'", RobotoTextView.class);
    target.drop_off_date_value = Utils.findRequiredViewAsType(source, R.id.drop_off_date_value, "field 'drop_off_date_value'", RobotoTextView.class);
    target.post_to_nau_rate_til = Utils.findRequiredViewAsType(source, R.id.post_to_nau_rate_til, "field 'post_to_nau_rate_til'", TextInputLayout.class);
    target.post_to_nau_rate_et = Utils.findRequiredViewAsType(source, R.id.post_to_nau_rate_et, "field 'post_to_nau_rate_et'", TextInputRobotoEditText.class);
    target.post_to_nau_rate_currency_et = Utils.findRequiredViewAsType(source, R.id.post_to_nau_rate_currency_et, "field 'post_to_nau_rate_currency_et'", RobotoTextView.class);
    target.cargo_weight_view_cl = Utils.findRequiredViewAsType(source, R.id.cargo_weight_view_cl, "field 'cargo_weight_view_cl'", ConstraintLayout.class);
    target.cargo_weight_edit_cl = Utils.findRequiredViewAsType(source, R.id.cargo_weight_edit_cl, "field 'cargo_weight_edit_cl'", ConstraintLayout.class);
    target.post_to_nau_weight_et = Utils.findRequiredViewAsType(source, R.id.post_to_nau_weight_et, "field 'post_to_nau_weight_et'", EditText.class);
    target.post_to_nau_weight_til = Utils.findRequiredViewAsType(source, R.id.post_to_nau_weight_til, "field 'post_to_nau_weight_til'", TextInputLayout.class);
    target.post_to_nau_weight_unit_et = Utils.findRequiredViewAsType(source, R.id.post_to_nau_weight_unit_et, "field 'post_to_nau_weight_unit_et'", TextView.class);
    // Found as a plain View first because it is both assigned to a field and given a click
    // handler.
    view = Utils.findRequiredView(source, R.id.edit_date_iv, "field 'edit_date_iv' and method 'onEditDateClicked'");
    target.edit_date_iv = Utils.castView(view, R.id.edit_date_iv, "field 'edit_date_iv'", ImageView.class);
    editDateView = view;
    // The debouncing listener lets a fast double tap open the calendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_TV, "field 'continue_TV' and method 'onSendClick'");
    target.continue_TV = Utils.castView(view, R.id.continue_TV, "field 'continue_TV'", TextView.class);
    continueView = view;
    // Debouncing also stops a double tap from submitting the post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostToNauCharteringActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vessel_capacity_value = null;
    target.source_port_tv = null;
    target.source_country_code = null;
    target.pickup_date_value = null;
    target.destination_port_tv = null;
    target.destination_country_code = null;
    target.drop_off_date_value = null;
    target.post_to_nau_rate_til = null;
    target.post_to_nau_rate_et = null;
    target.post_to_nau_rate_currency_et = null;
    target.cargo_weight_view_cl = null;
    target.cargo_weight_edit_cl = null;
    target.post_to_nau_weight_et = null;
    target.post_to_nau_weight_til = null;
    target.post_to_nau_weight_unit_et = null;
    target.edit_date_iv = null;
    target.continue_TV = null;

    // Removing the listeners drops the views' references to the activity through the click
    // handlers.
    editDateView.setOnClickListener(null);
    editDateView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
