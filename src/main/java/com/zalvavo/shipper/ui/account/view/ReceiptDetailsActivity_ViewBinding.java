/*
 * Butter Knife view binding for the receipt screen: it assigns the button and six text views from
 * the layout, and routes clicks on the download button to downloadPdfButtonClick. unbind nulls
 * every bound field and detaches the click listener. It may run only once, because a second call
 * throws.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReceiptDetailsActivity_ViewBinding implements Unbinder {
    private ReceiptDetailsActivity target;

    /**
     * Kept separately so unbind can remove the click listener after the field on the target has
     * been cleared.
     */
    private View downloadClickView;

    public ReceiptDetailsActivity_ViewBinding(ReceiptDetailsActivity target, View source) {
        this.target = target;

        View view;

        // One lookup serves both the field and the click handler; the description string names
        // both, for use in the error if the view is missing.
        view = Utils.findRequiredView(source, R.id.download_bt, "field 'mDownloadBt' and method 'downloadPdfButtonClick'");
        target.mDownloadBt = Utils.castView(view, R.id.download_bt, "field 'mDownloadBt'", RobotoButton.class);
        downloadClickView = view;

        // The debouncing listener ignores further clicks that arrive before the previous click has
        // been handled, which limits duplicate presenter requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                // Calls the package-private handler on the target captured by this constructor,
                // not through the target field, which unbind sets to null.
                target.downloadPdfButtonClick();
            }
        });

        target.currencyLabelTV = Utils.findRequiredViewAsType(source, R.id.aed_label, "field 'currencyLabelTV'", RobotoTextView.class);
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_paid_tv, "field 'mAmountTv'", RobotoTextView.class);
        target.mReceiptIdTv = Utils.findRequiredViewAsType(source, R.id.receipt_tv, "field 'mReceiptIdTv'", RobotoTextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", RobotoTextView.class);
        target.mPaymentModeTv = Utils.findRequiredViewAsType(source, R.id.payment_mode_tv, "field 'mPaymentModeTv'", RobotoTextView.class);
        target.mPaymentRfTv = Utils.findRequiredViewAsType(source, R.id.payment_ref_tv, "field 'mPaymentRfTv'", RobotoTextView.class);
    }

    @Override
    public void unbind() {
        ReceiptDetailsActivity target = this.target;
        // Reading target into a local first lets the check and the clearing work on the same
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDownloadBt = null;
        target.currencyLabelTV = null;
        target.mAmountTv = null;
        target.mReceiptIdTv = null;
        target.mDateTv = null;
        target.mPaymentModeTv = null;
        target.mPaymentRfTv = null;

        // Removing the listener drops the anonymous class's reference to the activity once the
        // bindings are cleared.
        downloadClickView.setOnClickListener(null);
        downloadClickView = null;
    }
}
