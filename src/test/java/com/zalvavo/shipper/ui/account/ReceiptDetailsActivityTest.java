/*
 * Tests the receipt details screen with a receipt made by AccountPayments.pay on the shared
 * StubServer. The test finds that receipt's line in page 1 of the financial history and turns it
 * into a TransactionRecord. It passes the record as an extra, so the screen shows data from the
 * intent. It then checks the amount, id and card reference, and checks that exactly one download
 * request points at the receipt's PDF.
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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.account.view.ReceiptDetailsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import app.model.TransactionRecord;

/**
 * A receipt of the financial history: its amount, id and card reference are shown, and its PDF is downloaded
 * from the address the server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptDetailsActivityTest {

    /**
     * One server is started for the class.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void receiptIsShownAndDownloaded() throws Exception {
        SignedInShipper.signUp(server.server());
        // pay sends 200 as the price and returns RCP- followed by the payment id.
        String receiptId = AccountPayments.pay(server.server(), 200);
        TransactionRecord receipt = null;
        // The history line whose id matches the receipt is turned into the record the screen
        // receives. If none matches, the extra is null.
        for (JsonElement line : AccountPayments.call(server.server(), "GET",
                "accounts/" + app.config.SessionPrefs.getInstance().getAccountId() + "/financial_history/?page=1", null)
                .getAsJsonArray("history")) {
            if (receiptId.equals(line.getAsJsonObject().get("transaction_id").getAsString())) {
                receipt = new Gson().fromJson(line, TransactionRecord.class);
            }
        }
        // Both media permissions are granted before the screen is created, so any check the screen
        // makes on them passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO);
        ReceiptDetailsActivity activity = Robolectric.buildActivity(ReceiptDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReceiptDetailsActivity.class).putExtra("receipt_details", receipt))
                .setup().get();

        // The amount that pay sent as 200.0 must be shown as 200.
        assertEquals("200", ((TextView) activity.findViewById(R.id.amount_paid_tv)).getText().toString());
        assertEquals(receiptId, ((TextView) activity.findViewById(R.id.receipt_tv)).getText().toString());
        // pay confirmed with fi_reference_number FI- plus the id, so RCP-7 would give the text
        // Card payment:FI-7.
        assertEquals("Card payment:" + receiptId.replace("RCP", "FI"),
                ((TextView) activity.findViewById(R.id.payment_mode_tv)).getText().toString());
        activity.findViewById(R.id.download_bt).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        SignedInShipper.idleUntil(() -> downloads.getRequestCount() > 0);
        // Exactly one request is expected, so a second download on one click would fail the test.
        assertEquals(1, downloads.getRequestCount());
        // The private static request map of the shadow is read by reflection, and its first
        // request is checked.
        java.lang.reflect.Field requests = ShadowDownloadManager.class.getDeclaredField("requestMap");
        requests.setAccessible(true);
        DownloadManager.Request request = (DownloadManager.Request) ((java.util.Map<?, ?>) requests.get(null)).values().iterator().next();
        assertTrue(shadowOf(request).getUri().toString().endsWith("/files/" + receiptId + ".pdf"));
    }
}
