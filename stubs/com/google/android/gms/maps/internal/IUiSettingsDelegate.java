/*
 * Stand-in: Google Maps' IUiSettingsDelegate (short name z5.f_2); no controls are drawn here.
 */
package com.google.android.gms.maps.internal;

import android.os.RemoteException;


public final class IUiSettingsDelegate {
    public final void o2() throws RemoteException {
    }
}
