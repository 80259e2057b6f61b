/*
 * Runs sign-up from the form to Home against a class-wide stub server. The form is filled, with
 * the user type taken from its dialog fragment and a business location list first left without a
 * pick. Each following screen is then caught by nextScreen and built from its intent: the code
 * screen, the additional questions and Home. Along the way the test checks the stored session and
 * the server's state, ending with the answer saved for the new user.
 */
package com.zalvavo.shipper.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.auth.view.AdditionalQuestionsActivity;
import com.zalvavo.shipper.ui.auth.view.SelectCountryActivity;
import com.zalvavo.shipper.ui.auth.view.SignUpActivity;
import com.zalvavo.shipper.ui.auth.view.UserTypeListDialogFragment;
import com.zalvavo.shipper.ui.auth.view.VerifyMobileNumberActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import app.config.SessionPrefs;

/**
 * Sign-up: the form creates a lead, the code sent to the mobile number verifies it and the account
 * is created; the additional questions' answers are kept with it and Home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    private static Intent next;

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent nextScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        next = null;
        // Intents without a component are taken off the queue and skipped, so only an explicit
        // screen ends the wait.
        SignedInShipper.idleUntil(() -> (next = shadowOf(app).getNextStartedActivity()) != null && next.getComponent() != null);
        return next;
    }

    @Test
    public void shipperSignsUpWithTheCodeSentToTheMobileNumber() throws Exception {
        AuthTestSupport.startProviders();
        AuthTestSupport.storeCountries();
        Intent start = new Intent().putExtra("type_of_sign_up", "normal").putExtra("selected_tab_position", 0);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, start).setup().get();
        // The condition never holds; the call only lets the form's startup work run before it is
        // filled.
        SignedInShipper.idleUntil(() -> false);

        type(signUp, R.id.first_name_et, "Layla");
        type(signUp, R.id.last_name_et, "Haddad");
        type(signUp, R.id.company_name_et, "Haddad Trading");
        signUp.findViewById(R.id.user_type_til).performClick();
        // The looper run lets the user-type dialog fragment attach; only then does getFragments
        // list it with a view to click.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : signUp.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserTypeListDialogFragment) {
                fragment.getView().findViewById(R.id.business_tv).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // the business location's list left by its up arrow: nothing is picked
        signUp.findViewById(R.id.business_location_et).performClick();
        // The list is built from the very intent the field started, so it gets the countries and
        // extras the form passed.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectCountryActivity list = Robolectric.buildActivity(SelectCountryActivity.class, picker).setup().get();
        // The up arrow arrives as a menu item with android.R.id.home, the same path the toolbar
        // would use.
        list.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(list.isFinishing());
        // Robolectric's back only marks the screen finished; Android's calls its finish(), which sets the result
        list.finish();
        // Even with nothing picked the list answers RESULT_OK, and that result is handed back to
        // the form by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(signUp).receiveResult(picker, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // A result without a country leaves the location empty; the real picks for both country
        // fields follow through pickCountry.
        assertEquals("", ((EditText) signUp.findViewById(R.id.business_location_et)).getText().toString());
        AuthTestSupport.pickCountry(signUp, R.id.business_location_et, "+971");
        AuthTestSupport.pickCountry(signUp, R.id.country_code_et, "+971");
        type(signUp, R.id.mobile_number_et, "509876543");
        type(signUp, R.id.email_et, "layla@example.com");
        type(signUp, R.id.password_et, "Freight@2024");
        signUp.findViewById(R.id.sign_up_bt).performClick();

        Intent verify = nextScreen();
        assertEquals(VerifyMobileNumberActivity.class.getName(), verify.getComponent().getClassName());
        VerifyMobileNumberActivity code = Robolectric.buildActivity(VerifyMobileNumberActivity.class, verify).setup().get();
        // The code is read for the number exactly as the form sent it, the picked +971, a hyphen
        // and the typed digits.
        String sent = server.server().lastCodeSentTo("+971-509876543");
        type(code, R.id.verification_code_one_ret, sent.substring(0, 1));
        type(code, R.id.verification_code_two_ret, sent.substring(1, 2));
        type(code, R.id.verification_code_three_ret, sent.substring(2, 3));
        type(code, R.id.verification_code_four_ret, sent.substring(3));
        shadowOf(Looper.getMainLooper()).idle();
        code.findViewById(R.id.verification_code_rb).performClick();

        Intent questions = nextScreen();
        assertEquals(AdditionalQuestionsActivity.class.getName(), questions.getComponent().getClassName());
        // Reaching the questions screen means the account exists: the session is already
        // authorized and the server's state holds the new email.
        assertTrue(SessionPrefs.getInstance().isAuthorized());
        assertTrue(server.server().state().toString().contains("layla@example.com"));

        AdditionalQuestionsActivity answers = Robolectric.buildActivity(AdditionalQuestionsActivity.class, questions).setup().get();
        answers.findViewById(R.id.question_one_container_cb).performClick();
        answers.findViewById(R.id.question_two_up_to_five_rb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answers.findViewById(R.id.submit_bt).performClick();

        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        JsonObject layla = null;
        // The user is found by email in the server's users array. If none matches, layla stays
        // null and the assertion below throws.
        for (JsonElement user : server.server().state().getAsJsonArray("users")) {
            if ("layla@example.com".equals(user.getAsJsonObject().get("email").getAsString())) {
                layla = user.getAsJsonObject();
            }
        }
        // The stored answer is the screen's own string resource, so the comparison follows
        // whatever text that resource holds.
        assertEquals(answers.getString(R.string.answer_up_to_five),
                layla.getAsJsonObject("answers").get("question_two_answer").getAsString());
    }
}
