/*
 * Acts for the feedback form both as the type picker's click handler and as the callback for a
 * picked image. A type click stores index + 1 in fragment.feedType and restyles every chip. A
 * non-null Uri is added to the image adapter, then updateImageCount refreshes the fragment.
 */
package com.dalnetec.ts.app.ui.setting.feedback.submit

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import com.dalnetec.ts.app.R
import elritix.io.component.widget.FlowLayout
import elritix.io.component.widget.GridFlowLayout
import app.ui.layout.FlowItemClickListener

class SubmitFeedBackItemListener(private val fragment: SubmitFeedBackFragment) : FlowItemClickListener,
    ActivityResultCallback<Uri?> {
    override fun onItemClick(flowLayout: FlowLayout, child: View, index: Int) {
        fragment.feedType = index + 1
        val mType = fragment.resources.getStringArray(R.array.use_feed_items)
        var mIndex = 0
        // The string array is walked only to count positions. The clicked child gets the accent
        // style; every other chip is fetched from the GridFlowLayout by position and reset to
        // black text.
        for (s in mType) {
            if (mIndex == index) {
                val etView = child as TextView?
                etView!!.setBackgroundResource(R.drawable.bg_feed_back_item_type)
                etView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent))
            } else {
                val view = (flowLayout as GridFlowLayout).getChildAt(mIndex) as TextView
                view.setBackgroundResource(R.drawable.bg_feed_back_item_type_other)
                view.setTextColor(Color.parseColor("#000000"))
            }
            ++mIndex
        }
    }

    override fun onActivityResult(uri: Uri?) {
        if (uri != null) {
            // With the tile present and at least four rows, the last row is dropped and the image
            // appended; three images plus the tile thus become four images. Otherwise it is
            // inserted at itemCount - 1, so one image plus the tile becomes two images then the
            // tile.
            val newUri = uri as Uri?
            if (fragment.getViewImgAdapter().data.contains(fragment.getViewImgAdapter().addItem) &&
                fragment.getViewImgAdapter().itemCount >= 4
            ) {
                //替换最后一条
                fragment.getViewImgAdapter().remove(fragment.getViewImgAdapter().itemCount - 1)
                fragment.getViewImgAdapter().addData(ItemImg(newUri!!))
            } else {
                fragment.getViewImgAdapter().addData(fragment.getViewImgAdapter().itemCount - 1, ItemImg(newUri!!))
            }
            fragment.updateImageCount()

        }
    }
}

/** The form fragment names this listener so. */
typealias SubmitFeedBackImageListener = SubmitFeedBackItemListener
