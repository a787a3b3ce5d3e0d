package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

/**
 * A book cover: the cover image at its own size, with a shaded spine along its left edge.
 */
public final class CoverDrawable extends BitmapDrawable {
    private final Paint spinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CoverDrawable(Resources resources, Bitmap cover) {
        super(resources, cover);
        setBounds(0, 0, cover.getWidth(), cover.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // The spine takes a twentieth of the width: dark at the fold, clear towards the cover.
        float spine = Math.max(1f, bounds.width() / 20f);
        spinePaint.setShader(new LinearGradient(bounds.left, 0f, bounds.left + spine, 0f,
                0x40000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(bounds.left, bounds.top, bounds.left + spine, bounds.bottom, spinePaint);
    }
}
