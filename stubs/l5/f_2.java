/*
 * Stand-in: Google Maps' UiSettings (short name l5.f_2). No on-map controls are drawn here, so
 * the settings the app makes change nothing; i is the settings delegate.
 */
package l5;

public final class f_2 {
    public final Object i = new z5.f_2();

    public final void c(boolean enabled) {
    }
}
