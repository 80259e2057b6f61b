package com.zalvavo.shipper.ui.account;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.account.view.FinancialSummaryActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.SearchFilter;

/**
 * The account's financial history: a payment's receipt is listed, and filtering to invoices only
 * leaves nothing to show.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialSummaryActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void historyIsListedAndFiltered() throws Exception {
        SignedInShipper.signUp(server.server());
        AccountPayments.pay(server.server(), 120);
        FinancialSummaryActivity activity = Robolectric.buildActivity(FinancialSummaryActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.finance_summary_list_rv);
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());

        SearchFilter invoices = new SearchFilter();
        invoices.setSearchText("invoice");
        invoices.setChartering(true);
        activity.onFilterItemSelected(invoices, "transaction_type");
        activity.onFilterApplied(null, null);

        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
    }
}
