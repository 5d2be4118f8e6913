/*
 * Stand-in: Google Maps' UiSettings. No on-map controls are drawn here, so the settings the app
 * makes change nothing; delegate is the settings delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;

public final class UiSettings {
    public final IUiSettingsDelegate delegate = new IUiSettingsDelegate();

    /** An on-map control switch, which the app turns off. */
    public final void setControlEnabled(boolean enabled) {
    }
}
