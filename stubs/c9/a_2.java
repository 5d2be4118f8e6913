/*
 * Stand-in: a short name for universal-image-loader's DiskCache interface.
 */
package c9;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

public interface a_2 extends DiskCache {
}
