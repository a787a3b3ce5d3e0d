/*
 * Opens an album-picker popup under the clicked view, building it on the first click and reusing
 * it on later clicks. The first click inflates the album layout, puts the host's album adapter
 * into a vertical RecyclerView, gives that adapter a TaskHandler bound to the host, and wires the
 * shadow view. The finished PopupWindow is stored on popupHost, so it is built only while that
 * field is null. Every click then shows the popup as a dropdown and reports the click to
 * analytics.
 */
package app.photo.album

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bilibili.boxing_impl.view.a
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import handler.TaskHandler
import kotlin.jvm.internal.n_2
import preview.ShadowClickListener

class AlbumButtonClickListener(@JvmField val popupHost: AlbumPopupHost) : View.OnClickListener {
    override fun onClick(v: View) {
        //首次点击时创建相册弹窗
        if (popupHost.popupWindow == null) {
            var height: Int
            val percent: Int = 1
            val fraction: Int = 2
            val displayMetrics = n_2.g(v.context)
            height = displayMetrics?.heightPixels ?: 0
            val status: Int = n_2.h(v.context)
            val context = v.context
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource is missing, and the status bar then counts
            // as 0 px. For example, a 2400 px screen, 150 from n_2.h and an 80 px status bar leave
            // a 2170 px popup.
            val statusBar = if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
            //弹窗高度 = 屏幕高度 - 状态栏高度 - n_2.h() 的高度
            height = (height - (status + statusBar))
            val inflater = LayoutInflater.from(popupHost.activity)
            val alert = inflater.inflate(R.layout.layout_boxing_album, null)
            var mRecyclerView = alert.findViewById<View>(R.id.album_recycleview) as RecyclerView
            alert.context
            mRecyclerView!!.setLayoutManager(LinearLayoutManager(alert.context, LinearLayoutManager.VERTICAL, false))
            mRecyclerView.addItemDecoration(a(fraction, percent))
            var shadowView = alert.findViewById<View>(R.id.album_shadow)
            shadowView!!.setOnClickListener(ShadowClickListener(this, 5))
            val popAdapter = popupHost.albumAdapter
            // The handler is assigned only while the popup is being built, so a later change of
            // adapter handler is not reset by clicks.
            popAdapter.handler = TaskHandler(popupHost)
            mRecyclerView.setAdapter(popAdapter)
            // The popup is full width, uses the computed height, and is focusable.
            popupHost.popupWindow = PopupWindow(alert, ViewGroup.LayoutParams.MATCH_PARENT, height, true).also {
                it.animationStyle = R.style.Boxing_PopupAnimation
                it.isOutsideTouchable = true
                val color = ContextCompat.getColor(v.context, R.color.boxing_colorPrimaryAlpha)
                // A background drawable lets outside touches dismiss the popup on older Android
                // versions.
                it.setBackgroundDrawable(ColorDrawable(color))
                it.contentView = alert
            }
        }
        // This runs on every click, whether the popup was just built or reused.
        popupHost.popupWindow?.showAsDropDown(v, 0, 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
