/*
 * Stand-in: Google Maps' LatLng, a point in degrees.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import maps.model.LatLngCreator;

/**
 * Keeps both coordinates as given, where Play services clamps latitude to [-90, 90] and wraps
 * longitude, turning (95, 190) into (90, -170).
 */
public final class LatLng implements Parcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new LatLngCreator();

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Ids 2 and 3 as LatLngCreator reads them; each header says 8 bytes follow.
        int start = SafeParcelWriter.beginObjectHeader(out);
        out.writeInt((8 << 16) | 2);
        out.writeDouble(this.latitude);
        out.writeInt((8 << 16) | 3);
        out.writeDouble(this.longitude);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LatLng && Double.compare(latitude, ((LatLng) other).latitude) == 0
                && Double.compare(longitude, ((LatLng) other).longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + this.latitude + "," + this.longitude + ")";
    }
}
