/*
 * Stand-in: a short name for androidx.collection's SimpleArrayMap; hands on to the served class.
 */
package r;

import androidx.collection.SimpleArrayMap;

public class h_2<K, V> extends SimpleArrayMap<K, V> {
}
