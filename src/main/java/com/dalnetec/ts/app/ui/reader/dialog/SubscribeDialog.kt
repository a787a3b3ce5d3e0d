/*
 * Bottom-sheet dialog that shows a chapter's or whole book's price against the user's balances and
 * offers single purchase, batch purchase and a reward-ad discount. In onCreate the repository's
 * user-info stream is fed into the view model's user subject. The view subscriptions made in
 * onViewCreated call bindSubscribeInfo, which fills the views and records totalBalance, price and
 * isBookSubscribe. Once that bind has completed, each later user info triggers a fresh
 * subscribe-info fetch, and its result binds again. Ad callbacks use the recorded balance and
 * price to decide whether to offer the ad, and cancelling hands control back to the reader host.
 */
package com.dalnetec.ts.app.ui.reader.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.billing.ToastUtils
import app.model.AdConfig
import app.model.ChapterSubscribeInfo
import app.model.UserInfo
import app.store.AdStore
import app.ui.binding.SubscribeBinding
import group.deny.ad.admob.LazyAdDelegate

import com.bumptech.glide.c_2
import com.dalnetec.ts.app.R
import com.evbetor.app.injection.RepositoryProvider as AppStores
import group.deny.ad.admob.AdInteractionCallback
import group.deny.ad.admob.LoadingState
import group.deny.app.reader.ReaderChapterHolder

import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

/** 章节购买对话框. */
class SubscribeDialog : DialogFragment(), AdInteractionCallback {

  /**
   * The arguments are read lazily on first use; requireArguments() throws if the dialog has no
   * arguments, and a missing key yields 0 or false.
   */
  val bookId: Int by lazy { requireArguments().getInt("bookId") }
  private val chapterId: Int by lazy { requireArguments().getInt("chapterId") }

  private val showBatch: Boolean by lazy { requireArguments().getBoolean("showBatch") }
  var binding: SubscribeBinding? = null

  /**
   * Built on first access; both dismiss and onDestroy call dispose on it.
   */
  private val viewModel by lazy {
    SubscribeViewModel(
      AppStores.provideUserRepository(),
      AppStores.provideBookRepository(),
      bookId,
      chapterId
    )
  }
  var isBookSubscribe: Boolean = false
  /**
   * The -1 values for totalBalance and price mean "not yet bound"; with both at -1, the check -1 <
   * -1 is false, so the ad offer stays hidden until bindSubscribeInfo sets real values.
   */
  var totalBalance: Int = -1
  var subscribeInfo: ChapterSubscribeInfo? = null
  var userInfo: UserInfo? = null
  var price: Int = -1

  /**
   * Set to true only at the end of bindSubscribeInfo; it switches the user-info handler from
   * binding directly to refetching subscribe info.
   */
  private var infoLoaded: Boolean = false
  var readerHost : ReaderChapterHolder? = null

  val adsFragment by LazyAdDelegate({ arrayListOf("reader_sub") }, this)
  private val disposables = CompositeDisposable()

  override fun onPageLoadingStateChanged(page: String, loadingState: LoadingState) {
  }

  override fun onImpression(page: String) {
  }

  override fun onAdDismissed(page: String) {
  }

  /**
   * The ad title is hidden once a reward arrives, and the toast appears only for a positive reward
   * count.
   */
  override fun onRewardEarned(rewards: Int, page: String) {
    binding!!.adsTitle.setVisibility(View.GONE)
    if (rewards > 0) {
      ToastUtils.show(requireContext(), getString(R.string.ad_claimed_success, rewards))
    }
  }

  override fun onBannerStateChanged(loadingState: LoadingState) {
  }

