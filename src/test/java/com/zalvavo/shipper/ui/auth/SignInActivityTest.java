/*
 * Drives the sign-in screen against a class-wide stub server. openSignIn repeats the app's start
 * in order: providers, a ready push token, stored countries and the notification permission.
 * signIn then picks +971, fills the number and password and presses the button. Tests read the
 * outcome from the next started screen, the latest toast or the waiting-time dialog.
 * fourWrongPasswords and countdown serve the two lockout tests: one lets the wait run out into the
 * captcha screen, the other destroys the screen during the wait.
 */
package com.zalvavo.shipper.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.FacebookActivity;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.auth.view.RecaptchaActivity;
import com.zalvavo.shipper.ui.auth.view.SelectCountryActivity;
import com.zalvavo.shipper.ui.auth.view.SignInActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.config.SessionPrefs;
import app.model.Country;

/**
 * Sign-in with the country code picked from the list, the mobile number and the password; after
 * too many wrong passwords, the captcha once the waiting time is over.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    private static Intent next;

    /** Opens sign-in as the splash screen does, once the countries are synced. */
    static SignInActivity openSignIn() throws Exception {
        // The providers come first because pushTokenReady opens FirebaseInstanceId, which needs
        // the Firebase app they create.
        AuthTestSupport.startProviders();
        AuthTestSupport.pushTokenReady();
        AuthTestSupport.storeCountries();
        // notifications were allowed earlier
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, new Intent()).setup().get();
        // The condition never holds; the call only lets the screen's startup work run before a
        // test touches it.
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
        // Waits for any started screen. It must be Home, and the session must be stored as
        // authorized.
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

    @Test
    public void facebookButtonStartsTheFacebookLogin() throws Exception {
        SignInActivity activity = openSignIn();

        activity.findViewById(R.id.sigin_fb_button).performClick();
        // ButterKnife takes the next click, in this test or the next, only once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();

        // No wait is needed: the click and the looper run above are enough for the Facebook screen
        // to have been started.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void tooManyWrongPasswordsAskForTheCaptchaAfterTheWait() throws Exception {
        fourWrongPasswords();
        assertEquals("Too many attempts. Please confirm you are not a robot.", ShadowToast.getTextOfLatestToast());
        TextView timer = countdown().findViewById(R.id.timer_text);
        // The dialog reads 0:29 right after it opens. Advancing the main looper's clock by 30
        // seconds runs the count out, after which the captcha screen has been started with the
        // server's site key.
        assertEquals("0:29", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Intent captcha = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RecaptchaActivity.class.getName(), captcha.getComponent().getClassName());
        assertEquals("stub-site-key-android", captcha.getStringExtra("site_key"));
    }

    @Test
    public void leavingSignInDuringTheWaitDoesNotCrash() throws Exception {
        SignInActivity activity = fourWrongPasswords();

        // The screen is destroyed while the countdown still runs. Advancing 30 seconds lets
        // pending ticks fire against it, and the test passes only if none throws and no countdown
        // dialog still shows.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertTrue(activity.isDestroyed());
        assertNull(countdown());
    }

    /** A registered shipper's four wrong passwords on the sign-in screen, until the waiting time's dialog shows. */
    private static SignInActivity fourWrongPasswords() throws Exception {
        String number = AuthTestSupport.registerShipper(server, "Secret123");
        SignInActivity activity = openSignIn();

        signIn(activity, number, "Wrong-pass1");
        // miss runs from 1 to 3, which with the first attempt in signIn makes four presses. Each
        // round waits for the previous attempt's toast and resets it, so the next wait cannot see
        // an old toast. The fourth attempt's toast is not awaited; the wait below is for the
        // dialog instead.
        for (int miss = 1; miss < 4; miss++) {
            SignedInShipper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            ShadowToast.reset();
            activity.findViewById(R.id.sigin_rb).performClick();
        }
        SignedInShipper.idleUntil(() -> countdown() != null);
        return activity;
    }

    /** The waiting time's dialog, while it shows. */
    private static Dialog countdown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog that holds timer_text counts; any other latest dialog, or none,
        // gives null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.timer_text) != null ? dialog : null;
    }
}
