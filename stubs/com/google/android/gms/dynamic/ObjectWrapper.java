/*
 * Stand-in: Play services' ObjectWrapper, an IObjectWrapper (l5.b_2) around a plain value.
 */
package com.google.android.gms.dynamic;

public final class ObjectWrapper extends l5.b_2.a_2 {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
