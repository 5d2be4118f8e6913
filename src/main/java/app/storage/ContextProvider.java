/*
 * Supplies an Android Context to whoever holds this interface.
 */
package app.storage;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
