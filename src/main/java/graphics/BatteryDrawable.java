/*
 * Draws a battery icon in its bounds with one shared paint: an outlined body, a filled tip on the
 * right, and an inner bar whose length follows level on a 0 to 100 scale.
 */
package graphics;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Battery Drawable.
 */

public final class BatteryDrawable extends Drawable {

    public final Paint paint;
    public final RectF rect;
    /**
     * Percentage of the body to fill; 100 draws a full bar.
     */
    public float level = 100;


    public BatteryDrawable() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rect = new RectF();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        final int h = bounds.height();
        // The tip is a quarter of the height wide and spans the middle half of the height.
        final int tipWidth = h / 4;
        rect.set(bounds.left, bounds.top, bounds.right - tipWidth, bounds.bottom);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rect, 2, 2, paint);
        float tipWidthF = h / 4.0f;
        rect.set(rect.right, rect.top + tipWidthF, rect.right + tipWidthF, rect.top + 3 * h / 4.0f);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, 2, 2, paint);
        float w = bounds.width() - tipWidth;
        // One density-independent pixel in screen pixels, used as the gap between the outline and
        // the bar.
        final float d = Resources.getSystem().getDisplayMetrics().density;
        // Example: bounds 40 by 16 at density 2 give a tip 4 wide and a body 36 wide; at level 50,
        // r = (36 - 2) * 50 / 100 = 17, so the bar runs from x 2 to x 17.
        float r = (w - d) * level / 100;
        rect.set(bounds.left + d, bounds.top + d, bounds.left + r, bounds.bottom - d);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRoundRect(rect, 2, 0, paint);
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent because only part of the bounds is painted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

}
