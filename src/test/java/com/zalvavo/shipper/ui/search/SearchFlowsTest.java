/*
 * Runs the search, results, filter and negotiation screens against the server held by the class
 * rule. It checks both what the screens show and the inquiries the app posts. Requests are
 * BookingDetails objects filled as the search screens fill them and passed as the search_request
 * extra. Helpers lay out lists so their rows exist as views, open the filter panel and pick
 * choices by row position, and read server state back as JSON. Tests that post something poll
 * until the matching inquiry appears, filtered by the shipper's account id, because every test
 * shares one server.
 */
package com.zalvavo.shipper.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.auth.view.SignInActivity;
import com.zalvavo.shipper.ui.posts.view.MediaChooserDialogFragment;
import com.zalvavo.shipper.ui.search.view.NauSearchResultsActivity;
import com.zalvavo.shipper.ui.search.view.NegotiateActivity;
import com.zalvavo.shipper.ui.search.view.NegotiateCharteringActivity;
import com.zalvavo.shipper.ui.search.view.PostToNauCharteringActivity;
import com.zalvavo.shipper.ui.search.view.SearchFilterFragment;
import com.zalvavo.shipper.ui.search.view.SearchResultsActivity;
import com.zalvavo.shipper.ui.search.view.SingleStepNegotiateActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.config.SessionPrefs;
import app.model.BookingDetails;
import app.model.CargoCategory;
import app.model.VesselTrip;

