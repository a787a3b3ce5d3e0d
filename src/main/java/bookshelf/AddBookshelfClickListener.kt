package bookshelf

import android.view.View
import com.dalnetec.ts.app.ui.coupon.CouponDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The buttons of the add-to-bookshelf sheet (CouponDialog mode 1): kind 0 adds, handing the click
 * to the listener the sheet's owner keeps in the dialog's target, kind 1 cancels. Both close it.
 */
class AddBookshelfClickListener(private val dialog: CouponDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            (dialog.target as? View.OnClickListener)?.onClick(v)
        }
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
