/*
 * Reads a MarkerOptions from a SafeParcel stream. It loops over field headers up to the object's
 * end offset and stores each value in a local. The order of ids 2 to 15 matches
 * MarkerOptions.writeToParcel. All locals then go to the long MarkerOptions constructor, which
 * rewraps the icon binder.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // end is the absolute position that bounds the loop; the loop stops once the parcel
        // reaches it.
        int end = SafeParcelReader.validateObjectHeader(in);
        LatLng position = null;
        String title = null;
        String snippet = null;
        IBinder icon = null;
        // These defaults apply only when a field is absent from the parcel;
        // MarkerOptions.writeToParcel always writes ids 2 to 15.
        float anchorU = 0.0f;
        float anchorV = 0.0f;
        boolean draggable = false;
        boolean visible = false;
        boolean flat = false;
        float rotation = 0.0f;
        float infoWindowAnchorU = 0.5f;
        float infoWindowAnchorV = 0.0f;
        float alpha = 1.0f;
        float zIndex = 0.0f;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits of the header, kept by the char cast, are the field id.
            switch ((char) header) {
                case 2:
                    position = SafeParcelReader.createParcelable(in, header, LatLng.CREATOR);
                    break;
                case 3:
                    title = SafeParcelReader.createString(in, header);
                    break;
                case 4:
                    snippet = SafeParcelReader.createString(in, header);
                    break;
                case 5:
                    // Kept as a raw IBinder here; the constructor wraps it, or leaves the icon
                    // null for a null binder.
                    icon = SafeParcelReader.readIBinder(in, header);
                    break;
                case 6:
                    anchorU = SafeParcelReader.readFloat(in, header);
                    break;
                case 7:
                    anchorV = SafeParcelReader.readFloat(in, header);
                    break;
                case 8:
                    draggable = SafeParcelReader.readBoolean(in, header);
                    break;
                case 9:
                    visible = SafeParcelReader.readBoolean(in, header);
                    break;
                case 10:
                    flat = SafeParcelReader.readBoolean(in, header);
                    break;
                case 11:
                    rotation = SafeParcelReader.readFloat(in, header);
                    break;
                case 12:
                    infoWindowAnchorU = SafeParcelReader.readFloat(in, header);
                    break;
                case 13:
                    infoWindowAnchorV = SafeParcelReader.readFloat(in, header);
                    break;
                case 14:
                    alpha = SafeParcelReader.readFloat(in, header);
                    break;
                case 15:
                    zIndex = SafeParcelReader.readFloat(in, header);
                    break;
                default:
                    // Skips ids outside 2 to 15 by their declared size, so unknown fields do not
                    // abort parsing.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Throws if the data consumed does not end exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        // Argument order must match the constructor's parameter list, which differs from field
        // order only by name, not position.
        return new MarkerOptions(position, title, snippet, icon, anchorU, anchorV, draggable, visible, flat, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MarkerOptions[size];
    }
}
