/*
 * Stand-in: Play services' TaskApiCall and its Builder: the remote call to run and its method key.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.internal.location.LastLocationCall;

public final class TaskApiCall {
    public final LastLocationCall remoteCall;
    public final int methodKey;

    public TaskApiCall(LastLocationCall remoteCall, int methodKey) {
        this.remoteCall = remoteCall;
        this.methodKey = methodKey;
    }

    public static final class Builder<A, ResultT> {
        public LastLocationCall remoteCall;
        public int methodKey;

        public final TaskApiCall build() {
            return new TaskApiCall(this.remoteCall, this.methodKey);
        }
    }
}
