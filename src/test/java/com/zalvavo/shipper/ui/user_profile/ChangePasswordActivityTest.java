/*
 * Signs up a shipper, then drives the change-password screen twice. In the first case the screen
 * accepts the current password, finishes and broadcasts the change action, and the new password
 * then signs in on the server. In the second case a wrong current password makes an error show
 * while the screen stays open. The server's state supplies the username used to sign in.
 */
package com.zalvavo.shipper.ui.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.user_profile.view.ChangePasswordActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Changing the password: the new one signs in afterwards, and a wrong current one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void passwordIsChanged() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.change_password_ret)).setText("Secret123");
        ((EditText) activity.findViewById(R.id.change_password_new_ret)).setText("Harbour456");
        activity.findViewById(R.id.reset_password_rb).performClick();
        // Finishing is the sign of success the test waits for.
        SignedInShipper.idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the most recent broadcast is checked, so any earlier broadcasts do not affect the
        // result.
        assertEquals("android.intent.action.CHANGEPASSWORD", sent.get(sent.size() - 1).getAction());
        // Signing in with the stored phone and the new password proves the server kept the change,
        // not only that the screen closed.
        SignedInShipper.post(server.server(), "auth/login/", "{\"username\":\"" + phoneOf(me.userId) + "\",\"password\":\"Harbour456\"}");
    }

    @Test
    public void wrongCurrentPasswordIsShown() throws Exception {
        SignedInShipper.signUp(server.server());
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.change_password_ret)).setText("NotMine1");
        ((EditText) activity.findViewById(R.id.change_password_new_ret)).setText("Harbour456");
        activity.findViewById(R.id.reset_password_rb).performClick();
        TextView error = activity.findViewById(R.id.change_password_error_tv);
        // The error text stays empty until the server's refusal arrives, so non-empty text marks
        // the reply.
        SignedInShipper.idleUntil(() -> error.getText().length() > 0);

        assertEquals(android.view.View.VISIBLE, error.getVisibility());
        assertTrue(!activity.isFinishing());
    }

    /**
     * Returns the phone stored for the user with this id in the server's state, or null when no
     * user matches; the phone serves as the sign-in username.
     */
    private static String phoneOf(int userId) {
        for (com.google.gson.JsonElement user : server.server().state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                return user.getAsJsonObject().get("phone").getAsString();
            }
        }
        return null;
    }
}
