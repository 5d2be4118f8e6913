/*
 * Stand-in: Play services' TaskApiCall and its Builder: field a is the
 * remote call, d the method key; a() builds the call.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.internal.location.LastLocationCall;

public final class TaskApiCall {
    public final LastLocationCall call;
    public final int methodKey;

    public TaskApiCall(LastLocationCall call, int methodKey) {
        this.call = call;
        this.methodKey = methodKey;
    }

    public static final class Builder<A, ResultT> {
        public LastLocationCall a;
        public int d;

        public final TaskApiCall a() {
            return new TaskApiCall(this.a, this.d);
        }
    }
}
