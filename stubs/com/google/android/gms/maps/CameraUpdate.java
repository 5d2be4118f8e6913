/*
 * Stand-in: Google Maps' CameraUpdate, a camera move held as the IObjectWrapper its factory made.
 */
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdate {
    public final IObjectWrapper remoteObject;

    CameraUpdate(IObjectWrapper remoteObject) {
        this.remoteObject = remoteObject;
    }
}
