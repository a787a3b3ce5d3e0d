/*
 * Drawer layout that, when intercept is true, steals touches only to the right of the drawer's
 * right edge or inside a strip near the layout's right edge. When intercept is false, it behaves
 * as a plain DrawerLayout.
 */
package com.evbetor.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.drawerlayout.widget.DrawerLayout

class CustomDrawerLayout(
    context: Context, attrs: AttributeSet?
) : DrawerLayout(context, attrs) {

    var intercept = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val drawer = getChildAt(1)
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // The strip is two touch slops wide: a width of 1080 and a slop of 24 give innerRight
        // 1032.
        val innerRight = width - 2 * touchSlop

        if (intercept) {
            // 仅在抽屉之外或靠近右边缘时拦截；父类总会收到该事件
            return (drawer.right <= ev.x || innerRight <= ev.x) and super.onInterceptTouchEvent(ev)
        }

        return super.onInterceptTouchEvent(ev)
    }
}
