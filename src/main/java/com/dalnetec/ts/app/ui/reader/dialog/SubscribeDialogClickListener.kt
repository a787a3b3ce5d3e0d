/*
 * Handles the subscribe dialog's buttons by action code. Action 0 subscribes, or opens the payment
 * page when the balance is short. Action 1 hands off to the reader's batch subscribe dialog. Any
 * other code shows a ready ad and hides the ad title.
 */
package com.dalnetec.ts.app.ui.reader.dialog

import android.view.View
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.common.transform.CompletableTransform
import com.elritix.data.CacheClearTask
import com.elritix.data.network.request.ChapterBatchModel
import group.deny.ad.admob.AdDelegateFragment
import group.deny.app.reader.ReaderTask

class SubscribeDialogClickListener(
  val dialog: SubscribeDialog,
  val action: Int
) : View.OnClickListener {

  override fun onClick(v: View) {
    when (action) {
      0 -> {
        // Equal values count as enough: with a balance of 50 and a price of 50, the subscribe path
        // runs.
        if (dialog.balance < dialog.price) {
          // Not enough balance: open the payment page instead of subscribing.
          val context = dialog.requireContext()
          // This branch leaves the dialog open, unlike the subscribe path.
          dialog.startActivity(AccountBindFlag.createIntent(context, dialog.bookId.value.toString()))
          SensorsDataAutoTrackHelper.trackViewOnClick(v)
        } else {
          // With a null readerHost nothing is subscribed, but the dialog still closes.
          dialog.readerHost?.run {
            val checked = dialog.binding!!.subscribeCheckbox.isChecked
            val isBookSubscribe = dialog.isBookSubscribe
            // The checkbox state is pushed before either subscribe path runs, so the
            // auto-subscribe choice is recorded both for whole-book and single-chapter subscribes.
            activity.mViewModel.autoSubscribeSubject.onNext(checked)
            if (isBookSubscribe) {
              // The chapter id is stored before the request starts, so it is already set when
              // ReaderTask runs on completion.
              activity.pendingChapterId = chapter.id
              activity.setLoadingVisible(true)
              val readerViewModel = activity.mViewModel
              val bookId = readerViewModel.bookId
              val repository = readerViewModel.bookRepository
              val remote = repository.dataStore.remote
              val model = ChapterBatchModel(bookId, intArrayOf(1), true)
              val completable = remote.api.subscribeChapters(model).ignoreElement()
                .doOnComplete(CacheClearTask(repository, bookId, 1))
              // The subscription belongs to the reader's view model, so dismissing this dialog at
              // the end of the branch does not cancel it.
              readerViewModel.addDisposable(
                CompletableTransform.transform(completable)
                  .doOnComplete(ReaderTask(readerViewModel, 1))
                  .subscribe()
              )
            } else {
              // Without a whole-book subscribe, only the current chapter is subscribed, through
              // the activity.
              activity.subscribeChapter(chapter.id)
            }
          }
          dialog.dismiss()
          SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
      }
      1 -> {
        dialog.readerHost?.run {
          activity.showBatchSubscribeDialog(chapter.id, true)
          // Loading is hidden here because the batch dialog takes over.
          activity.setLoadingVisible(false)
        }
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
      else -> {
        // The ad is shown only when one is ready for the reader_sub placement. The title is hidden
        // either way.
        if ((dialog.adsFragment.value as AdDelegateFragment).hasReadyAd("reader_sub")) {
          AdDelegateFragment.showAd(dialog.adsFragment.value as AdDelegateFragment, "reader_sub")
        }
        dialog.binding!!.adsTitle.visibility = View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
      }
    }
  }
}
