/*
 * Stand-in: Play services' SafeParcelReader. Reads what SafeParcelWriter writes: an object header
 * (id 20293, then its size), then fields, each a header int whose low 16 bits are the field id and
 * whose high 16 bits are the size, or 0xFFFF and a size int after it.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    /**
     * A parcel that does not hold what the reader expects.
     */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    private static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : in.readInt();
    }

    /**
     * Checks that the field has the given size; the value is read next.
     */
    public static void expectSize(Parcel in, int header, int expected) {
        int size = size(in, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", in);
        }
    }

    /**
     * Reads the object header and returns the position where the object ends.
     */
    public static int validateObjectHeader(Parcel in) {
        int header = in.readInt();
        int size = size(in, header);
        int start = in.dataPosition();
        if ((char) header != SafeParcelWriter.OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), in);
        }
        int end = start + size;
        if (end < start || end > in.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, in);
        }
        return end;
    }

    /**
     * Checks that reading stopped exactly at the object's end.
     */
    public static void ensureAtEnd(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, in);
        }
    }

    /**
     * Skips a field whose id the creator does not know.
     */
    public static void skipUnknownField(Parcel in, int header) {
        in.setDataPosition(in.dataPosition() + size(in, header));
    }

    public static float readFloat(Parcel in, int header) {
        expectSize(in, header, 4);
        return in.readFloat();
    }

    public static boolean readBoolean(Parcel in, int header) {
        expectSize(in, header, 4);
        return in.readInt() != 0;
    }

    public static String createString(Parcel in, int header) {
        int size = size(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = in.readString();
        in.setDataPosition(start + size);
        return value;
    }

    public static IBinder readIBinder(Parcel in, int header) {
        int size = size(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder value = in.readStrongBinder();
        in.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        int size = size(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(in);
        in.setDataPosition(start + size);
        return value;
    }

    public static <T> T[] createTypedArray(Parcel in, int header, Parcelable.Creator<T> creator) {
        int size = size(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] value = in.createTypedArray(creator);
        in.setDataPosition(start + size);
        return value;
    }
}
