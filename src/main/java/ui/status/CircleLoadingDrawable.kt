/*
 * Draws a ring of ten dots whose sizes taper around the circle; while running, the sizes shift
 * every frame so the ring appears to spin. onBoundsChange sizes the dots from the bounds,
 * onStateChange picks the color, and run advances rotationOffset and reschedules itself every 15
 * ms between start and stop. draw only reads this shared state.
 */
package ui.status

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock

class CircleLoadingDrawable(private val colorStateList: ColorStateList) : Drawable(), Animatable, Runnable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotCount = 10
    private val frameDelayMs = 15
    private var currentColor: Int = colorStateList.defaultColor
    private var drawAlpha: Int = 255
    private var dotRadius = 1f
    private var rotationOffset: Float = 0f
    private var lastFrameTime: Long = 0
    private var running: Boolean = false
    private val bounds = Rect()

    init {
        paint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        paint.color = currentColor
        // Combines the color's own alpha with the value from setAlpha; for example, color alpha
        // 255 with setAlpha(128) gives 128.
        paint.alpha = Color.alpha(currentColor) * drawAlpha / 255
        val step = 360f / dotCount
        val dotRadiusStep = dotRadius / dotCount

        canvas.save()
        canvas.translate(getBounds().width().toFloat() / 2f, 0f)

        for (i in 0 until dotCount) {
            // Each 36-degree turn pivots around the drawable's vertical center, so the dot drawn
            // at (0, dotRadius) lands on the next ring position.
            canvas.rotate(step, 0f, (getBounds().height() / 2).toFloat())

            // Dot size falls with index: at offset 0, dot 0 gets the full dotRadius and dot 5 gets
            // half of it. The offset shifts this pattern each frame.
            val radiusPercent = Math.abs(rotationOffset + dotRadius - dotRadiusStep * i) % dotRadius
            canvas.drawCircle(0f, dotRadius, dotRadius - radiusPercent, paint)
        }

        canvas.restore()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun isRunning(): Boolean = running

    override fun isStateful(): Boolean = true

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val size = Math.min(bounds.width(), bounds.height())
        this.bounds.set(bounds.left, bounds.top, bounds.left + size, bounds.top + size)
        val radius = this.bounds.width() / 2
        // This is the chord between neighbouring dots on a unit circle, about 0.618 for ten dots.
        // With 100 px bounds, radius 50 gives a dotRadius of 30.9 / 2.618 * 0.7 ≈ 8.26.
        val chordLength = Math.sqrt(2.0 - 2.0 * Math.cos(2.0 * Math.PI / dotCount))
        dotRadius = (((chordLength * radius) / (2.0 + chordLength)) * 0.7).toFloat()
        invalidateSelf()
    }

    override fun onStateChange(state: IntArray): Boolean {
        val newColor = colorStateList.getColorForState(state, currentColor)
        if (newColor != currentColor) {
            this.currentColor = newColor
            invalidateSelf()
            return true
        }
        return false
    }

    override fun run() {
        val now = SystemClock.uptimeMillis()
        val diff = now - lastFrameTime
        lastFrameTime = now

        // With a 15 ms gap the offset grows by dotRadius/60, so it wraps after about 60 frames,
        // roughly 0.9 s per cycle.
        rotationOffset = (rotationOffset + (dotRadius / 60 * diff) / frameDelayMs) % dotRadius
        scheduleSelf(this, now + frameDelayMs)
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun start() {
        // The guard prevents a second chain of scheduled frames, which would double the animation
        // speed.
        if (running)
            return

        running = true
        lastFrameTime = SystemClock.uptimeMillis()
        scheduleSelf(this, 0)
        invalidateSelf()
    }

    override fun stop() {
        if (!running)
            return

        running = false
        unscheduleSelf(this)
        invalidateSelf()
    }
}
