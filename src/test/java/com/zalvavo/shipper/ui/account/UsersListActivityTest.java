package com.zalvavo.shipper.ui.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.account.view.UsersListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The account's users, as the server lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class UsersListActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void listsTheAccountsUsers() throws Exception {
        SignedInShipper.signUp(server.server());
        UsersListActivity activity = Robolectric.buildActivity(UsersListActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.users_list_rlv);
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.user_item_name_tv);
        assertEquals("Sara Shipper", name.getText().toString());
    }
}
