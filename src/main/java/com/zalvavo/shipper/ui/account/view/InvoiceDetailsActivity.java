/*
 * Shows one invoice's details and lets the user download its PDF. onCreate binds the views, reads
 * the invoice id from the launching intent and hands it to an InvoicePresenter, which reports back
 * through onInvoiceLoaded. bindInvoice then fills the header, the vessel, cargo and route section,
 * and the charge table from the stored invoice. The download button asks the presenter for the
 * PDF, and onPdfReady keeps its URL in pdfUrl. The file is queued with DownloadManager either at
 * once or after onRequestPermissionsResult reports that the permission checkStoragePermission
 * asked for was granted, so invoice and pdfUrl are the state these callbacks share.
 */
package com.zalvavo.shipper.ui.account.view;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.google.android.material.appbar.AppBarLayout;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;

import java.util.Locale;

import base.BaseActivity2;

import contract.InvoicePresenterContract;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import listener.InvoiceDataListener;

import app.model.DocumentUpload;
import app.model.Invoice;

import presenter.InvoicePresenter;

import app.util.AppUtils;

/**
 * Implements InvoiceDataListener so the presenter can deliver both the loaded invoice and the PDF
 * document back to this screen.
 */
public class InvoiceDetailsActivity extends BaseActivity2 implements InvoiceDataListener {

    /**
     * Bound to the mCargoOrChartererTV view; bindShipAndCargo hides it in both the chartering and
     * the non-chartering branch.
     */
    @BindView(R.id.mCargoOrChartererTV)
    RobotoTextView mVesselCapacityTV;
    @BindView(R.id.mNauChargesLabelTV)
    RobotoTextView mNauChargesLabelTV;
    @BindView(R.id.mNauChargesTV)
    RobotoTextView mNauChargesTV;
    @BindView(R.id.mOtherchargesTV)
    RobotoTextView mOtherchargesTV;
    @BindView(R.id.mVatTV)
    RobotoTextView mVatTV;

    @BindView(R.id.mTotalChargesTV)
    RobotoTextView mTotalChargesTV;
    @BindView(R.id.mTotalChargesCurrencyTV)
    RobotoTextView mTotalChargesCurrencyTV;
    @BindView(R.id.mGrossWeightTV)
    RobotoTextView mGrossWeightTV;

    @BindView(R.id.mTotalVolumeTV)
    RobotoTextView mTotalVolumeTV;

    @BindView(R.id.mTotalVolumeLabelTV)
    RobotoTextView mTotalVolumeLabelTV;

    @BindView(R.id.mPacketDimenTV)
    RobotoTextView mpacketDimenTV;

    @BindView(R.id.mPacketValueTV)
    RobotoTextView mPacketValueTV;

    @BindView(R.id.mWeightPerPacketTV)
    RobotoTextView mWeightPerPacketTV;

    @BindView(R.id.downloadPdfB)
    RobotoButton downloadPdfBT;
    @BindView(R.id.amountLavelT)
    RobotoTextView amountLabelTV;
    @BindView(R.id.invoiceIdLavelT)
    RobotoTextView invoiceIdLabelTV;
    @BindView(R.id.dateLabelT)
    RobotoTextView dateLabelTV;
    @BindView(R.id.curencyLabelT)
    RobotoTextView currencyLabelTV;
    @BindView(R.id.invoiceIdT)
    RobotoTextView invoiceIdTV;
    @BindView(R.id.invoiceAmountT)
    RobotoTextView invoiceAmountTV;
    @BindView(R.id.dueDateT)
    RobotoTextView dueDateTV;
    @BindView(R.id.invoiceShipIV)
    ImageView invoiceShipIV;

    @BindView(R.id.mVatLabelTV)
    RobotoTextView mVatLabelTV;

    @BindView(R.id.vesselNameT)
    RobotoTextView vesselNameTV;
    @BindView(R.id.vesselCapacityT)
    RobotoTextView vesselCapacityTV;

