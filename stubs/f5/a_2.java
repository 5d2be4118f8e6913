/*
 * Stand-in: Play services' AbstractSafeParcelable (short name f5.a_2); a Parcelable whose
 * contents carry no file descriptors.
 */
package f5;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
