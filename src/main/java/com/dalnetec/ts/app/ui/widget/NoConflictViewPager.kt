/*
 * Asks the parent not to intercept each touch that starts on the pager, which leaves horizontal
 * swipes to the pager.
 */
package com.dalnetec.ts.app.ui.widget

import android.content.Context
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 *
 * 按下时禁止父布局拦截触摸事件，解决滑动冲突
 */
class NoConflictViewPager(context: Context) : ViewPager(context){

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    when(ev?.action){
      MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
    }
    return super.dispatchTouchEvent(ev)
  }
}
