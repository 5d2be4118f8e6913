/*
 * Stand-in: a short name for universal-image-loader's BaseImageDownloader; the class is the served one.
 */
package j9;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class a_2 extends BaseImageDownloader {
    public a_2(Context context) {
        super(context);
    }
}
