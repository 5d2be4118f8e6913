/*
 * Stand-in: a short name for universal-image-loader's ImageLoader; the class is the served one.
 * b is the shared instance and a the configuration the app stores on first start.
 */
package h9;

import com.nostra13.universalimageloader.core.ImageLoader;

public class c_2 extends ImageLoader {
    public static volatile c_2 b;
    public d_2 a;

    public c_2() {
        super();
    }
}
