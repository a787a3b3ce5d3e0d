/*
 * Shows a full-width, top-aligned popup for one user action, with a title, a description, a cover
 * image and a confirm button labelled with the action name. The caller supplies the binding, and
 * setData fills it. onCreate later attaches the binding and wires both buttons to
 * DialogButtonClickListener, which reads the listeners, detail and page kept in this dialog's
 * fields. setDialog stores the listener that the check button runs, and setParentDialog stores the
 * one that the cancel button runs.
 */
package com.evbetor.app.view.manager

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.DispatchClickListener
import app.ui.binding.UserActionDialogBinding
import screen.ScreenUtils
import app.popup.UserActionPopActionDetail
import v5.GlideRequestOptions

class ActionDetailDialog(context: Context) : Dialog(context), DialogController {

    var cancelListener: View.OnClickListener? = null
    var confirmListener: View.OnClickListener? = null
    var detail: UserActionPopActionDetail? = null
    var page: String? = null
    /**
     * The caller binds the layout right after construction, so setData can run before onCreate.
     */
    lateinit var binding: UserActionDialogBinding
    var text: String = ""

    override fun setDialog(dispatchClickListener: DispatchClickListener) {
        cancelListener = dispatchClickListener
    }

    override fun setParentDialog(dispatchClickListener: DispatchClickListener) {
        confirmListener = dispatchClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        if (window != null) {
            window?.let {
                it.setGravity(Gravity.TOP)
                // A ColorDrawable built without a color is transparent, so only the bound layout's
                // own background shows around the content.
                it.setBackgroundDrawable(ColorDrawable())
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        }
        // Pushes the content down by the status bar height, because the translucent status flag
        // lets this top-gravity window start underneath the status bar.
        binding.container.setPadding(0, ScreenUtils.statusBarHeight(), 0, 0)
        // DialogButtonClickListener treats index 0 as the cancel button and index 1 as the check
        // button.
        binding.dialogActionCancel.setOnClickListener(DialogButtonClickListener(this, 0))
        binding.dialogActionCheck.setOnClickListener(DialogButtonClickListener(this, 1))
    }

    override fun setLogTag(page: String) {
        this.page = page
    }

    override fun setData(detail: UserActionPopActionDetail) {
        this.detail = detail
        binding.apply {
            dialogActionCheck.text = detail.actionName
            userActionTitle.text = detail.title
            userActionDesc.text = detail.desc
            Glide.with(context)
                .load(detail.image).transition(GlideRequestOptions.crossFade())
                .into(userActionCover)
        }
    }
}
