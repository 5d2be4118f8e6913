/*
 * Logs the readiness of each ad adapter once ad initialization completes. For every entry of the
 * status map it writes the adapter name, its status description and its initialization latency
 * under the MyApp debug tag. It keeps no state and changes nothing.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.AdapterStatus;

import java.util.Map;

public final class AdapterLogListener implements OnInitializationCompleteListener {
    public AdapterLogListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initStatus) {
        Map<String, AdapterStatus> map = initStatus.getAdapterStatusMap();
        for (String adapterName : map.keySet()) {
            AdapterStatus adapterStatus = map.get(adapterName);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterName, adapterStatus.getDescription(), adapterStatus.getLatency()));
        }
    }
}
