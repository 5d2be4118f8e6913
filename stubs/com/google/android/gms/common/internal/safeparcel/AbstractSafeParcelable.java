/*
 * Stand-in: Play services' AbstractSafeParcelable, a Parcelable whose contents carry no file
 * descriptors.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
