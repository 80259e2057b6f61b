/*
 * Lets the user enter an amount and pay it. A tap on the pay button validates the amount and opens
 * a confirmation dialog; confirming sends a pricing request to the payment presenter. That
 * presenter's initiated callback records the transaction id and opens a web view activity with the
 * returned URL. The result comes back as a PaymentResultEvent on the EventBus: code 1 sends a
 * confirmation to the status presenter, whose callback posts a PaymentUpdateEvent and shows a
 * success dialog, while any other code shows a failure dialog. payAmount, transactionId,
 * resultCode and resultMessage carry state between these asynchronous steps.
 */
package com.zalvavo.shipper.ui.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.view.AppOkCancelDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import java.util.Locale;

import app.service.api.PaymentService;
import app.service.api.PaymentStatusService;

import presenter.PaymentServicePresenter;
import presenter.PaymentStatusPresenter;

import callback.PaymentCallback;
import callback.PaymentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.PaymentDataResponse;
import app.model.DataWrapper;

import app.auth.request.PaymentConfirmation;
import app.auth.request.PricingRequest;

import base.BaseActivity2;

import event.PaymentResultEvent;
import event.PaymentUpdateEvent;

import listener.ActionListener;

import app.util.AppUtils;

import config.AppConfig;

public class PaymentActivity extends BaseActivity2 implements PaymentView, ActionListener, PaymentCallback {

    private PricingRequest paymentRequest;

    @BindView(R.id.amount_error_tv)
    RobotoTextView amount_error_tv;
    @BindView(R.id.amount_et)
    TextInputRobotoEditText amount_et;
    @BindView(R.id.amount_til)
    TextInputLayout amount_til;
    @BindView(R.id.view5)
    View dividerView;

    /**
     * Amount parsed on the last pay click; null when the text did not parse, and read by the
     * dialogs and the payment request.
     */
    private Double payAmount;
    private PaymentService paymentPresenter;
    private PaymentStatusService paymentUpdatePresenter;

    @BindView(R.id.rate_per_ton)
    TextView rateTv;

    private FirebaseAnalytics analytics;
    /**
     * -2 means no payment result has been received yet; onEvent ignores a result carrying -2, and
     * onDialogDismissed finishes only when this is 1.
     */
    private int resultCode = -2;
    private String resultMessage = "";
    /**
     * Payment id from the initiated response, needed later to confirm that same payment with the
     * status presenter.
     */
    private int transactionId;


    /**
     * Reads the amount extra, which defaults to 0 when absent, and prefills the field only for
     * negative values.
     */
    private void prefillAmount() {
        double amount = getIntent().getDoubleExtra("amount", 0d);
        if (amount < 0) {
            // The amount is negative here; it is shown as positive and formatted to be prefilled.
            amount_til.setHintAnimationEnabled(false);
            // -150.0 has no fractional part and becomes "150"; -12.5 becomes "12.50". A zero or
            // positive amount leaves the field empty.
            if (amount % 1 == 0) { // no decimal
                // Locale.UK keeps a dot as the decimal separator, so the prefilled text is what
                // Double.parseDouble accepts in onPaymentClick.
                amount_et.setText(String.format(Locale.UK, "%.0f", amount * -1));
            } else {
                amount_et.setText(String.format(Locale.UK, "%.2f", amount * -1));
            }
            // Puts the cursor after the prefilled text.
            amount_et.setSelection(amount_et.getText().length());
            // Hint animation is off only while the text is set, so the hint moves straight to its
            // collapsed position; it is restored for later typing.
            amount_til.setHintAnimationEnabled(true);
        }
    }

    /**
     * Must run after ButterKnife.bind, because it writes to rateTv.
     */
    private void initPresenters() {
        paymentPresenter = new PaymentServicePresenter(this);
        paymentUpdatePresenter = new PaymentStatusPresenter(this);
        rateTv.setText(AppUtils.getAppTitle(this));
    }

