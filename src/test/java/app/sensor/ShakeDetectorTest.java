/*
 * Checks that ShakeDetector turns accelerometer readings into shake reports to a listener, passing
 * a running count, and ignores readings at rest. Shakes closer together than 500 ms count once,
 * and reset starts the count again.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShakeDetectorTest {

    /**
     * Every reading carries timestamp 1, so the spacing the test relies on comes from the real
     * sleeps, not from event times.
     */
    private static SensorEvent reading(float x, float y, float z) {
        return SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, y, z})
                .setTimestamp(1)
                .build();
    }

    @Test
    public void shakesAreCountedApartFromGentleMoves() throws Exception {
        ShakeDetector detector = new ShakeDetector();
        List<Integer> shakes = new ArrayList<>();
        detector.onSensorChanged(reading(30f, 0f, 0f));
        assertEquals("no listener, nothing counted", 0, shakes.size());

        detector.setListener(shakes::add);
        detector.onSensorChanged(reading(0f, 0f, 9.81f));
        assertEquals("resting at 1 g is no shake", 0, shakes.size());
        // With x and y at 20 the total acceleration is about 29.9 m/s², roughly three times
        // gravity.
        detector.onSensorChanged(reading(20f, 20f, 9.81f));
        detector.onSensorChanged(reading(20f, 20f, 9.81f));
        assertEquals("a second shake within 500 ms is ignored", 1, shakes.size());
        Thread.sleep(550);
        detector.onSensorChanged(reading(-25f, 5f, 9.81f));
        // Sleeping past the 500 ms window lets this shake count, and the listener receives 2, the
        // number of shakes so far.
        assertEquals(Integer.valueOf(2), shakes.get(1));
        detector.reset();
        Thread.sleep(550);
        detector.onSensorChanged(reading(-25f, 5f, 9.81f));
        // After reset, the next shake is numbered 1 again.
        assertEquals(Integer.valueOf(1), shakes.get(2));
    }
}
