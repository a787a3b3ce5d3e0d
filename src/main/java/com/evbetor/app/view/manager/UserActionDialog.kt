/*
 * Builds one of three user-action popup layouts, chosen by type, and fills it from a
 * UserActionPopActionDetail. initView inflates the layout into mBinding and attaches it, initData
 * wires the click listeners, and setData stores the detail in data and binds the text and image.
 * mBinding is lateinit and assigned only in initView, so that call must come first. Type 0 uses
 * the card layout, type 1 the item layout and any other value the cover layout. Clicks reach the
 * base class through clickListener and dismissListener, which setDialog and setParentDialog set.
 */
package com.evbetor.app.view.manager

import android.content.Context
import android.graphics.RectF
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.ts.app.DispatchClickListener
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.share.ImageLoadTarget
import app.ui.binding.UserActionCardBinding
import app.ui.binding.UserActionCoverBinding
import app.ui.binding.UserActionItemBinding
import app.popup.UserActionPopActionDetail
import v5.GlideRequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class UserActionDialog(context: Context, private val type: Int) :
    BaseDialogManager(context) {

    lateinit var mBinding: ViewBinding

    override fun setDialog(dispatchClickListener: DispatchClickListener) {
        // Every branch stores the same listener, so the type makes no difference here.
        when (type) {
            0 -> clickListener = dispatchClickListener
            1 -> clickListener = dispatchClickListener
            else -> clickListener = dispatchClickListener
        }
    }

    /**
     * The cover layout registers no view listeners here; its taps are handled through the regions
     * that setData sets on the cover.
     */
    override fun initData() {
        when (type) {
            // The card layout uses DialogClickListener, while the item layout uses
            // UserActionClickListener; in both, 0 is cancel, 1 is check and 2 is the cover.
            0 -> {
                (mBinding as UserActionCardBinding).apply {
                    cancel.setOnClickListener(DialogClickListener(this@UserActionDialog, 0))
                    check.setOnClickListener(DialogClickListener(this@UserActionDialog, 1))
                    cover.setOnClickListener(DialogClickListener(this@UserActionDialog, 2))
                }
            }
            1 -> {
                (mBinding as UserActionItemBinding).apply {
                    cancel.setOnClickListener(UserActionClickListener(this@UserActionDialog, 0))
                    check.setOnClickListener(UserActionClickListener(this@UserActionDialog, 1))
                    cover.setOnClickListener(UserActionClickListener(this@UserActionDialog, 2))
                }
            }
            else -> {

            }
        }
    }

    override fun initView() {
        when (type) {
            0 -> {
                // Type 0 inflates dialog_user_action_type1, type 1 inflates
                // dialog_user_action_type2 and every other type inflates dialog_user_action_type3.
                // Each root is handed to attachDialog, and later casts of mBinding rely on type
                // staying the same.
                mBinding = UserActionCardBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type1, null, false)
                ).apply {
                    attachDialog(root)
                }
            }
            1 -> {
                mBinding = UserActionItemBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type2, null, false)
                ).apply {
                    attachDialog(root)
                }
            }
            else -> {
                mBinding = UserActionCoverBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type3, null, false)
                ).apply {
                    attachDialog(root)
                }
            }
        }
    }

    override fun setParentDialog(dispatchClickListener: DispatchClickListener) {
        when (type) {
            // As in setDialog, all branches assign the same listener.
            0 -> dismissListener = dispatchClickListener
            1 -> dismissListener = dispatchClickListener
            else -> dismissListener = dispatchClickListener
        }
    }

    override fun setData(bookActionPopDetail: UserActionPopActionDetail) {
        val desc = bookActionPopDetail.desc
        val title = bookActionPopDetail.title
        val actionName = bookActionPopDetail.actionName
        val image = bookActionPopDetail.image
        when (type) {
            0 -> {
                // The card image gets a 14-pixel rounded-corner transform. It shows the grey
                // circle placeholder while loading and also if the load fails.
                data = bookActionPopDetail
                (mBinding as UserActionCardBinding).apply {
                    this.title.text = title
                    this.desc.text = desc
                    check.text = actionName
                    Glide.with(root.context)
                        .load(image)
                        .apply(RequestOptions().placeholder(R.drawable.place_holder_grey_circle)
                            .error(R.drawable.place_holder_grey_circle)
                            .transform(RoundedCorners(14)))
                        .transition(GlideRequestOptions.crossFade())
                        .into(this.cover)
                }
            }
            1 -> {
                data = bookActionPopDetail
                (mBinding as UserActionItemBinding).apply {
                    check.text = actionName
                    this.title.text = title
                    this.desc.text = desc
                    // The item layout shows the banner placeholder both while the image loads and
                    // if the load fails.
                    Glide.with(root.context)
                        .load(image)
                        .error(R.drawable.banner_place_holder_cover)
                        .placeholder(R.drawable.banner_place_holder_cover)
                        .transition(GlideRequestOptions.crossFade())
                        .into(this.cover)
                }
            }
            else -> {
                data = bookActionPopDetail
                (mBinding as UserActionCoverBinding).also {

                    // The cover reacts to taps inside the cancel and confirm regions of the image
                    val handler = DataHolder(this)
                    // Inside also, this still refers to the dialog, so DataHolder wraps the
                    // dialog; inside run, this is the cover view that receives the handler and
                    // both rectangles.
                    it.userActionCover.run {
                        this.mClickHandler = handler
                        // Each rect array is read in RectF order as left, top, right, bottom, so
                        // it needs at least four entries or the indexing throws.
                        mCancleRectF = RectF(
                            bookActionPopDetail.cancelRectF[0],
                                bookActionPopDetail.cancelRectF[1],
                                bookActionPopDetail.cancelRectF[2],
                                bookActionPopDetail.cancelRectF[3]
                        )
                        mConfirmRectF = RectF(
                            bookActionPopDetail.confirmRectF[0],
                            bookActionPopDetail.confirmRectF[1],
                            bookActionPopDetail.confirmRectF[2],
                            bookActionPopDetail.confirmRectF[3]
                        )
                    }
                    // The image goes to an ImageLoadTarget built from the dialog rather than
                    // straight into the view, with the cover placeholder shown meanwhile.
                    Glide.with(it.root.context).load(image)
                        .placeholder(R.drawable.place_holder_cover)
                        .transition(GlideRequestOptions.crossFade())
                        .into(ImageLoadTarget(this, 1))
                }
            }
        }
    }
}
