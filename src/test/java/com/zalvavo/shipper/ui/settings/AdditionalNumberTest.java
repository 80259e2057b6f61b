/*
 * Drives the add-number flow end to end against the stub server. The add screen submits a country
 * code and a number, and the verification screen is built from the very intent it started. The
 * code the server recorded for that number is typed into four single-digit fields, and the return
 * to the number list is checked. The final checks read the server's own state, so they prove the
 * number was stored and marked verified, not only that the screens moved on.
 */
package com.zalvavo.shipper.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.settings.view.AddNewMobileNumberActivity;
import com.zalvavo.shipper.ui.settings.view.SmsNumberListActivity;
import com.zalvavo.shipper.ui.settings.view.VerifyOtpNumberActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An additional SMS number: it is sent to the server, which texts it a code, and entering that
 * code verifies it and goes back to the list of numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdditionalNumberTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void numberIsAddedAndVerified() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        AddNewMobileNumberActivity add = Robolectric.buildActivity(AddNewMobileNumberActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.add_number_code_ret)).setText("971");
        ((EditText) add.findViewById(R.id.add_number_ret)).setText("559876543");
        add.findViewById(R.id.add_number_rb).performClick();
        // A lambda cannot assign a local, so a one-element array carries the intent out of the
        // wait; keeping it matters because getNextStartedActivity removes each intent as it
        // returns it.
        Intent[] next = new Intent[1];
        SignedInShipper.idleUntil(() -> (next[0] = shadowOf(add).getNextStartedActivity()) != null);
        assertEquals(VerifyOtpNumberActivity.class.getName(), next[0].getComponent().getClassName());
        // The code and the number are joined with a hyphen, so "971" and "559876543" give
        // "971-559876543", the same key used below to look up the sent code.
        assertEquals("971-559876543", next[0].getStringExtra("mobile_number"));

        VerifyOtpNumberActivity verify = Robolectric.buildActivity(VerifyOtpNumberActivity.class, next[0]).setup().get();
        String code = server.server().lastCodeSentTo("971-559876543");
        int[] fields = {R.id.verification_code_one_ret, R.id.verification_code_two_ret,
                R.id.verification_code_three_ret, R.id.verification_code_four_ret};
        // Each field takes one character, so a code "4821" fills the fields with 4, 8, 2 and 1;
        // the loop relies on the code having at least four characters.
        for (int i = 0; i < 4; i++) {
            ((EditText) verify.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        verify.findViewById(R.id.verification_code_rb).performClick();
        Intent[] list = new Intent[1];
        SignedInShipper.idleUntil(() -> (list[0] = shadowOf(verify).getNextStartedActivity()) != null);
        assertEquals(SmsNumberListActivity.class.getName(), list[0].getComponent().getClassName());

        // The first entry of the user's numbers array in the server state is taken as the number
        // just added.
        JsonObject number = numbersOf(me.userId).get(0).getAsJsonObject();
        assertEquals("971-559876543", number.get("mobile_number").getAsString());
        assertTrue(number.get("otp_verified_status").getAsBoolean());
    }

    /**
     * Finds the user with the given id in the server's state and returns its numbers array, or
     * null when no user has that id.
     */
    private static com.google.gson.JsonArray numbersOf(int userId) {
        for (JsonElement user : server.server().state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                return user.getAsJsonObject().getAsJsonArray("numbers");
            }
        }
        return null;
    }
}
