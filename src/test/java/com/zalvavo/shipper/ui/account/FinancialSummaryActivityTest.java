package com.zalvavo.shipper.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.account.view.FinancialSummaryActivity;
import com.zalvavo.shipper.ui.account.view.FinancialSummaryFilterFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * The account's financial history: a booking's invoice and a payment's receipt are listed under
 * their date; the toolbar's filter keeps the invoices only, and its Reset shows all again.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialSummaryActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** Opens the filter panel from the toolbar's filter icon. */
    private static FinancialSummaryFilterFragment openFilter(FinancialSummaryActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.appbar_toolbar);
        shadowOf(Looper.getMainLooper()).idle();
        toolbar.getMenu().findItem(R.id.filter).getActionView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FinancialSummaryFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("VesselFilterFragment");
    }

    @Test
    public void historyIsListedAndFiltered() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        me.book(me.requestQuote());
        AccountPayments.pay(server.server(), 120);
        FinancialSummaryActivity activity = Robolectric.buildActivity(FinancialSummaryActivity.class).setup().get();

        // Today's header, the invoice and the receipt.
        RecyclerView list = activity.findViewById(R.id.finance_summary_list_rv);
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                ((TextView) SignedInShipper.row(list, 0).findViewById(R.id.date_tv)).getText().toString());

        FinancialSummaryFilterFragment filter = openFilter(activity);
        SignedInShipper.row(filter.filterTypesRv, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invoices", ((TextView) SignedInShipper.row(filter.filterItemsRv, 0).findViewById(R.id.filterLabel)).getText().toString());
        SignedInShipper.row(filter.filterItemsRv, 0).performClick();
        filter.requireView().findViewById(R.id.applybutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(SignedInShipper.row(list, 1).findViewById(R.id.booking_status_tv));

        filter = openFilter(activity);
        filter.requireView().findViewById(R.id.resetbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        filter.requireView().findViewById(R.id.applybutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
