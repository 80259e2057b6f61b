/*
 * Drives the change-number screen against a stub server held by a class rule, so all tests in the
 * class share one server and each first registers and signs in its own shipper. enterNewNumber
 * opens the screen, switches the code to +971, types the number and presses send. nextStarted then
 * collects whatever screen the app opens. The first test carries the code the server sent into the
 * verify screen. The second ends the session on the server first and expects the sign-in screen.
 */
package com.zalvavo.shipper.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.auth.view.ChangeMobileNumberActivity;
import com.zalvavo.shipper.ui.auth.view.SignInActivity;
import com.zalvavo.shipper.ui.auth.view.VerifyMobileNumberActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.SessionPrefs;

/**
 * Changing the mobile number from the profile: a code goes to the new number and is entered on the
 * next screen. A session that can no longer be renewed sends the user back to sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileNumberActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    private static Intent next;

    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Cleared first so that a screen caught by an earlier call is never returned again.
        next = null;
        // getNextStartedActivity removes the intent it returns, so the poll and the capture have
        // to be the same call; checking and then fetching again would lose the screen. A lambda
        // cannot assign a local, hence the static field.
        SignedInShipper.idleUntil(() -> (next = shadowOf(app).getNextStartedActivity()) != null);
        return next;
    }

    private static ChangeMobileNumberActivity enterNewNumber(String number) throws Exception {
        ChangeMobileNumberActivity change = Robolectric.buildActivity(ChangeMobileNumberActivity.class, new Intent()).setup().get();
        // The condition never holds, so this only gives the screen's startup work time to run
        // before the country field is read.
        SignedInShipper.idleUntil(() -> false);
        // the screen starts on the device's country (Robolectric's locale: the US)
        assertEquals("+1", ((EditText) change.findViewById(R.id.country_code_et)).getText().toString());
        // pickCountry consumes the picker's intent, so the next intent nextStarted sees comes from
        // the send button.
        AuthTestSupport.pickCountry(change, R.id.country_code_et, "+971");
        ((EditText) change.findViewById(R.id.mobile_number_et)).setText(number);
        change.findViewById(R.id.send_code_bt).performClick();
        return change;
    }

    @Test
    public void newNumberGetsACodeThatIsEnteredOnTheNextScreen() throws Exception {
        AuthTestSupport.storeCountries();
        String number = AuthTestSupport.registerShipper(server, "Old@pass1");
        AuthTestSupport.signIn(server, number, "Old@pass1");

        enterNewNumber("507777777");

        Intent verify = nextStarted();
        assertEquals(VerifyMobileNumberActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("+971-507777777", verify.getStringExtra("mobile_number"));
        String sent = server.server().lastCodeSentTo("+971-507777777");
        assertNotNull(sent);
        VerifyMobileNumberActivity code = Robolectric.buildActivity(VerifyMobileNumberActivity.class, verify).setup().get();
        ((EditText) code.findViewById(R.id.verification_code_one_ret)).setText(sent.substring(0, 1));
        ((EditText) code.findViewById(R.id.verification_code_two_ret)).setText(sent.substring(1, 2));
        ((EditText) code.findViewById(R.id.verification_code_three_ret)).setText(sent.substring(2, 3));
        ((EditText) code.findViewById(R.id.verification_code_four_ret)).setText(sent.substring(3));
        // Each field takes one character and substring(3) takes the rest, so a code such as 4821
        // fills them as 4, 8, 2, 1. The looper runs before the click because ButterKnife takes the
        // next click only after it has run.
        shadowOf(Looper.getMainLooper()).idle();
        code.findViewById(R.id.verification_code_rb).performClick();

        SignedInShipper.idleUntil(code::isFinishing);
        assertTrue(code.isFinishing());
    }

    @Test
    public void endedSessionGoesBackToSignIn() throws Exception {
        AuthTestSupport.storeCountries();
        String number = AuthTestSupport.registerShipper(server, "Old@pass1");
        AuthTestSupport.signIn(server, number, "Old@pass1");
        // the session ended on the server, and its refresh token is no longer accepted
        server.server().expireTokens("+971-" + number);
        // A refresh token the server never issued makes renewal fail even if the app tries it.
        SessionPrefs.getInstance().setRefreshToken("ended");

        enterNewNumber("508888888");

        Intent signIn = nextStarted();
        // The sign-in intent names only an action, so the package manager resolves it through the
        // manifest to learn which screen it opens.
        assertEquals("com.zalvavo.shipper.action.SIGN_IN", signIn.getAction());
        assertEquals(SignInActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(signIn, 0).activityInfo.name);
        assertFalse(SessionPrefs.getInstance().isAuthorized());
    }
}
