/*
 * Handles clicks for the end page of a book, picking its behaviour from the ACTION code fixed at
 * construction. Depending on the code, it goes back, opens a comment dialog, sends a like, opens
 * the home screen, adds the book to the shelf and reopens the reader, or advances to the next
 * item. Network and disk work goes through the activity's view model. Its subscriptions are added
 * to that model's disposables, so they end with it. Feedback is sent through its messageSubject.
 */
package com.dalnetec.ts.app.ui.reader.endpage

import android.content.Intent
import android.view.View
import com.dalnetec.ts.app.TaskRunnable as Task
import com.dalnetec.ts.app.ui.bookdetail.CommentEditDialog
import com.evbetor.app.injection.RepositoryProvider as AppStore
import errors.toErrorInfo as parseError
import group.deny.app.reader.ReaderActivity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import com.dalnetec.ts.app.ui.authorization.LoginActivity

class EndPageClickListener(
        val activity: EndPageActivity,
        val ACTION: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (ACTION) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {// 评论
                val mViewModel = activity.viewModel
                mViewModel.apply {
                    // Acts only when AppStore.getCoreCount() is positive; otherwise the user is
                    // sent to the login screen instead.
                    if (AppStore.getCoreCount() > 0) {
                        CommentEditDialog(activity).apply {
                            this.maxLength = 500
                            this.minLength = 0
                            // Gives the dialog's view model the id of the book shown on this end
                            // page.
                            viewModel.bookId = activity.bookId
                        }.show()
                    } else {
                        LoginActivity.start(activity)
                    }
                }
            }
            2 -> { //喜欢
                val mViewModel = activity.viewModel
                mViewModel.apply {
                    if (AppStore.getCoreCount() > 0) {
                        // When the request completes, LikeTipAction posts the thank-you message.
                        // On failure, the parsed error description is posted instead. The empty
                        // onError in subscribe stops RxJava from passing the error on to its
                        // global handler.
                        addDisposable(bookRepository.payBookSubscription(bookId)
                                .doOnComplete(LikeTipAction(this))
                                .doOnError {
                                    messageSubject.onNext(it.parseError().desc)
                                }
                                .subscribe({}, {}))
                    } else {
                        LoginActivity.start(activity)
                    }
                }
            }
            3 -> { // 唤起主页
                // The implicit intent is limited to this app's package, so it reaches only an
                // activity here that filters for this action with the default category. CLEAR_TOP
                // drops any activities stacked above an existing instance of that activity.
                val intent = Intent().apply {
                    action = "open.page.HOME"
                    setPackage(activity.packageName)
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("tab", "recommend")
                }
                activity.startActivity(intent)
            }
            4 -> { // 加书架并去阅读
                // If the activity has no current book, the click does nothing.
                activity.currentBook?.also { book ->
                    val mViewModel = activity.viewModel
                    mViewModel.apply {
                        // The shelf task runs on the io scheduler without being awaited, so the
                        // reader opens at once whether or not the task has finished.
                        addDisposable(Completable.fromAction(Task(this, book.id, 1))
                                .subscribeOn(Schedulers.io())
                                .subscribe({}, {}))
                    }
                    ReaderActivity.start(
                            context = activity,
                            bookId = book.id,
                            source = "reader_end"
                    )
                }
            }
            // Code 5 and every unlisted code both advance to the next item.
            5 -> {
                activity.advanceToNext()

            }
            else -> {
                activity.advanceToNext()
            }
        }

    }

}
