/*
 * Shows a bottom-anchored comment box for a book, checks the trimmed text and passes accepted
 * comments to CommentViewModel along with the type and target last given to showComment. Submit
 * clicks are debounced, checked for length and spam, and then disable the inputs until the view
 * model's results stream answers. That answer re-enables the inputs, then either shows a success
 * message and closes the dialog or shows the error message. A second stream keeps a character
 * counter and cuts the text back to 500 characters.
 */
package com.dalnetec.ts.app.ui.bookdetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.dalnetec.ts.app.R
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.evbetor.app.util.KeyboardUtil
import com.evbetor.app.util.ToastUtil
import databinding.CommentDialogBinding
import injection.AppConfigHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import resource.Resource
import resource.ResourceStatus
import java.util.concurrent.TimeUnit

class CommentDialog(context: Context, val bookId: Int) :
    Dialog(context, R.style.anim_dialog_fullscreen_width) {

    companion object {

        // Rejects digit-only, repetitive, long-number or heavily spaced input.
        private val spamPattern =
            Regex("(?:^\\d+\$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)")

        /**
         * commentType and commentTarget stay 0 until showComment sets them.
         */
        fun create(context: Context): CommentDialog {
            return CommentDialog(context, 1)
        }
    }

    private lateinit var mBinding: CommentDialogBinding

    private val disposables = CompositeDisposable()

    /**
     * Created on first access, which is the results() call in bindEvents during onCreate.
     */
    private val viewModel by lazy {
        CommentViewModel(AppConfigHolder.commentRepository())
    }

    private var commentType = 0
    private var commentTarget = 0

    /**
     * Call this instead of show() so the submit stream, which reads these fields at submit time,
     * sends this type and target.
     */
    fun showComment(type: Int, target: Int) {
        commentType = type
        commentTarget = target
        this.show()
    }

    /**
     * Dialog runs onCreate only on first show, so bindEvents subscribes once per dialog instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CommentDialogBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
            it.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Keeps the keyboard open and resizes the window so the bottom-anchored box stays
            // above it.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Only the close button or a successful post dismisses the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        bindEvents()
    }

    private fun bindEvents() {
        mBinding.commentEditClose.clicks()
            .doOnNext { dismiss() }
            .subscribe()

        // The 400 ms debounce lets a click through only after a quiet gap, so a burst of taps
        // sends one comment.
        mBinding.commentEditSubmit.clicks()
            .debounce(400, TimeUnit.MILLISECONDS)
            // strip off any leading or trailing whitespace of the user input
            .map { mBinding.commentEditInput.text.toString().trim() }
            .filter {
                // Length is measured after trimming, so "  hello  " counts as 5 and is rejected as
                // too short.
                if (it.length < 6) {
                    ToastUtil.show(context, context.getString(R.string.comments_short))
                    false
                } else if (spamPattern.matches(it)) {
                    ToastUtil.show(context, context.getString(R.string.comments_spam))
                    false
                } else {
                    true
                }
            }
            .doOnNext {
                // disable the inputs while the request is running
                mBinding.commentEditSubmit.isEnabled = false
                // These stay disabled until the results stream or onDetachedFromWindow turns them
                // on again.
                mBinding.commentEditInput.isEnabled = false
                viewModel.submit(bookId, commentType, commentTarget, it)
            }
            .subscribe()
        // Pasting 520 characters first shows "520/500", and delete(500, 520) then leaves 500. The
        // edit fires another event, which shows "500/500" and stops at the filter.
        mBinding.commentEditInput.afterTextChangeEvents()
            .doOnNext {
                val length = it.editable?.length ?: 0
                mBinding.commentCounter.text = String.format("%s/500", length)
            }
            .filter { (it.editable?.length ?: 0) > 500 }
            // cut the input back to 500 characters
            .doOnNext {
                mBinding.commentCounter.text = "500/500"
                it.editable?.let { editable -> editable.delete(500, editable.length) }
            }
            .subscribe()
        // Results arrive on the main thread, and every emission re-enables the inputs before
        // handleResult runs, whatever its status.
        val disposable = viewModel.results()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding.commentEditSubmit.isEnabled = true
                mBinding.commentEditInput.isEnabled = true
            }
            .subscribe { handleResult(it) }
        disposables.add(disposable)
    }

    private fun handleResult(resource: Resource<String>) {
        // Only Success closes the dialog, Error shows its message, and any other status changes
        // nothing.
        when (val status = resource.status) {
            ResourceStatus.Success -> {
                ToastUtil.show(context, context.getString(R.string.comments_post_done))
                dismiss()
            }
            is ResourceStatus.Error -> {
                ToastUtil.show(context, status.message)
            }
            else -> Unit
        }
    }

    /**
     * The view model is cleared once the dialog leaves the window and the inputs a dropped request
     * disabled are enabled again. The results subscription, made once in onCreate, stays for the
     * next showComment.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.clear()
        mBinding.commentEditSubmit.isEnabled = true
        mBinding.commentEditInput.isEnabled = true
    }

    /**
     * Runs on every show, focusing the input and opening the keyboard.
     */
    override fun onStart() {
        super.onStart()
        mBinding.commentEditInput.requestFocus()
        KeyboardUtil.show(mBinding.commentEditInput, true)
    }

}
