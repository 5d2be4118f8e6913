/*
 * Stand-in: Google Maps' UiSettings (short name l5.f_2). No on-map controls are drawn here, so
 * the settings the app makes change nothing; i is the settings delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;

public final class UiSettings {
    public final Object i = new IUiSettingsDelegate();

    public final void c(boolean enabled) {
    }
}
