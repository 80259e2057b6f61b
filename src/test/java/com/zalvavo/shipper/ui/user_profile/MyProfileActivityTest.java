/*
 * Robolectric tests that sign a shipper up on a shared stub server, start MyProfileActivity, and
 * compare what the screen shows or does with the server's recorded state. Each test first waits
 * until the name view has text, so the profile load has finished before it taps or asserts
 * anything. userOf reads a user back from the server's state by id, so the upload test checks what
 * the server actually stored rather than what the screen sent.
 */
package com.zalvavo.shipper.ui.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vansuita.pickimage.dialog.PickImageDialog;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.user_profile.view.MyProfileActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The signed-in user's own profile, as the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    /**
     * The rule is static, so one stub server serves every test in the class and its state may
     * still hold users from earlier tests; that is why users are looked up by id.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void showsTheUsersProfile() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();

        TextView name = activity.findViewById(R.id.me_user_name_tv);
        // The name arrives from a load that finishes later; asserting before the text appears
        // would see empty views.
        SignedInShipper.idleUntil(() -> name.getText().length() > 0);
        // The name is not read back from the server, so it relies on signUp always registering
        // this exact name.
        assertEquals("Sara Shipper", name.getText().toString());
        assertEquals(userOf(me.userId).get("email").getAsString(),
                ((TextView) activity.findViewById(R.id.me_user_email_tv)).getText().toString());
        // The mobile view shows the stored phone with a leading plus, e.g. a stored 123 is shown
        // as +123.
        assertEquals("+" + userOf(me.userId).get("phone").getAsString(),
                ((TextView) activity.findViewById(R.id.me_user_mobile_tv)).getText().toString());
    }

    @Test
    public void documentsWithNoneSaysSo() throws Exception {
        SignedInShipper.signUp(server.server());
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.me_user_name_tv);
        SignedInShipper.idleUntil(() -> name.getText().length() > 0);

        activity.findViewById(R.id.document_cv).performClick();
        // Idling the main looper lets the click's posted work, such as showing the toast, run
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("No documents", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedPictureBecomesTheProfilePicture() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.me_user_name_tv);
        SignedInShipper.idleUntil(() -> name.getText().length() > 0);

        // The picture picker offers the camera and the gallery; the gallery hands back a picture.
        activity.findViewById(R.id.me_profile_image_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PickImageDialog picker = (PickImageDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(PickImageDialog.class.getSimpleName());
        assertTrue(picker.isVisible());
        ((ViewGroup) picker.requireView()).getChildAt(1).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // A small file in the app's cache gives the result below something real to point at by
        // file URI.
        File picture = new File(activity.getCacheDir(), "me.jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Delivers the gallery's answer as if the user had picked that file.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker must have removed itself once a result came back.
        assertFalse(picker.isAdded());
        // The upload finishes asynchronously, so the test waits until the server's image field is
        // no longer JSON null.
        SignedInShipper.idleUntil(() -> !userOf(me.userId).get("image").isJsonNull());

        // The stored name carries the user id between "user-" and "-", e.g. user 7 gives a name
        // containing "user-7-".
        assertTrue(userOf(me.userId).get("image").getAsString().contains("user-" + me.userId + "-"));
    }

    /**
     * Linear scan of the server's users array; it returns null when no user has that id, so a
     * caller that goes on to call get throws NullPointerException.
     */
    private static JsonObject userOf(int userId) {
        for (com.google.gson.JsonElement user : server.server().state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }
}
