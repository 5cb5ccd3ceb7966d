/*
 * A TextView that sets the Bryant Regular typeface, loaded through CustomFontHelper from the font
 * asset path, whether the view is built in code or inflated from XML.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewBryantRegular extends TextView {
    /**
     * Runs after super() returns and before each constructor calls init(), so the typeface is
     * loaded when setTypeface uses it.
     */
    Typeface bryantRegular = CustomFontHelper.get("font/Bryant Regular.otf", getContext());

    public TextViewBryantRegular(Context context) {
        super(context);
        init();
    }

    public TextViewBryantRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewBryantRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setTypeface(bryantRegular);
    }
}