    /**
     * The amount travels as the "amount" extra, which prefillAmount reads back.
     */
    public static void start(BaseActivity2 activity, double amount) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("amount", amount);
        activity.startActivity(intent);
    }

    private void clearAmountError() {
        amount_error_tv.setVisibility(View.GONE);
        dividerView.setBackgroundColor(getResources().getColor(R.color.app_text_label_color));
        amount_et.setTextColor(getResources().getColor(R.color.app_text_color));
    }

    private void showAmountError() {
        amount_error_tv.setText(getString(R.string.label_enter_amount));
        amount_error_tv.setVisibility(View.VISIBLE);
        dividerView.setBackgroundColor(getResources().getColor(R.color.mobile_number_error_text_color));
        amount_et.setTextColor(getResources().getColor(R.color.mobile_number_error_text_color));
    }

    private void showPaymentFailedDialog() {
        try {
            // The pattern is built at runtime from two resources around %1$.2f and %2$s, filled
            // with payAmount and the app title; for example, payAmount 150.0 prints as "150.00".
            String ms = getString(R.string.payment_fail_text_one) + " %1$.2f %2$s " + getString(R.string.payment_fail_text_two);
            ms = String.format(Locale.UK, ms, payAmount, AppUtils.getAppTitle(this));
            PaymentDialogFragment dialog = (PaymentDialogFragment) PaymentDialogFragment.newInstance(getString(R.string.text_ok), getString(R.string.label_fail), ms, false, resultMessage);
            dialog.setActionListener(this);
            dialog.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
    }

    private void showConfirmationDialog() {
        try {
            String ms = getString(R.string.confirmation_payment_text_one) + " %1$.2f " + getString(R.string.confirmation_payment_text_two);
            ms = String.format(Locale.UK, ms, payAmount, AppUtils.getAppTitle(this));
            AppOkCancelDialogFragment dialog = (AppOkCancelDialogFragment) AppOkCancelDialogFragment.newInstance(getString(R.string.label_continue), getString(R.string.label_cancel), getString(R.string.confirmation), ms, false);
            // Registers the activity as the dialog's listener, which is how onOkClicked and
            // onCancelClicked are reached.
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
    }

    private void showPaymentSuccessDialog() {
        try {
            String ms = getString(R.string.payment_fail_text_one) + " %1$.2f %2$s " +
                    getString(R.string.payment_success_text);
            ms = String.format(Locale.UK, ms, payAmount, AppUtils.getAppTitle(this));
            // true marks the success variant; resultMessage from the last event is passed to the
            // dialog in both variants.
            PaymentDialogFragment dialog = (PaymentDialogFragment) PaymentDialogFragment.newInstance(getString(R.string.text_ok), getString(R.string.label_success), ms, true, resultMessage);
            dialog.setActionListener(this);
            dialog.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppUtils.logError(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onDialogDismissed() {

        //close on success click.
        if (resultCode == 1) {
            finish();
        }
    }

    @Override
    public void onOkClicked() {
        // A new request is built on every confirmation from the payAmount validated in
        // onPaymentClick.
        paymentRequest = new PricingRequest();
        paymentRequest.setPrice(payAmount);
        paymentRequest.setAccountType("SHPR");
        // The reply comes back asynchronously through onPaymentInitiated.
        paymentPresenter.doPayment(paymentRequest);
    }

    @Override
    public void onPaymentUpdated(DataWrapper dateWrapper) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "Pay to Acme");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Successfully paid to Acme");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Payment");

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        // Posts only when some subscriber is registered for PaymentUpdateEvent.
        if (EventBus.getDefault().hasSubscriberForEvent(PaymentUpdateEvent.class)) {
            EventBus.getDefault().post(new PaymentUpdateEvent());
        }

        // resultCode is already 1 here, so dismissing this dialog finishes the activity.
        showPaymentSuccessDialog();
    }

    @Override
    public void onPaymentInitiated(PaymentDataResponse paymentResponse) {

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "Pay to Acme");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Successfully paid to Acme");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Payment");

        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);


        // Stored for onEvent, which confirms this payment id once the web flow reports success.
        transactionId = paymentResponse.getData().getPaymentId();
        PaymentWebViewActivity.start(this, paymentResponse.getData().getRosoomUrl());
    }


    /**
     * Cancelling needs no action; the entered amount stays in the field.
     */
    @Override
    public void onCancelClicked() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        if (AppConfig.DEBUG) AppUtils.log(getClass().getName());
        // Registered before any payment can start, so a PaymentResultEvent is not missed; it is
        // paired with unregister in onDestroy, so the bus stops holding this activity after it is
        // destroyed.
        EventBus.getDefault().register(this);

        // Binding must come before prefillAmount and initPresenters, which both use bound views.
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);
        showBackButton(true);
        prefillAmount();
        initPresenters();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaymentResultEvent event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                int code = 0;
                try {
                    // A null or non-numeric code throws here and leaves code at 0, which is
                    // handled as a failure below.
                    code = Integer.parseInt(event.getResultCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultCode = code;
                resultMessage = event.getResultMessage();

                // -2 is ignored because it matches the initial value; 1 is success; every other
                // value, including the 0 from a parse failure, shows the failure dialog.
                if (resultCode != -2) {
                    if (resultCode == 1) {
                        PaymentConfirmation request = new PaymentConfirmation();
                        // The event date is rewritten from dd/MM/yyyy HH:mm:ss to
                        // yyyy-MM-dd'T'HH:mm:ss before it is sent.
                        request.setFiDate(AppUtils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", null, event.getFiDate()));
                        request.setFiReferenceNumber(event.getFiReferenceNumber());
                        request.setPaymentInstrument(event.getPaymentInstrument());
                        request.setPgId(event.getPgId());
                        request.setPgReferenceNumber(event.getResultMessage());

                        // transactionId from onPaymentInitiated identifies the payment being
                        // confirmed; the reply arrives in onPaymentUpdated.
                        paymentUpdatePresenter.updatePaymentSuccess(transactionId, request);
                    } else {
                        showPaymentFailedDialog();
                    }

                }
            }
        });
    }

    @OnClick
    public void onPaymentClick() {

        // Empty text, text that Double.parseDouble rejects, and values of zero or less all show
        // the error; for example, "0" or "abc" show it, while "25.5" clears it and opens the
        // confirmation.
        if (!TextUtils.isEmpty(amount_et.getText().toString())) {
            try {
                payAmount = Double.parseDouble(amount_et.getText().toString());
            } catch (NumberFormatException e) {
                payAmount = null;
            }
            if (payAmount != null && payAmount > 0) {
                clearAmountError();
                showConfirmationDialog();
                return;
            }
        }
        showAmountError();
    }
}
