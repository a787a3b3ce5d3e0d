/*
 * Shows a welfare page: a header with a sign-in calendar and an ad card, a list of one-time and
 * daily tasks, and a strip of recommended books. onAttach creates the disposable container and the
 * rules dialog and requests page data. onViewCreated wires the views and subscribes to the view
 * model's subjects, which render each result as it arrives. So onAttach must run before
 * onViewCreated. Subscriptions are cleared in onDestroyView, the view model is disposed in
 * onDetach, and onResume reloads the page once when a listener has set needsRefresh.
 */
package com.dalnetec.ts.app.ui.welfare

import group.deny.ad.admob.LazyAdDelegate
import com.dalnetec.ts.app.ui.welfare.MultiWelfareBenefitAdapter.ItemDailyTask
import com.dalnetec.ts.app.ui.welfare.MultiWelfareBenefitAdapter.ItemOneTimesTask
import com.dalnetec.ts.app.ui.welfare.MultiWelfareBenefitAdapter.ItemTitle
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.ScrollToTopable
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeChildClickListener
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.dalnetec.ts.app.ui.reader.endpage.ContextHolder
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.view.SignSuccessDialog
import app.ui.binding.BenefitsBinding
import group.deny.ad.admob.AdInteractionCallback
import group.deny.ad.admob.LoadingState
import v5.GlideRequestOptions
import io.reactivex.disposables.CompositeDisposable
import errors.ErrorMessages
import app.model.AdConfig
import app.model.BenefitItem
import app.model.Book
import app.model.WelfareSign
import resource.ErrorState
import resource.SuccessState
import app.ui.MainThread
import ui.status.StatusPresenter
import app.billing.ToastUtils

