/*
 * Two-button dialog whose content is the lazily inflated DialogBinding. onCreate wires the
 * negative and positive buttons to DialogButtonClickListener, which calls onNegative or onPositive
 * and then dismisses the dialog. Both callbacks default to doing nothing until callers replace
 * them.
 */
package com.evbetor.app.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import app.ui.binding.DialogBinding
import group.deny.app.reader.ReaderActivity

// IOS 样式的 Dialog
class IOSDialog(context: ReaderActivity) : Dialog(context) {

    val binding by lazy {
        DialogBinding.inflate(LayoutInflater.from(context))
    }

    var onPositive: (() -> Unit) = {}

    var onNegative: (() -> Unit) = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.negative.setOnClickListener(DialogButtonClickListener(this, 0))
        binding.positive.setOnClickListener(DialogButtonClickListener(this, 1))
    }

    override fun onStart() {
        super.onStart()

        val metrics = context.resources.displayMetrics
        // The width is 70% of the screen width, so a 1080 px screen gives 756 px; the height wraps
        // the content.
        window?.setLayout(
            (metrics.widthPixels * 0.7).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
