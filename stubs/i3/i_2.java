/*
 * Stand-in: Google Maps' BitmapDescriptor (short name i3.i_2), a marker icon; i wraps the
 * drawable's resource id.
 */
package i3;

public final class i_2 {
    public final l5.b_2 i;

    public i_2(l5.b_2 i) {
        this.i = i;
    }
}
