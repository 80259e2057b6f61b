/*
 * Drives the change-email flow end to end: ChangeEmailActivity submits the new address, the intent
 * it starts is replayed into a VerifyEmailActivity, and the code the stub server recorded for that
 * address is typed into four one-character fields. The test then checks that the verify screen
 * finishes, that the latest broadcast is EMAILVERIFIED, and that the server holds the new address
 * for this user.
 */
package com.zalvavo.shipper.ui.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.user_profile.view.ChangeEmailActivity;
import com.zalvavo.shipper.ui.user_profile.view.VerifyEmailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A new e-mail address gets a code, and entering that code on the verification screen changes the
 * address on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyEmailActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void emailIsVerifiedWithItsCode() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        ChangeEmailActivity change = Robolectric.buildActivity(ChangeEmailActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.change_email_ret)).setText("sara.new@example.com");
        change.findViewById(R.id.change_email_rb).performClick();
        // A one-element array lets the lambda store the intent it found, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call takes the intent off Robolectric's queue, so the one
        // found is kept here instead of being fetched again.
        SignedInShipper.idleUntil(() -> (next[0] = shadowOf(change).getNextStartedActivity()) != null);
        assertEquals(VerifyEmailActivity.class.getName(), next[0].getComponent().getClassName());

        // Building with that intent hands the verify screen whatever extras the change screen put
        // in it.
        VerifyEmailActivity verify = Robolectric.buildActivity(VerifyEmailActivity.class, next[0]).setup().get();
        String code = server.server().lastCodeSentTo("sara.new@example.com");
        int[] fields = {R.id.verify_email_one_ret, R.id.verify_email_two_ret, R.id.verify_email_three_ret, R.id.verify_email_four_ret};
        // Character i of the code goes into field i, e.g. code 4821 fills 4, 8, 2 and 1; a code
        // shorter than four characters makes substring throw.
        for (int i = 0; i < 4; i++) {
            ((EditText) verify.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
        verify.findViewById(R.id.verify_email_rb).performClick();
        SignedInShipper.idleUntil(verify::isFinishing);

        assertTrue(verify.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, so earlier broadcasts from other work don't affect
        // the result.
        assertEquals("android.intent.action.EMAILVERIFIED", sent.get(sent.size() - 1).getAction());
        for (JsonElement user : server.server().state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == me.userId) {
                assertEquals("sara.new@example.com", user.getAsJsonObject().get("email").getAsString());
            }
        }
    }
}
