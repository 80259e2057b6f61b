/*
 * Binds RatingActivity's view fields to views found by id under a root view and wires the cancel
 * and accept buttons to the activity's click methods; unbind undoes both. The constructor assigns
 * every field and fails if a required id is missing or has the wrong type. It keeps the two button
 * views so unbind can later detach their listeners. unbind may run only once, because a second
 * call finds target null and throws.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RatingActivity_ViewBinding implements Unbinder {
  private RatingActivity target;

  /**
   * Kept only so that unbind can clear the click listeners on the two buttons.
   */
  private View cancelView;

  private View acceptView;

  public RatingActivity_ViewBinding(final RatingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view is not of the given class.
    target.cargo_image_iv = Utils.findRequiredViewAsType(source, R.id.cargo_image_iv, "field 'cargo_image_iv'", ImageView.class);
    target.circle_cargo_image_iv = Utils.findRequiredViewAsType(source, R.id.circle_cargo_image_iv, "field 'circle_cargo_image_iv'", ImageView.class);
    target.cargo_name_tv = Utils.findRequiredViewAsType(source, R.id.cargo_name_tv, "field 'cargo_name_tv'", RobotoTextView.class);
    target.price_per_ton_value_tv = Utils.findRequiredViewAsType(source, R.id.price_per_ton_value_tv, "field 'price_per_ton_value_tv'", RobotoTextView.class);
    target.weight_value_tv = Utils.findRequiredViewAsType(source, R.id.weight_value_tv, "field 'weight_value_tv'", RobotoTextView.class);
    target.source_port_value = Utils.findRequiredViewAsType(source, R.id.source_port_value, "field 'source_port_value'", RobotoTextView.class);
    target.pickup_date_value = Utils.findRequiredViewAsType(source, R.id.pickup_date_value, "field 'pickup_date_value'", RobotoTextView.class);
    target.destination_port_value = Utils.findRequiredViewAsType(source, R.id.destination_port_value, "field 'destination_port_value'", RobotoTextView.class);
    target.drop_off_date_value = Utils.findRequiredViewAsType(source, R.id.drop_off_date_value, "field 'drop_off_date_value'", RobotoTextView.class);
    target.rating_carrrier_IV = Utils.findRequiredViewAsType(source, R.id.rating_carrrier_IV, "field 'rating_carrrier_IV'", ImageView.class);
    target.rating_carrrier_name_TV = Utils.findRequiredViewAsType(source, R.id.rating_carrrier_name_TV, "field 'rating_carrrier_name_TV'", RobotoTextView.class);
    target.rating_carrier_RB = Utils.findRequiredViewAsType(source, R.id.rating_carrier_RB, "field 'rating_carrier_RB'", MaterialRatingBar.class);
    target.rating_captain_IV = Utils.findRequiredViewAsType(source, R.id.rating_captain_IV, "field 'rating_captain_IV'", ImageView.class);
    target.rating_captain_name_TV = Utils.findRequiredViewAsType(source, R.id.rating_captain_name_TV, "field 'rating_captain_name_TV'", RobotoTextView.class);
    target.rating_captain_type_TV = Utils.findRequiredViewAsType(source, R.id.rating_captain_type_TV, "field 'rating_captain_type_TV'", RobotoTextView.class);
    target.rating_captain_RB = Utils.findRequiredViewAsType(source, R.id.rating_captain_RB, "field 'rating_captain_RB'", MaterialRatingBar.class);
    target.rating_feedback_et = Utils.findRequiredViewAsType(source, R.id.rating_feedback_et, "field 'rating_feedback_et'", TextInputRobotoEditText.class);
    // Each button is looked up once as a plain View, then cast for the field and reused for the
    // listener, so field and listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.cancel_bt, "field 'cancel_bt' and method 'cancelButtonClickAction'");
    target.cancel_bt = Utils.castView(view, R.id.cancel_bt, "field 'cancel_bt'", RobotoButton.class);
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap does not run the click method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelButtonClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_bt, "field 'accept_bt' and method 'acceptButtonClickAction'");
    target.accept_bt = Utils.castView(view, R.id.accept_bt, "field 'accept_bt'", RobotoButton.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.acceptButtonClickAction(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target before nulling the field lets the rest of the method clear the views while
    // making any later unbind call throw.
    RatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cargo_image_iv = null;
    target.circle_cargo_image_iv = null;
    target.cargo_name_tv = null;
    target.price_per_ton_value_tv = null;
    target.weight_value_tv = null;
    target.source_port_value = null;
    target.pickup_date_value = null;
    target.destination_port_value = null;
    target.drop_off_date_value = null;
    target.rating_carrrier_IV = null;
    target.rating_carrrier_name_TV = null;
    target.rating_carrier_RB = null;
    target.rating_captain_IV = null;
    target.rating_captain_name_TV = null;
    target.rating_captain_type_TV = null;
    target.rating_captain_RB = null;
    target.rating_feedback_et = null;
    target.cancel_bt = null;
    target.accept_bt = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by the
    // buttons.
    cancelView.setOnClickListener(null);
    cancelView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
