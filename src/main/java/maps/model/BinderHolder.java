/*
 * Wraps a remote map-object delegate so that Java equality and hashing are answered by the remote
 * side over a binder call. A RemoteException from either call is rethrown as the unchecked
 * RemoteCallException. Putting holders in hash-based collections or comparing them can therefore
 * throw at runtime.
 */
package maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.internal.IMapObjectDelegate;

public final class BinderHolder {
    public final IMapObjectDelegate delegate;

    public BinderHolder(IMapObjectDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Non-BinderHolder arguments, null included, return false without any remote call.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BinderHolder)) {
            return false;
        }
        try {
            return this.delegate.equalsRemote(((BinderHolder) other).delegate);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Each call makes a fresh remote call, so the hash is not cached locally.
     */
    @Override
    public final int hashCode() {
        try {
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
