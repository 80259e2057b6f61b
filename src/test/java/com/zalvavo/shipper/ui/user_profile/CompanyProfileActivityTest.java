package com.zalvavo.shipper.ui.user_profile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.user_profile.view.CompanyProfileActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The company profile of the signed-in shipper's account, as the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void showsTheAccountsCompany() throws Exception {
        SignedInShipper.signUp(server.server());
        CompanyProfileActivity activity = Robolectric.buildActivity(CompanyProfileActivity.class).setup().get();

        View container = activity.findViewById(R.id.company_profile_container);
        TextView name = activity.findViewById(R.id.company_name_tv);
        SignedInShipper.idleUntil(() -> container.getVisibility() == View.VISIBLE && name.length() > 0);
        assertEquals("Sara Freight", name.getText().toString());
    }
}
