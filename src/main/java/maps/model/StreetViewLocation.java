/*
 * Parcelable Street View location: an array of linked panorama poses, a LatLng position and a
 * panorama id. Only panoId and position take part in equals, hashCode and toString; links is
 * parcelled but ignored in comparisons. writeToParcel emits ids 2 to 4, matching
 * StreetViewLocationCreator.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;

public final class StreetViewLocation extends AbstractSafeParcelable {
    /**
     * Rebuilds instances written by writeToParcel below.
     */
    public static final Parcelable.Creator<StreetViewLocation> CREATOR = new StreetViewLocationCreator();
    /**
     * Stored as passed in, and exposed through a public final field whose array elements callers
     * can still replace.
     */
    public final PanoramaPose[] links;
    public final LatLng position;
    public final String panoId;

    public StreetViewLocation(PanoramaPose[] links, LatLng position, String panoId) {
        this.links = links;
        this.position = position;
        this.panoId = panoId;
    }

    /**
     * Two locations with different links but the same panoId and position compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreetViewLocation)) {
            return false;
        }
        StreetViewLocation streetViewLocation = (StreetViewLocation) obj;
        // Calls equals on this instance's panoId and position, so both must be non-null on this
        // side.
        if (this.panoId.equals(streetViewLocation.panoId) && this.position.equals(streetViewLocation.position)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same two fields that equals compares, so the two agree.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.position, this.panoId});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper toStringHelper = new Objects.ToStringHelper(this);
        toStringHelper.add("panoId", this.panoId);
        // Calls position.toString() directly, so a null position throws here.
        toStringHelper.add("position", this.position.toString());
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Writes the links with the PanoramaPose write format, which the creator reads back with
        // PanoramaPose.CREATOR.
        SafeParcelWriter.writeTypedArray(out, 2, this.links, flags);
        SafeParcelWriter.writeParcelable(out, 3, this.position, flags);
        SafeParcelWriter.writeString(out, 4, this.panoId);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
