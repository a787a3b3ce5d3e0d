/*
 * A bottom sheet that lets the reader pick a reward amount for a book. It shows the book's cover,
 * an author hint and a grid of amounts. onCreateView binds the views and onViewCreated builds the
 * view model, so reward() can run only after both. reward() hides the grid, shows progress and
 * sends the amount at the chosen position through the view model's book repository. Results come
 * back through rewardSubject, which the dialog observes. dismiss() and onDestroyView() release
 * both the dialog's own subscriptions and the view model's.
 */
package com.dalnetec.ts.app.ui.reader.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.Glide
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookdetail.index.SwitchRunnable
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager
import com.dalnetec.ts.app.ui.exclusive.TaggedConsumer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.elritix.common.transform.CompletableTransform
import com.elritix.data.BookRepository
import com.elritix.data.DelegatingRunnable
import io.reactivex.disposables.CompositeDisposable
import app.model.Book
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.sheet.ReaderBottomSheetDialog
import elritix.io.component.widget.GridFlowLayout

open class RewardDialog : BottomSheetDialogFragment() {

  companion object {

    @JvmStatic
    fun reward(dialog: RewardDialog, position: Int) {
      // A null book makes the whole call do nothing. Otherwise the lateinit views and viewModel
      // must already be set, or access throws UninitializedPropertyAccessException.
      dialog.book?.let {
        dialog.valueLayout.visibility = View.INVISIBLE
        dialog.progressBar.visibility = View.VISIBLE
        val viewModel = dialog.viewModel
        val repository = viewModel.bookRepo
        // The position indexes rewardValues, so position 3 sends 5000. A position outside 0..5
        // throws ArrayIndexOutOfBoundsException before any request is made.
        val completable = repository
          .rewardBook(it.id, dialog.rewardValues[position])
          .ignoreElement()
        // The view model holds this subscription, so dismiss() and onDestroyView() dispose it
        // through viewModel.clear(). A failure reaches rewardSubject as an error result.
        viewModel.addDisposable(
          CompletableTransform.transform(completable)
            .doOnComplete(DelegatingRunnable(repository, 1))
            .doOnComplete(SwitchRunnable(viewModel, 1))
            .doOnError(TaggedConsumer(28) { error -> viewModel.dismissSubject.onNext(error!!) })
            .subscribe({}, RewardErrorHandler(viewModel))
        )
        // Nothing in this class makes the grid visible or enabled again after this point.
        dialog.valueLayout.isEnabled = false
      }
    }
  }

  lateinit var bookCover: ImageView
  lateinit var subjectView: TextView
  lateinit var summaryView: TextView
  lateinit var valueLayout: GridFlowLayout
  lateinit var progressBar: ContentLoadingProgressBar
  /**
   * Amounts in grid order, six entries, read by reward() through the clicked position.
   */
  val rewardValues = intArrayOf(100, 200, 300, 5000, 10000, 20000)
  /**
   * dismiss() disposes this container for good, so anything added later is disposed at once.
   * onDestroyView() only clears it, so it can be used again.
   */
  val disposables = CompositeDisposable()
  /**
   * Set in onViewCreated. Calling dismiss() or reward() before then throws.
   */
  lateinit var viewModel: RewardViewModel

  /**
   * Must be assigned by the caller before the view is created. It is not kept in arguments or
   * saved state.
   */
  var book: Book? = null

  final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    ReaderBottomSheetDialog(requireContext(), R.style.BottomSheet)

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Each findViewById is forced with !!, so a layout missing one of these ids fails here with a
    // NullPointerException.
    val view = inflater.inflate(R.layout.dialog_reward, container, false)
    bookCover = view.findViewById(R.id.reward_book_cover)!!
    subjectView = view.findViewById(R.id.reward_subject)!!
    summaryView = view.findViewById(R.id.reward_summery)!!
    valueLayout = view.findViewById(R.id.reward_value)!!
    progressBar = view.findViewById(R.id.reward_progress)!!
    return view
  }

  @SensorsDataInstrumented
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val userRepo = AppStores.provideSyncRepository()
    val bookRepo = AppStores.provideBookRepository()
    // A new view model is built on every view creation, so its subjects start with no value each
    // time.
    viewModel = RewardViewModel(bookRepo, userRepo)

    // The click listener is attached before the null-book check, so it is set even on a sheet that
    // is about to close.
    valueLayout.setItemClickListener(BookshelfManager(this, 20))
    // A sheet the system restores (e.g. after rotation) has lost its book, so it closes.
    if (book == null) {
      dismissAllowingStateLoss()
      return
    }
    val coverInfo = book!!.cover
    // When the book has no cover info, an empty string is passed instead of the vertical cover
    // URL.
    val cover = if (coverInfo == null) "" else coverInfo.vert
    // place_holder_cover shows while the image loads; default_cover replaces it if the load fails.
    Glide.with(requireContext()).load(cover)
      .apply(androidx.work.impl.f0_2.f(R.drawable.place_holder_cover) as com.bumptech.glide.request.RequestOptions)
      .error(R.drawable.default_cover)
      .into(bookCover)
    // The author name is used unless it is null or empty, in which case the detail_author string
    // is substituted into the hint format.
    subjectView.text = String.format(
      getString(R.string.reward_hint_format),
      if (TextUtils.isEmpty(book!!.authorName)) getString(R.string.detail_author) else book!!.authorName
    )
    summaryView.text = getString(R.string.reward_hint)
    // Held in disposables so dismiss() and onDestroyView() release it along with the view model.
    viewModel.rewardSubject.hide()
      .doOnNext(BookshelfManager(this, 3))
      .subscribe()
      .run { disposables.add(this) }
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
  }

  @SensorsDataInstrumented
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
  }

  final override fun onPause() {
    super.onPause()
    FragmentTrackHelper.trackFragmentPause(this)
  }

  @SensorsDataInstrumented
  override fun onResume() {
    super.onResume()
    FragmentTrackHelper.trackFragmentResume(this)
  }

  @SensorsDataInstrumented
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
  }

  /**
   * dismiss() runs first, so the later onDestroyView() clears disposables that are already
   * disposed and clears the view model a second time.
   */
  final override fun dismiss() {
    super.dismiss()
    disposables.dispose()
    viewModel.clear()
  }

  /**
   * Subscriptions are cleared before super tears the view down, so no callback touches views that
   * are being destroyed.
   */
  override fun onDestroyView() {
    disposables.clear()
    viewModel.clear()
    super.onDestroyView()
  }
}
