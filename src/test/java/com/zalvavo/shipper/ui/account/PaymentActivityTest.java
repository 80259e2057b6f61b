/*
 * Tests PaymentActivity against the shared StubServer. The first test starts with an amount extra
 * of -150. It then goes through the pay button and the confirmation dialog that confirmation
 * finds, and captures the intent that opens PaymentWebViewActivity. It checks the server's
 * recorded payment and confirms that the gateway page loads and reports unpaid. The second test
 * enters a non-numeric amount and expects an inline error and no dialog.
 */
package com.zalvavo.shipper.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.account.view.PaymentActivity;
import com.zalvavo.shipper.ui.account.view.PaymentWebViewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paying an amount: the screen asks for confirmation, starts the payment on the server and opens
 * the gateway's page, where the payment stays unpaid (the gateway is a billing service).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /**
     * One server for the class; only the first test signs up.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void paymentStartsAndIsShownUnpaid() throws Exception {
        SignedInShipper.signUp(server.server());
        // A negative amount is passed in as the extra.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("amount", -150d))
                .setup().get();

        EditText amount = activity.findViewById(R.id.amount_et);
        // The field shows 150 for -150: the sign is dropped and no decimals are shown.
        assertEquals("150", amount.getText().toString());
        activity.findViewById(R.id.pay_bt).performClick();
        // The dialog is added asynchronously; confirmation stays null until it has a view.
        SignedInShipper.idleUntil(() -> confirmation(activity) != null);
        confirmation(activity).getView().findViewById(R.id.yes_tv).performClick();

        // getNextStartedActivity removes the intent it returns, so the lambda stores it in this
        // one-slot array. A lambda cannot assign a local variable.
        Intent[] gateway = new Intent[1];
        SignedInShipper.idleUntil(() -> (gateway[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PaymentWebViewActivity.class.getName(), gateway[0].getComponent().getClassName());
        String pageUrl = gateway[0].getStringExtra("payment_url");

        // The server holds exactly one payment: the positive 150, still unpaid, because no one has
        // marked it paid.
        JsonArray payments = server.server().state().getAsJsonArray("payments");
        assertEquals(1, payments.size());
        JsonObject payment = payments.get(0).getAsJsonObject();
        assertEquals(150d, payment.get("price").getAsDouble(), 0.001);
        assertFalse(payment.get("paid").getAsBoolean());

        // The gateway screen is built from the same intent, and its WebView must have loaded the
        // URL that the intent carried.
        PaymentWebViewActivity page = Robolectric.buildActivity(PaymentWebViewActivity.class, gateway[0]).setup().get();
        assertEquals(pageUrl, shadowOf((android.webkit.WebView) page.findViewById(R.id.payment_wv)).getLastLoadedUrl());
        // The page fetched from that URL reports the payment as unpaid.
        assertTrue(SignedInShipper.get(pageUrl).contains("unpaid"));
    }

    @Test
    public void nonNumericAmountShowsAmountError() throws Exception {
        // No amount extra is given and no one is signed in.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.amount_et)).setText(".");
        activity.findViewById(R.id.pay_bt).performClick();
        SignedInShipper.idleUntil(() -> true);

        TextView error = activity.findViewById(R.id.amount_error_tv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.label_enter_amount), error.getText().toString());
        // The failed check must not open the confirmation dialog.
        assertNull(confirmation(activity));
    }

    /**
     * It returns the first DialogFragment whose view exists, or null, so it works both as a wait
     * condition and in assertNull.
     */
    private static DialogFragment confirmation(PaymentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
