/*
 * Adds nothing to ShakeMonitor; MyServiceForCall creates one and passes itself as the callback.
 */
package com.easy.apps.collection.find_my_lost_phone.Call_Announcer.ServiceFolder;

import monitor.ShakeMonitor;

public final class CallShakeListener extends ShakeMonitor {
    public CallShakeListener(ShakeMonitor.Listener callback) {
        super(callback);
    }
}
