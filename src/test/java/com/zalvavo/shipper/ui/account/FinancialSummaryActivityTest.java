/*
 * Tests the account's financial history screen with data created on a shared StubServer. One test
 * makes a booking (its invoice) and a payment of 120 (its receipt), waits for today's header plus
 * the two rows, and then uses the filter panel that openFilter finds by tag to keep only invoices
 * and to reset the filter. The other test binds FinanceSummaryAdapter by hand, with two records on
 * one date, to check that a reused row holder shows the second record's own payment mode and
 * image.
 */
package com.zalvavo.shipper.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.account.view.FinancialSummaryActivity;
import com.zalvavo.shipper.ui.account.view.FinancialSummaryFilterFragment;
import com.zalvavo.shipper.ui.account.view.adapter.FinanceSummaryAdapter;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import app.model.TransactionRecord;

/**
 * The account's financial history: a booking's invoice and a payment's receipt are listed under
 * their date; the toolbar's filter keeps the invoices only, and its Reset shows all again.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialSummaryActivityTest {

    /**
     * Started once for the class; both tests use the same server.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** Opens the filter panel from the toolbar's filter icon. */
    private static FinancialSummaryFilterFragment openFilter(FinancialSummaryActivity activity) {
        // Pending main-thread work runs before the menu item is read. The second idle lets the
        // fragment transaction commit, since findFragmentByTag finds nothing until it has.
        Toolbar toolbar = activity.findViewById(R.id.appbar_toolbar);
        shadowOf(Looper.getMainLooper()).idle();
        toolbar.getMenu().findItem(R.id.filter).getActionView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tag is looked up exactly as written; if nothing was added under it, the cast returns
        // null.
        return (FinancialSummaryFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("VesselFilterFragment");
    }

    @Test
    public void historyIsListedAndFiltered() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        // The booking gives the history its invoice, and the payment of 120 gives it a receipt.
        me.book(me.requestQuote());
        AccountPayments.pay(server.server(), 120);
        FinancialSummaryActivity activity = Robolectric.buildActivity(FinancialSummaryActivity.class).setup().get();

        // Today's header, the invoice and the receipt.
        RecyclerView list = activity.findViewById(R.id.finance_summary_list_rv);
        // Three rows are expected: one date header, because both entries fall on the same day,
        // then the invoice and then the receipt.
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        // The header at row 0 is compared with today's UTC date in dd/MM/yyyy.
        assertEquals(LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                ((TextView) SignedInShipper.row(list, 0).findViewById(R.id.date_tv)).getText().toString());

        FinancialSummaryFilterFragment filter = openFilter(activity);
        // Row 1 of the types list picks a type group, and that group's items then appear in
        // filterItemsRv.
        SignedInShipper.row(filter.filterTypesRv, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invoices", ((TextView) SignedInShipper.row(filter.filterItemsRv, 0).findViewById(R.id.filterLabel)).getText().toString());
        // Invoices is selected and applied, and the idle lets the list rebuild.
        SignedInShipper.row(filter.filterItemsRv, 0).performClick();
        filter.requireView().findViewById(R.id.applybutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the header and the invoice remain, because the receipt is filtered out.
        assertEquals(2, list.getAdapter().getItemCount());
        // Only the invoice row layout has a booking status view, so it tells the remaining row
        // apart from a receipt.
        assertNotNull(SignedInShipper.row(list, 1).findViewById(R.id.booking_status_tv));

        // The panel is opened and looked up by tag again before Reset is used.
        filter = openFilter(activity);
        filter.requireView().findViewById(R.id.resetbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        filter.requireView().findViewById(R.id.applybutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After Reset and Apply, the header, invoice and receipt are all listed again.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aBankPaymentInARowThatShowedACardPaymentShowsItsOwnMode() {
        Gson gson = new Gson();
        // Both records share one date. The card record has a reference, F1, and the bank record
        // has none.
        List<TransactionRecord> records = Arrays.asList(
                gson.fromJson("{\"transaction_type\":{\"code\":\"CRD\",\"name\":\"Card payment\"},\"amount\":120,"
                        + "\"date\":\"17-12-2026\",\"fi_reference_number\":\"F1\"}", TransactionRecord.class),
                gson.fromJson("{\"transaction_type\":{\"code\":\"BNK\",\"name\":\"Bank transfer\"},\"amount\":80,"
                        + "\"date\":\"17-12-2026\"}", TransactionRecord.class));
        Context context = RuntimeEnvironment.getApplication();
        FinanceSummaryAdapter adapter = new FinanceSummaryAdapter(context, records);
        // The holder is made for the view type at position 1, a transaction row, so the same
        // holder can take position 2.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(1));

        // Rows 1 and 2 under their date's header, bound in turn to one recycled holder.
        adapter.bindViewHolder(holder, 1);
        // Binding position 2 after position 1 reuses a holder that already shows the card record's
        // values.
        adapter.bindViewHolder(holder, 2);

        // The mode text must be the bank record's name alone, with nothing carried over from the
        // card row.
        assertEquals("Bank transfer", ((TextView) holder.itemView.findViewById(R.id.payment_mode_tv)).getText().toString());
        // The image must be set again, to the placeholder drawable, for the bank row.
        assertEquals(R.drawable.account_placeholder,
                shadowOf(((ImageView) holder.itemView.findViewById(R.id.summary_iv)).getDrawable()).getCreatedFromResId());
    }
}
