/*
 * Reads a StreetViewLocation from a SafeParcel stream. Id 2 is the array of linked poses, id 3 the
 * position and id 4 the panorama id; other ids are skipped. Any missing field stays null and is
 * passed to the constructor as null.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class StreetViewLocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // end is the absolute position where this object's fields stop.
        int end = SafeParcelReader.validateObjectHeader(in);
        PanoramaPose[] links = null;
        LatLng position = null;
        String panoId = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The field id is the low 16 bits of the header, kept by the char cast.
            switch ((char) header) {
                case 2:
                    // Each element passes through the PanoramaPose constructor, so every linked
                    // bearing is normalised on read.
                    links = SafeParcelReader.createTypedArray(in, header, PanoramaPose.CREATOR);
                    break;
                case 3:
                    position = SafeParcelReader.createParcelable(in, header, LatLng.CREATOR);
                    break;
                case 4:
                    panoId = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Throws unless the fields end exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new StreetViewLocation(links, position, panoId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StreetViewLocation[size];
    }
}
