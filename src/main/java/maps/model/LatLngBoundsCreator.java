/*
 * Rebuilds a LatLngBounds from a SafeParcel stream. Field id 2 is read as the southwest corner and
 * id 3 as the northeast corner, both through LatLng.CREATOR. Any other id is skipped. A missing
 * corner stays null and is handed to the LatLngBounds constructor as null.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // end is the absolute parcel position that bounds the field loop below.
        int end = SafeParcelReader.validateObjectHeader(in);
        LatLng southwest = null;
        LatLng northeast = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Only the low 16 bits of the header, kept by the char cast, select the field.
            switch ((char) header) {
                case 2:
                    southwest = SafeParcelReader.createParcelable(in, header, LatLng.CREATOR);
                    break;
                case 3:
                    northeast = SafeParcelReader.createParcelable(in, header, LatLng.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Verifies that the parcel position landed exactly on end after the last field.
        SafeParcelReader.ensureAtEnd(in, end);
        return new LatLngBounds(southwest, northeast);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLngBounds[size];
    }
}
