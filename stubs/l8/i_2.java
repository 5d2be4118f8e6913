/*
 * Stand-in: Firebase's FirebaseRemoteConfigSettings and its Builder (short names l8.i_2,
 * l8.i_2.a_2); a is minimumFetchIntervalInSeconds.
 */
package l8;

public final class i_2 {
    public final long a;

    public i_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public long a = com.google.firebase.remoteconfig.internal.a_2.i;
    }
}
