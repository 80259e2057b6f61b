/*
 * Checks the account and company profile screens against what the stub server holds for a newly
 * signed-up shipper. It also checks that the company profile's document count matches the document
 * list it opens. openCompanyProfile is the shared entry point: it builds the screen and waits
 * until the content has loaded and every progress dialog has closed, so each test reads settled
 * views.
 */
package com.zalvavo.shipper.ui.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.account.view.AccountProfileActivity;
import com.zalvavo.shipper.ui.documents.views.DocumentsListActivity;
import com.zalvavo.shipper.ui.user_profile.view.CompanyProfileActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The account and company profiles of the signed-in shipper's account, as the server holds them,
 * and the company's documents the company profile opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyProfileActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** Opens the company profile and waits until it shows; the progress shown while loading has closed by then. */
    private static CompanyProfileActivity openCompanyProfile() throws Exception {
        CompanyProfileActivity activity = Robolectric.buildActivity(CompanyProfileActivity.class).setup().get();
        View container = activity.findViewById(R.id.company_profile_container);
        TextView name = activity.findViewById(R.id.company_name_tv);
        // ShadowDialog lists every dialog shown so far, so requiring that none is still showing
        // waits out the loading progress, while the container and name checks wait for the data
        // itself.
        SignedInShipper.idleUntil(() -> container.getVisibility() == View.VISIBLE && name.length() > 0
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        return activity;
    }

    @Test
    public void showsTheAccountsCompany() throws Exception {
        SignedInShipper.signUp(server.server());
        CompanyProfileActivity activity = openCompanyProfile();

        assertEquals("Sara Freight", ((TextView) activity.findViewById(R.id.company_name_tv)).getText().toString());
    }

    @Test
    public void documentsCountIsThatOfTheListItOpens() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        // One document is filed under the company and one under the account, both for the same
        // account id; a count of 1 therefore shows that only the company's document is counted.
        server.server().addDocument("company", me.accountId, "Trade licence", "TL-2024-77");
        server.server().addDocument("account", me.accountId, "VAT certificate", "VAT-100");
        CompanyProfileActivity activity = openCompanyProfile();
        assertEquals("Documents (1)", ((TextView) activity.findViewById(R.id.documents_tv)).getText().toString());

        activity.findViewById(R.id.documents_cl).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentsListActivity.class.getName(), opened.getComponent().getClassName());
        RecyclerView list = Robolectric.buildActivity(DocumentsListActivity.class, opened).setup().get().findViewById(R.id.documents_rv);
        // Waiting for more than zero and then requiring exactly one makes a list that also held
        // the account's document fail.
        SignedInShipper.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void accountProfileShowsThePrimaryContact() throws Exception {
        SignedInShipper.signUp(server.server());
        AccountProfileActivity activity = Robolectric.buildActivity(AccountProfileActivity.class).setup().get();
        View content = activity.findViewById(R.id.account_profile_sv);
        // The scroll view turns visible once the profile has loaded, so the fields below are read
        // only after that.
        SignedInShipper.idleUntil(() -> content.getVisibility() == View.VISIBLE);
        TextView email = activity.findViewById(R.id.primary_contact_email_tv);

        assertEquals("Sara Shipper", ((TextView) activity.findViewById(R.id.primary_contact_name_tv)).getText().toString());
        // The email is matched by a pattern that allows any run of digits in its local part, so
        // the exact digits do not matter.
        assertTrue(email.getText().toString().matches("sara\\d+@example\\.com"));
    }
}
