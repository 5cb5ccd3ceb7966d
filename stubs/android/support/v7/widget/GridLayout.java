/*
 * Stand-in for the support library's GridLayout, which is served only as an AAR that a plain Maven
 * build can't compile against. It hands everything on to the framework's GridLayout.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayout extends android.widget.GridLayout {

    /**
     * Only the inflation constructor exists here; the support class also has others.
     */
    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
