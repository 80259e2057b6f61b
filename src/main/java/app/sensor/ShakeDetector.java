package app.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * ShakeDetector is a utility class that invokes listener with respect to the
 * number of shake made on the device
 */
public class ShakeDetector implements SensorEventListener {

    /**
     * Stating the Minimum acceleration needed to detect a shake
     */
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7F;

    /**
     * Stating the Minimum time between shake
     * This provide the minimum impact and protect against occasional shake
     * for the minimum time (500ms = 0.5s)
     */
    private static final long SHAKE_MIN_TIME_MS = 500;

    /**
     * Time to ignore the shake, if one hasn't occurred for the specified time (3000ms = 3s)
     */
    private static final long SHAKE_IGNORE_LAPSE_MS = 3000;

    /**
     * Listener for handling shake events
     */
    private OnShakeListener listener;

    /**
     * Keeps the last shake event time to
     * Keep track of the time between shakes
     */
    private long lastShakeTime;

    /**
     * Keeps the count of current shake
     */
    private int shakeCount;

    public interface OnShakeListener {
        /**
         * The method invoked when shake event detected
         *
         * @param shakeCount the number of times of shake performed on the device
         */
        void onShake(int shakeCount);
    }

    /**
     * Only the count is cleared. lastShakeTime stays, so a shake within 500 ms of the last
     * accepted one is still ignored.
     */
    public void reset() {
        shakeCount = 0;
    }

    public void setListener(OnShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Nothing to do
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // With no listener, events change neither the count nor the time.
        if (listener != null) {
            // Three axis values in m/s² are expected, as an accelerometer supplies.
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            double gX = x / SensorManager.GRAVITY_EARTH;
            double gY = y / SensorManager.GRAVITY_EARTH;
            double gZ = z / SensorManager.GRAVITY_EARTH;

            // The magnitude includes gravity, so a device at rest reads about 1 g. The threshold
            // of 2.7 g is roughly 26.5 m/s².
            double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);

            if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                // Get the current shake time
                long now = System.currentTimeMillis();

                // ignore shake events too close to each other (500ms)
                if (lastShakeTime + SHAKE_MIN_TIME_MS > now) {
                    // lastShakeTime is not updated here, so the 500 ms window counts from the last
                    // accepted shake.
                    return;
                }

                // If the last shake is too far in the past,
                // reset the shake count
                if (lastShakeTime + SHAKE_IGNORE_LAPSE_MS < now) {
                    // Shakes at 0, 600 and 1200 ms report 1, 2 and 3. A shake at 4300 ms is over
                    // 3000 ms after 1200, so it reports 1 again.
                    shakeCount = 0;
                }

                // Set last shake time
                lastShakeTime = now;

                // Increase the shake count
                shakeCount++;

                // Invoke the listener
                listener.onShake(shakeCount);
            }
        }
    }

}
