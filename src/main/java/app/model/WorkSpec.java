package app.model;

import app.logging.NetworkType;

/**
 * A piece of work, known by its id, and the device conditions it needs before it may run.
 */
public final class WorkSpec {
    public final String id;
    public final Constraints constraints;

    public WorkSpec(String id, Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }

    /**
     * Nothing is needed until a field is set.
     */
    public static final class Constraints {
        public boolean requiresCharging;
        public boolean requiresBatteryNotLow;
        public boolean requiresStorageNotLow;
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    }
}
