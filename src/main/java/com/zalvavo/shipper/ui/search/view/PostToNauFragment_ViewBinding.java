/*
 * Connects the annotated view fields of PostToNauFragment to views in an inflated layout and wires
 * the edit-date icon to onEditDateClicked. The constructor does every lookup at once and unbind
 * undoes them, so unbind must follow construction and may run only once.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;
import com.rd.PageIndicatorView;

public class PostToNauFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward marks the binding as cleared.
   */
  private PostToNauFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View editDateView;

  public PostToNauFragment_ViewBinding(final PostToNauFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so a layout change fails here at bind time rather than on first
    // use.
    target.cargoPicsVp = Utils.findRequiredViewAsType(source, R.id.cargo_pics_vp, "field 'cargoPicsVp'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator_view, "field 'circlePageIndicator'", PageIndicatorView.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.empty_image_view, "field 'emptyImageView'", ImageView.class);
    target.cargo_details_cargo_name = Utils.findRequiredViewAsType(source, R.id.cargo_details_cargo_name, "field 'cargo_details_cargo_name'", RobotoTextView.class);
    target.cargo_details_packets_cl = Utils.findRequiredViewAsType(source, R.id.cargo_details_packets_cl, "field 'cargo_details_packets_cl'", ConstraintLayout.class);
    target.cargo_details_container_cl = Utils.findRequiredViewAsType(source, R.id.cargo_details_container_cl, "field 'cargo_details_container_cl'", ConstraintLayout.class);
    target.packets_value = Utils.findRequiredViewAsType(source, R.id.packets_value, "field 'packets_value'", RobotoTextView.class);
    target.packets_gross_weight_value = Utils.findRequiredViewAsType(source, R.id.packets_gross_weight_value, "field 'packets_gross_weight_value'", RobotoTextView.class);
    target.total_volume_value = Utils.findRequiredViewAsType(source, R.id.total_volume_value, "field 'total_volume_value'", RobotoTextView.class);
    target.weight_per_packet_value = Utils.findRequiredViewAsType(source, R.id.weight_per_packet_value, "field 'weight_per_packet_value'", RobotoTextView.class);
    target.gross_weight_value = Utils.findRequiredViewAsType(source, R.id.gross_weight_value, "field 'gross_weight_value'", RobotoTextView.class);
    target.source_port_tv = Utils.findRequiredViewAsType(source, R.id.source_port_tv, "field 'source_port_tv'", RobotoTextView.class);
    // This field is bound to the country_code id, not an id matching its own name.
    target.source_country_code = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'source_country_code'", RobotoTextView.class);
    target.pickup_date_value = Utils.findRequiredViewAsType(source, R.id.pickup_date_value, "field 'pickup_date_value'", RobotoTextView.class);
    target.destination_port_tv = Utils.findRequiredViewAsType(source, R.id.destination_port_tv, "field 'destination_port_tv'", RobotoTextView.class);
    target.destination_country_code = Utils.findRequiredViewAsType(source, R.id.destination_country_code, "field 'destination_country_code'", RobotoTextView.class);
    target.drop_off_date_value = Utils.findRequiredViewAsType(source, R.id.drop_off_date_value, "field 'drop_off_date_value'", RobotoTextView.class);
    target.post_to_nau_rate_til = Utils.findRequiredViewAsType(source, R.id.post_to_nau_rate_til, "field 'post_to_nau_rate_til'", TextInputLayout.class);
    target.post_to_nau_rate_et = Utils.findRequiredViewAsType(source, R.id.post_to_nau_rate_et, "field 'post_to_nau_rate_et'", TextInputRobotoEditText.class);
    target.post_to_nau_rate_currency_et = Utils.findRequiredViewAsType(source, R.id.post_to_nau_rate_currency_et, "field 'post_to_nau_rate_currency_et'", RobotoTextView.class);
    // The edit icon is looked up once as a plain View and used both for the field and for the
    // click listener, which is why the message names both uses.
    View view = Utils.findRequiredView(source, R.id.edit_date_iv, "field 'edit_date_iv' and method 'onEditDateClicked'");
    target.edit_date_iv = Utils.castView(view, R.id.edit_date_iv, "field 'edit_date_iv'", ImageView.class);
    editDateView = view;
    // DebouncingOnClickListener drops clicks that come in right after one it has just handled, so
    // a double tap does not open the calendar twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditDateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostToNauFragment target = this.target;
    // A second call throws because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the fields drops the fragment's references to the views once its layout is gone;
    // fragment code touching them afterward sees null.
    target.cargoPicsVp = null;
    target.circlePageIndicator = null;
    target.emptyImageView = null;
    target.cargo_details_cargo_name = null;
    target.cargo_details_packets_cl = null;
    target.cargo_details_container_cl = null;
    target.packets_value = null;
    target.packets_gross_weight_value = null;
    target.total_volume_value = null;
    target.weight_per_packet_value = null;
    target.gross_weight_value = null;
    target.source_port_tv = null;
    target.source_country_code = null;
    target.pickup_date_value = null;
    target.destination_port_tv = null;
    target.destination_country_code = null;
    target.drop_off_date_value = null;
    target.post_to_nau_rate_til = null;
    target.post_to_nau_rate_et = null;
    target.post_to_nau_rate_currency_et = null;
    target.edit_date_iv = null;

    // Removing the listener keeps the icon from calling back into the fragment after unbind.
    editDateView.setOnClickListener(null);
    editDateView = null;
  }
}