class WelfareFragment :
    BaseVbFragment<BenefitsBinding>(),
    ScrollToTopable,
    AdInteractionCallback {

    /**
     * Built once per fragment instance from three repositories, on first use, which is the
     * requestPageData call in onAttach.
     */
    internal val viewModel by lazy {
        WelfareViewModel(
            AppStores.provideReaderRepository(),
            AppStores.provideChapterRepository(),
            AppStores.provideSyncRepository()
        )
    }
    /**
     * Last sign data shown in the header, stored by showWelfareSign. It stays null until the first
     * adsSubject or page emission, and the rules handler then falls back to a toast instead of
     * SignSuccessDialog.
     */
    private var welfareSign: WelfareSign? = null

    internal val adapter by lazy {
        MultiWelfareBenefitAdapter()
    }

    /**
     * Only its context is used here, to inflate recommended book views and to give Glide a
     * context.
     */
    private val bookFlowAdapter by lazy {
        ContextHolder(requireContext())
    }

    /**
     * Holds the daily sign entries for the header's seven-column grid; showWelfareSign replaces
     * its data on each emission.
     */
    private val signAdapter = WelfareSignAdapter()
    private var pageDisposables: CompositeDisposable? = null
    private lateinit var mStateHelper: StatusPresenter
    /**
     * Set to true from outside, through isNeedRefreshApi, and consumed and reset by onResume, so
     * one flag causes at most one reload.
     */
    internal var needsRefresh = false

    /** needsRefresh under the name the item listeners set. */
    internal var isNeedRefreshApi: Boolean
        get() = needsRefresh
        set(value) {
            needsRefresh = value
        }
    /**
     * attachToRoot is false: the parent only supplies layout params, and the fragment machinery
     * attaches the returned root.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): BenefitsBinding {
        return BenefitsBinding.bind(
            inflater.inflate(
                R.layout.ts_welfare_frag,
                group,
                false
            )
        )
    }

    /**
     * Found in the inflated header; onRewardEarned hides it. It stays null until the header has
     * been inflated.
     */
    internal var adsCard: CardView? = null
    private var adsToWatch: TextView? = null
    /**
     * A new rules dialog and a new disposable container are created on each attach, and page data
     * is requested before any view exists. Results reach the screen only through the subscriptions
     * made later in onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pageDisposables = CompositeDisposable()
        (WelfareDialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading_Fullscreen
        )).let {
            it.setCancelable(true)
            it.contentView = it.layoutInflater.inflate(R.layout.dialog_sign_rule, null)
            it.closeButton =
                it.contentView.findViewById(R.id.dialog_rule_close)
            rulesDialog = it
        }
        viewModel.requestPageData()
    }

    internal var rulesDialog: WelfareDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Switches benefitsListStatus between the content view and the error view for the page
        // subscription below.
        mStateHelper = StatusPresenter(binding!!.benefitsListStatus)

        binding!!.toolbar.setTitle(
            getString(R.string.benefits_toolbar_title)
        )
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        // The same listener class is reused with codes 0, 1 and 2 for the navigation icon, the ad
        // button and the sign-in button.
        binding!!.toolbar.setNavigationOnClickListener(
            WelfareClickListener(
                this,
                0
            )
        )

        binding!!.toolbar.inflateMenu(R.menu.welfare_list_title_menu)
        binding!!.toolbar.setOnMenuItemClickListener(
            WelfareItemListener(
                this
            )
        )

        // RecyclerView throws if stable ids change while the adapter has observers. So this must
        // stay before the adapter is attached at the next lines, and the guard skips it when the
        // fragment-scoped adapter already has them.
        if (!adapter.hasStableIds()) {
            adapter.setHasStableIds(true)
        }
        adapter.setNewData(ArrayList())
        binding!!.benefitsListView.isNestedScrollingEnabled = false
        binding!!.benefitsListView.adapter = adapter
        binding!!.benefitsListView.layoutManager =
            LinearLayoutManager(context)
        // Hidden until benefitSubject delivers a non-empty book list.
        binding!!.welfareRecommendBookContainer.visibility = View.GONE
        binding!!.benefitsListView.addOnItemTouchListener(
            SubscribeItemClickListener(
                this,
                19
            )
        )

        binding!!.benefitsListView.addOnItemTouchListener(
            SubscribeChildClickListener(
                this,
                6
            )
        )

        binding!!.welfareRecommendBooks.setItemClickListener(WelfareItemListener(this))

        // The adapter is a fragment field, so it outlives the view. When the view is recreated,
        // the header already exists and is not inflated a second time, and adsCard and adsToWatch
        // keep their earlier references.
        if (adapter.headerLayoutCount == 0) {
            LayoutInflater.from(requireContext()).inflate(
                R.layout.ts_item_welfare_header,
                binding!!.benefitsListView.parent as ViewGroup, false
            ).run {
                // The sign group stays hidden until showWelfareSign has sign data to fill it.
                this.findViewById<View>(R.id.item_benefits_sign_group)!!.visibility = View.GONE
                this.findViewById<View>(R.id.welfare_sign_in)!!
                    .setOnClickListener(
                        WelfareClickListener(
                            this@WelfareFragment,
                            2
                        )
                    )
                (this.findViewById<RecyclerView>(R.id.welfare_sign_in_list))!!.run {
                    isNestedScrollingEnabled = false

                    layoutManager = GridLayoutManager(requireContext(), 7)

                    adapter = signAdapter
                }

                adapter.addHeaderView(this)

                adsCard = this.findViewById(R.id.ads_card)
                this.findViewById<TextView>(R.id.ads_title)
                this.findViewById<TextView>(R.id.ads_desc)

                adsToWatch = this.findViewById(R.id.ads_to_watch)
            }
        }
        // Relies on the header having been inflated, now or in an earlier view, or adsToWatch is
        // still null.
        adsToWatch!!.setOnClickListener(
            WelfareClickListener(
                this,
                1
            )
        )

        // These subscriptions rely on onAttach having created pageDisposables before the view is
        // created.
        pageDisposables!!.add(
            com.facebook.appevents.cloudbridge.d_2.q(binding!!.benefitsListRefresh)
                .subscribe {
                    viewModel.requestPageData()
                }
        )

        // Sign data from this subject goes through the same rendering path as the sign list inside
        // page data.
        pageDisposables!!.add(
            viewModel.adsSubject.hide().subscribe {
                showWelfareSign(it)
            }
        )

        // All handling happens in doOnNext, and the empty subscribe only starts the stream. An
        // emission with null data changes nothing, not even the refresh indicator.
        pageDisposables!!.add(
            viewModel.pageSubject.hide().doOnNext {
                val data = it.data
                if (data != null) {
                    when (val state = it.state) {
                        is SuccessState -> {
                            showWelfareSign(data.signList)
                            val body = data.benefits
                            val welfareList = body.welfareList

                            // When the daily list is empty, the previous rows are left in place
                            // and only load-more is ended. The content view is still shown below.
                            if (!welfareList.isNullOrEmpty()) {
                                mStateHelper.showContent()
                                val mergeList =
                                    mutableListOf<MultiItemEntity>()

                                val onceList = body.onceList

                                // Collects the once tasks that would be visible: all of them when
                                // showAllMissions is set, otherwise those whose statusCode does
                                // not match already_received by ToastUtils.matches.
                                val list = mutableListOf<BenefitItem>()
                                onceList.forEach {
                                    if (showAllMissions) {
                                        list.add(it)
                                    } else if (!ToastUtils.matches(it.statusCode, "already_received")) {
                                        list.add(it)
                                    }
                                }

                                // That filtered list decides only whether the once section
                                // appears. The rows then come from onceList itself. With 2 once
                                // tasks (1 unreceived) and 3 daily tasks, mergeList holds title, 2
                                // once rows, title, 3 daily rows: 7 entries.
                                if (list.isNotEmpty()) {
                                    mergeList.add(
                                        ItemTitle(
                                            getString(R.string.benefits_once_mission_day_hint)
                                        )
                                    )
                                    onceList.forEach {
                                        mergeList.add(
                                            ItemOneTimesTask(
                                                it
                                            )
                                        )
                                    }
                                }

                                if (welfareList.isNotEmpty()) {
                                    mergeList.add(
                                        ItemTitle(
                                            getString(R.string.benefits_mission_day_hint)
                                        )
                                    )

                                    welfareList.forEach {
                                        mergeList.add(ItemDailyTask(it))
                                    }
                                }

                                // Replaces every row in one call, so rows from the previous load
                                // never mix with the new ones.
                                adapter.setNewData(mergeList)
                                adapter.loadMoreComplete()
                            } else {
                                adapter.loadMoreEnd()
                            }
                            binding!!.benefitsListRefresh.isRefreshing = false
                            mStateHelper.showContent()
                        }
                        is ErrorState -> {
                            // The toast text comes from ErrorMessages using both the state's
                            // message and its code; the status view then switches to error.
                            ToastUtils.showToast(
                                requireContext(),
                                ErrorMessages.getMessage(
                                    requireContext(),
                                    state.message,
                                    state.code
                                )
                            )
                            mStateHelper.showError()
                        }
                        else -> {}
                    }
                    // Runs for every state once data is non-null, so the spinner stops after
                    // success, error or any other state.
                    binding!!.benefitsListRefresh.isRefreshing = false
                }
            }.subscribe()
        )

        // A successful sign with data reloads the whole page so the calendar and tasks reflect it.
        // A success with null data does nothing.
        pageDisposables!!.add(
            viewModel.signSubject.hide().subscribe {
                if (it.state is SuccessState) {
                    if (it.data != null) {
                        ToastUtils.showToast(
                            requireContext(),
                            getString(R.string.benefits_success)
                        )
                        viewModel.requestPageData()
                    }
                } else if (it.state is ErrorState) {
                    ToastUtils.showToast(
                        context,
                        (it.state as ErrorState).message
                    )
                }
            }
        )

        // Removing all views first keeps repeated emissions from stacking duplicate book cards.
        pageDisposables!!.add(
            viewModel.benefitSubject.hide().subscribe {
                if (it.data.isNotEmpty()) {
                    binding!!.welfareRecommendBookContainer.visibility = View.VISIBLE
                    binding!!.welfareRecommendBooks.removeAllViews()
                    for (book in it.data as List<Book>) {
                        // Inflated against the flow view for its layout params and added
                        // explicitly right after, so it is attached once.
                        val view = LayoutInflater.from(bookFlowAdapter.context).inflate(
                            R.layout.store_item_book_1,
                            binding!!.welfareRecommendBooks,
                            false
                        )
                        binding!!.welfareRecommendBooks.addView(view)
                        view.findViewById<TextView>(R.id.store_item_book_name)!!.text =
                            book.name
                        view.findViewById<ImageView>(R.id.store_item_book_cover)
                            .apply {
                                Glide.with(bookFlowAdapter.context)
                                    .load(book.cover?.vert)
                                    .transition(GlideRequestOptions.crossFade())
                                    .into(this)
                            }
                    }
                }

            }
        )

        // Observed on the main thread because it shows dialogs and toasts. An emission with null
        // data is ignored even when its state is an error.
        pageDisposables!!.add(
            viewModel.rulesSubject.hide().observeOn(MainThread.scheduler()).subscribe {
                val data = it.data
                if (data != null) {
                    val state = it.state
                    if (state !is SuccessState) {
                        if (state is ErrorState) {
                            ToastUtils.showToast(
                                context,
                                state.message
                            )
                        }
                    } else {
                        val sign = welfareSign
                        if (sign != null) {
                            SignSuccessDialog(
                                data,
                                sign
                            ).show(
                                childFragmentManager,
                                "SignSuccessDialog"
                            )
                        } else {
                            ToastUtils.showToast(
                                requireContext(),
                                getString(R.string.lottery_success)
                            )
                        }

                        // Reloads only the sign list after a successful claim, not the whole page.
                        viewModel.requestSignList()
                    }
                }
            }
        )

        // Keeps the header's sign-in button in step with the user's check-in state: once checked
        // in, it shows the done text, the signed background and is disabled.
        pageDisposables!!.add(
            viewModel.userSubject
                .hide()
                .observeOn(MainThread.scheduler())
                .subscribe {
                    val headerLayout = adapter.headerLayout
                    if (headerLayout != null) {
                        val view =
                            headerLayout.findViewById<TextView>(R.id.welfare_sign_in)!!
                        view.text = getString(
                            if (it.checkedIn) {
                                R.string.status_text_checked_in
                            } else {
                                R.string.status_text_check_in
                            }
                        )
                        view.isEnabled = !it.checkedIn
                        view.setBackgroundResource(
                            if (it.checkedIn) {
                                R.drawable.bg_welfare_signed_button
                            } else {
                                R.drawable.bg_welfare_sign_button
                            }
                        )
                    }
                }
        )

        // Registers this fragment for the ad callbacks below; only onRewardEarned has a body.
        adsFragment.value.addInteractionCallback(this)
    }

    /**
     * Called from both the page and ads subscriptions. It assumes the adapter header exists, which
     * onViewCreated guarantees before any subscription starts.
     */
    private fun showWelfareSign(sign: WelfareSign) {
        welfareSign = sign
        adapter.headerLayout.run {
            this.findViewById<View>(R.id.item_benefits_sign_group)!!
                .visibility = View.VISIBLE

            val bgCover =
                this.findViewById<AppCompatImageView>(R.id.item_benefits_sign_bg)
            // A non-empty bgCover is loaded from its address. Otherwise the bundled active
            // background is used, so the view never keeps a stale image.
            if (sign.bgCover.isNotEmpty()) {
                Glide.with(requireContext())
                    .load(sign.bgCover)
                    .transition(GlideRequestOptions.crossFade())
                    .into(bgCover)
            } else {
                Glide.with(requireContext())
                    .load(R.drawable.bg_welfare_sign_active)
                    .transition(GlideRequestOptions.crossFade())
                    .into(bgCover)
            }

            val welfareSignList = sign.welfareList
            this.findViewById<TextView>(R.id.item_benefits_coin_count_today)!!
                .run {
                    // Highlights the first unsigned day, or the full count when every day is signed
                    for (index in welfareSignList.indices) {
                        // With statuses signed, signed, unsign, unsign, the loop stops at index 2
                        // and the text shows 2. With all 7 entries signed, the fallback below
                        // passes 7.
                        if (welfareSignList[index].status == "unsign") {
                            setSigningTextAndIndex(
                                this,
                                index
                            )
                            return@run
                        }
                    }

                    setSigningTextAndIndex(
                        this,
                        welfareSignList.size
                    )
                }

            signAdapter.setNewData(welfareSignList)
        }
    }

    /**
     * Disposes the view model once the fragment leaves its host; view subscriptions were already
     * cleared in onDestroyView.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.dispose()
    }


    /**
     * Formats the continuous-day hint with index, then styles one character. Both spans cover only
     * offset 3 to 4 of the formatted text, whatever the length of the formatted number, coloring
     * it orange and scaling it to 1.3 times.
     */
    private fun setSigningTextAndIndex(
        textView: TextView,
        index: Int
    ) {
        textView.text =
            SpannableStringBuilder(
                getString(R.string.welfare_sign_continuous_day_hint)
                    .format(index)
            ).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF4800")),
                    3,
                    4,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    RelativeSizeSpan(1.3F),
                    3,
                    4,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
    }

    /**
     * Reloads once per set flag and resets it, so later resumes do not refetch.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            viewModel.requestPageData()
            needsRefresh = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable, so a recreated view can add new
        // subscriptions to it. dispose would make each later add dispose at once.
        pageDisposables!!.clear()
    }

    companion object {
        /** The page WelfareActivity shows: 22 the feedback list, any other value this page. */
        var kind = 0
    }

    /**
     * Resolved through value when the callback is registered and when an ad is shown.
     */
    val adsFragment = LazyAdDelegate({ arrayListOf("") }, this)

    /**
     * Part of ScrollToTopable; it jumps the task list to its first row, without animation.
     */
    override fun scrollToTop() {
        binding!!.benefitsListView.scrollToPosition(0)
    }

    override fun onBannerStateChanged(loadingState: LoadingState) {

    }

    override fun onNativeStateChanged(loadingState: LoadingState) {
    }

    override fun onPageLoadingStateChanged(
        page: String,
        loadingState: LoadingState
    ) {

    }

    override fun onAdDismissed(page: String) {

    }

    override fun onAdConfigsChanged(configs: Map<String, AdConfig>) {

    }

    /**
     * The ad card is hidden for any reward. The claimed toast appears only when the amount i is
     * positive.
     */
    override fun onRewardEarned(
        i: Int,
        page: String
    ) {
        adsCard?.visibility = View.GONE
        if (i > 0) {
            ToastUtils.showToast(
                requireContext(),
                getString(
                    R.string.ad_claimed_success,
                    i
                )
            )
        }
    }

    override fun onImpression(page: String) {}

    /**
     * Not part of the callback interface: each call shows the check_in ad placement through the
     * same delegate.
     */
    fun onAdLoaded(page: String) {
        adsFragment.value.showAd("check_in")
    }

    /**
     * Read only when page data arrives, so a change takes effect on the next page emission, not on
     * the rows already shown.
     */
    var showAllMissions = false
}
