package preview

import android.view.View
import app.photo.album.AlbumButtonClickListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/** A tap on the shade around the album list (kind 5) closes the album popup. */
class ShadowClickListener(@JvmField val owner: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val popup = (owner as AlbumButtonClickListener).popupHost.popupWindow
        if (popup != null && popup.isShowing) {
            popup.dismiss()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
