/*
 * Parcelable pair of a panorama id and a bearing, with the bearing normalised to [0, 360) on
 * construction. equals and hashCode both compare the bearing by its float bits, so the two stay
 * consistent. writeToParcel emits id 2 for panoId and id 3 for bearing, the layout
 * PanoramaPoseCreator reads back.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class PanoramaPose extends AbstractSafeParcelable {
    /**
     * Rebuilds instances through the normalising constructor, so parcelled bearings are normalised
     * again.
     */
    public static final Parcelable.Creator<PanoramaPose> CREATOR = new PanoramaPoseCreator();
    public final float bearing;
    public final String panoId;

    /**
     * Examples: -90 gives -90 + 360 = 270, then 270 % 360 = 270; 450 gives 90; 0 gives 360 % 360 =
     * 0. Adding 360 first keeps negative remainders positive. A NaN bearing stays NaN.
     */
    public PanoramaPose(String panoId, float bearing) {
        this.panoId = panoId;
        // normalise the bearing into the range [0, 360)
        this.bearing = (bearing <= 0.0f ? bearing % 360.0f + 360.0f : bearing) % 360.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanoramaPose)) {
            return false;
        }
        PanoramaPose panoramaPose = (PanoramaPose) obj;
        // floatToIntBits makes NaN equal to NaN. The check calls panoId.equals, so this instance's
        // panoId must be non-null.
        if (this.panoId.equals(panoramaPose.panoId) && Float.floatToIntBits(this.bearing) == Float.floatToIntBits(panoramaPose.bearing)) {
            return true;
        }
        return false;
    }

    /**
     * Boxes the bearing to Float, whose hash is also its float bits, in line with equals.
     */
    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.panoId, this.bearing});
    }

    /**
     * Formats both fields with the Play services string helper.
     */
    @Override
    public final String toString() {
        Objects.ToStringHelper toStringHelper = new Objects.ToStringHelper(this);
        toStringHelper.add("panoId", this.panoId);
        toStringHelper.add("bearing", this.bearing);
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // start records where the header was written, so finishObjectHeader can back-fill the
        // object length.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, this.panoId);
        SafeParcelWriter.writeFloat(out, 3, this.bearing);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
