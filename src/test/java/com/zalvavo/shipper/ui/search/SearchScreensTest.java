/*
 * Exercises the port pickers, the trip results, the recent-search list and the two-date calendar
 * under Robolectric, with a server rule shared by the class. Lists fill only after asynchronous
 * loads, so each list step polls with SignedInShipper.idleUntil until an adapter has rows. It then
 * measures the RecyclerView and lays it out at a fixed 1080 by 10000 pixels so that rows exist as
 * child views to read and click. Some tests check the server's recorded JSON state rather than the
 * screen. Others call the server directly with OkHttp, using the value SessionPrefs holds as the
 * bearer token.
 */
package com.zalvavo.shipper.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.search.view.NauSearchResultsActivity;
import com.zalvavo.shipper.ui.search.view.PortsListingFragment;
import com.zalvavo.shipper.ui.search.view.PortsSearchActivity;
import com.zalvavo.shipper.ui.search.view.PortsTabActivity;
import com.zalvavo.shipper.ui.search.view.RecentSearchListActivity;
import com.zalvavo.shipper.views.CustomCalenderTabActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.SessionPrefs;
import app.model.Port2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.util.ArrayList;
import java.util.List;

import calendar.CalendarDate;

/**
 * Picking ports and the recent searches, against the stand-in server (its ports: 1 Muscat, 4 Jebel
 * Ali, ...).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    /**
     * Shared by every test in the class; state left by one sign-up is still on the server for the
     * next test.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void pickASourceAndADestinationPort() throws Exception {
        // The tab activity is built directly from an intent with tab position 0 instead of being
        // opened from the home screen.
        SignedInShipper.signUp(server.server());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortsTabActivity.class)
                .putExtra("selected_tab_position", 0);
        PortsTabActivity activity = Robolectric.buildActivity(PortsTabActivity.class, intent).setup().get();

        // The first pick is made on the tab whose port_type argument is 1 and the second on the
        // tab with 2; the result checked below has Muscat's id 1 as source and Jebel Ali, id 4, as
        // destination.
        clickPort(activity, 1, "Muscat");
        clickPort(activity, 2, "Jebel Ali");

        // After the second pick the activity must have set RESULT_OK and finished itself; the
        // result intent carries both ports' ids and names.
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, result.getIntExtra("source_port_id", 0));
        assertEquals("Jebel Ali", result.getStringExtra("destination_port_name"));
        assertEquals(4, result.getIntExtra("destination_port_id", 0));
    }

    /**
     * Scans every fragment for the ports tab with the given port_type; if more than one matches,
     * the last one found wins.
     */
    private static void clickPort(PortsTabActivity activity, int portType, String name) throws InterruptedException {
        PortsListingFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PortsListingFragment && f.requireArguments().getInt("port_type") == portType) {
                tab = (PortsListingFragment) f;
            }
        }
        assertTrue(tab != null);
        RecyclerView list = tab.requireView().findViewById(R.id.port_list_rv);
        // Until the load finishes the adapter may be null or empty, and the row scan below would
        // find nothing.
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView only creates child views for rows inside its bounds, so it gets a
        // 10000-pixel height before its children are scanned.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.port_name_tv)).getText().toString())) {
                row.performClick();
                // A condition that is already true, used only to let the work queued by the click
                // run before returning.
                SignedInShipper.idleUntil(() -> true);
                return;
            }
        }
        // Reached only when no laid-out row showed the name.
        throw new AssertionError("no port " + name);
    }

    /** The home screen's search tab: Destination opens the port picker, and two picked ports list the trips between them. */
    @Test
    public void portsPickedFromTheSearchTabListTheTripsBetweenThem() throws Exception {
        // Opens the picker the way the home screen's Destination field does, so the same flow as
        // the app is tested.
        PortsSearchActivity picker = openPortPicker();
        RecyclerView ports = picker.findViewById(R.id.port_list_rlv);

        tapRow(ports, R.id.port_name_tv, "Muscat");
        tapRow(ports, R.id.port_name_tv, "Jebel Ali");

        // Once both ports are picked, the picker starts the results screen; that intent is used to
        // build a real NauSearchResultsActivity.
        Intent opened = shadowOf(picker).getNextStartedActivity();
        assertEquals(NauSearchResultsActivity.class.getName(), opened.getComponent().getClassName());
        NauSearchResultsActivity results = Robolectric.buildActivity(NauSearchResultsActivity.class, opened).setup().get();
        // Switches the results screen to its list view through the menu before reading the trips
        // list.
        shadowOf(results).clickMenuItem(R.id.list_view);
        RecyclerView trips = results.findViewById(R.id.nau_search_results_rv);
        // Waits for more than one item, because the list's trailing row is counted by the adapter
        // too; one trip plus that row gives the two children asserted below.
        SignedInShipper.idleUntil(() -> trips.getAdapter() != null && trips.getAdapter().getItemCount() > 1);
        trips.measure(0, 0);
        trips.layout(0, 0, 1080, 10000);
        // The one trip from Muscat to Jebel Ali, and the list's trailing row.
        assertEquals(2, trips.getChildCount());
        assertEquals("Fath al Khair", ((TextView) trips.getChildAt(0).findViewById(R.id.vessel_name_tv)).getText().toString());
    }

    /** A port whose country has no flag stays in its field, and typing there still filters the list. */
    @Test
    public void aPortWithoutAFlagLeavesItsFieldFilteringTheList() throws Exception {
        PortsSearchActivity picker = openPortPicker();
        RecyclerView ports = picker.findViewById(R.id.port_list_rlv);
        SignedInShipper.idleUntil(() -> ports.getAdapter() != null && ports.getAdapter().getItemCount() > 1);
        // Count of the unfiltered list, used to prove that typing narrows it.
        int all = ports.getAdapter().getItemCount();
        // A port built from JSON whose country has only a name and no flag field.
        Port2 flagless = new Gson().fromJson("{\"id\":99,\"name\":\"Sur\",\"country\":{\"name\":\"Oman\"}}", Port2.class);

        // Selecting the port in code rather than by a row tap; typing in the source field
        // afterwards must still cut the list below its unfiltered count.
        picker.onPortSelected(flagless);
        ((TextView) picker.findViewById(R.id.source_port_et)).setText("Jebel");
        SignedInShipper.idleUntil(() -> ports.getAdapter().getItemCount() < all);
        assertTrue(ports.getAdapter().getItemCount() < all);

        ((TextView) picker.findViewById(R.id.source_port_et)).setText("");
        tapRow(ports, R.id.port_name_tv, "Muscat");
        int destinations = ports.getAdapter().getItemCount();
        picker.onPortSelected(flagless);
        ((TextView) picker.findViewById(R.id.destination_port_et)).setText("Jebel");
        SignedInShipper.idleUntil(() -> ports.getAdapter().getItemCount() < destinations);
        assertTrue(ports.getAdapter().getItemCount() < destinations);
    }

    /** Signs up and opens the port picker from the home screen's search tab, as Destination does. */
    private static PortsSearchActivity openPortPicker() throws Exception {
        SignedInShipper.signUp(server.server());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.destination_text_view).performClick();
        // Lets the click's startActivity run; the started intent is then used to build the picker
        // itself.
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(PortsSearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Lays the list out, once loaded, and taps the row whose text view shows the text. */
    private static void tapRow(RecyclerView list, int textId, String text) throws InterruptedException {
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(textId);
            if (shown != null && text.equals(shown.getText().toString())) {
                list.getChildAt(i).performClick();
                SignedInShipper.idleUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void recentSearchesAreListedAndDeleted() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        // Makes one trip search on the server so that a recent search exists before the list
        // screen opens.
        searchAsTheApp(1, 4);
        RecentSearchListActivity activity = Robolectric.buildActivity(RecentSearchListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.searches_rlv);
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        // Exactly one recent search, the 1-to-4 search just made, shown with Muscat as its source.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Muscat", ((TextView) list.getChildAt(0).findViewById(R.id.source_port_tv)).getText().toString());

        // A long click on the first row followed by the dialog's OK deletes it; the wait ends when
        // the adapter is empty.
        activity.onItemLongClick(list.getChildAt(0), 0);
        activity.onOkClicked();
        SignedInShipper.idleUntil(() -> list.getAdapter().getItemCount() == 0);

        assertEquals(0, list.getAdapter().getItemCount());
        // The deletion must also reach the server: the user's searches array in the server state
        // is empty.
        assertEquals(0, user(signedIn).getAsJsonArray("searches").size());
    }

    /** The trip search that the results screen sends, made as the signed-in user. */
    private static void searchAsTheApp(int from, int to) throws Exception {
        // Builds the same query the results screen sends, ports as query parameters and the
        // session value as bearer token; the URL only works if baseUrl ends with a slash.
        Request request = new Request.Builder()
                .url(server.server().baseUrl() + "search/trips/?source_port_id=" + from + "&destination_port_id=" + to)
                .header("Authorization", "Bearer " + SessionPrefs.getInstance().getAlias()).build();
        // try-with-resources closes the response body; only success is checked.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    /**
     * Finds the signed-in user in the server state's users array by id, and fails the test if it
     * is absent.
     */
    private static JsonObject user(SignedInShipper signedIn) {
        for (JsonElement u : server.server().state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == signedIn.userId) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("no user");
    }

    @Test
    public void aPickupDatePickedInTheCalendarMovesToTheDropOffTab() throws Exception {
        // Two CalendarDate entries, one per tab, to match no_of_date 2; both get the primary
        // colour.
        ArrayList<CalendarDate> dates = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CalendarDate date = new CalendarDate();
            date.color = R.color.app_color_primary;
            dates.add(date);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomCalenderTabActivity.class)
                .putExtra("no_of_date", 2).putExtra("selected_tab", 0).putExtra("dates", dates);
        CustomCalenderTabActivity activity = Robolectric.buildActivity(CustomCalenderTabActivity.class, intent).setup().get();
        // Lets the activity's queued work run so the month views exist before the day cells are
        // collected.
        SignedInShipper.idleUntil(() -> true);

        View day = firstEnabledDay(activity.getWindow().getDecorView());
        day.performClick();
        SignedInShipper.idleUntil(() -> true);

        // Picking a day must move the calendar to its second tab and show the pick-up label with a
        // date starting "28/", day first.
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.calander_tl)).getSelectedTabPosition());
        TextView pickup = activity.findViewById(R.id.source_available_date_value_tv);
        assertEquals(View.VISIBLE, pickup.getVisibility());
        assertTrue(pickup.getText().toString().startsWith("28/"));
    }

    /** The first day of the shown months that can be picked: a date cell after today. */
    private static View firstEnabledDay(View root) {
        List<View> days = new ArrayList<>();
        collect(root, days);
        for (View day : days) {
            if (day.isEnabled() && day.isShown() && ((TextView) day).getText().toString().equals("28")) {
                return day;
            }
        }
        throw new AssertionError("no day to pick among " + days.size());
    }

    /**
     * Depth-first walk over the view tree, adding each view whose id is dateText.
     */
    private static void collect(View view, List<View> days) {
        if (view.getId() == R.id.dateText) {
            days.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), days);
            }
        }
    }
}
