/*
 * Stand-in: a short name for universal-image-loader's LruMemoryCache; the class is the served one.
 */
package g9;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class a_2 extends LruMemoryCache {
    public a_2(int maxSize) {
        super(maxSize);
    }
}
