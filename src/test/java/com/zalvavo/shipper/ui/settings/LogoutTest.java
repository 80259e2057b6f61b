/*
 * Signs a shipper up, opens settings with an SMS number extra, taps logout and confirms in the
 * dialog that appears. It then checks that the session flag is cleared and that an intent with the
 * sign-in action was started. The dialog is found through the activity's fragment manager because
 * it is a DialogFragment rather than a plain view.
 */
package com.zalvavo.shipper.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.settings.view.SettingsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.SessionPrefs;

/**
 * Logging out from the settings: after the confirmation the session ends and sign-in opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void logoutEndsTheSession() throws Exception {
        SignedInShipper.signUp(server.server());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("sms_number", "+971501234567"))
                .setup().get();

        settings.findViewById(R.id.settings_logout_cl).performClick();
        // The dialog is shown through a fragment transaction, so it exists only after the looper
        // runs; waiting here keeps the next line from getting null from the helper.
        SignedInShipper.idleUntil(() -> dialog(settings) != null);
        dialog(settings).getView().findViewById(R.id.logout_tv).performClick();
        SignedInShipper.idleUntil(() -> !SessionPrefs.getInstance().isAuthorized());

        assertFalse(SessionPrefs.getInstance().isAuthorized());
        // The started intent is read from the application's shadow rather than from the settings
        // activity's.
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zalvavo.shipper.action.SIGN_IN", signIn.getAction());
    }

    /**
     * Returns the first DialogFragment whose view exists, so the caller can reach its button; it
     * gives null until the dialog has created its view.
     */
    private static DialogFragment dialog(SettingsActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
