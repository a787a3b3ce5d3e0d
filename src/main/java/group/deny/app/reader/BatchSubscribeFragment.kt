/*
 * A bottom-sheet dialog that lets the reader unlock a run of upcoming chapters of one book in a
 * single step. The book, chapter and type ids are read from the arguments in onAttach and fed to a
 * lazily built SubscribeViewModel. Its loads start in onCreateView, and onViewCreated subscribes
 * to its subjects for errors, price details, available chapter ids, count options and the finished
 * unlock. selectChapter checks a count option against the available ids and, if enough are
 * present, pushes the count into resultSubject. When progressSubject emits, the unlocked ids go to
 * the host reader, the listener runs and the dialog closes.
 */
package group.deny.app.reader

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a3_2
import androidx.viewbinding.ViewBinding
import androidx.work.impl.f0_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.ts.app.BaseVbDialogFragment
import com.dalnetec.ts.app.R
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.widget.CheckableLinearLayout
import app.ui.binding.BatchSubscribeBinding
import app.ui.layout.GridItemDecoration
import dialogs.LoadingDialog
import errors.ErrorMessages
import app.model.SubscribeCountItem
import app.billing.ToastUtils

class BatchSubscribeFragment : BaseVbDialogFragment<BatchSubscribeBinding>() {

    companion object {
        /**
         * Serves both as the "unset" value of the three ids and as the extraBalance value that
         * means there is no extra balance.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built on first access, which is in onCreateView, so the ids captured here are the ones
     * onAttach already read from the arguments; reading it earlier would lock in 0 for all three.
     */
    val mViewModel by lazy {
        val bookRepository =
            AppStores.provideBookRepository()
        val syncRepository =
            AppStores.provideSyncRepository()
        SubscribeViewModel(
            bookId,
            chapterId,
            subscribeType,
            bookRepository,
            syncRepository
        )
    }

    var bookId: Int = DEFAULT_VALUE
    var chapterId: Int = DEFAULT_VALUE
    var subscribeType: Int = DEFAULT_VALUE
    lateinit var mCloseView: View
    lateinit var mCountList: RecyclerView
    lateinit var detailView: View
    lateinit var mStatusView: View
    lateinit var mLoadingView: View
    lateinit var mIdleView: View
    lateinit var mChapterView: TextView
    lateinit var mPriceView: TextView
    lateinit var mDiscountPriceView: TextView
    lateinit var mBalanceView: TextView
    lateinit var mSubscribeView: TextView
    lateinit var mDiscountView: TextView
    lateinit var mAdapter: CountItemAdapter
    /**
     * Set from each price-detail emission: true when coins, premium and extra balance together
     * fall short of the discount price.
     */
    var payRequired = false
    /**
     * Becomes true on the first availableIdsSubject emission; selectChapter uses it to choose
     * between the "preparing" and "insufficient" toasts.
     */
    var chaptersLoaded = false
    var progressDialog: LoadingDialog? = null
    /**
     * When null, a successful unlock neither updates a reader nor reloads a chapter, and
     * cancelling does not finish any activity.
     */
    var host: ReaderParams? = null
    // Run once the chosen chapters are unlocked; the reader reloads the chapter it is on.
    private var unlockListener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        unlockListener = listener
    }

