/*
 * Draws a green filled circle over the image while it is marked checked, and redraws only when the
 * mark actually changes.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that marks a solved level with a filled circle in its top right corner.
 */
public class MarkableImageView extends ImageView {

    private boolean checked = false;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarkableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(Color.rgb(0, 160, 60));
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked) {
            // The radius is a sixth of the shorter side, and the centre sits one radius in from
            // the top and right edges. A 96 by 96 view gets a circle of radius 16 centred at (80,
            // 16), touching both edges.
            float radius = Math.min(getWidth(), getHeight()) / 6f;
            canvas.drawCircle(getWidth() - radius, radius, radius, markPaint);
        }
    }
}
