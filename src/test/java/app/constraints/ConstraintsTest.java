/*
 * Tests the work-constraint controllers for battery charging, battery not low and network
 * connectivity. Each test feeds WorkSpecs to the controllers through replaceWorkSpecs and changes
 * device state with sticky broadcasts or ConnectivityManager shadows. It then reads the ids the
 * shared WorkConstraintsTracker passed to the callback. The dependency graph singleton is reset
 * before each test, and main-looper idling lets registered receivers run before assertions.
 */
package app.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.config.Configuration;
import app.constraints.callbacks.WorkConstraintsCallback;
import app.constraints.callbacks.WorkConstraintsTracker;
import app.graph.DependencyGraph;
import app.logging.NetworkType;
import app.model.WorkSpec;

@RunWith(RobolectricTestRunner.class)
public class ConstraintsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Runnable::run is passed as the configuration's executor, so any work handed to it runs at
     * once on the test thread.
     */
    private final Configuration configuration = new Configuration(Runnable::run);
    private final List<String> met = new ArrayList<>();
    private final List<String> notMet = new ArrayList<>();
    /**
     * Each callback replaces its list instead of appending, so met and notMet always hold only the
     * latest report.
     */
    private final WorkConstraintsCallback callback = new WorkConstraintsCallback() {
        @Override
        public void onConstraintsMet(List<String> ids) {
            met.clear();
            met.addAll(ids);
        }

        @Override
        public void onConstraintsNotMet(List<String> ids) {
            notMet.clear();
            notMet.addAll(ids);
        }
    };

    @Before
    public void freshGraph() {
        // The graph is one per process; each test builds it from its own application.
        DependencyGraph.instance = null;
    }

    /**
     * Builds a spec whose constraints hold just the given requirements, with id as its identifier.
     */
    private static WorkSpec spec(String id, boolean charging, boolean batteryNotLow, NetworkType network) {
        WorkSpec.Constraints constraints = new WorkSpec.Constraints();
        constraints.requiresCharging = charging;
        constraints.requiresBatteryNotLow = batteryNotLow;
        constraints.requiredNetworkType = network;
        return new WorkSpec(id, constraints);
    }

    /**
     * Receivers run on the main looper, so idling it delivers the broadcast before the caller
     * asserts.
     */
    private void broadcast(String action) {
        this.context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batteryConstraintsAreMetAsTheTrackersChange() {
        // Discharging at 10 %: neither charging nor battery-not-low holds.
        this.context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
        BatteryChargingController charging = new BatteryChargingController(this.context, this.configuration);
        BatteryNotLowController notLow = new BatteryNotLowController(this.context, this.configuration);
        // The tracker is not kept in a local variable. The controllers report to it, and it
        // reports to the callback.
        new WorkConstraintsTracker(this.callback, charging, notLow);
        List<WorkSpec> specs = Arrays.asList(spec("both", true, true, NetworkType.NOT_REQUIRED), spec("charge", true, false, NetworkType.NOT_REQUIRED));

        charging.replaceWorkSpecs(specs);
        // While discharging, both specs need charging, so the charging controller reports both as
        // not met.
        assertEquals(Arrays.asList("both", "charge"), this.notMet);
        notLow.replaceWorkSpecs(specs);
        // Only "both" needs the battery not low, so the latest not-met report names just that
        // spec.
        assertEquals(Collections.singletonList("both"), this.notMet);

        // Charging now: "both" is still held back by the low battery.
        broadcast(BatteryManager.ACTION_CHARGING);
        assertEquals(Collections.singletonList("charge"), this.met);
        broadcast(Intent.ACTION_BATTERY_OKAY);
        // ACTION_BATTERY_OKAY clears the low-battery condition, and the latest met report names
        // only "both", the spec it unblocks.
        assertEquals(Collections.singletonList("both"), this.met);

        // With no spec left the tracker stops listening to the device.
        charging.replaceWorkSpecs(Collections.emptyList());
        // An empty list leaves the tracker with no listeners.
        assertTrue(charging.tracker.listeners.isEmpty());
        // No receiver is left registered for battery broadcasts such as ACTION_DISCHARGING.
        assertTrue(shadowOf(this.context).getReceiversForIntent(new Intent(BatteryManager.ACTION_DISCHARGING)).isEmpty());
    }

    @Test
    public void networkConstraintFollowsTheConnectivityManager() {
        ConnectivityManager manager = this.context.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadowManager = shadowOf(manager);
        // The active Wi-Fi network starts out disconnected, so a spec that needs a connection
        // cannot be met.
        shadowManager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        NetworkConnectedController controller = new NetworkConnectedController(this.context, this.configuration);
        new WorkConstraintsTracker(this.callback, controller);

        controller.replaceWorkSpecs(Collections.singletonList(spec("upload", false, false, NetworkType.CONNECTED)));
        // The first report after the spec is added is not met, because the network is
        // disconnected.
        assertEquals(Collections.singletonList("upload"), this.notMet);

        // Connected and validated, as the network callback reports.
        shadowManager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The capabilities mark the network as validated, which is the state the test treats as
        // connected.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowManager.setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // The shadow does not fire network callbacks itself, so each registered callback is told
        // about the changed capabilities by hand.
        for (ConnectivityManager.NetworkCallback networkCallback : shadowManager.getNetworkCallbacks()) {
            networkCallback.onCapabilitiesChanged(manager.getActiveNetwork(), capabilities);
        }

        // After the callbacks run, the latest met report names the upload spec.
        assertEquals(Collections.singletonList("upload"), this.met);
    }
}
