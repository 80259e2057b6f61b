/*
 * Checks the trip details screen two ways: opened directly with a trip id, and opened by tapping a
 * suggested-trip tile on the home screen. The second path goes through suggestedTrip, which also
 * checks the tile's bold figure before it returns a details screen whose vessel name has loaded.
 * The pager tests drive pages through tapPage, which lays the pager out, taps a page and returns
 * the preview fragment that opened. previewedPixel closes each picture preview before returning,
 * which keeps tapPage's first-match fragment lookup pointing at the newest preview. A before-each
 * step re-enables the ButterKnife click gate so that taps are not swallowed.
 */
package com.zalvavo.shipper.ui.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.trips.views.MediaPlaybackFragment;
import com.zalvavo.shipper.ui.trips.views.TripDetailsActivity;
import com.zalvavo.shipper.ui.trips.views.ViewLocationActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import app.text.CustomTypefaceSpan;

/**
 * A trip opened by its id (as from a notification or a list) shows the trip the server holds; a
 * suggested trip on the home screen opens with its vessel's pictures and video and its last
 * shared location.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Before
    public void allowTaps() throws Exception {
        // ButterKnife's debouncing listener keeps one static enabled flag for all bound clicks and
        // re-enables it through a posted runnable; forcing it true before each test lets the first
        // tap register even if an earlier tap left it false.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void showsTheTripsVessel() throws Exception {
        SignedInShipper.signUp(server.server());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity.class)
                .putExtra("trip_id", 401);
        TripDetailsActivity activity = Robolectric.buildActivity(TripDetailsActivity.class, intent).setup().get();

        TextView vessel = activity.findViewById(R.id.vessel_name);
        // The name is filled once the trip loads from the server, so non-empty text marks the load
        // as done.
        SignedInShipper.idleUntil(() -> vessel.getText().length() > 0);
        assertEquals("Fath al Khair", vessel.getText().toString());
    }

    @Test
    public void theVesselsPicturesAndVideoOpenFromItsPager() throws Exception {
        TripDetailsActivity trip = suggestedTrip();
        ViewPager pager = trip.findViewById(R.id.vessel_pics_vp);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // There are three pages: the first two are pictures, checked by pixel, and the third is a
        // video.
        assertEquals(3, pager.getAdapter().getCount());

        assertEquals(0xFF2E86C1, previewedPixel(trip, 0));
        pager.setCurrentItem(1);
        assertEquals(0xFFD35400, previewedPixel(trip, 1));

        // By default a ViewPager keeps only the pages next to the current one, so the third page
        // may not be built until the pager moves to it.
        pager.setCurrentItem(2);
        MediaPlaybackFragment video = tapPage(trip, 2);
        PlayerView player = video.getView().findViewById(R.id.video_view);
        // Reaching the ended state means the whole clip was loaded and played; the checks below
        // then show that the video view replaced the image view and that no playback error was
        // recorded.
        SignedInShipper.idleUntil(() -> player.getPlayer().getPlaybackState() == Player.STATE_ENDED);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, video.getView().findViewById(R.id.image_view).getVisibility());
        assertNull(player.getPlayer().getPlayerError());
        assertEquals(Player.STATE_ENDED, player.getPlayer().getPlaybackState());
    }

    @Test
    public void theLastSharedLocationOpensTheMapScreen() throws Exception {
        TripDetailsActivity trip = suggestedTrip();
        // The stand-in's trip shared it yesterday at 08:00 UTC; the screen shows local time.
        ZonedDateTime shared = LocalDate.now(ZoneOffset.UTC).minusDays(1).atTime(8, 0).atZone(ZoneOffset.UTC)
                .withZoneSameInstant(ZoneId.systemDefault());
        // In a zone at UTC+4, 08:00 UTC shows as 12:00 on the same day, while at UTC−10 it becomes
        // 22:00 on the day before, so the day is formatted from the converted time and not from
        // the UTC date.
        String day = shared.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        View row = trip.findViewById(R.id.view_vessel_cl);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The expected text is "Last shared on ", then the day, " | ", the local hour and minute,
        // and finally " - " followed by the place name.
        assertEquals("Last shared on " + day + " | " + shared.format(DateTimeFormatter.ofPattern("HH:mm"))
                + " - Port Sultan Qaboos", ((TextView) trip.findViewById(R.id.location_tv)).getText().toString());

        row.performClick();
        Intent next = shadowOf(trip).getNextStartedActivity();
        assertEquals(ViewLocationActivity.class.getName(), next.getComponent().getClassName());
        ViewLocationActivity map = Robolectric.buildActivity(ViewLocationActivity.class, next).setup().get();
        // The map screen's title carries only the day, without the time.
        assertEquals(day, ((TextView) map.findViewById(R.id.location_title)).getText().toString());
        assertEquals("Port Sultan Qaboos", ((TextView) map.findViewById(R.id.location_tv)).getText().toString());
        assertEquals("Mutrah, Muscat, Oman", ((TextView) map.findViewById(R.id.location_message_tyv)).getText().toString());
    }

    /** Home -> the suggested trip of Fath al Khair -> its details, as the tile opens them. */
    private static TripDetailsActivity suggestedTrip() throws Exception {
        SignedInShipper.signUp(server.server());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView suggested = home.findViewById(R.id.suggested_trips_rv);
        // The list fills after the home screen's request returns, so the wait holds until the tile
        // with this vessel name has been bound.
        SignedInShipper.idleUntil(() -> tile(suggested, "Fath al Khair") != null);
        // The tile's share filled, with its figure in bold.
        Spanned filled = (Spanned) ((TextView) tile(suggested, "Fath al Khair").findViewById(R.id.trip_list_filled_value)).getText();
        // Exactly one typeface span must mark the text, and it must cover just the figure "25" of
        // the filled share.
        CustomTypefaceSpan[] bold = filled.getSpans(0, filled.length(), CustomTypefaceSpan.class);
        assertEquals(1, bold.length);
        assertEquals("25", filled.subSequence(filled.getSpanStart(bold[0]), filled.getSpanEnd(bold[0])).toString());
        tile(suggested, "Fath al Khair").performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(TripDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen is built from the intent the tile started, so it receives whatever
        // extras the home screen put there.
        TripDetailsActivity trip = Robolectric.buildActivity(TripDetailsActivity.class, details).setup().get();
        TextView vessel = trip.findViewById(R.id.vessel_name);
        // Returning only after the name shows means callers start with the trip already loaded.
        SignedInShipper.idleUntil(() -> vessel.getText().length() > 0);
        return trip;
    }

    /**
     * Only rows currently attached to the RecyclerView are searched, so a tile scrolled out of
     * view is not found; the method returns null when none matches, which the waits above treat as
     * not ready.
     */
    private static View tile(RecyclerView list, String vessel) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.trip_list_vessel_name);
            if (name != null && vessel.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the pager's page and returns the preview it opens. */
    private static MediaPlaybackFragment tapPage(TripDetailsActivity trip, int position) {
        // Idling first lets the pager lay out its pages, so their left offsets are set.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = trip.findViewById(R.id.vessel_pics_vp);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side, with page n starting at n pager widths, so with a width of
            // 480 the third page (position 2) has left 960; child order does not follow position.
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                page = pager.getChildAt(i);
            }
        }
        page.findViewById(R.id.clickable_view).performClick();
        // Idling after the tap commits the fragment transaction that adds the preview.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first preview found, so an earlier preview that is still attached would be
        // returned instead of the new one.
        for (Fragment f : trip.getSupportFragmentManager().getFragments()) {
            if (f instanceof MediaPlaybackFragment) {
                return (MediaPlaybackFragment) f;
            }
        }
        return null;
    }

    /** A pixel of the (one-colour) picture that the page's preview shows; the preview is then closed. */
    private static int previewedPixel(TripDetailsActivity trip, int position) throws Exception {
        MediaPlaybackFragment preview = tapPage(trip, position);
        ImageView picture = preview.getView().findViewById(R.id.image_view);
        // The picture loads asynchronously, so the wait ends once a bitmap drawable has been set.
        SignedInShipper.idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        int pixel = ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0);
        // Closing the preview and idling removes its fragment before the next tapPage looks for a
        // new one.
        preview.getView().findViewById(R.id.media_close_IV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return pixel;
    }
}
