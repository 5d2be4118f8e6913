/*
 * Rebuilds a LatLng from a SafeParcel stream. Field id 2 holds the latitude and id 3 the
 * longitude, each read as a raw double. Unknown ids are skipped, and missing coordinates default
 * to 0.0.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        double latitude = 0.0d;
        double longitude = 0.0d;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch ((char) header) {
                case 2:
                    // readDouble reads straight from the parcel, so the declared field size must
                    // first be checked as 8 bytes, the width of a double.
                    SafeParcelReader.expectSize(in, header, 8);
                    latitude = in.readDouble();
                    break;
                case 3:
                    SafeParcelReader.expectSize(in, header, 8);
                    longitude = in.readDouble();
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Fails if the loop did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(in, end);
        return new LatLng(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }
}
