package com.zalvavo.shipper.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.auth.view.SelectCountryActivity;
import com.zalvavo.shipper.ui.auth.view.SignInActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.config.SessionPrefs;
import app.model.Country;

/**
 * Sign-in with the country code picked from the list, the mobile number and the password.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    private static Intent next;

    /** Opens sign-in as the splash screen does, once the countries are synced. */
    static SignInActivity openSignIn() throws Exception {
        AuthTestSupport.startProviders();
        AuthTestSupport.pushTokenReady();
        AuthTestSupport.storeCountries();
        // notifications were allowed earlier
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, new Intent()).setup().get();
        SignedInShipper.idleUntil(() -> false);
        return activity;
    }

    private static void signIn(SignInActivity activity, String number, String password) throws Exception {
        AuthTestSupport.pickCountry(activity, R.id.country_code_et, "+971");
        ((EditText) activity.findViewById(R.id.mobile_number_et)).setText(number);
        ((EditText) activity.findViewById(R.id.signin_pass_username_et)).setText(password);
        activity.findViewById(R.id.sigin_rb).performClick();
    }

    @Test
    public void shipperSignsInAndGoesHome() throws Exception {
        String number = AuthTestSupport.registerShipper(server, "Secret123");
        SignInActivity activity = openSignIn();

        signIn(activity, number, "Secret123");

        Application app = RuntimeEnvironment.getApplication();
        SignedInShipper.idleUntil(() -> (next = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SessionPrefs.getInstance().isAuthorized());
    }

    @Test
    public void wrongPasswordIsShown() throws Exception {
        String number = AuthTestSupport.registerShipper(server, "Secret123");
        SignInActivity activity = openSignIn();

        signIn(activity, number, "Wrong-pass1");

        SignedInShipper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The mobile number or password is wrong", ShadowToast.getTextOfLatestToast());
    }
}
