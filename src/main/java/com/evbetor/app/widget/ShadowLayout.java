/*
 * FrameLayout that draws a blurred, offset drop shadow of its children beneath them. The children
 * are rendered once into an offscreen bitmap, their alpha mask is extracted, and that mask is
 * redrawn tinted, blurred by the paint's BlurMaskFilter and shifted by dx and dy. The result is
 * cached until a layout request sets dirty. The setters recompute the offset and padding through
 * updateShadowOffset, whose requestLayout marks the cache stale. onSizeChanged allocates the
 * bitmap that dispatchDraw renders into.
 */
package com.evbetor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnetec.ts.app.R;

public class ShadowLayout extends FrameLayout {
    /**
     * Carries the blur mask filter and the shadow tint, and also serves as the hardware layer's
     * paint.
     */
    public final ShadowPaint shadowPaint;
    public final Canvas shadowCanvas;
    public final Rect bounds;
    /**
     * Backing bitmap of shadowCanvas, sized to the view and replaced whenever the size changes.
     */
    public Bitmap shadowBitmap;

    /**
     * True means the cached shadow must be regenerated on the next draw.
     */
    public boolean dirty = true;
    public boolean shadowed;

    public float shadowDistance;
    public float shadowAngle;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;

    public int shadowAlpha;
    public int shadowColor;

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        shadowPaint = new ShadowPaint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setDither(true);
        shadowPaint.setFilterBitmap(true);
        shadowCanvas = new Canvas();
        bounds = new Rect();
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, shadowPaint);
        // Defaults: shadowed true, radius 30, distance 15, angle 45, dark gray color; each setter
        // below reruns updateShadowOffset, so the padding reflects all values after the last call.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        try {
            boolean shadowed = a.getBoolean(R.styleable.ShadowLayout_sl_shadowed, true);
            this.setIsShadowed(shadowed);
            float shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadow_radius, 30f);
            this.setShadowRadius(shadowRadius);
            float shadowDistance = a.getDimension(R.styleable.ShadowLayout_sl_shadow_distance, 15f);
            this.setShadowDistance(shadowDistance);
            int shadowAngle = a.getInteger(R.styleable.ShadowLayout_sl_shadow_angle, 45);
            this.setShadowAngle(shadowAngle);
            int shadowColor = a.getColor(R.styleable.ShadowLayout_sl_shadow_color, Color.DKGRAY);
            this.setShadowColor(shadowColor);
        } finally {
            a.recycle();
        }
    }

    public final void updateShadowOffset() {
        // Example: angle 45 and distance 15 give dx = dy ≈ 10.61, and the padding is (int)(15 +
        // 30) = 45 on every side, leaving room for the offset plus the blur in any direction.
        double sAngle = shadowAngle / 180.0F * Math.PI;
        shadowDx = (float) (Math.cos(sAngle) * shadowDistance);
        shadowDy = (float) (Math.sin(sAngle) * shadowDistance);
        int paddingXY = (int) (shadowDistance + shadowRadius);
        setPadding(paddingXY, paddingXY, paddingXY, paddingXY);
        requestLayout();
    }


    public void setIsShadowed(boolean shadow) {
        shadowed = shadow;
        postInvalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        // The alpha is stored separately because it is baked into the shadow bitmap, not applied
        // again when the bitmap is composited.
        shadowAlpha = Color.alpha(shadowColor);
        updateShadowOffset();
    }

    public void setShadowDistance(float distance) {
        shadowDistance = distance;
        updateShadowOffset();
    }

    /**
     * 单位是角度
     */
    public void setShadowAngle(float angle) {
        // Angles outside 0 to 360 are clamped rather than wrapped, so 400 becomes 360.
        shadowAngle = Math.max(0, Math.min(angle, 360));
        updateShadowOffset();
    }

    public void setShadowRadius(float radius) {
        // BlurMaskFilter rejects radii of zero or less, hence the 0.1 floor; in edit mode neither
        // the filter nor the padding is updated here.
        shadowRadius = Math.max(0.1F, radius);
        if (isInEditMode()) {
            return;
        }
        BlurMaskFilter blur = new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL);
        shadowPaint.setMaskFilter(blur);
        updateShadowOffset();
    }

    public float getShadowAngle() {
        return shadowAngle;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowDistance() {
        return shadowDistance;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (shadowed) {
            // Bounds come from onMeasure; a zero dimension skips regeneration and leaves dirty set
            // for a later draw.
            if (dirty && bounds.width() != 0 && bounds.height() != 0) {
                dirty = false;
                // The canvas is cleared, the children are drawn offscreen, their alpha is
                // extracted, and the canvas is cleared again before the mask is drawn back as the
                // shadow.
                shadowCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                super.dispatchDraw(shadowCanvas);
                Bitmap extractedAlpha = shadowBitmap.extractAlpha();
                shadowCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                shadowPaint.setColor(Color.argb(shadowAlpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)));
                // Drawing the alpha-only bitmap fills its mask with the paint color, and the mask
                // filter blurs it at the computed offset.
                shadowCanvas.drawBitmap(extractedAlpha, shadowDx, shadowDy, shadowPaint);
                // extractAlpha allocated a new bitmap each time, so it is released right after
                // use.
                extractedAlpha.recycle();
            }
            // The cached shadow already holds shadowAlpha, so it is composited at full paint alpha
            // to avoid applying it twice.
            shadowPaint.setColor(Color.argb(255, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor)));
            // The bitmap is null until the first non-zero onSizeChanged.
            if (shadowCanvas != null && shadowBitmap != null && !shadowBitmap.isRecycled()) {
                canvas.drawBitmap(shadowBitmap, 0, 0, shadowPaint);
            }
        }
        // The children are drawn last, so they sit on top of their shadow.
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Spec sizes are used rather than measured sizes, so an unspecified spec can yield zero
        // and suppress the shadow.
        bounds.set(0, 0, width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the previous bitmap; otherwise the old one is recycled before its
        // replacement is bound to the canvas.
        if (w > 0 && h > 0) {
            if (shadowBitmap != null) {
                shadowBitmap.recycle();
            }
            shadowBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            shadowCanvas.setBitmap(shadowBitmap);
        }
    }

    @Override
    public final void requestLayout() {
        // Every layout request, including those made by the setters, invalidates the cached
        // shadow.
        dirty = true;
        super.requestLayout();
    }
}
