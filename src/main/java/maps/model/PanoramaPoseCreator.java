package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PanoramaPoseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = f5.b_2.r(in);
        String panoId = null;
        float bearing = 0.0f;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            switch ((char) header) {
                case 2:
                    panoId = f5.b_2.d(in, header);
                    break;
                case 3:
                    bearing = f5.b_2.l(in, header);
                    break;
                default:
                    f5.b_2.q(in, header);
                    break;
            }
        }
        f5.b_2.i(in, end);
        // A missing panoId stays null, and equals later dereferences it. The constructor
        // normalises the bearing again, so a parcelled 270 stays 270.
        return new PanoramaPose(panoId, bearing);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PanoramaPose[size];
    }
}
