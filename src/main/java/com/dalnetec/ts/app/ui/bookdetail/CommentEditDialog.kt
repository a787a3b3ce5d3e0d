/*
 * Shows a bottom-anchored comment box that back and outside touches do not close, and wires its
 * clicks and text changes into RxJava chains built in onCreate. Submit taps are throttled, turned
 * into text, filtered and then passed to CommentViewModel.submit. The close button and a
 * successful submit both push true on hideSubject, whose subscriber calls c_2.f0 with false on the
 * input and then dismisses. onDetachedFromWindow clears the view model and disposables, which hold
 * only that last subscription.
 */
package com.dalnetec.ts.app.ui.bookdetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.dalnetec.ts.app.R
import com.evbetor.app.injection.RepositoryProvider as AppStores
import app.ui.binding.CommentEditBinding
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.internal.operators.observable.ObservableFilter
import app.billing.ToastUtils
import java.util.concurrent.TimeUnit

class CommentEditDialog(context: Context) :
    Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    lateinit var binding: CommentEditBinding
    val viewModel: CommentViewModel by lazy { CommentViewModel(AppStores.provideCommentRepository()) }
    val mode = 1

    var minLength = 0
    var maxLength = 0
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned here before anything reads it, and onStart relies on this because
        // the dialog runs onCreate first.
        binding = CommentEditBinding.bind(layoutInflater.inflate(R.layout.dialog_comment_edit, null, false))
        setContentView(binding.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Close button
        ObservableDoOnEach(
            cg.RxView.clicks(binding.closeImage),
            { viewModel.hideSubject.onNext(true) },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
        ).subscribe()

        // Submit button: read the input, drop empty or spam-like text, then submit
        val submitClicks = cg.RxView.clicks(binding.submitText)
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
        // After a kept tap, further taps within 400 ms are dropped, so a double tap submits once;
        // each kept tap is mapped to the trimmed input text.
        val submitText = ObservableMap(submitClicks, { _ ->
            var text = binding.inputText.text.toString().trim()
            // mode is fixed at 1, so newlines always become spaces: "good\nbook" is sent as "good
            // book".
            if (mode == 1) {
                text = text.replace("\n", " ")
            }
            text
        })
        // Rejected text shows a toast and never reaches submit. With minLength at 0, any non-empty
        // text is tested against spamRegex: "888", "12345" and "aaaa" are refused, while "nice
        // book" passes.
        val validText = ObservableFilter(submitText, { text: String ->
            if (text.isEmpty()) {
                ToastUtils.showToast(context, context.getString(R.string.comment_input_hint))
                false
            } else if (text.length > minLength && spamRegex.containsMatchIn(text)) {
                if (mode == 1) {
                    ToastUtils.showToast(context, context.getString(R.string.detail_comment_dialog_warning))
                } else {
                    ToastUtils.showToast(context, context.getString(R.string.detail_review_dialog_warning))
                }
                false
            } else {
                true
            }
        })
        ObservableDoOnEach(validText, { text: String -> viewModel.submit(text) }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe()

        // Input changes: update the counter and warn when the text is too long
        val inputEvents = ObservableDoOnEach(ad.c_2(binding.inputText, 0), { _ ->
            val length = binding.inputText.length()
            if (mode != 1) {
                binding.countText.text = "$length"
                binding.countText.append("/$maxLength")
            }
        }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
        // Null events are dropped before the length check below.
        val presentEvents = ObservableFilter(inputEvents, { event -> event != null })
        // The check uses >=, so reaching maxLength already warns; at the default maxLength of 0,
        // every input change warns.
        ObservableDoOnEach(presentEvents, { _ ->
            if (binding.inputText.length() >= maxLength) {
                if (mode == 1) {
                    ToastUtils.showToast(context, context.getString(R.string.detail_comment_dialog_content_more_error))
                } else {
                    ToastUtils.showToast(context, context.getString(R.string.detail_review_dialog_content_more_error))
                }
            }
        }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe()

        // result is built as a separate observer so it can be added to disposables and stopped on
        // detach. Each hideSubject value then dismisses the dialog.
        val result = LambdaObserver<Any>({ dismiss() }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        ObservableDoOnEach(
            viewModel.hideSubject.hide(),
            { com.bumptech.glide.c_2.f0(binding.inputText, false) },
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
        ).subscribe(result)
        disposables.add(result)
    }

    override fun onStart() {
        super.onStart()
        binding.inputText.requestFocus()
        com.bumptech.glide.c_2.f0(binding.inputText, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.clear()
        // Clearing disposables stops the hideSubject subscription, so a hide value arriving after
        // detach no longer calls dismiss.
        disposables.clear()
    }

    companion object {
        /**
         * spamRegex is shared by every dialog. Its alternatives match text made only of digits, a
         * token repeated four or more times in a row, five or more digits in a row, or three or
         * more whitespace characters in a row.
         */
        val spamRegex =
            "(?:^\\d+\$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)".toRegex()
    }
}