    @BindView(R.id.invoiceCargoIV)
    ImageView invoiceCargoIV;
    @BindView(R.id.cargoNameT)
    RobotoTextView cargoNameTV;
    /**
     * Gross weight for non-packet cargo; it is written together with mGrossWeightTV, and its group
     * mGrossCargoNewGP is toggled opposite to mPacketGP.
     */
    @BindView(R.id.groosWeightT)
    TextView mGrossWeightNewTV;
    @BindView(R.id.groosWeightW)
    Group mGrossCargoNewGP;
    @BindView(R.id.fromPortT)
    RobotoTextView fromPortTV;
    @BindView(R.id.departureDateT)
    RobotoTextView departureDateTV;
    @BindView(R.id.toPortT)
    RobotoTextView toPortTV;
    @BindView(R.id.arrivalDateT)
    RobotoTextView arrivalDateTV;
    /**
     * Read from the intent extra "invoice_id" and passed to the presenter both for loading the
     * invoice and for requesting its PDF.
     */
    private String invoiceId;
    /**
     * Created in initPresenter with this activity as its listener.
     */
    private InvoicePresenterContract presenter;
    /**
     * Null until onInvoiceLoaded stores it; bindInvoice returns early while it is null.
     */
    private Invoice invoice;
    /**
     * Set by onPdfReady and read by startPdfDownload, including when the download starts later
     * from onRequestPermissionsResult.
     */
    private String pdfUrl = "";
    /**
     * Looked up again from the system on every startPdfDownload call.
     */
    private DownloadManager downloadManager;
    @BindView(R.id.packetsCL)
    ConstraintLayout mPacketsCL;
    @BindView(R.id.packetW)
    Group mPacketGP;

    @BindView(R.id.bookingAmountRT)
    TableRow bookingAmountRow;
    @BindView(R.id.otherHorizontalBorderRT)
    TableRow otherChargeHorizontalBorderRow;
    @BindView(R.id.otherChargeV)
    ImageView otherChargeVerticalBorder;
    @BindView(R.id.bookingValueT)
    RobotoTextView bookingValueTV;
    @BindView(R.id.otherChargeLavelT)
    TextView otherChargeLabel;
    @BindView(R.id.totalWeightSeparatorIV)
    ImageView totalWeightSeparator;
    @BindView(R.id.depatrureDateLabelT)
    TextView depatrureDateLabelTV;
    @BindView(R.id.grossWeightLabelT)
    TextView grossWeightLabel;

    /**
     * Queues the PDF at pdfUrl with the system DownloadManager, which shows a notification while
     * the download runs and after it completes, and saves the file in the public Downloads
     * directory. The file name is the current time in milliseconds plus ".pdf", so it does not
     * depend on the URL and changes from one download to the next.
     */
    private void startPdfDownload() {
        downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(pdfUrl);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request
                .VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS.toString(), System.currentTimeMillis() + ".pdf");

