package com.zalvavo.shipper.ui.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vansuita.pickimage.bean.PickResult;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.user_profile.view.MyProfileActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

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
        assertEquals(userOf(me.userId).get("email").getAsString(),
                ((TextView) activity.findViewById(R.id.me_user_email_tv)).getText().toString());
    }

    @Test
    public void aPickedPictureBecomesTheProfilePicture() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.me_user_name_tv);
        SignedInShipper.idleUntil(() -> name.getText().length() > 0);

        // What the picture picker hands the screen once a picture is chosen.
        File picture = new File(activity.getCacheDir(), "me.jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        activity.onPickResult(new PickResult().setUri(Uri.fromFile(picture)));
        SignedInShipper.idleUntil(() -> !userOf(me.userId).get("image").isJsonNull());

        assertTrue(userOf(me.userId).get("image").getAsString().contains("user-" + me.userId + "-"));
    }

    private static JsonObject userOf(int userId) {
        for (com.google.gson.JsonElement user : server.server().state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }
}
