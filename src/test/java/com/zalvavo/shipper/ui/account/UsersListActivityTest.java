/*
 * Tests the account's users list against the shared StubServer. After sign-up, the test reads the
 * user's phone from the server's own state and lays out the RecyclerView so that row 0 exists. It
 * checks the name and number, then follows the row's click into UserProfileActivity. It waits
 * there for the group, which arrives from the server.
 */
package com.zalvavo.shipper.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.account.view.UserProfileActivity;
import com.zalvavo.shipper.ui.account.view.UsersListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The account's users, as the server lists them, with their mobile numbers; a tapped user's
 * profile shows the user and the user's group.
 */
@RunWith(RobolectricTestRunner.class)
public class UsersListActivityTest {

    /**
     * One server is started for the class.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void listsTheAccountsUsers() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        // The list shows the number with a leading plus sign. If phoneOf finds no user, this
        // becomes +null.
        String mobile = "+" + phoneOf(me.userId);
        UsersListActivity activity = Robolectric.buildActivity(UsersListActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.users_list_rlv);
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The list is measured and laid out at 1080 by 1920, so that getChildAt has views to
        // return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // Sign-up made the account's only user.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.user_item_name_tv);
        assertEquals("Sara Shipper", name.getText().toString());
        assertEquals(mobile, ((TextView) list.getChildAt(0).findViewById(R.id.user_item_mobil_number_tv)).getText().toString());

        list.getChildAt(0).performClick();
        // The click does not open the screen; the shadow records the intent, and that intent
        // builds the profile.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), opened.getComponent().getClassName());
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, opened).setup().get();
        TextView group = profile.findViewById(R.id.user_group_value_tv);
        // The group is filled in from a later reply, so the test waits for it to appear.
        SignedInShipper.idleUntil(() -> group.length() > 0);
        assertEquals("Sara Shipper", ((TextView) profile.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals(mobile, ((TextView) profile.findViewById(R.id.user_mobile_tv)).getText().toString());
        assertEquals("Administrators", group.getText().toString());
    }

    /**
     * It scans the users in the server's state for the matching id and returns that user's phone,
     * or null if no user matches.
     */
    private static String phoneOf(int userId) {
        for (JsonElement user : server.server().state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                return user.getAsJsonObject().get("phone").getAsString();
            }
        }
        return null;
    }
}
