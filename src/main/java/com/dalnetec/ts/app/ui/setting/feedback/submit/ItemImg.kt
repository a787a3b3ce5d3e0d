package com.dalnetec.ts.app.ui.setting.feedback.submit

import android.net.Uri
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A picked feedback image; type 0 binds it to the image layout.
 */
class ItemImg(imgUri: Uri) : MultiItemEntity {
    val mImgUri: Uri

    /** The picked image, as the form and its preview read it. */
    val imageUri: Uri get() = mImgUri

    override fun getItemType(): Int {
        return 0
    }

    init {
        mImgUri = imgUri
    }
}
