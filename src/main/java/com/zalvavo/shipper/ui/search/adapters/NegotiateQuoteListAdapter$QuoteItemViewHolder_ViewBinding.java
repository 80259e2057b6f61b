/*
 * Binds the seventeen view fields of a NegotiateQuoteListAdapter quote-row holder to views found
 * by id inside the row's root view, and clears them again on unbind. The constructor does every
 * lookup at once, so a missing id or a widget of the wrong type fails as soon as the holder is
 * built, not on first use. The stored target is the only state. Because unbind nulls it first, a
 * second unbind call throws instead of running again.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.ColorRatingBar;
import com.solvavex.core.views.RobotoTextView;

public class NegotiateQuoteListAdapter$QuoteItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. Unbind sets it to null, which marks this binding as released.
   */
  private NegotiateQuoteListAdapter.QuoteItemViewHolder target;

  /**
   * Each lookup searches source by id and checks the view against the given class. The quoted
   * field text is used only in the error raised when the view is missing or of another type.
   * Source must already hold the inflated quote row layout.
   */
  public NegotiateQuoteListAdapter$QuoteItemViewHolder_ViewBinding(
      NegotiateQuoteListAdapter.QuoteItemViewHolder target, View source) {
    this.target = target;

    target.vesselIV = Utils.findRequiredViewAsType(source, R.id.vessel_image_iv, "field 'vesselIV'", ImageView.class);
    target.vesselTV = Utils.findRequiredViewAsType(source, R.id.vessel_name_tv, "field 'vesselTV'", TextView.class);
    target.vesselRB = Utils.findRequiredViewAsType(source, R.id.vessel_rating_bar, "field 'vesselRB'", ColorRatingBar.class);
    target.noOfDays = Utils.findRequiredViewAsType(source, R.id.no_of_days, "field 'noOfDays'", TextView.class);
    target.cargoGP = Utils.findRequiredViewAsType(source, R.id.cargo_group, "field 'cargoGP'", Group.class);
    target.vesselCapacityGP = Utils.findRequiredViewAsType(source, R.id.vessel_capacity_group, "field 'vesselCapacityGP'", Group.class);
    target.availableDateLabelTV = Utils.findRequiredViewAsType(source, R.id.available_date_label, "field 'availableDateLabelTV'", TextView.class);
    target.availableDateTV = Utils.findRequiredViewAsType(source, R.id.available_date_value, "field 'availableDateTV'", TextView.class);
    target.depaturtDateTV = Utils.findRequiredViewAsType(source, R.id.departure_date_value, "field 'depaturtDateTV'", TextView.class);
    target.arrivalDateTV = Utils.findRequiredViewAsType(source, R.id.arrival_date_value, "field 'arrivalDateTV'", TextView.class);
    target.carrierPriceTV = Utils.findRequiredViewAsType(source, R.id.negotiate_quoted_price_per_ton_value_TV, "field 'carrierPriceTV'", TextView.class);
    target.quoteTIL = Utils.findRequiredViewAsType(source, R.id.negotiate_carrier_rate_til, "field 'quoteTIL'", TextInputLayout.class);
    target.quotrET = Utils.findRequiredViewAsType(source, R.id.negotiate_carrier_rate_et, "field 'quotrET'", EditText.class);
    target.quoteCurrencyTV = Utils.findRequiredViewAsType(source, R.id.negotiate_carrier_rate_currency_et, "field 'quoteCurrencyTV'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ConstraintLayout.class);
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'mCheck'", ImageView.class);
    target.vesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.vessel_capacity_tv, "field 'vesselCapacityTV'", RobotoTextView.class);
  }

  @Override
  public void unbind() {
    NegotiateQuoteListAdapter.QuoteItemViewHolder target = this.target;
    // Reading the target into a local and clearing the field before touching any views makes a
    // repeated unbind throw rather than work on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the holder from keeping the row's views reachable after
    // unbind.
    target.vesselIV = null;
    target.vesselTV = null;
    target.vesselRB = null;
    target.noOfDays = null;
    target.cargoGP = null;
    target.vesselCapacityGP = null;
    target.availableDateLabelTV = null;
    target.availableDateTV = null;
    target.depaturtDateTV = null;
    target.arrivalDateTV = null;
    target.carrierPriceTV = null;
    target.quoteTIL = null;
    target.quotrET = null;
    target.quoteCurrencyTV = null;
    target.mainContainer = null;
    target.mCheck = null;
    target.vesselCapacityTV = null;
  }
}
