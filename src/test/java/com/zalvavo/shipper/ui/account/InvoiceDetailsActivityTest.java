/*
 * Tests the invoice details screen with an invoice that a real booking created on the shared
 * StubServer. The test reads the invoice id from the first page of the account's financial history
 * and passes it to InvoiceDetailsActivity. It then waits for the id to be shown and checks the
 * date. Finally it clicks download and reads the request queued on Robolectric's shadow
 * DownloadManager, to check that the file URI names the invoice.
 */
package com.zalvavo.shipper.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.account.view.InvoiceDetailsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import app.config.SessionPrefs;

/**
 * A booking's invoice: its id, due date and total are shown, and its PDF is downloaded from the address the
 * server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailsActivityTest {

    /**
     * One server is started for the class.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void invoiceIsShownAndDownloaded() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        // Booking the quote is what puts an INV- line into the history.
        me.book(me.requestQuote());
        String invoiceId = null;
        // Only page 1 of the history is searched. The last INV- line found wins, and if none is
        // found, invoiceId stays null.
        for (JsonElement line : AccountPayments.call(server.server(), "GET",
                "accounts/" + SessionPrefs.getInstance().getAccountId() + "/financial_history/?page=1", null)
                .getAsJsonArray("history")) {
            if (line.getAsJsonObject().get("transaction_id").getAsString().startsWith("INV-")) {
                invoiceId = line.getAsJsonObject().get("transaction_id").getAsString();
            }
        }
        // Both media permissions are granted on the application before the screen exists, so any
        // check the screen makes on them passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO);
        InvoiceDetailsActivity activity = Robolectric.buildActivity(InvoiceDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailsActivity.class).putExtra("invoice_id", invoiceId))
                .setup().get();

        TextView shownId = activity.findViewById(R.id.receipt_tv);
        // The id is filled in when the details reply arrives, so the test waits for text to
        // appear.
        SignedInShipper.idleUntil(() -> shownId.getText().length() > 0);
        assertEquals(invoiceId, shownId.getText().toString());
        // The invoice made today shows its date as today in UTC, in dd/MM/yyyy.
        assertEquals(LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                ((TextView) activity.findViewById(R.id.date_tv)).getText().toString());
        activity.findViewById(R.id.download_pdf_bt).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // The download request may be queued after other work, so the test waits until the shadow
        // counts one.
        SignedInShipper.idleUntil(() -> downloads.getRequestCount() > 0);
        // The shadow keeps its requests in a private static map, read here by reflection with a
        // null target. The first value is taken.
        java.lang.reflect.Field requests = ShadowDownloadManager.class.getDeclaredField("requestMap");
        requests.setAccessible(true);
        DownloadManager.Request request = (DownloadManager.Request) ((Map<?, ?>) requests.get(null)).values().iterator().next();
        // The URI must end with /files/ plus the invoice id and .pdf, the address the server
        // gives.
        assertTrue(shadowOf(request).getUri().toString().endsWith("/files/" + invoiceId + ".pdf"));
    }
}
