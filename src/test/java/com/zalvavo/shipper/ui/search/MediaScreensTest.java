/*
 * Checks the arrow buttons of the full-screen picture preview against its ViewPager, with no
 * server. The test builds CargoMedia items from JSON, passes the list in the media extra to
 * ImagePreviewActivity, and taps the arrows. After each tap it drains the main looper, so the page
 * change and the arrows' visibility updates have run before the asserts.
 */
package com.zalvavo.shipper.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.ui.search.view.ImagePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.model.CargoMedia;

/** A vessel's pictures in the full-screen preview. */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    /**
     * Butter Knife's DebouncingOnClickListener keeps a static enabled flag, shared by all its
     * listeners, and drops clicks while it is cleared. Setting it to true before each test lets
     * the first tap through even if an earlier test left it cleared.
     */
    @Before
    public void allowTaps() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static CargoMedia picture(int id) {
        // Each picture gets a distinct media_id and URL, built from the index. The JSON keys are
        // the model's serialized names.
        return new Gson().fromJson("{\"media_id\": " + id + ", \"url\": \"http://127.0.0.1:9/p" + id
                + ".jpg\", \"mime_type\": \"image/jpeg\"}", CargoMedia.class);
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theArrowsStepThroughTheVesselPictures() {
        ArrayList<CargoMedia> media = new ArrayList<>();
        for (int i = 1; i <= 3; i++) media.add(picture(i));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("media", media);
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.preview_viewpager);
        View left = activity.findViewById(R.id.left_iv);
        View right = activity.findViewById(R.id.right_iv);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // On the first of three pages there is nothing to the left, so the left arrow is hidden.
        assertEquals(View.INVISIBLE, left.getVisibility());

        tap(right);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, left.getVisibility());
        tap(right);
        assertEquals(2, pager.getCurrentItem());
        // On the last page the right arrow is hidden. A further tap on it leaves the page at 2,
        // and stepping back shows it again.
        assertEquals(View.INVISIBLE, right.getVisibility());
        tap(right);
        assertEquals(2, pager.getCurrentItem());
        tap(left);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, right.getVisibility());
    }
}
