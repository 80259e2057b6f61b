/*
 * Drives SingleStepNegotiateActivity under Robolectric by feeding picker results straight back,
 * attaching a picture through the media chooser and tapping Continue. Each test then checks the
 * server's recorded state, its inquiries and medias arrays, rather than only the screen. post()
 * finds the signed-in account's public post in that state and lastUpload() returns the newest
 * media, so assertions can tie what was posted to what was uploaded. Other tests cover the
 * required-field errors and an edit round trip from PostDetailsActivity, in which saving leaves a
 * public post with a new id.
 */
package com.zalvavo.shipper.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.posts.view.MediaChooserDialogFragment;
import com.zalvavo.shipper.ui.posts.view.PostDetailsActivity;
import com.zalvavo.shipper.ui.search.view.SearchSession;
import com.zalvavo.shipper.ui.search.view.SingleStepNegotiateActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import app.config.SessionPrefs;
import app.model.BookingDetails;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The one-screen negotiation: posting a charter cargo to all carriers with a picture of it, the
 * empty form's errors, and a post edited from its details.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleStepNegotiateTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Epoch millis of 10:00 local time on the given day, the form the date picker's DATE_1 and
     * DATE_2 results take.
     */
    private static long millis(LocalDate day) {
        return day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void aPickedPictureIsUploadedAndPostedWithTheCargo() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        // An empty BookingDetails as the search request opens the form with nothing filled in.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SingleStepNegotiateActivity.class)
                .putExtra("search_request", new BookingDetails());
        SingleStepNegotiateActivity activity = Robolectric.buildActivity(SingleStepNegotiateActivity.class, start).setup().get();

        SignedInShipper.tap(activity, R.id.source_port_et);
        // Delivers the port picker's result without running it: Sohar, id 2, to Bandar Abbas, id
        // 5.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("source_port_id", 2).putExtra("source_port_name", "Sohar")
                .putExtra("destination_port_id", 5).putExtra("destination_port_name", "Bandar Abbas"));
        SignedInShipper.tap(activity, R.id.pickup_date_et);
        // Pick-up seven days ahead and drop-off five days after that.
        LocalDate pickUp = LocalDate.now().plusDays(7);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("DATE_1", millis(pickUp)).putExtra("DATE_2", millis(pickUp.plusDays(5))));
        SignedInShipper.tap(activity, R.id.chartering_check_label);
        ((TextView) activity.findViewById(R.id.weight_value)).setText("150000");
        ((TextView) activity.findViewById(R.id.price_per_ton_value)).setText("14");

        pickPicture(activity);

        SignedInShipper.tap(activity, R.id.continue_TV);
        // Continue posts asynchronously, so the test polls the server state until a public post
        // exists for the account.
        SignedInShipper.idleUntil(() -> post(signedIn) != null);

        JsonArray medias = post(signedIn).getAsJsonObject("cargo_details").getAsJsonArray("cargo_medias");
        // The post must carry exactly one media, whose id and url match the newest upload, which
        // ties the picked picture to the posted cargo.
        JsonObject uploaded = lastUpload();
        assertEquals(1, medias.size());
        assertEquals(uploaded.get("media_id").getAsInt(), medias.get(0).getAsJsonObject().get("media_id").getAsInt());
        assertEquals(uploaded.get("url").getAsString(), medias.get(0).getAsJsonObject().get("url").getAsString());
    }

    /** Picks a picture from the gallery through the media step and waits until it is uploaded and shown. */
    private static void pickPicture(SingleStepNegotiateActivity activity) throws Exception {
        // Grants the media-read permissions so permission checks pass when the gallery option is
        // chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        SignedInShipper.tap(activity, R.id.add_media_TV);
        // Finds the chooser dialog among the activity's fragments; if more than one matches, the
        // last found is used.
        MediaChooserDialogFragment chooser = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MediaChooserDialogFragment) chooser = (MediaChooserDialogFragment) f;
        }
        chooser.getDialog().findViewById(R.id.gallery_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Writes a real 64 by 48 JPEG into the cache so the Uri returned as the gallery result
        // points to a readable file.
        File picture = new File(activity.getCacheDir(), "cargo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The media step is hosted in fragment_FL; the wait ends once its grid shows the picked
        // picture.
        Fragment media = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_FL);
        RecyclerView picked = media.requireView().findViewById(R.id.media_GV);
        SignedInShipper.idleUntil(() -> picked.getAdapter() != null && picked.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aPictureIsAddedWhileEditingAPost() throws Exception {
        SignedInShipper.signUp(server.server());
        // A request with setPassengerCount(77) and setLoaded(true), as the names stand; with it
        // the picked picture's id must end up as the only entry in SearchSession's numbers.
        BookingDetails edit = new BookingDetails();
        edit.setPassengerCount(77);
        edit.setLoaded(true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SingleStepNegotiateActivity.class)
                .putExtra("search_request", edit);
        SingleStepNegotiateActivity activity = Robolectric.buildActivity(SingleStepNegotiateActivity.class, start).setup().get();

        pickPicture(activity);

        assertEquals(List.of(lastUpload().get("media_id").getAsInt()), SearchSession.getInstance().getNumbers());
    }

    /** Post to NAU from a port group's results opens the form empty: Continue marks what is missing and posts nothing. */
    @Test
    public void continueOnTheEmptyFormMarksWhatIsMissing() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        BookingDetails group = new BookingDetails();
        // A request with setCapacity(1), as from a port group's results; the form still opens
        // empty.
        group.setCapacity(1);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SingleStepNegotiateActivity.class)
                .putExtra("search_request", group);
        SingleStepNegotiateActivity activity = Robolectric.buildActivity(SingleStepNegotiateActivity.class, start).setup().get();

        SignedInShipper.tap(activity, R.id.continue_TV);

        // String.valueOf turns a missing error into "null", so a field without an error fails the
        // comparison instead of throwing.
        String required = activity.getString(R.string.field_required);
        assertEquals(required, String.valueOf(((TextInputLayout) activity.findViewById(R.id.source_port_til)).getError()));
        assertEquals(required, String.valueOf(((TextInputLayout) activity.findViewById(R.id.pickup_date_til)).getError()));
        assertEquals(required, String.valueOf(((TextInputLayout) activity.findViewById(R.id.weight_til)).getError()));
        assertNull(post(signedIn));
    }

    @Test
    public void aWeightOfOnlyADotIsMarkedAsMissing() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SingleStepNegotiateActivity.class)
                .putExtra("search_request", new BookingDetails());
        SingleStepNegotiateActivity activity = Robolectric.buildActivity(SingleStepNegotiateActivity.class, start).setup().get();
        ((TextView) activity.findViewById(R.id.weight_value)).setText(".");

        SignedInShipper.tap(activity, R.id.continue_TV);

        assertEquals(activity.getString(R.string.field_required),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.weight_til)).getError()));
        assertNull(post(signedIn));
    }

    /**
     * Edit in a post's details opens the form with the post's values; Save replaces the post, which
     * keeps its picture, and the details show the saved one.
     */
    @Test
    public void anEditedPostIsSaved() throws Exception {
        SignedInShipper signedIn = SignedInShipper.signUp(server.server());
        // Session values set before PostDetailsActivity is opened, so the details screen loads
        // with a complete, VRFD profile.
        SessionPrefs.getInstance().setPercentageOfCompletion(100);
        SessionPrefs.getInstance().setUserStatus("VRFD");
        LocalDate pickUp = LocalDate.now().plusDays(7);
        // Uploads a three-byte file straight to medias/ as the multipart part "file", giving a
        // media id without going through the chooser.
        Request upload = new Request.Builder().url(server.server().baseUrl() + "medias/")
                .header("Authorization", "Bearer " + SessionPrefs.getInstance().getAlias())
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "cargo.jpg",
                        RequestBody.create(MediaType.get("image/jpeg"), new byte[]{1, 2, 3})).build()).build();
        new OkHttpClient().newCall(upload).execute().close();
        int picture = lastUpload().get("media_id").getAsInt();
        // Creates the post through the API with the picture in selected_ids, then reads the new
        // inquiry id from the first element of response_data.
        int id = signedIn.call("inquiry/public-quotes/", "{\"pick_up_date\":\"" + pickUp + "\",\"drop_off_date\":\""
                + pickUp.plusDays(5) + "\",\"source_port_id\":2,\"destination_port_id\":5,\"is_chartering\":true,"
                + "\"price\":14,\"cargo_details\":{\"total_weight_in_kg\":150000,\"selected_ids\":[" + picture + "]}}")
                .getAsJsonArray("response_data").get(0).getAsJsonObject().get("inquiry_id").getAsInt();
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class).putExtra("cargoId", id);
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, opened).setup().get();
        // Waits until the details screen has loaded the post and shows its id.
        SignedInShipper.idleUntil(() -> text(details, R.id.post_id_value).equals(String.valueOf(id)));

        shadowOf(details).clickMenuItem(R.id.edit);
        shadowOf(Looper.getMainLooper()).idle();
        // The intent started by Edit is used to build the form, so the form is filled from the
        // post.
        SingleStepNegotiateActivity form = Robolectric.buildActivity(SingleStepNegotiateActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("Sohar", text(form, R.id.source_port_et));
        assertEquals("Bandar Abbas", text(form, R.id.destination_port_et));
        // The date appears as dd/MM/yyyy, and the price per ton with two decimals, 14 as "14.00".
        assertEquals(pickUp.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), text(form, R.id.pickup_date_et));
        assertEquals("150000", text(form, R.id.weight_value));
        assertEquals("14.00", text(form, R.id.price_per_ton_value));

        ((TextView) form.findViewById(R.id.weight_value)).setText("120000");
        ((TextView) form.findViewById(R.id.price_per_ton_value)).setText("15");
        SignedInShipper.tap(form, R.id.continue_TV);
        // Saving replaces the post, so the wait ends only when the account's public post has an id
        // other than the original one.
        SignedInShipper.idleUntil(() -> post(signedIn) != null && post(signedIn).get("id").getAsInt() != id);

        JsonObject saved = post(signedIn);
        assertEquals(120000.0, saved.getAsJsonObject("cargo_details").get("total_weight_in_kg").getAsDouble(), 0.01);
        assertEquals(15.0, saved.get("price").getAsDouble(), 0.01);
        // The picture is carried over although the edit never touched the media step.
        assertEquals(picture, saved.getAsJsonObject("cargo_details").getAsJsonArray("cargo_medias").get(0).getAsJsonObject()
                .get("media_id").getAsInt());
        String savedId = saved.get("id").getAsString();
        // The details screen, still open, must refresh to show the saved post's id.
        SignedInShipper.idleUntil(() -> text(details, R.id.post_id_value).equals(savedId));
        assertEquals(savedId, text(details, R.id.post_id_value));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Newest entry of the server's medias array; with no upload yet, get(-1) throws.
     */
    private static JsonObject lastUpload() {
        JsonArray medias = server.server().state().getAsJsonArray("medias");
        return medias.get(medias.size() - 1).getAsJsonObject();
    }

    /**
     * First inquiry in the server state that belongs to the signed-in account and has type
     * public_post, or null if there is none; so the edit test's wait can end only when the first
     * such match is a post other than the original.
     */
    private static JsonObject post(SignedInShipper signedIn) {
        for (JsonElement e : server.server().state().getAsJsonArray("inquiries")) {
            JsonObject inquiry = e.getAsJsonObject();
            if (inquiry.get("shipper_account_id").getAsInt() == signedIn.accountId
                    && "public_post".equals(inquiry.get("inquiry_type").getAsString())) {
                return inquiry;
            }
        }
        return null;
    }
}
