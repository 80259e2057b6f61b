/*
 * Checks that MemoryTrimObserver asks the shared DataRefresher to refresh only when the UI is
 * hidden. Also checks that the JsonDefaults helpers turn nulls and doubles into JSON values.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentCallbacks2;

import app.refresh.DataRefresher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportTest {

    @Test
    public void hidingTheUiRefreshesData() throws Exception {
        CountDownLatch refreshed = new CountDownLatch(1);
        // The latch starts at 1, so its count shows whether any refresh reached the listener.
        DataRefresher.getInstance().addListener(refreshed::countDown);
        MemoryTrimObserver observer = new MemoryTrimObserver();
        observer.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals("other trim levels do nothing", 1, refreshed.getCount());
        observer.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // The refresh may arrive after onTrimMemory returns, so the test waits up to 2 seconds for
        // it.
        assertTrue(refreshed.await(2, TimeUnit.SECONDS));
    }

    @Test
    public void jsonDefaultsStandInForNulls() {
        assertEquals("false", JsonDefaults.ofBoolean(null).toString());
        assertEquals("NaN", JsonDefaults.ofNumber(null).toString());
        // A null string becomes the quoted text null, not a JSON null.
        assertEquals("\"null\"", JsonDefaults.ofString(null).toString());
        // A whole-valued double prints as an integer with no exponent or decimal point, while 2.5
        // keeps its fraction.
        assertEquals("3000000000", JsonDefaults.ofDouble(3.0e9).toString());
        assertEquals("2.5", JsonDefaults.ofDouble(2.5).toString());
    }
}
