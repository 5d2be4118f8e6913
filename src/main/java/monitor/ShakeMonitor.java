package monitor;

import android.hardware.SensorManager;

import com.squareup.seismic.ShakeDetector;

/**
 * Reports a shake of the phone to its listener, detected by seismic's ShakeDetector on the
 * accelerometer.
 */
public class ShakeMonitor implements ShakeDetector.Listener {

    /** Told once for each shake. */
    public interface Listener {
        void onShake();
    }

    private final Listener callback;
    private final ShakeDetector detector = new ShakeDetector(this);

    public ShakeMonitor(Listener callback) {
        this.callback = callback;
    }

    /** Returns false when the device has no accelerometer; nothing is then reported. */
    public final boolean start(SensorManager sensorManager) {
        return detector.start(sensorManager);
    }

    /** Stops listening to the accelerometer; nothing is reported afterwards. */
    public final void stop() {
        detector.stop();
    }

    @Override
    public final void hearShake() {
        callback.onShake();
    }
}
