/*
 * Routes Glide load callbacks to one of three hosts, chosen by mode: a ShareDialogFragment (0), a
 * UserActionDialog (1) or a ReaderActivity (2). Bitmaps for modes 0 and 2 go through handleBitmap,
 * which either posts a photo through the Facebook ShareDialog or stores the bitmap as the page
 * view's cover. Mode 1 swaps a placeholder for the loaded drawable.
 */
package com.dalnetec.ts.app.ui.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.binding.UserActionCoverBinding
import com.dalnetec.ts.app.R
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.evbetor.app.view.manager.UserActionDialog
import group.deny.app.reader.ReaderActivity

// mode 0: image shared from ShareDialogFragment, 1: cover of UserActionDialog, 2: cover in ReaderActivity
class ImageLoadTarget : CustomTarget<Any> {
    constructor(target: Any, mode: Int) : super() {
        this.mode = mode
        this.target = target
    }

    constructor(activity: ReaderActivity, width: Int, height: Int) : super(width, height) {
        this.mode = 2
        this.target = activity
    }

    /**
     * Every branch casts target without a check, so the host must match mode or a
     * ClassCastException is thrown.
     */
    private val mode: Int
    private val target: Any

    /**
     * A cleared load leaves the host's views and cover bitmap unchanged.
     */
    override fun onLoadCleared(drawable: Drawable?) {
    }

    /**
     * Only mode 1 reacts to a starting load, showing the placeholder cover until onResourceReady
     * replaces it.
     */
    override fun onLoadStarted(drawable: Drawable?) {
        if (mode == 1) {
            with((target as UserActionDialog).mBinding as UserActionCoverBinding) {
                userActionCover.setImageResource(R.drawable.place_holder_cover)
            }
        }
    }

    /**
     * Mode 0 only hides the loading dialog and leaves the share sheet open, mode 1 closes the
     * whole UserActionDialog, and mode 2 ignores failures.
     */
    override fun onLoadFailed(drawable: Drawable?) {
        when (mode) {
            0 -> {
                val fragment = target as ShareDialogFragment
                fragment.loadingDialog.value.dismiss()
            }
            1 -> {
                val f = (target as UserActionDialog)
                f.dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * Modes 0 and 2 expect a Bitmap (mode 0 is requested with asBitmap), while mode 1 expects a
     * Drawable.
     */
    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        when (mode) {
            0 -> {
                val bitmap = resource as Bitmap
                handleBitmap(bitmap)
            }
            1 -> {
                val drawable = resource as Drawable
                val fragment = target as UserActionDialog
                with(fragment.mBinding as UserActionCoverBinding) {
                    userActionCover.setImageDrawable(drawable)
                }
            }
            else -> {
                val bitmap = resource as Bitmap
                handleBitmap(bitmap)
            }
        }
    }

    /**
     * Only reached for modes 0 and 2, so the else branch is the ReaderActivity case.
     */
    private fun handleBitmap(c: Bitmap) {
        when (mode) {
            0 -> {
                val fragment = target as ShareDialogFragment
                fragment.loadingDialog.value.dismiss()
                fragment.dismiss()
                // The sheet and its loading dialog are dismissed before the Facebook photo dialog
                // opens.
                val photo = SharePhoto.Builder().setBitmap(c).build()
                val content = SharePhotoContent.Builder().addPhoto(photo).build()
                with(ShareDialog(fragment)) {
                    show(content, ShareDialog.Mode.AUTOMATIC)
                }
            }
            else -> {
                (target as ReaderActivity).mPageView.coverBitmap = c
            }
        }
    }


}
