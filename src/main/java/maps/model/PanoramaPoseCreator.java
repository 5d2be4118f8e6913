/*
 * Reads a PanoramaPose from a SafeParcel stream. Field id 2 is the panorama id and id 3 the
 * bearing; other ids are skipped. Missing fields leave panoId null and the bearing at 0.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PanoramaPoseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // end bounds the field loop at the object's last byte.
        int end = SafeParcelReader.validateObjectHeader(in);
        String panoId = null;
        float bearing = 0.0f;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The char cast keeps the low 16 bits of the header, which are the field id.
            switch ((char) header) {
                case 2:
                    panoId = SafeParcelReader.createString(in, header);
                    break;
                case 3:
                    bearing = SafeParcelReader.readFloat(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Throws if parsing did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        // The constructor normalises the bearing, so a parcelled 450 comes back as 90.
        return new PanoramaPose(panoId, bearing);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PanoramaPose[size];
    }
}
