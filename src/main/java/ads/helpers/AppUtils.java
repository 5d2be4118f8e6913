package ads.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Small app-wide helpers: the network check the screens make before going online, and the map
 * camera and icon factories the map screens use.
 */
public class AppUtils {
    /** One shared instance, made by the first ShortBufferReader. */
    public static AppUtils instance;

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A camera update centred on the point at the zoom level. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }

    /** A marker icon from a drawable resource. */
    public static BitmapDescriptor bitmapDescriptorFromResource(int resourceId) {
        return BitmapDescriptorFactory.fromResource(resourceId);
    }
}
