/*
 * Shows a circular loading animation by using a CircleLoadingDrawable tinted with colorAccent as
 * the view's background, and starts or stops that drawable as the view's visibility changes.
 */
package com.dalnetec.ts.app.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dalnetec.ts.app.R
import ui.status.CircleLoadingDrawable

class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

  private val loadingDrawable: CircleLoadingDrawable

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
  }

  /** 可见时启动动画，不可见时停止. */
  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    if (visibility == View.VISIBLE) {
      // The isRunning checks keep repeated visibility events from starting a running animation
      // again or stopping a stopped one.
      if (!loadingDrawable.isRunning) loadingDrawable.start()
    }else if (loadingDrawable.isRunning) loadingDrawable.stop()
  }

  /**
   * 默认颜色是colorAccent.
   */
  init {
    val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent))
    loadingDrawable = CircleLoadingDrawable(colorStateList)
    background = loadingDrawable
    // Started here as well, so the animation runs from construction without waiting for a
    // visibility event.
    loadingDrawable.start()
  }
}
