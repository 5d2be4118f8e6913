/*
 * Stand-in: a short name for Material's TabLayout (com.google.android.material.tabs.TabLayout); the
 * tabs are the served class's.
 */
package tabs;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class TabStrip extends TabLayout {
    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
