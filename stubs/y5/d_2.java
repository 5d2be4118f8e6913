/*
 * Stand-in: Google Maps' OnMapReadyCallback (short name y5.d_2); a is onMapReady.
 */
package y5;

public interface d_2 {
    void a(b_2 map);
}