    // The launcher's answer, handed on as the result of the request it was started for.
    fun handleNotificationPermission(granted: Boolean) {
        onRangeChanged(currentIndex, if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    }

    override fun initViews() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BatchSubscribeBinding {
        return BatchSubscribeBinding.bind(
            inflater.inflate(
                R.layout.batch_subscribe_frag2,
                container,
                false
            )
        )
    }

    override fun onRangeChanged(type: Int, index: Int) {
        // Only request 100 is handled; both OK and CANCELED re-run the current selection, so
        // returning from the pay screen retries whether or not payment went through.
        if (type != 100) return
        if (index != Activity.RESULT_OK && index != Activity.RESULT_CANCELED) return
        selectChapter(mAdapter.selectedPosition)
    }

    fun selectChapter(index: Int) {
        // An index with no item, such as the adapter's initial -1, yields null from the cast, and
        // the method returns without changing anything.
        val item = mAdapter.getItem(index) as? SubscribeCountItem ?: return
        // Before any ids have been emitted the count is 0, so every option fails the check below.
        val count = mViewModel.availableIdsSubject.value?.size ?: 0
        // With 12 ids available, a 10-chapter option proceeds and a 20-chapter option shows a
        // toast instead.
        if (count >= item.count) {
            mAdapter.selectedPosition = index
            mAdapter.notifyDataSetChanged()
            // The submit button stays disabled and the spinner shows until a result or an error
            // arrives from the view model.
            mSubscribeView.isEnabled = false
            mStatusView.visibility = View.VISIBLE
            mLoadingView.visibility = View.VISIBLE
            mIdleView.visibility = View.GONE
            mViewModel.resultSubject.onNext(item.count)
            return
        }
        // Not enough ids: while the id list has not arrived the user is told it is still
        // preparing, otherwise that the quantity is insufficient.
        if (!chaptersLoaded) {
            ToastUtils.showToast(
                requireContext(), getString(R.string.message_text_batch_subscribe_preparing)
            )
        } else {
            ToastUtils.showToast(
                requireContext(), getString(R.string.message_text_batch_subscribe_Insufficient_quantity)
            )
        }
    }

    // The pay screen's result comes back under the request it was started with (100).
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onRangeChanged(requestCode, resultCode)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If no arguments were supplied, all three ids stay at DEFAULT_VALUE.
        arguments?.let {
            bookId = it.getInt("book_id")
            chapterId = it.getInt("chapter_id")
            subscribeType = it.getInt("type")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        host?.let {
            // The host activity is closed on cancel unless its interceptFinish returns true.
            if (!it.activity.interceptFinish()) {
                it.activity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        // Pins the dialog to the bottom at full width; with no dialog or window the attributes are
        // skipped.
        val attrs = if (dialog == null || window == null) null else window.attributes
        attrs?.gravity = Gravity.BOTTOM
        attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // All three loads begin before the view exists; their results are picked up by the
        // subscriptions made in onViewCreated.
        mViewModel.getAvailableIds()
        mViewModel.getBatchSubscribeCount()
        mViewModel.observerCount()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Subscriptions are dropped before the view model is disposed, so no callback touches
        // views that are being torn down.
        disposables.clear()
        mViewModel.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the sheet spans the width, is as
        // tall as its content and shows the layout's own background.
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCloseView = view.findViewById(R.id.batch_subscribe_close)!!
        mCountList = view.findViewById(R.id.batch_subscribe_list)!!
        detailView = view.findViewById(R.id.batch_subscribe_detail)!!
        mStatusView = view.findViewById(R.id.batch_subscribe_status)!!
        mLoadingView = view.findViewById(R.id.batch_subscribe_progress)!!
        mIdleView = view.findViewById(R.id.batch_subscribe_idle)!!
        mChapterView = view.findViewById(R.id.batch_subscribe_chapter)!!
        mPriceView = view.findViewById(R.id.batch_subscribe_price)!!
        mDiscountPriceView = view.findViewById(R.id.batch_subscribe_price_discount)!!
        mBalanceView = view.findViewById(R.id.batch_subscribe_balance)!!
        mSubscribeView = view.findViewById(R.id.batch_subscribe_submit)!!
        mDiscountView = view.findViewById(R.id.batch_subscribe_discount_label)!!

        // Spinner visible and idle view hidden until the count options arrive.
        with(mStatusView) { visibility = View.VISIBLE }
        with(mLoadingView) { visibility = View.VISIBLE }
        with(mIdleView) { visibility = View.GONE }

        mAdapter = CountItemAdapter(requireContext())
        // Count options are laid out three to a row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        mCountList.adapter = mAdapter
        mCountList.layoutManager = gridLayoutManager
        mAdapter.openLoadAnimation(2)
        val itemDecoration = GridItemDecoration(a3_2(1).apply {
            a = 18
            b = 8
            c = 4
            d = 31
            e = 6
        })
        mCountList.i(itemDecoration)
        dialog?.setCanceledOnTouchOutside(true)
        mCountList.j(CountListListener(this))
        mCloseView.setOnClickListener(BatchSubscribeClickListener(this, 0))
        mSubscribeView.setOnClickListener(BatchSubscribeClickListener(this, 1))

        val message = f0_2.l(mViewModel.errorSubject.hide(), "hide(...)")
            .doOnNext { (code, text) ->
                ToastUtils.showToast(requireContext(), ErrorMessages.format(requireContext(), text, code))
                mStatusView.visibility = View.GONE
            }
            .subscribe()

        val detailInfo = f0_2.l(mViewModel.observerCountSubject.hide(), "hide(...)")
            .doOnNext { result ->
                mStatusView.visibility = View.GONE
                mSubscribeView.isEnabled = true
                mChapterView.text = "${result.firstChapterTitle} —— ${result.lastChapterTitle}"
                mPriceView.text = getString(R.string.price_hint_normal, result.price)
                // Equal prices hide the discount row; for price 100 and discount price 80 the 100
                // is struck through and 80 is shown beside it.
                if (result.price == result.discountPrice) {
                    mDiscountPriceView.visibility = View.GONE
                    mDiscountView.visibility = View.GONE
                    mPriceView.paint.isStrikeThruText = false
                } else {
                    mDiscountPriceView.visibility = View.VISIBLE
                    mDiscountView.visibility = View.VISIBLE
                    mDiscountPriceView.text =
                        getString(R.string.price_hint_normal, result.discountPrice)
                    mPriceView.paint.isStrikeThruText = true
                }

                AppStores.coreStore.let { store ->
                    val userInfo = store.userInfo
                    // Without user info, the balance text and the button label are left unchanged.
                    if (userInfo != null) {
                        var balance = getString(
                            R.string.balance_hint,
                            userInfo.coin,
                            userInfo.premium,
                            result.extraBalance
                        )
                        // Without an extra balance, only the first line of the hint is shown
                        if (result.extraBalance == DEFAULT_VALUE) {
                            balance = balance.substring(0, balance.indexOf("\n"))
                        }
                        mBalanceView.text = balance
                        // The comparison uses the discount price: coin 50, premium 20 and extra 0
                        // total 70, which is below 80, so the button asks to pay now.
                        if (userInfo.coin + userInfo.premium + result.extraBalance < result.discountPrice) {
                            mSubscribeView.text = getString(R.string.button_text_pay_now)
                            payRequired = true
                        } else {
                            mSubscribeView.text = getString(R.string.confirm_subscribe)
                            payRequired = false
                        }
                    }
                }
            }
            .subscribe()

        val chapterIds = f0_2.l(mViewModel.availableIdsSubject.hide(), "hide(...)")
            .doOnNext {
                chaptersLoaded = true
            }
            .subscribe()

        val countList = f0_2.l(mViewModel.batchCountSubject.hide(), "hide(...)")
            .doOnNext {
                // The grid gets its options and the spinner is swapped for the idle view.
                mAdapter.setNewData(it)
                mLoadingView.visibility = View.GONE
                mIdleView.visibility = View.VISIBLE
            }
            .subscribe()

        val result = f0_2.l(mViewModel.progressSubject.hide(), "hide(...)")
            .doOnNext {
                // Dismisses any loading dialog that was set and reports success.
                progressDialog?.dismiss()
                ToastUtils.showToast(
                    requireContext(), getString(R.string.message_text_batch_subscribe_success)
                )
                host?.apply {
                    activity.mViewModel.let { vm ->
                        vm.loadedChapterIds.addAll(it.toList())
                        vm.bookmarkSubject.onNext(Unit)
                    }
                    // The reader shows its loading state and reloads its current position only
                    // when the host is enabled.
                    if (enabled) {
                        activity.setLoadingVisible(true)
                        activity.loadChapter(position)
                    }
                }
                unlockListener?.invoke()
                dismiss()
            }
            .subscribe()

        // Collected here so onDestroyView can clear all five subscriptions at once.
        disposables.addAll(message, detailInfo, chapterIds, countList, result)
    }

    class CountItemAdapter(val context: Context) :
        BaseQuickAdapter<SubscribeCountItem, BaseViewHolder>(R.layout.item_batch_subscribe_count) {
        /**
         * -1 means no option is chosen; selectChapter sets it only after a count passes the
         * availability check.
         */
        var selectedPosition = -1

        override fun convert(helper: BaseViewHolder, item: SubscribeCountItem) {
            val chapterCount = item.count
            helper.setText(
                R.id.batch_subscribe_item_text,
                context.getString(R.string.batch_subscribe_next_chapter, chapterCount.toString())
            )
            // Only the selected cell is checked and has its text enabled; the others render
            // unchecked and disabled, so a selection change needs the full notifyDataSetChanged
            // that selectChapter does.
            helper.getView<CheckableLinearLayout>(R.id.batch_subscribe_item).isChecked =
                helper.adapterPosition == selectedPosition
            helper.setEnabled(
                R.id.batch_subscribe_item_text,
                helper.adapterPosition == selectedPosition
            )
            // Whether the discount badge is shown depends on whether item.discount is above 0; its
            // value text is filled in either way.
            helper.setGone(R.id.batch_subscribe_item_discount, item.discount > 0)
                .setText(R.id.batch_subscribe_item_discount_value, item.discountValue)
        }
    }
}
