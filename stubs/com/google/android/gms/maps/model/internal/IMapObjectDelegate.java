/*
 * Stand-in: Google Maps' remote delegate interface (short name t5.b_2) whose equality and hash are
 * computed on the other side of a binder, so both may throw RemoteException.
 */
package com.google.android.gms.maps.model.internal;

import android.os.RemoteException;


public interface IMapObjectDelegate {
    boolean a4(IMapObjectDelegate other) throws RemoteException;

    int c() throws RemoteException;
}
