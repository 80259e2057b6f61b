/*
 * Tests the favourite vessels against the StubServer that StubServerRule starts once for the
 * class. The first test puts a favourite on the server directly, then drives FavouritesActivity
 * and VesselDetailsActivity and checks the server's own favourites count after each menu toggle.
 * The second test builds a FavouriteItem from JSON that has only the vessel, and checks which
 * screen its additional-details card opens.
 */
package com.zalvavo.shipper.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.account.view.VesselAdditionalDetailsActivity;
import com.zalvavo.shipper.ui.account.view.VesselDetailsActivity;
import com.zalvavo.shipper.ui.user_profile.view.FavouritesActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.fakes.RoboMenuItem;

import app.config.SessionPrefs;
import app.model.FavouriteItem;

/**
 * The favourite vessels: a favourite is listed, opens its vessel, and the vessel's menu removes
 * it from the favourites and adds it back.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * As a class rule it starts the server once before the first test and stops it after the last,
     * so both tests share one server and one base URL.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void favouriteIsListedRemovedAndAddedBack() throws Exception {
        // The favourites path and the Bearer header that AccountPayments.call sends are both read
        // from SessionPrefs, so they must come after sign-up.
        SignedInShipper.signUp(server.server());
        String favourites = "accounts/" + SessionPrefs.getInstance().getAccountId() + "/favourites/";
        // The favourite is created on the server rather than through the UI, so the list has
        // exactly one row to load.
        AccountPayments.call(server.server(), "POST", favourites, "{\"vessel_id\":301,\"is_favourite\":true,\"source\":\"SHPR\"}");
        FavouritesActivity list = Robolectric.buildActivity(FavouritesActivity.class).setup().get();

        RecyclerView rows = list.findViewById(R.id.favourites_rlv);
        // The list fills in once the server's reply arrives, so the test waits for a row before it
        // asserts the count.
        SignedInShipper.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The item click is called directly, and the shadow records the intent it starts instead
        // of launching it.
        list.onItemClick(0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(VesselDetailsActivity.class.getName(), details.getComponent().getClassName());

        // The details screen is built from the captured intent, so it gets the extras that the
        // list put there.
        VesselDetailsActivity vessel = Robolectric.buildActivity(VesselDetailsActivity.class, details).setup().get();
        // The toast count is taken first, so that the wait below reacts only to a new toast.
        int toasts = ShadowToast.shownToastCount();
        vessel.onOptionsItemSelected(new RoboMenuItem(R.id.action_unfavourite));
        // The screen flips its flag when the reply arrives, and then says so.
        SignedInShipper.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(0, count(favourites));
        // The same menu id is selected again, and because the flag has flipped this time it adds
        // the favourite back.
        vessel.onOptionsItemSelected(new RoboMenuItem(R.id.action_unfavourite));
        // No toast is counted for the second toggle, so the test waits on the server's count
        // instead.
        SignedInShipper.idleUntil(() -> count(favourites) == 1);
        assertEquals(1, count(favourites));
    }

    @Test
    public void aFavouriteWithoutAnAccountOpensItsAdditionalDetails() throws Exception {
        SignedInShipper.signUp(server.server());
        // Only fav_vessel with id 301 is given, so the favourite has no account.
        FavouriteItem favourite = new Gson().fromJson("{\"fav_vessel\":{\"id\":301,\"name\":\"Fath al Khair\"}}", FavouriteItem.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VesselDetailsActivity.class)
                .putExtra("favourite_vessel", favourite);
        VesselDetailsActivity vessel = Robolectric.buildActivity(VesselDetailsActivity.class, intent).setup().get();
        vessel.findViewById(R.id.addition_details_cv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(vessel).getNextStartedActivity();
        assertEquals(VesselAdditionalDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // A missing extra would read as the default 0, so 301 proves the vessel id was passed on.
        assertEquals(301, opened.getIntExtra("vesselId", 0));
    }

    /**
     * It returns the size of the favourites array from a GET with favourite_type=SHPR, and turns a
     * failed call into an AssertionError so the idleUntil conditions need no checked exception.
     */
    private static int count(String favourites) {
        try {
            return AccountPayments.call(server.server(), "GET", favourites + "?favourite_type=SHPR", null)
                    .getAsJsonArray("favourites").size();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