        downloadManager.enqueue(request);
    }

    /**
     * Must run after readInvoiceId, because loadInvoice is given the invoiceId field; the loaded
     * invoice arrives through onInvoiceLoaded.
     */
    private void initPresenter() {
        presenter = new InvoicePresenter(this);
        presenter.loadInvoice(invoiceId);
    }

    /**
     * The key must match the one launch puts into the intent; without that extra, invoiceId is
     * null.
     */
    private void readInvoiceId() {
        invoiceId = getIntent().getStringExtra("invoice_id");
    }

    /**
     * Writes fixed label texts into ButterKnife-bound views, so it can only run after
     * ButterKnife.bind in onCreate.
     */
    private void setLabels() {
        amountLabelTV.setText(R.string.invoice_amount);
        invoiceIdLabelTV.setText(R.string.invoice_id);
        dateLabelTV.setText(R.string.due_date);
    }

    /**
     * Returns true when the download may start now; otherwise it starts a permission request and
     * returns false, and the answer arrives in onRequestPermissionsResult. On API 33 and up it
     * checks READ_MEDIA_IMAGES and READ_MEDIA_AUDIO and requests three media permissions with code
     * 1. On API 23 to 28 it checks WRITE_EXTERNAL_STORAGE and requests it with code 100. Below 23
     * and on 29 to 32 it returns true with no runtime check.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[] { Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                                Manifest.permission.READ_MEDIA_AUDIO },
                        1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        100);
            }
        } else {
            return true;
        }
        // Reached only after one of the two branches above has started a permission request.
        return false;
    }

    /**
     * Entry point for callers; the extra key it puts is the one readInvoiceId reads back.
     */
    public static void launch(Activity activity, String invoiceId) {
        Intent intent = new Intent(activity, InvoiceDetailsActivity.class);
        intent.putExtra("invoice_id", invoiceId);
        activity.startActivity(intent);
    }

    /**
     * Makes the toolbar nested in the app bar the action bar and replaces the up arrow with a
     * close icon; the null check guards getSupportActionBar returning null.
     */
    private void setupToolbar() {
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.appbar_toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_btn);
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_text_color));
    }

   /**
    * Fills the charge table from the invoice's charge rates and the booking's nau charges, and
    * does nothing when the charge rates are missing. Other charges are the nau charges times the
    * other-charge percent, or the cancellation percent for status BKGX. VAT is taken on the other
    * charges only, and the total includes the nau charges only for status BKGC.
    */
   private void populateCharges() {
        String bookingStatus ;

        if(invoice.getChargeRates() == null) {
            return;
        }

        // A missing status or code becomes an empty string, so the equals checks below never see
        // null and fall into the non-BKGC branch.
        if((invoice.getStatus() != null) && (invoice.getStatus().getCode() !=null)){
            bookingStatus = invoice.getStatus().getCode();
        } else {
            bookingStatus = "";
        }

        Double nauCharges = invoice.getBooking().getNauCharges();
        // Starts at zero so the total below stays defined when this charge cannot be computed.
        Double otherCharges = 0.0;
        Double vatCharges = 0.0;
        // Stays null when its rate string fails to parse; a null percent later leads to a dash.
        Float vatPercent = null;
        Float otherCargoChargePercent = null;


        // Only BKGC shows the nau charges, and a value at or below zero shows a dash. Each amount
        // is written as value plus currency, with the value part highlighted at size 14 by
        // AppUtils.
        if(bookingStatus.equals("BKGC")){
            if (nauCharges != null && nauCharges > 0) {
                String nauChargesV = AppUtils.formatPrice(nauCharges);
                String finalNoChargesS =String.format(Locale.UK, this.getString(R.string.two_string_concat), nauChargesV, AppUtils.getCurrency(this));
                AppUtils.setTextWithHighlight(mNauChargesTV, finalNoChargesS, nauChargesV, 14);
            } else {
                mNauChargesTV.setText("-");
            }
        } else {
            // Any other status hides the booking amount row and its border, relabels the other
            // charge as cancellation charges, and gives the vertical border a width of 1 and a top
            // margin of 12 to suit the shorter table.
            bookingAmountRow.setVisibility(View.GONE);
            otherChargeHorizontalBorderRow.setVisibility(View.GONE);
            otherChargeLabel.setText(getString(R.string.cancellation_charges));
            TableRow.LayoutParams params = new TableRow.LayoutParams(1, TableRow.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 12, 0, 0);
            otherChargeVerticalBorder.setLayoutParams(params);
        }

        // Any parse failure, including one from a missing rate string, is caught here and leaves
        // vatPercent null.
        try {
            vatPercent = Float.parseFloat(invoice.getChargeRates().getVatPercent());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            // BKGX uses the cancellation percent instead of the other-charge percent; a parse
            // failure leaves otherCargoChargePercent null.
            if(invoice.getStatus() != null && "BKGX".equals(invoice.getStatus().getCode())) {
                otherCargoChargePercent = Float.parseFloat(invoice.getChargeRates().getCancellationChargePercent());
            } else {
                otherCargoChargePercent = Float.parseFloat(invoice.getChargeRates().getOtherChargePercent());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Needs a percent and positive nau charges; otherwise otherCharges stays 0.0 and a dash is
        // shown.
        if (otherCargoChargePercent != null && nauCharges != null && nauCharges > 0) {
            // Example: nau charges of 1000 at 5 percent give other charges of 50.
            otherCharges = nauCharges * otherCargoChargePercent / 100;
            String otherChargesV = AppUtils.formatPrice(otherCharges);
            String otherChargeS = String.format(Locale.UK, this.getString(R.string.two_string_concat), otherChargesV, AppUtils.getCurrency(this));
            AppUtils.setTextWithHighlight(mOtherchargesTV, otherChargeS, otherChargesV, 14);
        } else {
            mOtherchargesTV.setText("-");
        }

        // The label shows the VAT percent inside the text_vat string, or the output of
        // formatFloatOrDash when the percent is null.
        String vats = AppUtils.formatFloatOrDash(vatPercent);
        String vatPErcentFinalS = String.format(Locale.UK, this.getString(R.string.text_vat), vats);
        mVatLabelTV.setText(vatPErcentFinalS);

         // VAT is based on otherCharges, not on the nau charges; with no other charges it stays
         // 0.0 and a dash is shown.
         if (vatPercent != null && otherCharges != null && otherCharges > 0) {
            // Example: other charges of 50 at 5 percent VAT give 2.5.
            vatCharges = otherCharges * vatPercent / 100;
            String vatChargesV = AppUtils.formatPrice(vatCharges);
            String vatChargesS = String.format(Locale.UK,
                    this.getString(R.string.two_string_concat), vatChargesV, AppUtils.getCurrency(this));
            AppUtils.setTextWithHighlight(mVatTV, vatChargesS, vatChargesV, 14);
        } else {
            mVatTV.setText("-");
        }

        // Without nau charges the total views keep whatever they held, even though the rows above
        // were already written.
        if (nauCharges == null) {
            return;
        }

        Double totalCharges;
        // With the numbers above, BKGC gives 1000 + 2.5 + 50 = 1052.5; any other status leaves the
        // nau charges out and gives 52.5.
        if(bookingStatus.equals("BKGC")){
            totalCharges = nauCharges + vatCharges + otherCharges;
        } else {
            totalCharges = vatCharges + otherCharges;
        }

        String totalChargesV =AppUtils.formatPrice(totalCharges);

        mTotalChargesTV.setText(totalChargesV);
       mTotalChargesCurrencyTV.setText(AppUtils.getCurrency(this));
    }

    /**
     * Sets the header first, then the ship, cargo and route section, then the charges; all three
     * read the same invoice field.
     */
    private void bindInvoice() {
        if (invoice == null) {
            return;
        }
        bindInvoiceHeader();
        bindShipAndCargo();
        populateCharges();
    }

    /**
     * The booking value uses formatDecimal2 with the AED label, while the invoice amount gets
     * AppUtils.getCurrency in its own label. The due date is converted from dd-MM-yyyy to
     * dd/MM/yyyy.
     */
    private void bindInvoiceHeader() {
        invoiceIdTV.setText(invoice.getInvoiceId());
        bookingValueTV.setText(String.format(Locale.UK,
                       "%s %s", AppUtils.formatDecimal2(invoice.getBooking().getNauCharges()),
                       getString(R.string.label_aed)));

        dueDateTV.setText(AppUtils.convertDateFormat("dd-MM-yyyy",
                "dd/MM/yyyy", null, invoice.getDueDate()));

        invoiceAmountTV.setText(AppUtils.formatDecimal2(invoice.getAmount()));
        currencyLabelTV.setText(AppUtils.getCurrency(this));
    }

    /**
     * Returns before touching any view when the booking has no shipment. The vessel and cargo
     * blocks run only when those are present, and the vessel image loads through Glide with a
     * placeholder while loading and an error drawable if loading fails.
     */
    private void bindShipAndCargo() {
        if (invoice.getBooking().getShipment() == null) {
            return;
        }

        if (invoice.getBooking().getShipment().getVessel() != null) {
            Glide.with(getApplicationContext())
                    .load(invoice.getBooking().getShipment().getVessel().getImageUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_vessel_avatar2)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.vessel_avatar_listing)
                            .centerCrop())
                    .into(invoiceShipIV);

            vesselNameTV.setText(invoice.getBooking().getShipment().getVessel().getName());
            // Capacity is shown as the formatLong output followed by the ton label.
            vesselCapacityTV.setText(String.format("%s %s",
                    AppUtils.formatLong(invoice.getBooking().getShipment().getVessel().getCapacity()),
                    getString(R.string.label_ton)));
        }

        if (invoice.getBooking().getShipment().getCargo() != null) {
            AppUtils.loadImageWithPlaceholder(getApplicationContext(),
                    invoiceCargoIV,
                    invoice.getBooking().getShipment().getCargo().getImageUrl(),
                    R.drawable.vessel_avatar);
            cargoNameTV.setText(invoice.getBooking().getShipment().getCargo().getCargoType().getName());
        }

        if ((invoice.getBooking() != null) && (invoice.getBooking().getShipment() != null) && (invoice.getBooking().getShipment().getFromPort() != null)) {
            fromPortTV.setText(invoice.getBooking().getShipment().getFromPort().getName());
        }

        // Holds whichever date feeds departureDateTV below. Dates arrive as
        // yyyy-MM-dd'T'HH:mm:ss'Z' and are shown as dd/MM/yyyy, with "-" passed to
        // setTextOrDefault as the default text.
        String inputDate =null;

        // For an availability-based booking whose first segment has no estimated departure date,
        // the label switches to the available date. The date comes from the segment's available
        // date, or from the trip's when the segment has none.
        if(invoice.getBooking() != null && invoice.getBooking().getBookingDetails() != null && invoice.getBooking().getBookingDetails().getAvailabilityBased() != null  && invoice.getBooking().getBookingDetails().getAvailabilityBased() && invoice.getBooking().getShipment().getTrip() != null && invoice.getBooking().getShipment().getTrip().getSegments() != null && !invoice.getBooking().getShipment().getTrip().getSegments().isEmpty() && invoice.getBooking().getShipment().getTrip().getSegments().get(0) != null && invoice.getBooking().getShipment().getTrip().getSegments().get(0).getEstimatedDepartureDate() == null) {
            depatrureDateLabelTV.setText(getString(R.string.available_date));
            if(invoice.getBooking().getShipment().getTrip().getSegments().get(0).getAvailableDate() != null) {
                inputDate = invoice.getBooking().getShipment().getTrip().getSegments().get(0).getAvailableDate();
                AppUtils.setTextOrDefault(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, inputDate), "-", departureDateTV);
            } else {
                if(invoice.getBooking().getShipment().getTrip() != null && invoice.getBooking().getShipment().getTrip().getSegments() != null && !invoice.getBooking().getShipment().getTrip().getSegments().isEmpty() && invoice.getBooking().getShipment().getTrip().getSegments().get(0) != null) {
                    inputDate = invoice.getBooking().getShipment().getTrip().getAvailableDate();
                    AppUtils.setTextOrDefault(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, inputDate), "-", departureDateTV);
                }
            }
        } else {
            // Otherwise the first segment's actual departure date is used, then its estimated
            // departure date; with neither, departureDateTV is left unchanged.
            if ((invoice.getBooking() != null) && (invoice.getBooking().getShipment().getTrip() != null) &&(invoice.getBooking().getShipment().getTrip().getSegments() != null) &&(!invoice.getBooking().getShipment().getTrip().getSegments().isEmpty()) && (invoice.getBooking().getShipment().getTrip().getSegments().get(0) != null) && invoice.getBooking().getShipment().getTrip().getSegments().get(0).getDepartureDate() != null) {
                inputDate = invoice.getBooking().getShipment().getTrip().getSegments().get(0).getDepartureDate();
                AppUtils.setTextOrDefault(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, inputDate), "-", departureDateTV);
            } else if ((invoice.getBooking() != null) && (invoice.getBooking().getShipment().getTrip() != null) &&(invoice.getBooking().getShipment().getTrip().getSegments() != null) &&(!invoice.getBooking().getShipment().getTrip().getSegments().isEmpty()) && (invoice.getBooking().getShipment().getTrip().getSegments().get(0) != null) && invoice.getBooking().getShipment().getTrip().getSegments().get(0).getEstimatedDepartureDate() != null) {
                inputDate = invoice.getBooking().getShipment().getTrip().getSegments().get(0).getEstimatedDepartureDate();
                AppUtils.setTextOrDefault(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, inputDate), "-", departureDateTV);
            }
        }

        if (invoice.getBooking() != null) {
            if ((invoice.getBooking().getShipment() != null) && (invoice.getBooking().getShipment().getToPort() != null)) {
                toPortTV.setText(invoice.getBooking().getShipment().getToPort().getName());
            }

            // Arrival uses the first segment's arrival date and falls back to its estimated
            // arrival date; this first call passes no "-" default.
            if ((invoice.getBooking().getShipment().getTrip() != null) && (invoice.getBooking().getShipment().getTrip().getSegments() != null) && (!invoice.getBooking().getShipment().getTrip().getSegments().isEmpty()) && (invoice.getBooking().getShipment().getTrip().getSegments().get(0) != null) && invoice.getBooking().getShipment().getTrip().getSegments().get(0).getArrivalDate() != null) {
                AppUtils.setTextOrDefault(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, invoice.getBooking().getShipment().getTrip().getSegments().get(0).getArrivalDate()), arrivalDateTV);
            } else if ((invoice.getBooking().getShipment().getTrip() != null) && (invoice.getBooking().getShipment().getTrip().getSegments() != null) && (!invoice.getBooking().getShipment().getTrip().getSegments().isEmpty()) && (invoice.getBooking().getShipment().getTrip().getSegments().get(0) != null) && invoice.getBooking().getShipment().getTrip().getSegments().get(0).getEstimatedArrivalDate() !=null) {
                inputDate = invoice.getBooking().getShipment().getTrip().getSegments().get(0).getEstimatedArrivalDate();
                AppUtils.setTextOrDefault(AppUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", "dd/MM/yyyy", null, inputDate), "-", arrivalDateTV);
            }
        }

        // A chartered shipment hides the packet group and the gross weight label, shows the
        // chartering label in place of the cargo name, and reuses the total volume row for the
        // gross weight.
        if ((invoice.getBooking().getShipment().getChartering() != null && invoice.getBooking().getShipment().getChartering()) ) {
            mPacketsCL.setVisibility(View.VISIBLE);

            mVesselCapacityTV.setVisibility(View.GONE);
            mPacketGP.setVisibility(View.GONE);
            grossWeightLabel.setVisibility(View.GONE);
            cargoNameTV.setText(getString(R.string.label_chartering));
            mTotalVolumeLabelTV.setText(getString(R.string.gross_weight));
            totalWeightSeparator.setVisibility(View.INVISIBLE);

            if (invoice.getBooking().getShipment().getCargo() != null) {
                mTotalVolumeTV.setText(AppUtils.formatWeight(this,
                        invoice.getBooking().getShipment().getCargo().getGrossWeight()));
            }
        } else {
            // Both branches show mPacketsCL and hide mVesselCapacityTV.
            mPacketsCL.setVisibility(View.VISIBLE);
            mVesselCapacityTV.setVisibility(View.GONE);

            if (invoice.getBooking().getShipment().getCargo() != null) {
                mGrossWeightTV.setText(AppUtils.formatWeight(this,
                        invoice.getBooking().getShipment().getCargo().getGrossWeight()));
                mGrossWeightNewTV.setText(AppUtils.formatWeight(this,
                        invoice.getBooking().getShipment().getCargo().getGrossWeight()));
            }

            // Cargo category PCKG shows packet dimensions and volume; any other or missing
            // category shows the gross weight group and the container type instead.
            if (invoice.getBooking().getShipment().getCargo() != null
                    && invoice.getBooking().getShipment().getCargo().getCategory() != null
                    && invoice.getBooking().getShipment().getCargo().getCategory().getCode() != null
                    && invoice.getBooking().getShipment().getCargo().getCategory().getCode().equals("PCKG")) {
                mPacketGP.setVisibility(View.VISIBLE);
                mGrossCargoNewGP.setVisibility(View.GONE);
                bindPacketDetails();
            } else {
                mGrossCargoNewGP.setVisibility(View.VISIBLE);
                mPacketGP.setVisibility(View.GONE);
                bindContainerVolume();
            }
        }
    }

    /**
     * Reuses the total volume row as a container row; a missing cargo or container type shows a
     * dash.
     */
    private void bindContainerVolume() {
        mTotalVolumeLabelTV.setText(getString(R.string.container));
        if (invoice.getBooking().getShipment().getCargo() != null && invoice.getBooking().getShipment().getCargo().getContainerType() != null) {
            AppUtils.setTextOrDefault(invoice.getBooking().getShipment().getCargo().getContainerType().getName(), "-", mTotalVolumeTV);
        } else {
            mTotalVolumeTV.setText("-");
        }
    }

    /**
     * Writes the dimensions, packet count, total volume and weight per packet. The unit name
     * serves both the dimensions and the volume and is empty when it is missing.
     */
    private void bindPacketDetails() {
        if (invoice.getBooking().getShipment().getCargo() == null)
            return;

        String vUnit = "";

        if (invoice.getBooking().getShipment().getCargo().getUnit() != null &&
                invoice.getBooking().getShipment().getCargo().getUnit().getName() != null) {
            vUnit = invoice.getBooking().getShipment().getCargo().getUnit().getName();
        }

        mpacketDimenTV.setText(String.format(Locale.UK,
                this.getString(R.string.packet_dimension_values), AppUtils.formatDimension(invoice.getBooking().getShipment().getCargo().getLength()),
                AppUtils.formatDimension(invoice.getBooking().getShipment().getCargo().getWidth()),
                AppUtils.formatDimension(invoice.getBooking().getShipment().getCargo().getHeight()), vUnit));

        mPacketValueTV.setText(AppUtils.formatInt(invoice.getBooking().getShipment().getCargo().getPacketCount()));

        // The volume comes from AppUtils.calculateVolume over length, width, height and packet
        // count.
        Double totalVolume = AppUtils.calculateVolume(invoice.getBooking().getShipment().getCargo().getLength(),
                invoice.getBooking().getShipment().getCargo().getWidth(), invoice.getBooking().getShipment().getCargo().getHeight(),
                invoice.getBooking().getShipment().getCargo().getPacketCount());

        // Only a positive volume is shown, and the volume_value text is parsed as HTML by
        // Html.fromHtml; anything else shows a dash.
        if ( totalVolume > 0) {
            mTotalVolumeTV.setText(Html.fromHtml(String.format(Locale.UK,
                    this.getString(R.string.volume_value),
                    AppUtils.formatDecimal2(totalVolume), vUnit)));
        } else {
            mTotalVolumeTV.setText("-");
        }

        mWeightPerPacketTV.setText(AppUtils.formatWeight(this,
                invoice.getBooking().getShipment().getCargo().getWeightPerPacket()));
    }

    /**
     * Receives the presenter's PDF document and ignores it when the URL is null. The URL is stored
     * before the permission check, so a later grant in onRequestPermissionsResult can still
     * download it.
     */
    @Override
    public void onPdfReady(DocumentUpload document) {
        if (document.getUrl() != null) {
            this.pdfUrl = document.getUrl();
            boolean hasPermission = checkStoragePermission();
            if ( hasPermission) {
                startPdfDownload();
            }
        }
    }

    /**
     * Each click asks the presenter again; the answer comes back through onPdfReady.
     */
    @OnClick(R.id.downloadPdfB)
    void downloadPdfButtonClick() {
        presenter.requestPdf(invoiceId);
    }

    /**
     * Keeps the invoice for the bind methods and renders it at once.
     */
    @Override
    public void onInvoiceLoaded(Invoice i) {
        this.invoice = i;
        bindInvoice();
    }

    /**
     * ButterKnife.bind must come before anything that touches bound views, and readInvoiceId must
     * come before initPresenter, which loads using invoiceId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_details);
        ButterKnife.bind(this);
        setupToolbar();
        readInvoiceId();
        initPresenter();
        setLabels();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1 and 100 start the download after a grant. It uses the pdfUrl that
        // onPdfReady stored before asking.
        switch (requestCode) {
            case 1:
            case 100:
                // Only the first grant result is checked, and a denial does nothing, so the user
                // must press download again to retry.
                if (grantResults != null && grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    startPdfDownload();
                }
                break;
        }
    }
}
