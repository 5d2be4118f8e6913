/*
 * Mutable marker description that writes itself into a SafeParcel stream; MarkerOptionsCreator
 * reads it back. writeToParcel emits every field under ids 2 to 15 in a fixed order. The creator
 * maps the same ids back onto the long constructor, so an id change must be made on both sides.
 * The icon crosses the parcel as a raw binder and is rewrapped as a BitmapDescriptor when read.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptions extends AbstractSafeParcelable {
    /**
     * Used by the parcel framework to rebuild instances written by writeToParcel.
     */
    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();
    /**
     * Defaults for a marker built with the no-argument constructor: fully opaque, anchored at the
     * bottom centre of the icon, with the info window anchored at its top centre.
     */
    public float alpha = 1.0f;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    /**
     * Defaults to false, like zIndex, because Java zeroes fields that have no initialiser.
     */
    public boolean draggable;
    public boolean flat = false;
    public BitmapDescriptor icon;
    public float infoWindowAnchorU = 0.5f;
    public float infoWindowAnchorV = 0.0f;
    public LatLng position;
    public float rotation = 0.0f;
    public String snippet;
    public String title;
    public boolean visible = true;
    public float zIndex;

    public MarkerOptions() {
    }

    /**
     * Field-for-field constructor used by the creator; unlike position(), it accepts a null
     * position.
     */
    public MarkerOptions(LatLng position, String title, String snippet, IBinder icon, float anchorU, float anchorV, boolean draggable, boolean visible, boolean flat, float rotation, float infoWindowAnchorU, float infoWindowAnchorV, float alpha, float zIndex) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        // A null binder leaves icon null; otherwise the binder is wrapped back into an
        // object-wrapper interface.
        this.icon = icon == null ? null : new BitmapDescriptor(IObjectWrapper.Stub.asInterface(icon));
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.draggable = draggable;
        this.visible = visible;
        this.flat = flat;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    /**
     * The only setter that validates: a null position throws IllegalArgumentException and leaves
     * the current value unchanged.
     */
    public final void position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    /**
     * Delegates to position(), so the same null check applies.
     */
    public final void setPosition(LatLng position) {
        position(position);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // start marks where the object header was written, so finishObjectHeader can later fill in
        // the total length.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, this.position, flags);
        SafeParcelWriter.writeString(out, 3, this.title);
        SafeParcelWriter.writeString(out, 4, this.snippet);
        BitmapDescriptor icon = this.icon;
        // Writes the icon's underlying binder, or null when no icon is set, matching the IBinder
        // that the creator reads for id 5.
        SafeParcelWriter.writeIBinder(out, 5, icon == null ? null : icon.remoteObject.asBinder());
        SafeParcelWriter.writeFloat(out, 6, this.anchorU);
        SafeParcelWriter.writeFloat(out, 7, this.anchorV);
        SafeParcelWriter.writeBoolean(out, 8, this.draggable);
        SafeParcelWriter.writeBoolean(out, 9, this.visible);
        SafeParcelWriter.writeBoolean(out, 10, this.flat);
        SafeParcelWriter.writeFloat(out, 11, this.rotation);
        SafeParcelWriter.writeFloat(out, 12, this.infoWindowAnchorU);
        SafeParcelWriter.writeFloat(out, 13, this.infoWindowAnchorV);
        SafeParcelWriter.writeFloat(out, 14, this.alpha);
        SafeParcelWriter.writeFloat(out, 15, this.zIndex);
        // Must come after every field write, because it closes the length opened at start.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
