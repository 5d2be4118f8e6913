/*
 * Stand-in: a short name for universal-image-loader's HashCodeFileNameGenerator; the class is the
 * served one.
 */
package com.facebook.shimmer;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class a_2 extends HashCodeFileNameGenerator {
}
