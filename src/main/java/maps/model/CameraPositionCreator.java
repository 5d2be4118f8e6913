/*
 * Rebuilds a CameraPosition from a SafeParcel stream. The object header gives the end offset, and
 * the loop reads one field header at a time until that offset. Each header's field id picks which
 * value to read: 2 target, 3 zoom, 4 tilt, 5 bearing. Any field the parcel lacks keeps its default
 * of null or 0.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Reads the object header and returns the absolute position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(in);
        float bearing = 0.0f;
        float tilt = 0.0f;
        float zoom = 0.0f;
        LatLng target = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The char cast keeps only the low 16 bits as the field id; for example, header
            // 0x00040003 selects case 3. The full header still goes to the read calls.
            switch ((char) header) {
                case 2:
                    target = SafeParcelReader.createParcelable(in, header, LatLng.CREATOR);
                    break;
                case 3:
                    zoom = SafeParcelReader.readFloat(in, header);
                    break;
                case 4:
                    tilt = SafeParcelReader.readFloat(in, header);
                    break;
                case 5:
                    bearing = SafeParcelReader.readFloat(in, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so streams with extra fields
                    // still parse.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end, which catches a field that overran the
        // object.
        SafeParcelReader.ensureAtEnd(in, end);
        return new CameraPosition(target, zoom, tilt, bearing);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only allocates; the slots stay null.
        return new CameraPosition[size];
    }
}
