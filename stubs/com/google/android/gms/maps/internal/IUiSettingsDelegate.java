/*
 * Stand-in: Google Maps' IUiSettingsDelegate; no controls are drawn here.
 */
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public final class IUiSettingsDelegate {
    /** A control setting whose value the decompiled call no longer passes. */
    public final void applyControlSetting() throws RemoteException {
    }
}
