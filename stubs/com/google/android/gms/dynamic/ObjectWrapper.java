/*
 * Stand-in: Play services' ObjectWrapper, an IObjectWrapper around a plain value.
 */
package com.google.android.gms.dynamic;

public final class ObjectWrapper extends IObjectWrapper.Stub {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
