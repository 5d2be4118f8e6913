/*
 * Stand-in: a short name for universal-image-loader's BaseImageDecoder (without its own logging);
 * the class is the served one.
 */
package i9;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public class a_2 extends BaseImageDecoder {
    public a_2() {
        super(false);
    }
}
