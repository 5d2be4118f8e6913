/*
 * Stand-in: Google Mobile Ads' BaseAdView (short name d4.i_2); a load answers "no fill" through
 * the AdListener.
 */
package d4;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class i_2 extends FrameLayout {
    private c_2 adListener;

    protected i_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd(request) */
    public void a(e_2 request) {
        final c_2 listener = adListener;
        if (listener != null) {
            NoFill.answer(new Runnable() {
                @Override
                public void run() {
                    listener.c(NoFill.error());
                }
            });
        }
    }
}
