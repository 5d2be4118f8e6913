/*
 * Stand-in: the remote delegate of a Google Maps object (a marker, shape or overlay each has one,
 * such as IMarkerDelegate), whose equality and hash are computed on the other side of a binder, so
 * both may throw RemoteException.
 */
package com.google.android.gms.maps.model.internal;

import android.os.RemoteException;

public interface IMapObjectDelegate {
    boolean equalsRemote(IMapObjectDelegate other) throws RemoteException;

    int hashCodeRemote() throws RemoteException;
}
