/*
 * Adds one document for the signed-up shipper's account on the server, then opens the documents
 * list with the "entity_type" and "entity_id" extras the account screens pass. It checks that the
 * list shows exactly that document's number.
 */
package com.zalvavo.shipper.ui.documents;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.documents.views.DocumentsListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The documents of an account, as the account screens open them.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsListActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void listsTheAccountsDocuments() throws Exception {
        SignedInShipper me = SignedInShipper.signUp(server.server());
        // Added on the server before the activity is built, so the screen's first load already
        // includes it.
        server.server().addDocument("account", me.accountId, "Trade licence", "TL-2024-77");
        DocumentsListActivity activity = Robolectric.buildActivity(DocumentsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentsListActivity.class)
                        .putExtra("entity_type", "account").putExtra("entity_id", me.accountId))
                .setup().get();

        RecyclerView list = activity.findViewById(R.id.documents_rv);
        SignedInShipper.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Measures and lays the list out by hand at 1080 by 1920 so that getChildAt(0) returns a
        // bound row; without a layout pass the RecyclerView has no child views to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("TL-2024-77", ((TextView) list.getChildAt(0).findViewById(R.id.document_number_tv)).getText().toString());
    }
}
