/*
 * Stand-in: Play services' SafeParcelWriter. Writes what SafeParcelReader reads: s opens
 * an object or a field of variable size, t closes it by writing its size into the header; fixed
 * fields carry their size in the header's high 16 bits. Null values are left out.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    private static void header(Parcel out, int id, int size) {
        out.writeInt(id | (size << 16));
    }

    /**
     * Opens an object (id 20293) or a variable-size field and returns where its data starts.
     */
    public static int s(Parcel out, int id) {
        out.writeInt(id | 0xFFFF0000);
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * Closes what s opened by writing the size of the data since start.
     */
    public static void t(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void i(Parcel out, int id, float value) {
        header(out, id, 4);
        out.writeFloat(value);
    }

    public static void e(Parcel out, int id, boolean value) {
        header(out, id, 4);
        out.writeInt(value ? 1 : 0);
    }

    public static void n(Parcel out, int id, String value) {
        if (value == null) {
            return;
        }
        int start = s(out, id);
        out.writeString(value);
        t(out, start);
    }

    public static void j(Parcel out, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = s(out, id);
        out.writeStrongBinder(value);
        t(out, start);
    }

    public static void m(Parcel out, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = s(out, id);
        value.writeToParcel(out, flags);
        t(out, start);
    }

    /**
     * The length, then each element after a non-zero marker (0 for a null element), as
     * Parcel.createTypedArray reads them back.
     */
    public static <T extends Parcelable> void q(Parcel out, int id, T[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = s(out, id);
        out.writeInt(values.length);
        for (T value : values) {
            if (value == null) {
                out.writeInt(0);
            } else {
                int marker = out.dataPosition();
                out.writeInt(1);
                int dataStart = out.dataPosition();
                value.writeToParcel(out, flags);
                int end = out.dataPosition();
                // The marker becomes the element's size, which is never 0.
                out.setDataPosition(marker);
                out.writeInt(end - dataStart);
                out.setDataPosition(end);
            }
        }
        t(out, start);
    }
}