  /**
   * The underlined ad description is shown only when a "reader_sub" config exists, an ad is ready
   * and the balance falls short. For example, a balance of 30 against a price of 50 shows it,
   * while 50 against 50 does not.
   */
  override fun onAdConfigsChanged(configs: Map<String, AdConfig>) {
    val config = configs["reader_sub"]
    if (config != null) {
      if (adsFragment.hasReadyAd("reader_sub") && totalBalance < price) {
        binding!!.adsTitle.setVisibility(View.VISIBLE)
        val discount = SpannableString(config.desc)
        discount.setSpan(UnderlineSpan(), 0, discount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding!!.adsTitle.setText(discount)
      }
    }
  }

  override fun onNativeStateChanged(loadingState: LoadingState) {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This subscription belongs to viewModel and is released by viewModel.dispose() in dismiss or onDestroy.
    viewModel.addDisposable(
      viewModel.userRepository.observeUserInfo()
        .doOnNext { info -> viewModel.userSubject.onNext(info) }
        .subscribe()
    )
  }

  /**
   * The BottomSheet style is applied, and the window is pinned to the bottom of the screen.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireContext(), R.style.BottomSheet)
    dialog.window?.setGravity(Gravity.BOTTOM)
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val v = inflater.inflate(R.layout.dialog_subscribe, container, false)
    binding = SubscribeBinding.bind(v)
    return binding!!.root
  }

  /**
   * Dropping the view binding and host here avoids holding views past their lifetime; any later
   * binding!! access would throw.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    readerHost = null
  }

  override fun onDestroy() {
    super.onDestroy()
    viewModel.dispose()
    disposables.clear()
  }

  /**
   * The window is stretched to full width with wrapped height here, because by onStart the
   * dialog's window exists.
   */
  override fun onStart() {
    super.onStart()
    requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    requireDialog().window?.setGravity(Gravity.BOTTOM)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    adsFragment.addInteractionCallback(this)
    // The second argument tells the listener which control was pressed: 0 is submit, 1 is batch
    // and 2 is the ad title.
    binding!!.subscribeSubmit.setOnClickListener(SubscribeDialogClickListener(this, 0))
    binding!!.subscribeBatchButton.setOnClickListener(SubscribeDialogClickListener(this, 1))
    binding!!.adsTitle.setOnClickListener(SubscribeDialogClickListener(this, 2))
    disposables.add(viewModel.userSubject.hide()
      .doOnNext { info ->
        userInfo = info
        // After the first full bind, a new user info refetches the chapter's subscribe info and
        // publishes it to subscribeInfoSubject; fetch errors are dropped by the empty error
        // handler.
        if (infoLoaded) {
          viewModel.addDisposable(
            viewModel.bookRepository.getSubscribeInfo(viewModel.bookId, viewModel.chapterId)
              .doOnSuccess { chapterSubscribeInfo -> viewModel.subscribeInfoSubject.onNext(chapterSubscribeInfo) }
              .subscribe({ }, { })
          )
        } else {
          // Before the first full bind this call returns early while subscribeInfo is still null.
          bindSubscribeInfo(this, info)
        }
      }
      .subscribe())
    disposables.add(viewModel.subscribeInfoSubject.hide()
      .doOnNext { chapterSubscribeInfo ->
        subscribeInfo = chapterSubscribeInfo
        // This requires a user info to have arrived before any subscribe info; otherwise
        // userInfo!! throws.
        bindSubscribeInfo(this, userInfo!!)
      }
      .subscribe())
  }

  /**
   * With a reader host present, cancelling closes the reader when it has nothing readable;
   * otherwise it may show an exit ad and then clears the unlocking state.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    val host = readerHost
    if (host != null) {
      val activity = host.activity
      if (!activity.hasReadableContent()) {
        activity.finish()
      } else {
        // The exit ad page is used when it is non-empty, and the default ad page otherwise; the ad
        // shows only if the page is non-empty and AdStore has a placement for it.
        val page = if (activity.exitAdPage.length > 0) activity.exitAdPage else activity.defaultAdPage
        val placements = AdStore.current
        val placement = placements?.placements?.get(page)
        if (page.length != 0 && placements != null && placement != null) {
          activity.showAd(page, placement, "exit_from_unlock")
        }
        activity.setUnlocking(false)
      }
    }
  }

  /**
   * Subscriptions are released here, and onDestroy releases them again; clearing is harmless when
   * nothing remains.
   */
  override fun dismiss() {
    super.dismiss()
    c_2.I(requireDialog().window?.decorView)
    viewModel.dispose()
    disposables.clear()
  }

  companion object {
    @Suppress("unused")
    const val initialValue: Int = 0
    fun bindSubscribeInfo(fragment: SubscribeDialog, userInfo: UserInfo) {
      val chapterInfo = fragment.subscribeInfo
      if (chapterInfo == null) {
        return
      }
      // The total is the sum of the three balances, so balance 10, gift 5 and dedicated premium 0
      // give totalBalance 15.
      val chapterBalance = userInfo.balance
      val giftBalance = userInfo.giftBalance
      val dedicatedPremium = chapterInfo.dedicatedPremium
      fragment.totalBalance = chapterBalance + giftBalance + dedicatedPremium
      var surplusText = fragment.requireContext()
        .getString(R.string.subscribe_surplus_hint, chapterBalance, giftBalance, dedicatedPremium)
      // Without a dedicated premium, only the text before the first newline of the hint is kept.
      if (dedicatedPremium == 0) {
        surplusText = surplusText.substring(0, surplusText.indexOf("\n"))
      }
      fragment.binding!!.subscribeDisplaySurplus.text = surplusText
      val price = chapterInfo.realPrice
      fragment.price = price
      // type 4 marks a book that is subscribed as a whole
      fragment.isBookSubscribe = chapterInfo.type == 4
      fragment.binding!!.subscribeBatchButton.visibility =
        if (fragment.isBookSubscribe) View.GONE else View.VISIBLE
      fragment.binding!!.subscribeBatchButtonDivider.visibility =
        if (fragment.isBookSubscribe) View.GONE else View.VISIBLE
      if (fragment.isBookSubscribe) {
        fragment.binding!!.subscribeHint.setText(R.string.hint_text_book_need_subscribe)
      } else {
        fragment.binding!!.subscribeHint.setText(R.string.hint_text_chapter_need_subscribe)
        // The batch option is shown as underlined text only when showBatch is set; otherwise it is
        // hidden.
        if (fragment.showBatch) {
          var batchText = fragment.requireContext().getString(R.string.batch_subscribe)
          var spannableString = SpannableString(batchText)
          spannableString
            .setSpan(
              UnderlineSpan(),
              0,
              spannableString.length,
              Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
          fragment.binding!!.subscribeBatchButton.text = spannableString
        } else {
          fragment.binding!!.subscribeBatchButton.setVisibility(View.GONE)
        }
      }
      fragment.binding!!.subscribeCheckbox
        .setVisibility(if (fragment.isBookSubscribe) View.GONE else View.VISIBLE)
      fragment.binding!!.subscribeBatchButtonDivider
        .setVisibility(if (fragment.isBookSubscribe) View.GONE else View.VISIBLE)
      fragment.binding!!.subscribeTitle.setText(chapterInfo.title)
      fragment.binding!!.subscribeSummary.setText(chapterInfo.content)
      val priceOriginText =
        String.format(Locale.CHINA, fragment.requireContext().getString(R.string.subscribe_price), chapterInfo.originPrice)
      val priceDisplay = SpannableStringBuilder(priceOriginText)
      val color = Color.parseColor("#E45100")
      // Everything after the first three characters is colored; flag 17 is
      // SPAN_INCLUSIVE_EXCLUSIVE.
      priceDisplay.setSpan(ForegroundColorSpan(color), 3, priceDisplay.length, 17)
      // A real price that differs from the original price strikes through the original price.
      if (price != chapterInfo.originPrice) {
        priceDisplay.setSpan(StrikethroughSpan(), 3, priceDisplay.length ,17)
      }
      fragment.binding!!.subscribeDisplayPrice.setText(priceDisplay)
      // A known balance below the price shows the price with a pay-now button; for example,
      // totalBalance 15 against price 20 takes this branch.
      if (fragment.totalBalance >= 0 && fragment.totalBalance < fragment.price) {
        fragment.binding!!.subscribeDisplayPrice.visibility = View.VISIBLE
        fragment.binding!!.subscribeSubmit.setText(R.string.button_text_pay_now)
      } else {
        // With enough balance, a discount keeps the struck original price visible and shows the
        // discount hint; otherwise the price line is hidden and the plain hint is used, chosen by
        // book or chapter.
        if (price != chapterInfo.originPrice) {
          fragment.binding!!.subscribeDisplayPrice.visibility = View.VISIBLE
          fragment.binding!!.subscribeSubmit.text = fragment.requireContext()
            .getString(R.string.subscribe_price_hint_discount, price)
        } else {
          fragment.binding!!.subscribeDisplayPrice.visibility = View.GONE
          fragment.binding!!.subscribeSubmit.text = fragment.requireContext()
            .getString(if (fragment.isBookSubscribe) R.string.subscribe_price_hint_single else R.string.subscribe_price_hint_normal, price)
        }
      }
      // Later user infos now refetch subscribe info instead of binding directly.
      fragment.infoLoaded = true
    }

  }
}
