/*
 * Stand-in: Play in-app update's holder of the shared update component (short name j7.d_2).
 */
package j7;

public final class d_2 {
    public static e_2 a;

    private d_2() {
    }
}
