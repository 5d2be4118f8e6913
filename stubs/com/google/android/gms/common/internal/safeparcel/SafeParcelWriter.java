/*
 * Stand-in: Play services' SafeParcelWriter. Writes what SafeParcelReader reads: an object or a
 * field of variable size is opened with a header and closed by writing its size into it; fixed
 * fields carry their size in the header's high 16 bits. Null values are left out.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    /** The id of an object header. */
    static final int OBJECT_HEADER = 20293;

    private SafeParcelWriter() {
    }

    private static void header(Parcel out, int id, int size) {
        out.writeInt(id | (size << 16));
    }

    /**
     * Opens an object and returns where its data starts.
     */
    public static int beginObjectHeader(Parcel out) {
        return beginVariableData(out, OBJECT_HEADER);
    }

    /**
     * Closes what beginObjectHeader opened.
     */
    public static void finishObjectHeader(Parcel out, int start) {
        finishVariableData(out, start);
    }

    /**
     * Opens a variable-size field and returns where its data starts.
     */
    private static int beginVariableData(Parcel out, int id) {
        out.writeInt(id | 0xFFFF0000);
        out.writeInt(0);
        return out.dataPosition();
    }

    /**
     * Closes what beginVariableData opened by writing the size of the data since start.
     */
    private static void finishVariableData(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeFloat(Parcel out, int id, float value) {
        header(out, id, 4);
        out.writeFloat(value);
    }

    public static void writeBoolean(Parcel out, int id, boolean value) {
        header(out, id, 4);
        out.writeInt(value ? 1 : 0);
    }

    public static void writeString(Parcel out, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginVariableData(out, id);
        out.writeString(value);
        finishVariableData(out, start);
    }

    public static void writeIBinder(Parcel out, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = beginVariableData(out, id);
        out.writeStrongBinder(value);
        finishVariableData(out, start);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginVariableData(out, id);
        value.writeToParcel(out, flags);
        finishVariableData(out, start);
    }

    /**
     * The length, then each element after a non-zero marker (0 for a null element), as
     * Parcel.createTypedArray reads them back.
     */
    public static <T extends Parcelable> void writeTypedArray(Parcel out, int id, T[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = beginVariableData(out, id);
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
        finishVariableData(out, start);
    }
}
