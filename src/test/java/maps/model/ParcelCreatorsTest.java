/*
 * Robolectric tests that round-trip map model objects through Android Parcels and check which
 * fields come back. Each test writes a parcel, either with the object's own writeToParcel or field
 * by field with SafeParcelWriter. It then passes the parcel through rewound and reads it with a
 * creator. Between them the tests cover set values, defaults for fields never set, field ids the
 * reader does not know, fields that are absent, and a parcel that lacks the object header.
 */
package maps.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    /**
     * Writing leaves the data position at the end of what was written, so every parcel goes
     * through this before a creator reads it from the start.
     */
    private static Parcel rewound(Parcel parcel) {
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void markerOptionsSurviveAParcel() {
        // An empty Stub is enough here, because the test only checks that the same wrapper object
        // comes back, with assertSame, not what it does.
        IObjectWrapper iconWrapper = new IObjectWrapper.Stub() {
        };
        MarkerOptions marker = new MarkerOptions();
        marker.position(new LatLng(48.85, 2.35));
        marker.title = "Car";
        marker.snippet = "Level 2";
        marker.icon = new BitmapDescriptor(iconWrapper);
        marker.anchorU = 0.25f;
        marker.draggable = true;
        marker.visible = false;
        marker.zIndex = 3f;
        Parcel parcel = Parcel.obtain();

        marker.writeToParcel(parcel, 0);
        MarkerOptions read = MarkerOptions.CREATOR.createFromParcel(rewound(parcel));

        assertEquals(48.85, read.position.latitude, 0);
        assertEquals(2.35, read.position.longitude, 0);
        assertEquals("Car", read.title);
        assertEquals("Level 2", read.snippet);
        assertSame(iconWrapper, read.icon.remoteObject);
        assertEquals(0.25f, read.anchorU, 0);
        // anchorV is never set, yet it reads back as 1.0f, while the anchorU of 0.25f survives as
        // set.
        assertEquals(1.0f, read.anchorV, 0);
        assertTrue(read.draggable);
        assertFalse(read.visible);
        assertEquals(3f, read.zIndex, 0);
    }

    @Test
    public void streetViewLocationAndPosesSurviveAParcelWithNormalisedBearings() {
        // A bearing of 450 comes back as 90 and the -90 below as 270: one full turn is removed or
        // added to land in the 0 to 360 range.
        PanoramaPose pose = new PanoramaPose("next", 450f);
        StreetViewLocation location = new StreetViewLocation(new PanoramaPose[]{pose, new PanoramaPose("back", -90f)}, new LatLng(1.5, -2.5), "here");
        Parcel parcel = Parcel.obtain();

        location.writeToParcel(parcel, 0);
        StreetViewLocation read = StreetViewLocation.CREATOR.createFromParcel(rewound(parcel));

        assertEquals(location, read);
        assertEquals(location.hashCode(), read.hashCode());
        assertEquals(2, read.links.length);
        assertEquals(pose, read.links[0]);
        assertEquals(90f, read.links[0].bearing, 0);
        assertEquals(270f, read.links[1].bearing, 0);
        assertEquals("PanoramaPose{panoId=back, bearing=270.0}", read.links[1].toString());
    }

    @Test
    public void creatorsSkipUnknownFieldsAndLeaveMissingOnesEmpty() {
        Parcel camera = Parcel.obtain();
        // Builds a camera parcel by hand so the field ids can be chosen: 2, 3 and 5 are known, and
        // 42 sits between them as an unknown id.
        int start = SafeParcelWriter.beginObjectHeader(camera);
        SafeParcelWriter.writeParcelable(camera, 2, new LatLng(10, 20), 0);
        SafeParcelWriter.writeFloat(camera, 3, 15f);
        // The reader must skip this unknown field by its size, or it would not find field 5 after
        // it and bearing would not read back as 90.
        SafeParcelWriter.writeBoolean(camera, 42, true);
        SafeParcelWriter.writeFloat(camera, 5, 90f);
        SafeParcelWriter.finishObjectHeader(camera, start);
        Parcel bounds = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(bounds);
        // Only field 2 is written, so southwest is filled and northeast stays null.
        SafeParcelWriter.writeParcelable(bounds, 2, new LatLng(-1, -2), 0);
        SafeParcelWriter.finishObjectHeader(bounds, start);

        CameraPosition position = (CameraPosition) new CameraPositionCreator().createFromParcel(rewound(camera));
        LatLngBounds box = (LatLngBounds) new LatLngBoundsCreator().createFromParcel(rewound(bounds));

        assertEquals(20, position.target.longitude, 0);
        assertEquals(15f, position.zoom, 0);
        // Tilt is never written, so it keeps its default of 0f.
        assertEquals(0f, position.tilt, 0);
        assertEquals(90f, position.bearing, 0);
        assertEquals(-1, box.southwest.latitude, 0);
        assertNull(box.northeast);
    }

    @Test
    public void parcelWithoutObjectHeaderIsRejected() {
        Parcel parcel = Parcel.obtain();
        // Two bare ints with no header start: the reader must throw ParseException rather than
        // read them as fields.
        parcel.writeInt(2);
        parcel.writeInt(0);
        try {
            LatLng.CREATOR.createFromParcel(rewound(parcel));
            // fail() throws an AssertionError, which the ParseException catch does not take, so
            // the test fails if no exception comes.
            fail();
        } catch (SafeParcelReader.ParseException e) {
            assertTrue(e.getMessage().startsWith("Expected object header"));
        }
    }
}
