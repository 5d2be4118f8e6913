/*
 * Unchecked wrapper that lets remote-call failures leave methods such as equals and hashCode,
 * which cannot declare RemoteException.
 */
package maps.model;

import android.os.RemoteException;

public class RemoteCallException extends RuntimeException {
    public RemoteCallException(String message) {
        super(message);
    }

    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
