/*
 * Connects the invoice details screen's layout to its activity. The constructor looks up each view
 * by resource id inside the given root view and stores it on a field of the target activity. It
 * also wires the download button to the activity's PDF handler. unbind reverses this by nulling
 * the same fields and detaching the click listener. Construct the binder once after the layout is
 * inflated, then unbind it exactly once. Between those two calls the binder holds the activity and
 * the download view in its own fields.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private InvoiceDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it.
   */
  private View downloadPdfButtonView;

  /**
   * source is the root view to search; every id used below must exist in it, since each lookup is
   * a required one that fails instead of returning null.
   */
  public InvoiceDetailsActivity_ViewBinding(final InvoiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because it serves two bindings, the field and the click
    // method; the description names both, so an error for a missing view reports which members
    // needed it.
    view = Utils.findRequiredView(source, R.id.download_pdf_bt, "field 'downloadPdfBT' and method 'downloadPdfButtonClick'");
    // Cast in a separate step so a view of the wrong type fails here with an error naming the
    // field, rather than with a ClassCastException later in the activity.
    target.downloadPdfBT = Utils.castView(view, R.id.download_pdf_bt, "field 'downloadPdfBT'", RobotoButton.class);
    downloadPdfButtonView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so a fast double
    // tap calls downloadPdfButtonClick once rather than starting two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadPdfButtonClick();
      }
    });
    // Each remaining line finds and casts in one call; a missing id or a mismatched type throws
    // during construction, naming the field in the message.
    target.amountLabelTV = Utils.findRequiredViewAsType(source, R.id.amount_label, "field 'amountLabelTV'", RobotoTextView.class);
    target.invoiceAmountTV = Utils.findRequiredViewAsType(source, R.id.amount_paid_tv, "field 'invoiceAmountTV'", RobotoTextView.class);
    target.currencyLabelTV = Utils.findRequiredViewAsType(source, R.id.aed_label, "field 'currencyLabelTV'", RobotoTextView.class);
    target.invoiceIdLabelTV = Utils.findRequiredViewAsType(source, R.id.receipt_label_tv, "field 'invoiceIdLabelTV'", RobotoTextView.class);
    target.dateLabelTV = Utils.findRequiredViewAsType(source, R.id.date_label_tv, "field 'dateLabelTV'", RobotoTextView.class);
    target.invoiceIdTV = Utils.findRequiredViewAsType(source, R.id.receipt_tv, "field 'invoiceIdTV'", RobotoTextView.class);
    target.dueDateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dueDateTV'", RobotoTextView.class);
    target.mNauChargesLabelTV = Utils.findRequiredViewAsType(source, R.id.nau_charges_label_tv, "field 'mNauChargesLabelTV'", RobotoTextView.class);
    target.mNauChargesTV = Utils.findRequiredViewAsType(source, R.id.nau_charges_tv, "field 'mNauChargesTV'", RobotoTextView.class);
    target.mVatLabelTV = Utils.findRequiredViewAsType(source, R.id.vat_label_tv, "field 'mVatLabelTV'", RobotoTextView.class);
    target.mVatTV = Utils.findRequiredViewAsType(source, R.id.vat_tv, "field 'mVatTV'", RobotoTextView.class);
    target.mOtherchargesTV = Utils.findRequiredViewAsType(source, R.id.other_charges_tv, "field 'mOtherchargesTV'", RobotoTextView.class);
    target.mTotalChargesTV = Utils.findRequiredViewAsType(source, R.id.total_charges_tv, "field 'mTotalChargesTV'", RobotoTextView.class);
    target.mTotalChargesCurrencyTV = Utils.findRequiredViewAsType(source, R.id.total_charges_currency_tv, "field 'mTotalChargesCurrencyTV'", RobotoTextView.class);
    // The class argument must match the declared type of the activity field it fills: ImageView
    // here, Group and ConstraintLayout further down, and RobotoTextView for most text fields.
    target.invoiceShipIV = Utils.findRequiredViewAsType(source, R.id.invoice_image_view, "field 'invoiceShipIV'", ImageView.class);
    target.vesselNameTV = Utils.findRequiredViewAsType(source, R.id.invoice_details_vessel_name, "field 'vesselNameTV'", RobotoTextView.class);
    target.vesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.invoice_details_vessel_capacity, "field 'vesselCapacityTV'", RobotoTextView.class);
    target.bookingValueTV = Utils.findRequiredViewAsType(source, R.id.booking_value_tv, "field 'bookingValueTV'", RobotoTextView.class);
    target.invoiceCargoIV = Utils.findRequiredViewAsType(source, R.id.cargo_item_image, "field 'invoiceCargoIV'", ImageView.class);
    target.cargoNameTV = Utils.findRequiredViewAsType(source, R.id.cargo_name_tv, "field 'cargoNameTV'", RobotoTextView.class);
    target.mPacketGP = Utils.findRequiredViewAsType(source, R.id.packet_gp, "field 'mPacketGP'", Group.class);
    target.mpacketDimenTV = Utils.findRequiredViewAsType(source, R.id.packet_dimensions_value, "field 'mpacketDimenTV'", RobotoTextView.class);
    target.mPacketValueTV = Utils.findRequiredViewAsType(source, R.id.packets_value, "field 'mPacketValueTV'", RobotoTextView.class);
    target.mTotalVolumeLabelTV = Utils.findRequiredViewAsType(source, R.id.total_volume_label, "field 'mTotalVolumeLabelTV'", RobotoTextView.class);
    target.mTotalVolumeTV = Utils.findRequiredViewAsType(source, R.id.total_volume_value, "field 'mTotalVolumeTV'", RobotoTextView.class);
    target.mWeightPerPacketTV = Utils.findRequiredViewAsType(source, R.id.weight_per_packet_value, "field 'mWeightPerPacketTV'", RobotoTextView.class);
    target.mGrossWeightTV = Utils.findRequiredViewAsType(source, R.id.gross_weight_value, "field 'mGrossWeightTV'", RobotoTextView.class);
    target.mGrossCargoNewGP = Utils.findRequiredViewAsType(source, R.id.gross_cargo_new_gp, "field 'mGrossCargoNewGP'", Group.class);
    // Plain TextView rather than RobotoTextView; changing the field's type in the activity
    // requires changing this class argument too.
    target.mGrossWeightNewTV = Utils.findRequiredViewAsType(source, R.id.gross_weight_without_details_value, "field 'mGrossWeightNewTV'", TextView.class);
    target.mVesselCapacityTV = Utils.findRequiredViewAsType(source, R.id.vessel_capacity, "field 'mVesselCapacityTV'", RobotoTextView.class);
    target.fromPortTV = Utils.findRequiredViewAsType(source, R.id.from_port, "field 'fromPortTV'", RobotoTextView.class);
    target.toPortTV = Utils.findRequiredViewAsType(source, R.id.to_port, "field 'toPortTV'", RobotoTextView.class);
    target.departureDateTV = Utils.findRequiredViewAsType(source, R.id.departure_date_tv, "field 'departureDateTV'", RobotoTextView.class);
    target.arrivalDateTV = Utils.findRequiredViewAsType(source, R.id.arrival_date_tv, "field 'arrivalDateTV'", RobotoTextView.class);
    target.mPacketsCL = Utils.findRequiredViewAsType(source, R.id.packet_details, "field 'mPacketsCL'", ConstraintLayout.class);
    target.bookingAmountRow = Utils.findRequiredViewAsType(source, R.id.booking_amount_row, "field 'bookingAmountRow'", TableRow.class);
    target.otherChargeHorizontalBorderRow = Utils.findRequiredViewAsType(source, R.id.other_charge_border, "field 'otherChargeHorizontalBorderRow'", TableRow.class);
    target.otherChargeVerticalBorder = Utils.findRequiredViewAsType(source, R.id.other_charge_vertival_border, "field 'otherChargeVerticalBorder'", ImageView.class);
    target.grossWeightLabel = Utils.findRequiredViewAsType(source, R.id.gross_weight_label, "field 'grossWeightLabel'", TextView.class);
    target.totalWeightSeparator = Utils.findRequiredViewAsType(source, R.id.total_volume_separator, "field 'totalWeightSeparator'", ImageView.class);
    target.depatrureDateLabelTV = Utils.findRequiredViewAsType(source, R.id.departure_date_label, "field 'depatrureDateLabelTV'", TextView.class);
    target.otherChargeLabel = Utils.findRequiredViewAsType(source, R.id.other_charges_label_tv, "field 'otherChargeLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the lines below can still reach the
    // activity after this.target is nulled.
    InvoiceDetailsActivity target = this.target;
    // A second call finds the field already null and throws, so double unbinding is an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned; a field added to the constructor needs a
    // matching line here, or the activity keeps a reference to a view from the old layout.
    target.downloadPdfBT = null;
    target.amountLabelTV = null;
    target.invoiceAmountTV = null;
    target.currencyLabelTV = null;
    target.invoiceIdLabelTV = null;
    target.dateLabelTV = null;
    target.invoiceIdTV = null;
    target.dueDateTV = null;
    target.mNauChargesLabelTV = null;
    target.mNauChargesTV = null;
    target.mVatLabelTV = null;
    target.mVatTV = null;
    target.mOtherchargesTV = null;
    target.mTotalChargesTV = null;
    target.mTotalChargesCurrencyTV = null;
    target.invoiceShipIV = null;
    target.vesselNameTV = null;
    target.vesselCapacityTV = null;
    target.bookingValueTV = null;
    target.invoiceCargoIV = null;
    target.cargoNameTV = null;
    target.mPacketGP = null;
    target.mpacketDimenTV = null;
    target.mPacketValueTV = null;
    target.mTotalVolumeLabelTV = null;
    target.mTotalVolumeTV = null;
    target.mWeightPerPacketTV = null;
    target.mGrossWeightTV = null;
    target.mGrossCargoNewGP = null;
    target.mGrossWeightNewTV = null;
    target.mVesselCapacityTV = null;
    target.fromPortTV = null;
    target.toPortTV = null;
    target.departureDateTV = null;
    target.arrivalDateTV = null;
    target.mPacketsCL = null;
    target.bookingAmountRow = null;
    target.otherChargeHorizontalBorderRow = null;
    target.otherChargeVerticalBorder = null;
    target.grossWeightLabel = null;
    target.totalWeightSeparator = null;
    target.depatrureDateLabelTV = null;
    target.otherChargeLabel = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // button would otherwise keep; it must run before the field holding the only handle to that
    // view is cleared.
    downloadPdfButtonView.setOnClickListener(null);
    downloadPdfButtonView = null;
  }
}
