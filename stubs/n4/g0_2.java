/*
 * Stand-in: a short name under which the app reaches a universal-image-loader memory cache made
 * without a size; taken as WeakMemoryCache. The int selects the class among others merged under
 * this name and is not used.
 */
package n4;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public class g0_2 extends WeakMemoryCache {
    public g0_2(int kind) {
        super();
    }
}
