/*
 * One dialog class serves three setups chosen by mode, which is fixed at construction. Mode 0
 * inflates the coupon popup, keeps its binding in target and sizes it to 90% of the screen width
 * in onStart. Mode 1 is a bottom sheet with add and cancel buttons for the bookshelf. Mode 2 wraps
 * a DeviceAuthDialog held in target and uses only the default setup.
 */
package com.dalnetec.ts.app.ui.coupon

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import bookshelf.AddBookshelfClickListener
import com.dalnetec.ts.app.R
import com.facebook.login.DeviceAuthDialog
import app.ui.binding.TopTipBinding

class CouponDialog : Dialog {
    @JvmField
    val mode: Int
    /**
     * Holds the TopTipBinding in mode 0 once onCreate has run and the DeviceAuthDialog in mode 2,
     * and stays null in mode 1; mBinding casts it, so reading mBinding before onCreate in mode 0
     * fails.
     */
    @JvmField
    var target: Any? = null

    companion object {
        const val MODE_POPUP = 0
    }

    /** The popup's views (mode 0, once created). */
    val mBinding: TopTipBinding get() = target as TopTipBinding


    constructor(context: Context, mode: Int) : super(
        context,
        if (mode == 1) R.style.BottomDialog else 0
    ) {
        this.mode = mode
    }

    constructor(dialog: DeviceAuthDialog, activity: FragmentActivity, themeResId: Int) : super(activity, themeResId) {
        this.mode = 2
        this.target = dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when(mode) {
            1 -> {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_add_to_bookshelf)
                setCanceledOnTouchOutside(true)
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width,
                // is as tall as its content, and is pinned to the bottom.
                window!!.setLayout(-1, -2)
                window!!.setGravity(Gravity.BOTTOM)
                findViewById<View>(R.id.add_bookshelf_add)!!.setOnClickListener(
                    AddBookshelfClickListener(this, 0)
                )
                findViewById<View>(R.id.add_bookshelf_cancel)!!.setOnClickListener(
                    AddBookshelfClickListener(this, 1)
                )
            }
            0 -> {
                super.onCreate(savedInstanceState)
                target = TopTipBinding.bind(layoutInflater.inflate(R.layout.coupon_popup_dialog, null, false))
                setContentView((target as TopTipBinding).root)
                (target as TopTipBinding).close.setOnClickListener(CouponClickListener(this, 2))
            }
            else -> {
                super.onCreate(savedInstanceState)
            }
        }
    }

    override fun onStart() {
        when(mode) {
             MODE_POPUP -> {
                super.onStart()
                val width = context.resources.displayMetrics.widthPixels
                // For example, a 1080-pixel-wide screen gives a 972-pixel popup; the transparent
                // background lets the layout's own shape show.
                window!!.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                window!!.setBackgroundDrawableResource(android.R.color.transparent)
            }
            else -> super.onStart()
        }
    }

    override fun onBackPressed() {
        when(mode) {
            2 -> super.onBackPressed()
            else -> super.onBackPressed()
        }
    }
}
