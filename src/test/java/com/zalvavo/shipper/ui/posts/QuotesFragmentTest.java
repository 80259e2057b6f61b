package com.zalvavo.shipper.ui.posts;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.posts.view.QuotesFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A requested quote is listed in the quotes tab, as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class QuotesFragmentTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** Stands in for the home screen, which hosts the tab and hears of its filter panel. */
    public static class Host extends AppCompatActivity implements callbacks.PostsResultListener {
        @Override public void onFiltersOpened() { }
        @Override public void onFiltersClosed() { }
    }

    @Test
    public void quotesAreListed() throws Exception {
        SignedInShipper shipper = SignedInShipper.signUp(server.server());
        int quoteId = shipper.requestQuote();
        // The shipper's counter-offer: the list shows the shipper's price next to the carrier's.
        shipper.call("inquiry/" + quoteId + "/quotes/", "{\"price\":16}");
        AppCompatActivity host = Robolectric.buildActivity(Host.class).setup().get();
        host.setTheme(R.style.AppTheme);
        QuotesFragment fragment = new QuotesFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        java.lang.reflect.Field listField = QuotesFragment.class.getDeclaredField("mQuotesRV");
        listField.setAccessible(true);
        RecyclerView list = (RecyclerView) listField.get(fragment);
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
    }
}
