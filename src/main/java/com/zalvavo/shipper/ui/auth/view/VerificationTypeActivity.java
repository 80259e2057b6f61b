/*
 * Lets the user choose whether a verification code goes to email, SMS or both. onCreate reads the
 * masked email, masked number and uid from the intent, binds the views, hides any option whose
 * mask is empty, preselects SMS and then creates LoginPresenter2 with this activity as its view.
 * Checkbox clicks enable or disable the send button, and a submit turns the ticked boxes into
 * sendTo and calls presenter.sendCode. The presenter answers through the SelectionCallback
 * methods, and onTrackChanged opens VerificationCodeActivity with the stored uid and sendTo.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoButton;
import com.solvavex.core.views.RobotoTextView;

import app.model.DataStatusResponse;
import app.auth.LoginPresenter2;
import app.auth.view.SelectionCallback;
import app.util.AppUtils;
import contract.VerificationTypePresenterContract;
import base.BaseActivity2;
import config.AppConfig;

public class VerificationTypeActivity extends BaseActivity2 implements SelectionCallback {

    @BindView(R.id.emailContainer)
    ConstraintLayout emailContainer;

    @BindView(R.id.email_cb)
    AppCompatCheckBox email_cb;

    @BindView(R.id.email_value_tv)
    RobotoTextView email_value_tv;

    @BindView(R.id.smsContainer)
    ConstraintLayout smsContainer;

    @BindView(R.id.sms_cb)
    AppCompatCheckBox sms_cb;

    @BindView(R.id.sms_value_tv)
    RobotoTextView sms_value_tv;

    @BindView(R.id.send_code_up_bt)
    RobotoButton send_code_up_bt;

    private VerificationTypePresenterContract presenter;
    private String emailMask = "";
    private String numberMask = "";
    private String uid = "";
    /**
     * Set at submit time and read again in onTrackChanged, so the next screen receives the channel
     * that was actually requested.
     */
    private String sendTo = "";
    /**
     * Only assigned here, so sendCode always receives true from this screen.
     */
    private Boolean sendEnabled = true;

    /**
     * The checks run in order, and a later one overwrites an earlier one. For example, email only
     * gives "email", SMS only gives "phone" and both give "both". With neither box ticked, sendTo
     * would keep its old value, which is why the submit handler checks first.
     */
    private void sendVerificationCode() {
        if (email_cb.isChecked()) {
            sendTo = "email";
        }
        if (sms_cb.isChecked()) {
            sendTo = "phone";
        }
        if (email_cb.isChecked() && sms_cb.isChecked()) {
            sendTo = "both";
        }
        // send the code
        presenter.sendCode(uid, sendTo, sendEnabled);
    }

    private void disableSubmitButton() {
        send_code_up_bt.setBackgroundResource(R.drawable.white_disable_button);
        send_code_up_bt.setEnabled(false);
        send_code_up_bt.setTextColor(getResources().getColor(R.color.disable_button_text));
    }

    private void enableSubmitButton() {
        send_code_up_bt.setBackgroundResource(R.drawable.green_button_ripple_effect);
        send_code_up_bt.setEnabled(true);
        send_code_up_bt.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Each value keeps its "" default when its extra is missing. The bundle is read only after
     * hasExtra is true, so an intent with no extras never reaches it.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (getIntent().hasExtra("email_mask")) {
            emailMask = bundle.getString("email_mask");
        }
        if (getIntent().hasExtra("number_mask")) {
            numberMask = bundle.getString("number_mask");
        }
        if (getIntent().hasExtra("uid")) {
            uid = bundle.getString("uid");
        }
    }

    /**
     * An empty mask hides that option entirely. setChecked does not fire the click listeners, so
     * the button is enabled directly after SMS is preselected.
     */
    private void populateViews() {

        if (!emailMask.equals("")) {
            email_value_tv.setText(emailMask);
        } else {
            emailContainer.setVisibility(View.GONE);
        }

        if (!numberMask.equals("")) {
            sms_value_tv.setText(numberMask);
        } else {
            smsContainer.setVisibility(View.GONE);
        }

        setupCheckboxListeners();
        sms_cb.setChecked(true);
        enableSubmitButton();
    }

    private void enableHomeAsUp() {
        showBackButton(true);
    }

    /**
     * Both listeners use the same rule: the button is disabled only when both boxes are unticked.
     * The box toggles before its click listener runs, so isChecked already shows the new state.
     */
    private void setupCheckboxListeners() {
        email_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!email_cb.isChecked() && !sms_cb.isChecked()) {
                    disableSubmitButton();
                } else {
                    enableSubmitButton();
                }
            }
        });

        sms_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sms_cb.isChecked() && !email_cb.isChecked()) {
                    disableSubmitButton();
                } else {
                    enableSubmitButton();
                }
            }
        });
    }

    /**
     * Navigation uses only the uid and sendTo held by this activity, not the contents of
     * trackObject.
     */
    @Override
    public void onTrackChanged(DataStatusResponse trackObject) {
        // navigate to code screen
        Intent _intent = new Intent(this, VerificationCodeActivity.class);
        _intent.putExtra("uid", uid);
        _intent.putExtra("send_to", sendTo);
        startActivity(_intent);
    }

    /**
     * When the flag is true, the user is asked to pick a delivery channel.
     */
    @Override
    public void setSeekable(boolean seekable) {
        if (seekable) {
            showMessage(getString(R.string.select_how_to_receive_verification_code));
        }
    }

    @Override
    public void hideLoading() {
        AppUtils.hideProgress();
    }

    @Override
    public void onMessage(String message) {
        showMessage(message);
    }

    @Override
    public void showLoading() {
        AppUtils.showProgress(this, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // readIntentExtras must run before populateViews, because the masks decide which options
        // are hidden. ButterKnife.bind must also come first, or every bound view would still be
        // null there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_type);
        if (AppConfig.DEBUG)
            AppUtils.log(this.getClass().getName());

        readIntentExtras();
        ButterKnife.bind(this);
        enableHomeAsUp();
        populateViews();

        presenter = new LoginPresenter2(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar up arrow, turned on by enableHomeAsUp, behaves like the system back
            // button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.send_code_up_bt)
    public void submitButtonClickAction(View view) {
        if (!email_cb.isChecked() && !sms_cb.isChecked()) {
            showMessage(getString(R.string.select_how_to_receive_verification_code));
        } else {
            sendVerificationCode();
        }

    }

    /**
     * When the flag is true, the user sees the invalid email or number message.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            showMessage(getString(R.string.invalid_email_number));
        }
    }
}
