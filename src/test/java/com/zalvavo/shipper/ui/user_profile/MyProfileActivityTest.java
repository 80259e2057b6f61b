package com.zalvavo.shipper.ui.user_profile;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.user_profile.view.MyProfileActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The signed-in user's own profile, as the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void showsTheUsersProfile() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();

        TextView name = activity.findViewById(R.id.me_user_name_tv);
        SignedInShipper.idleUntil(() -> name.getText().length() > 0);
        assertEquals("Sara Shipper", name.getText().toString());
        assertEquals(emailOf(me.userId), ((TextView) activity.findViewById(R.id.me_user_email_tv)).getText().toString());
    }

    private static String emailOf(int userId) {
        for (com.google.gson.JsonElement user : server.server().state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                return user.getAsJsonObject().get("email").getAsString();
            }
        }
        return null;
    }
}
