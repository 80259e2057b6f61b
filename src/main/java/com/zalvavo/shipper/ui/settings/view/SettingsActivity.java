/*
 * Fills in the settings screen from its two extras and wires its rows to other screens. The SMS
 * number shows '-' when it is absent or empty. The linked-accounts text has one line per linked
 * provider, Facebook first, and falls back to a no-accounts string when neither provider is linked
 * or the launcher extra is missing. Taps open the SMS number list, the password change screen or
 * the logout confirmation dialog.
 */
package com.zalvavo.shipper.ui.settings.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.user_profile.view.ChangePasswordActivity;
import com.zalvavo.shipper.ui.user_profile.view.LogoutDialogFragment;

import base.BaseActivity2;
import settings.ActivityLauncher;

/**
 * The user's settings: the SMS notification number, the linked social accounts, the password and
 * logging out. Started from ProfileFragment with the linked accounts (extra "launcher", may be
 * absent) and the current SMS number (extra "sms_number").
 */
public class SettingsActivity extends BaseActivity2 {

    /**
     * launcher may be null; onCreate checks for that before reading from it.
     */
    public static void start(Activity activity, ActivityLauncher launcher, String smsNumber) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        intent.putExtra("launcher", launcher);
        intent.putExtra("sms_number", smsNumber);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        showBackButton(true);

        String smsNumber = getIntent().getStringExtra("sms_number");
        TextView smsNumberTv = findViewById(R.id.settings_sms_number_tv);
        smsNumberTv.setText(TextUtils.isEmpty(smsNumber) ? "-" : smsNumber);

        ActivityLauncher launcher = (ActivityLauncher) getIntent().getSerializableExtra("launcher");
        TextView linkedTv = findViewById(R.id.settings_linked_accounts_tv);
        String linked = "";
        if (launcher != null && launcher.isFacebookLinked()) {
            linked += getString(R.string.account_facebook_linked, launcher.getFacebookDisplayName());
        }
        if (launcher != null && launcher.isGoogleLinked()) {
            // The line break goes in only when Facebook text came first: with both linked there
            // are two lines, and with only Google there is one line and no leading break.
            linked += (linked.isEmpty() ? "" : "\n") + getString(R.string.account_google_linked, launcher.getGoogleDisplayName());
        }
        linkedTv.setText(linked.isEmpty() ? getString(R.string.account_no_linked_accounts) : linked);

        findViewById(R.id.settings_sms_numbers_cl).setOnClickListener(v -> SmsNumberListActivity.start(this));
        findViewById(R.id.settings_change_password_cl).setOnClickListener(v -> ChangePasswordActivity.start(this));
        findViewById(R.id.settings_logout_cl).setOnClickListener(this::onLogoutClicked);
    }

    private void onLogoutClicked(View view) {
        // The dialog itself carries out the logout; this screen only shows it.
        LogoutDialogFragment.newInstance().show(getSupportFragmentManager(), "");
    }
}
