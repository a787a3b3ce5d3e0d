/*
 * Opens an album picker popup beneath the clicked view. The popup is built on the first click and
 * cached in the owning fragment's popupWindow. On that first click its height comes from screen
 * metrics minus the bar heights, and the album layout, list and the fragment's adapter are wired
 * into it. Every click then shows the cached popup and reports the click to the tracking helper.
 */
package app.preview

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.book.dao.DelegatingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.n_2
import com.dalnetec.ts.app.R as BoxingR

class AlbumPopupClickListener(val owner: AlbumFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    run {
      if (owner.popupWindow == null) {
        val displayMetrics = n_2.g(v.context)
        val height = displayMetrics?.heightPixels ?: 0
        val navigationBarHeight = n_2.h(v.context)
        val context = v.context
        // The framework's status_bar_height dimen is looked up by name; getIdentifier returns 0
        // when it is absent, and the height then counts as 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        // The popup fills the screen below the status and navigation bars
        val contentHeight = height - (statusBarHeight + navigationBarHeight)
        val albumViewLayout =
          LayoutInflater.from(owner.activity).inflate(BoxingR.layout.layout_boxing_album, null)
        val recyclerView = albumViewLayout.findViewById<RecyclerView>(BoxingR.id.album_recycleview)
        recyclerView.setLayoutManager(LinearLayoutManager(albumViewLayout.context))
        recyclerView.i(com.bilibili.boxing_impl.view.a(2, 1))
        val shadow = albumViewLayout.findViewById<View>(BoxingR.id.album_shadow)
        shadow.setOnClickListener(ClickActionListener(this, 2))
        // This throws if the fragment has no album adapter yet, so one must be set before the
        // first click.
        owner.albumAdapter!!.d = DelegatingAdapter(owner)
        recyclerView.setAdapter(owner.albumAdapter)
        // A width of -1 is MATCH_PARENT, and the final true makes the popup focusable.
        owner.popupWindow = PopupWindow(albumViewLayout, -1, contentHeight, true)
            .apply { animationStyle = BoxingR.style.Boxing_PopupAnimation }
        owner.popupWindow!!.isOutsideTouchable = true
        val color = ContextCompat.getColor(v.context, BoxingR.color.boxing_colorPrimaryAlpha)
        owner.popupWindow!!.setBackgroundDrawable(ColorDrawable(color))
        owner.popupWindow!!.contentView = albumViewLayout
      }
      // Later clicks reuse the cached popup, so the layout and height are computed only once.
      owner.popupWindow!!.showAsDropDown(v, 0, 0)
    }.also { SensorsDataAutoTrackHelper.trackViewOnClick(v) }
  }
}
