/*
 * Walks the forgotten-password flow against a class-wide stub server. A freshly registered
 * shipper's number is entered. Each following screen is then caught by nextScreen, built from its
 * own intent and driven in turn: the channel, the code and the new password. The test ends by
 * signing in on the server with the new password.
 */
package com.zalvavo.shipper.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.auth.view.ForgotPasswordActivity;
import com.zalvavo.shipper.ui.auth.view.PasswordUpdateSuccessActivity;
import com.zalvavo.shipper.ui.auth.view.ResetPasswordActivity;
import com.zalvavo.shipper.ui.auth.view.VerificationCodeActivity;
import com.zalvavo.shipper.ui.auth.view.VerificationTypeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Forgotten password: the number, the channel for the code, the code and the new password, which
 * then signs in on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    private static Intent next;

    private static Intent nextScreen(String expected) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        next = null;
        // Intents without a component are taken off the queue and skipped, so only an explicit
        // screen ends the wait. The class name check then fails at once if another screen opened.
        SignedInShipper.idleUntil(() -> (next = shadowOf(app).getNextStartedActivity()) != null && next.getComponent() != null);
        assertEquals(expected, next.getComponent().getClassName());
        return next;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void shipperResetsThePasswordWithACodeBySms() throws Exception {
        AuthTestSupport.storeCountries();
        String number = AuthTestSupport.registerShipper(server, "Old@pass1");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, new Intent()).setup().get();
        // The condition never holds; the call only lets the screen's startup work run before the
        // country field is checked.
        SignedInShipper.idleUntil(() -> false);
        // the screen starts on the device's country (Robolectric's locale: the US)
        assertEquals("+1", ((EditText) forgot.findViewById(R.id.country_code_et)).getText().toString());
        AuthTestSupport.pickCountry(forgot, R.id.country_code_et, "+971");
        type(forgot, R.id.mobile_number_et, number);
        forgot.findViewById(R.id.forgot_pass_rb).performClick();

        // Each screen is built from the very intent the previous one started, so the extras it was
        // given come along.
        Intent typeIntent = nextScreen(VerificationTypeActivity.class.getName());
        VerificationTypeActivity channel = Robolectric.buildActivity(VerificationTypeActivity.class, typeIntent).setup().get();
        // SMS is the channel already ticked
        channel.findViewById(R.id.send_code_up_bt).performClick();

        Intent codeIntent = nextScreen(VerificationCodeActivity.class.getName());
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class, codeIntent).setup().get();
        // The code is read from the server's record for this number, in the same +971- form
        // registerShipper used.
        String sent = server.server().lastCodeSentTo("+971-" + number);
        type(code, R.id.verification_code_one_ret, sent.substring(0, 1));
        type(code, R.id.verification_code_two_ret, sent.substring(1, 2));
        type(code, R.id.verification_code_three_ret, sent.substring(2, 3));
        type(code, R.id.verification_code_four_ret, sent.substring(3));
        // Runs the looper so the filled fields are taken into account before the button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        code.findViewById(R.id.verification_code_rb).performClick();

        Intent resetIntent = nextScreen(ResetPasswordActivity.class.getName());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, resetIntent).setup().get();
        type(reset, R.id.new_password_ret, "New@pass22");
        shadowOf(Looper.getMainLooper()).idle();
        reset.findViewById(R.id.reset_password_rb).performClick();

        nextScreen(PasswordUpdateSuccessActivity.class.getName());
        // The new password is confirmed by signing in with it directly on the server rather than
        // through the sign-in screen.
        SignedInShipper.post(server.server(), "auth/login/", "{\"username\":\"+971-" + number
                + "\",\"password\":\"New@pass22\",\"application_type\":\"SHPR\"}");
    }
}
