/*
 * Shows the password-updated confirmation screen. Its one button opens SignInActivity and finishes
 * this activity, so pressing back from sign-in does not return here.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;

import app.util.AppUtils;
import base.BaseActivity2;
import config.AppConfig;

public class PasswordUpdateSuccessActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_update_success);

        if (AppConfig.DEBUG)
            AppUtils.log(this.getClass().getName());

        ButterKnife.bind(this);

    }

    @OnClick({R.id.sign_up_success_bt})
    public void onSkipClicked() {
        startActivity(new Intent(this, SignInActivity.class));
        finish();
    }
}