/**
 * Finding a trip and asking for it, against the stand-in server: its trips run 401 (Muscat to
 * Jebel Ali), 402 (chartering, Sohar to Bandar Abbas), 403 (Jebel Ali to Karachi to Mumbai) and
 * 404 (Muscat to Salalah).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFlowsTest {

    /**
     * Shared by every test; inquiries() filters by account id and type, so entries other tests
     * leave are not counted.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** A search as the search screens build it: source port id, destination port id (or null). */
    private static BookingDetails search(Integer from, Integer to) {
        // setAccountId takes the source port id and setQuoteId the destination id. The two name
        // strings are always Muscat and Jebel Ali, whatever ids are passed.
        BookingDetails request = new BookingDetails();
        request.setAccountId(from);
        request.setQuoteId(to);
        request.setDescription("Muscat");
        request.setImageUrl("Jebel Ali");
        return request;
    }

    private static RecyclerView loaded(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        // The list holds a header and a trailing row besides the trips, so more than two items
        // means at least one trip has loaded.
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        // Measuring with spec 0 (UNSPECIFIED) and laying out 10000 pixels tall creates a child
        // view for every row. getChildAt sees only rows that have been laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /** The vessel names of the trip rows shown (the header and the trailing row have none). */
    private static List<String> vesselNames(RecyclerView list) {
        return texts(list, R.id.vessel_name);
    }

    /** The texts of one view of each row shown, the list laid out afresh. */
    private static List<String> texts(RecyclerView list, int id) {
        // Lays out again on each call, because filtering or sorting replaces the adapter's data
        // and the rows are rebound only on layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without this view, such as the header and the trailing row, are skipped.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static SearchResultsActivity results(BookingDetails request) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class)
                .putExtra("search_request", request);
        return Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
    }

    @Test
    public void searchBetweenTwoPortsShowsOnlyTheTripsBetweenThem() throws Exception {
        SignedInShipper.signUp(server.server());
        RecyclerView list = loaded(results(search(1, 4)), R.id.search_result_rv);

        // Only one trip row is shown between ports 1 and 4.
        assertEquals(List.of("Fath al Khair"), vesselNames(list));
    }

    @Test
    public void filterAndSortTheResults() throws Exception {
        SignedInShipper.signUp(server.server());
        SearchResultsActivity activity = results(search(1, null));
        RecyclerView list = loaded(activity, R.id.search_result_rv);
        // 401 leaves first and costs 18 to 25 a ton, 404 leaves later and costs 15 to 20.
        assertEquals(4, list.getAdapter().getItemCount());

        SearchFilterFragment panel = openFilters(activity);
        sortBy(activity, 0);
        apply(panel);
        List<VesselTrip> sorted = shownTrips(activity);
        // Sorting by rate from low to high puts 404 (from 15) before 401 (from 18). This is the
        // reverse of their departure order.
        assertEquals(Integer.valueOf(404), sorted.get(0).getId());
        assertEquals(Integer.valueOf(401), sorted.get(1).getId());

        panel = openFilters(activity);
        // Rate (the first filter type): "100 - 500 AED", below the options' title row.
        pick(panel, 0, 2);
        apply(panel);
        // With that rate range picked, no trip is left in the displayed list.
        assertTrue(shownTrips(activity).isEmpty());
    }

    /** Opens the results' filter panel from the menu. */
    private static SearchFilterFragment openFilters(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.filter);
        // Clicking the menu item adds the fragment; idling runs the transaction so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchFilterFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("SearchFilterFragment");
    }

    /** Picks a choice of the open panel's sort menu (0: rate per ton, low to high). */
    private static void sortBy(Activity activity, int choice) {
        shadowOf(activity).clickMenuItem(R.id.sort_item);
        // The sort menu opens as a popup whose content is a ListView. The choice is clicked by
        // position, with the id set equal to the position.
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        choices.performItemClick(null, choice, choice);
    }

    /** Picks one option of one filter type in the open panel. */
    private static void pick(SearchFilterFragment panel, int typeRow, int optionRow) {
        // Each list is laid out before getChildAt, and the looper is idled after each click,
        // because a click on a type row reloads the options list.
        panel.filterTypesRv.measure(0, 0);
        panel.filterTypesRv.layout(0, 0, 1080, 10000);
        panel.filterTypesRv.getChildAt(typeRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel.filterItemsRv.measure(0, 0);
        panel.filterItemsRv.layout(0, 0, 1080, 10000);
        panel.filterItemsRv.getChildAt(optionRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void apply(SearchFilterFragment panel) {
        // The picked options and sort take effect only on Apply; idling lets the list update
        // before the caller reads it.
        panel.requireView().findViewById(R.id.applybutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The trips leaving from a port group, as a tap on its marker on the home screen's map opens them. */
    private static NauSearchResultsActivity groupTrips(int group) throws InterruptedException {
        BookingDetails request = new BookingDetails();
        // setCapacity carries the port group number the map marker passes.
        request.setCapacity(group);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NauSearchResultsActivity.class)
                .putExtra("search_request", request);
        NauSearchResultsActivity activity = Robolectric.buildActivity(NauSearchResultsActivity.class, intent).setup().get();
        ViewGroup middleRow = activity.findViewById(R.id.row3LL);
        // The screen fills the tiles of the middle row once the trips have loaded, so tiles there
        // mean the results are in.
        SignedInShipper.idleUntil(() -> middleRow.getChildCount() > 0);
        return activity;
    }

    /** The results as a list (the list-view item in the menu). */
    private static RecyclerView listed(NauSearchResultsActivity activity) {
        // The list-view menu item shows the same results in nau_search_results_rv.
        shadowOf(activity).clickMenuItem(R.id.list_view);
        return activity.findViewById(R.id.nau_search_results_rv);
    }

    @Test
    public void aTripTypeKeepsTheTripsOfThatType() throws Exception {
        SignedInShipper.signUp(server.server());
        NauSearchResultsActivity activity = groupTrips(1);
        RecyclerView list = listed(activity);
        // Group 1 lists three trips, two of them run by Fath al Khair.
        assertEquals(List.of("Fath al Khair", "Al Bustan", "Fath al Khair"), texts(list, R.id.vessel_name_tv));

        SearchFilterFragment panel = openFilters(activity);
        // Trip type (the sixth filter type): Chartering.
        pick(panel, 5, 1);
        apply(panel);

        // Only Al Bustan is left, so it is the group's one chartering trip.
        assertEquals(List.of("Al Bustan"), texts(list, R.id.vessel_name_tv));
    }

    @Test
    public void sortReordersTheTripsOfAPortGroup() throws Exception {
        SignedInShipper.signUp(server.server());
        NauSearchResultsActivity activity = groupTrips(1);
        RecyclerView list = listed(activity);

        SearchFilterFragment panel = openFilters(activity);
        sortBy(activity, 0);
        apply(panel);

        // The three rate ranges come out in ascending order of their lower bounds.
        assertEquals(List.of("12 - 16 AED", "15 - 20 AED", "18 - 25 AED"), texts(list, R.id.vessel_rate_tv));
    }

    /** A tapped tile of the results shows its trip; a verified shipper's "I'm interested" opens the negotiation for it. */
    @Test
    public void aTappedTripLeadsToItsNegotiation() throws Exception {
        SignedInShipper.signUp(server.server());
        SessionPrefs.getInstance().setPercentageOfCompletion(100);
        SessionPrefs.getInstance().setUserStatus("VRFD");
        NauSearchResultsActivity activity = groupTrips(1);

        // The middle row's first tile: the trip leaving first, 401.
        ((ViewGroup) activity.findViewById(R.id.row3LL)).getChildAt(0).findViewById(R.id.search_map_item_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fath al Khair", ((TextView) activity.findViewById(R.id.vessel_name_tv)).getText().toString());
        assertEquals("25% filled", ((TextView) activity.findViewById(R.id.vessel_filled_capacity)).getText().toString());

        activity.findViewById(R.id.iam_interested_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negotiation receives the whole trip as the serializable "trip" extra.
        Intent negotiation = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleStepNegotiateActivity.class.getName(), negotiation.getComponent().getClassName());
        assertEquals(Integer.valueOf(401), ((VesselTrip) negotiation.getSerializableExtra("trip")).getId());
    }

    /** The trips in the results list, without its header and trailing row. */
    @SuppressWarnings("unchecked")
    private static List<VesselTrip> shownTrips(SearchResultsActivity activity) throws Exception {
        // Reads the private displayedTrips list by reflection. Null entries and trips without an
        // id, which are the header and the trailing row, are dropped, so the order of the real
        // trips is kept.
        java.lang.reflect.Field field = SearchResultsActivity.class.getDeclaredField("displayedTrips");
        field.setAccessible(true);
        List<VesselTrip> trips = new ArrayList<>();
        for (VesselTrip trip : (List<VesselTrip>) field.get(activity)) {
            if (trip != null && trip.getId() != null) {
                trips.add(trip);
            }
        }
        return trips;
    }

    private static List<JsonObject> inquiries(SignedInShipper signedIn, String type) {
        List<JsonObject> found = new ArrayList<>();
        // Returns the inquiries of this shipper whose inquiry_type equals type, such as "quote" or
        // "public_post". An inquiry without either field makes getAsInt or getAsString throw.
        for (JsonElement e : server.server().state().getAsJsonArray("inquiries")) {
            JsonObject inquiry = e.getAsJsonObject();
            if (inquiry.get("shipper_account_id").getAsInt() == signedIn.accountId
                    && type.equals(inquiry.get("inquiry_type").getAsString())) {
                found.add(inquiry);
            }
        }
        return found;
    }

    /** A chartering search from Sohar to Bandar Abbas with its dates, as the search form sends it. */
    private static BookingDetails charterSearch() {
        // Ports 2 to 5. setName and setSourcePort take the dates as ISO strings, 7 and 12 days
        // from today, so they always lie ahead. setTotalPrice takes the weight of 150000, which
        // the marketplace post test finds as total_weight_in_kg.
        BookingDetails request = search(2, 5);
        request.setActive(true);
        request.setName(java.time.LocalDate.now().plusDays(7).toString());
        request.setSourcePort(java.time.LocalDate.now().plusDays(12).toString());
        request.setTotalPrice(150000.0);
        return request;
    }

    @Test
    public void negotiateAQuoteForACharterTrip() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        SearchResultsActivity found = results(charterSearch());
        loaded(found, R.id.search_result_rv);
        ArrayList<VesselTrip> trips = new ArrayList<>(shownTrips(found));
        // Only trip 402 matches the charter search.
        assertEquals(1, trips.size());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NegotiateCharteringActivity.class)
                .putExtra("search_request", charterSearch()).putExtra("trips", trips);
        NegotiateCharteringActivity activity = Robolectric.buildActivity(NegotiateCharteringActivity.class, intent).setup().get();
        // The condition is always true, so this only lets idleUntil do its own processing before
        // the tap.
        SignedInShipper.idleUntil(() -> true);
        activity.findViewById(R.id.continue_TV).performClick();
        SignedInShipper.idleUntil(() -> !inquiries(signedIn, "quote").isEmpty());

        List<JsonObject> quotes = inquiries(signedIn, "quote");
        assertEquals(1, quotes.size());
        // The quote posted on continue is for trip 402.
        assertEquals(402, quotes.get(0).getAsJsonObject("trip_details").get("id").getAsInt());
    }

    @Test
    public void postACharterCargoToTheMarketplace() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostToNauCharteringActivity.class)
                .putExtra("search_request", charterSearch());
        PostToNauCharteringActivity activity = Robolectric.buildActivity(PostToNauCharteringActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.post_to_nau_rate_et)).setText("14");
        activity.findViewById(R.id.continue_TV).performClick();
        SignedInShipper.idleUntil(() -> !inquiries(signedIn, "public_post").isEmpty());

        JsonObject post = inquiries(signedIn, "public_post").get(0);
        // The weight and destination come from the search request, not the form: 150000 from
        // setTotalPrice and port 5.
        assertEquals(150000.0, post.getAsJsonObject("cargo_details").get("total_weight_in_kg").getAsDouble(), 0.01);
        assertEquals(5, post.getAsJsonObject("destination_port").get("id").getAsInt());
    }

    @Test
    public void editingAPostWithoutAWeightShowsTheError() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        BookingDetails edit = charterSearch();
        // Unlike the marketplace post test, this request carries setPassengerCount(77).
        edit.setPassengerCount(77);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostToNauCharteringActivity.class)
                .putExtra("search_request", edit);
        PostToNauCharteringActivity activity = Robolectric.buildActivity(PostToNauCharteringActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.post_to_nau_weight_et)).setText("");
        activity.findViewById(R.id.continue_TV).performClick();
        SignedInShipper.idleUntil(() -> true);

        TextInputLayout weight = activity.findViewById(R.id.post_to_nau_weight_til);
        // Continue is blocked: the weight field shows the required-weight message and no public
        // post reaches the server.
        assertEquals(activity.getString(R.string.enter_chartering_gross_weight), String.valueOf(weight.getError()));
        assertTrue(inquiries(signedIn, "public_post").isEmpty());
    }

    @Test
    public void switchingFromPackagesToContainersAsksForTheContainerGrossWeight() throws Exception {
        SignedInShipper.signUp(server.server());
        BookingDetails request = search(1, 4);
        SearchResultsActivity found = results(request);
        loaded(found, R.id.search_result_rv);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NegotiateActivity.class)
                .putExtra("search_request", request).putExtra("trips", new ArrayList<>(shownTrips(found)));
        NegotiateActivity activity = Robolectric.buildActivity(NegotiateActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.package_number_et)).setText("10");
        ((TextView) activity.findViewById(R.id.package_weight_et)).setText("500");
        // The package fields are filled before the switch, so continue can fail only on the
        // container's gross weight, which is still empty.
        SignedInShipper.tap(activity, R.id.cargo_container_rb);
        SignedInShipper.tap(activity, R.id.continue_TV);

        TextInputLayout weight = activity.findViewById(R.id.container_gross_weight_til);
        assertEquals(activity.getString(R.string.enter_gross_weight), String.valueOf(weight.getError()));
    }

    @Test
    public void aSignedOutShipperInterestedInATripIsAskedToSignIn() throws Exception {
        // There is no signUp here, so no shipper is in the session. Row 1 is the first trip row
        // after the header.
        SearchResultsActivity activity = results(search(1, 4));
        RecyclerView list = loaded(activity, R.id.search_result_rv);
        SignedInShipper.row(list, 1).performLongClick();

        // checkedPerformClick fails unless the button is visible and enabled at this point.
        shadowOf(screenInterestedButton(activity)).checkedPerformClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The results screen's own "I'm interested" button, beside the list (each trip row has one with the same id). */
    private static View screenInterestedButton(Activity activity) {
        // Only the direct children of bottom_panel's parent are searched. A findViewById from the
        // activity could return a row's button with the same id instead. The method returns null
        // if the button is not among them.
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.bottom_panel).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.iam_interested_bt) return screen.getChildAt(i);
        }
        return null;
    }

    /** The three-step negotiation as the results screen starts it for the picked trips: cargo, a picture, the price. */
    @Test
    public void negotiateAQuoteInThreeSteps() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        BookingDetails request = search(1, 4);
        // The departure window runs from 4 to 8 days ahead.
        request.setName(java.time.LocalDate.now().plusDays(4).toString());
        request.setSourcePort(java.time.LocalDate.now().plusDays(8).toString());
        SearchResultsActivity found = results(request);
        loaded(found, R.id.search_result_rv);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NegotiateActivity.class)
                .putExtra("search_request", request).putExtra("trips", new ArrayList<>(shownTrips(found)));
        NegotiateActivity activity = Robolectric.buildActivity(NegotiateActivity.class, intent).setup().get();

        CargoCategory general = new Gson().fromJson("{\"code\":\"GENL\",\"name\":\"General cargo\","
                + "\"cargo_types\":[{\"id\":1,\"code\":\"FOOD\",\"name\":\"Foodstuff\"}]}", CargoCategory.class);
        // Each picker starts an activity, and receiveResult answers it as if a choice had been
        // made. The category is GENL, and its single type is FOOD.
        SignedInShipper.tap(activity, R.id.cargo_category_et);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selected_category", general));
        SignedInShipper.tap(activity, R.id.cargo_type_et);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selected_type", general.getCargoTypes().get(0)));
        ((TextView) activity.findViewById(R.id.package_number_et)).setText("10");
        ((TextView) activity.findViewById(R.id.package_weight_et)).setText("500");
        SignedInShipper.tap(activity, R.id.continue_TV);

        // The media permissions are granted beforehand, so the add-media tap does not stop to ask
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        SignedInShipper.tap(activity, R.id.add_media_TV);
        // Clicking the chooser's gallery entry starts a picker activity, and its intent is
        // answered below.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MediaChooserDialogFragment) {
                ((MediaChooserDialogFragment) f).getDialog().findViewById(R.id.gallery_container).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A real 64 × 48 JPEG is written to the cache directory and returned as the picker's
        // result, so the screen has an actual file to show and upload.
        File picture = new File(activity.getCacheDir(), "cargo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        RecyclerView picked = activity.findViewById(R.id.media_GV);
        // Waits for the picture to appear in media_GV before continuing to the price step.
        SignedInShipper.idleUntil(() -> picked.getAdapter() != null && picked.getAdapter().getItemCount() > 0);
        SignedInShipper.tap(activity, R.id.continue_TV);

        RecyclerView quote = activity.findViewById(R.id.cargo_list_rv);
        quote.measure(0, 0);
        quote.layout(0, 0, 1080, 10000);
        // Takes the first row that has the carrier rate field. If no row has it, price stays null
        // and setText fails.
        TextView price = null;
        for (int i = 0; i < quote.getChildCount(); i++) {
            if (price == null) price = quote.getChildAt(i).findViewById(R.id.negotiate_carrier_rate_et);
        }
        price.setText("20");
        SignedInShipper.tap(activity, R.id.continue_TV);
        // The final continue posts the quote; polled until the server holds it.
        SignedInShipper.idleUntil(() -> !inquiries(signedIn, "quote").isEmpty());

        JsonObject sent = inquiries(signedIn, "quote").get(0);
        JsonObject cargo = sent.getAsJsonObject("cargo_details");
        // The quote must name trip 401, price 20, category GENL and 10 packages. Its cargo_medias
        // entry must point at the first media the server stored.
        JsonObject uploaded = server.server().state().getAsJsonArray("medias").get(0).getAsJsonObject();
        assertEquals(401, sent.getAsJsonObject("trip_details").get("id").getAsInt());
        assertEquals(20.0, sent.getAsJsonObject("shipper_quote").get("price").getAsDouble(), 0.01);
        assertEquals("GENL", cargo.getAsJsonObject("cargo_category").get("code").getAsString());
        assertEquals(10, cargo.get("package_count").getAsInt());
        assertEquals(uploaded.get("media_id").getAsInt(), cargo.getAsJsonArray("cargo_medias").get(0).getAsJsonObject().get("media_id").getAsInt());
    }
}
