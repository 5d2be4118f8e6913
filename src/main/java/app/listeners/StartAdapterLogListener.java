/*
 * Walks the SDK's map from adapter class name to status and emits one Log.d line per entry under
 * the "MyApp" tag. The statuses are not acted on in any other way.
 */
package app.listeners;

import android.util.Log;

import java.util.Map;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.AdapterStatus;

/**
 * Start_Activity's ad init callback: logs each ad adapter's description and latency once
 * initialization completes.
 */
public final class StartAdapterLogListener implements OnInitializationCompleteListener {
    public StartAdapterLogListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // Latency is printed with %d because getLatency returns a long.
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
        }
    }
}
