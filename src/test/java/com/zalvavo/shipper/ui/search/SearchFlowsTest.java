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
import android.widget.TextView;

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
import com.zalvavo.shipper.ui.posts.view.MediaChooserDialogFragment;
import com.zalvavo.shipper.ui.search.view.NegotiateActivity;
import com.zalvavo.shipper.ui.search.view.NegotiateCharteringActivity;
import com.zalvavo.shipper.ui.search.view.PostToNauCharteringActivity;
import com.zalvavo.shipper.ui.search.view.SearchResultsActivity;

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

import app.model.BookingDetails;
import app.model.CargoCategory;
import app.model.SearchFilter;
import app.model.VesselTrip;

/**
 * Finding a trip and asking for it, against the stand-in server: its trips run 401 (Muscat to
 * Jebel Ali), 402 (chartering, Sohar to Bandar Abbas), 403 (Jebel Ali to Karachi to Mumbai) and
 * 404 (Muscat to Salalah).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFlowsTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** A search as the search screens build it: source port id, destination port id (or null). */
    private static BookingDetails search(Integer from, Integer to) {
        BookingDetails request = new BookingDetails();
        request.setAccountId(from);
        request.setQuoteId(to);
        request.setName2("Muscat");
        request.setImageUrl("Jebel Ali");
        return request;
    }

    private static RecyclerView loaded(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        SignedInShipper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /** The vessel names of the trip rows shown (the header and the trailing row have none). */
    private static List<String> vesselNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.vessel_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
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

        assertEquals(List.of("Fath al Khair"), vesselNames(list));
    }

    @Test
    public void filterAndSortTheResults() throws Exception {
        SignedInShipper.signUp(server.server());
        SearchResultsActivity activity = results(search(1, null));
        RecyclerView list = loaded(activity, R.id.search_result_rv);
        // 401 leaves first and costs 18 to 25 a ton, 404 leaves later and costs 15 to 20.
        assertEquals(4, list.getAdapter().getItemCount());

        activity.onFilterApplied("asc", "rate");
        SignedInShipper.idleUntil(() -> true);
        List<VesselTrip> sorted = shownTrips(activity);
        assertEquals(Integer.valueOf(404), sorted.get(0).getId());
        assertEquals(Integer.valueOf(401), sorted.get(1).getId());

        SearchFilter over100 = new SearchFilter();
        over100.setSearchText("100,500");
        over100.setChartering(true);
        activity.onFilterItemSelected(over100, "rate");
        activity.onFilterApplied("asc", "rate");
        SignedInShipper.idleUntil(() -> true);
        assertTrue(shownTrips(activity).isEmpty());
    }

    /** The trips in the results list, without its header and trailing row. */
    @SuppressWarnings("unchecked")
    private static List<VesselTrip> shownTrips(SearchResultsActivity activity) throws Exception {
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
        assertEquals(1, trips.size());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NegotiateCharteringActivity.class)
                .putExtra("search_request", charterSearch()).putExtra("trips", trips);
        NegotiateCharteringActivity activity = Robolectric.buildActivity(NegotiateCharteringActivity.class, intent).setup().get();
        SignedInShipper.idleUntil(() -> true);
        activity.findViewById(R.id.continue_TV).performClick();
        SignedInShipper.idleUntil(() -> !inquiries(signedIn, "quote").isEmpty());

        List<JsonObject> quotes = inquiries(signedIn, "quote");
        assertEquals(1, quotes.size());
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
        assertEquals(150000.0, post.getAsJsonObject("cargo_details").get("total_weight_in_kg").getAsDouble(), 0.01);
        assertEquals(5, post.getAsJsonObject("destination_port").get("id").getAsInt());
    }

    @Test
    public void editingAPostWithoutAWeightShowsTheError() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        BookingDetails edit = charterSearch();
        edit.setPassengerCount(77);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostToNauCharteringActivity.class)
                .putExtra("search_request", edit);
        PostToNauCharteringActivity activity = Robolectric.buildActivity(PostToNauCharteringActivity.class, intent).setup().get();

        ((TextView) activity.findViewById(R.id.post_to_nau_weight_et)).setText("");
        activity.findViewById(R.id.continue_TV).performClick();
        SignedInShipper.idleUntil(() -> true);

        TextInputLayout weight = activity.findViewById(R.id.post_to_nau_weight_til);
        assertEquals(activity.getString(R.string.enter_chartering_gross_weight), String.valueOf(weight.getError()));
        assertTrue(inquiries(signedIn, "public_post").isEmpty());
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The three-step negotiation as the results screen starts it for the picked trips: cargo, a picture, the price. */
    @Test
    public void negotiateAQuoteInThreeSteps() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        BookingDetails request = search(1, 4);
        request.setName(java.time.LocalDate.now().plusDays(4).toString());
        request.setSourcePort(java.time.LocalDate.now().plusDays(8).toString());
        SearchResultsActivity found = results(request);
        loaded(found, R.id.search_result_rv);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NegotiateActivity.class)
                .putExtra("search_request", request).putExtra("trips", new ArrayList<>(shownTrips(found)));
        NegotiateActivity activity = Robolectric.buildActivity(NegotiateActivity.class, intent).setup().get();

        CargoCategory general = new Gson().fromJson("{\"code\":\"GENL\",\"name\":\"General cargo\","
                + "\"cargo_types\":[{\"id\":1,\"code\":\"FOOD\",\"name\":\"Foodstuff\"}]}", CargoCategory.class);
        tap(activity, R.id.cargo_category_et);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selected_category", general));
        tap(activity, R.id.cargo_type_et);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selected_type", general.getCargoTypes().get(0)));
        ((TextView) activity.findViewById(R.id.package_number_et)).setText("10");
        ((TextView) activity.findViewById(R.id.package_weight_et)).setText("500");
        tap(activity, R.id.continue_TV);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        tap(activity, R.id.add_media_TV);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MediaChooserDialogFragment) {
                ((MediaChooserDialogFragment) f).getDialog().findViewById(R.id.gallery_container).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        File picture = new File(activity.getCacheDir(), "cargo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        RecyclerView picked = activity.findViewById(R.id.media_GV);
        SignedInShipper.idleUntil(() -> picked.getAdapter() != null && picked.getAdapter().getItemCount() > 0);
        tap(activity, R.id.continue_TV);

        RecyclerView quote = activity.findViewById(R.id.cargo_list_rv);
        quote.measure(0, 0);
        quote.layout(0, 0, 1080, 10000);
        TextView price = null;
        for (int i = 0; i < quote.getChildCount(); i++) {
            if (price == null) price = quote.getChildAt(i).findViewById(R.id.negotiate_carrier_rate_et);
        }
        price.setText("20");
        tap(activity, R.id.continue_TV);
        SignedInShipper.idleUntil(() -> !inquiries(signedIn, "quote").isEmpty());

        JsonObject sent = inquiries(signedIn, "quote").get(0);
        JsonObject cargo = sent.getAsJsonObject("cargo_details");
        JsonObject uploaded = server.server().state().getAsJsonArray("medias").get(0).getAsJsonObject();
        assertEquals(401, sent.getAsJsonObject("trip_details").get("id").getAsInt());
        assertEquals(20.0, sent.getAsJsonObject("shipper_quote").get("price").getAsDouble(), 0.01);
        assertEquals("GENL", cargo.getAsJsonObject("cargo_category").get("code").getAsString());
        assertEquals(10, cargo.get("package_count").getAsInt());
        assertEquals(uploaded.get("media_id").getAsInt(), cargo.getAsJsonArray("cargo_medias").get(0).getAsJsonObject().get("media_id").getAsInt());
    }
}
