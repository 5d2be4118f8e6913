/*
 * Stand-in: a short name for universal-image-loader's DisplayImageOptions and its Builder; a is the
 * builder's decoding options, handed on to the served Builder.
 */
package h9;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class b_2 {
    public final DisplayImageOptions served;

    public b_2(a_2 builder) {
        served = new DisplayImageOptions.Builder().decodingOptions(builder.a).build();
    }

    public static final class a_2 {
        public BitmapFactory.Options a = new BitmapFactory.Options();
    }
}
