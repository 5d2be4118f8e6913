/*
 * Stand-in: Play services' AbstractSafeParcelable (short name f5.a_2); a Parcelable whose
 * contents carry no file descriptors.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
