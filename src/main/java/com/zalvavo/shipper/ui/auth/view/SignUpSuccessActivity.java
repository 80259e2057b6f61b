/*
 * Shows the sign-up success screen and, when OK or skip is tapped, starts HomeActivity in a fresh
 * task. onCreate inflates the layout, binds with ButterKnife, reads the tab position from the
 * launching intent and then offers a Touch ID dialog if the device passes the fingerprint checks.
 * Both click handlers pass the stored tab position on to HomeActivity.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.Manifest.permission;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.HomeActivity;

import config.AppConfig;
import app.util.AppUtils;

public class SignUpSuccessActivity extends base.BaseActivity2 {

	// ==============
	// METHODS
	// ==============

	@OnClick
	public void onOkClicked() {

		// The extra tells HomeActivity which tab to open; NEW_TASK with CLEAR_TASK removes this
		// screen and its task, so back cannot return here.
		Intent homeIntent = new Intent(this, HomeActivity.class);
		homeIntent.putExtra("selected_tab_position", selectedTabPosition);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(homeIntent);
	}
	
	@OnClick
	public void onSkipClicked() {

		// Identical to onOkClicked, so OK and skip end on the same home tab.
		Intent homeIntent = new Intent(this, HomeActivity.class);
		homeIntent.putExtra("selected_tab_position", selectedTabPosition);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(homeIntent);
	}

	private void readSelectedTabPosition() {

		// Falls back to 0 when the extra is absent; launch() adds no such extra, so when started
		// through it both handlers pass 0.
		selectedTabPosition = getIntent().getIntExtra("selected_tab_position", 0);
	}

	// Offers the Touch ID dialog only when fingerprint unlock is usable on this device
	private void checkTouchIdEligibility() {

		// FingerprintManager exists only from API 23, so on older devices no dialog is shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
			FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

			if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
			} else {
				// The permission is checked before hasEnrolledFingerprints, which needs
				// USE_FINGERPRINT; each empty branch ends the method without a dialog.
				if (ContextCompat.checkSelfPermission(this, permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
				} else {
					if (!fingerprintManager.hasEnrolledFingerprints()) {
					} else {
						if (!keyguardManager.isKeyguardSecure()) {
						} else {
							showTouchIdDialog();
						}
					}
				}
			}
		}
	}

	public static void launch(Activity from) {

		Intent intent = new Intent(from, SignUpSuccessActivity.class);
		// Clearing the task removes the calling activity and anything under it, so back cannot
		// return to the sign-up form.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		from.startActivity(intent);
	}

	private void showTouchIdDialog() {

		// Any exception while creating or showing the fragment is logged and swallowed, and the
		// screen stays without the dialog.
		try {
			TouchIdSignUpDialogFragment dialogFragment = new TouchIdSignUpDialogFragment();
			dialogFragment.show(getSupportFragmentManager(), "");
		} catch (Exception e) {
			AppUtils.logError(e);
			e.printStackTrace();
		}
	}

	// ==============
	// OVERRIDDEN METHODS
	// ==============

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up_success);

		if (AppConfig.DEBUG) {
			AppUtils.log(getClass().getName());
		}

		// Binding follows setContentView because ButterKnife looks views up in the inflated
		// layout.
		ButterKnife.bind(this);

		readSelectedTabPosition();

		checkTouchIdEligibility();
	}

	// ==============
	// DATA MEMBERS
	// ==============

	private int selectedTabPosition;
}
