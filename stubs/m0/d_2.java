/*
 * Stand-in: a short name for androidx.core's Pools.SimplePool; hands on to the served class.
 */
package m0;

import androidx.core.util.Pools;

public class d_2<T> extends Pools.SimplePool<T> {
    public d_2(int maxPoolSize) {
        super(maxPoolSize);
    }
}
