/*
 * Renders the account page: a header with profile, coin and premium amounts, check-in and VIP
 * state, badge dots, a time-limited quick-activity entry, an image banner and a rotating title
 * switcher, plus entries that open other screens. Data flows one way: onResume starts repository
 * requests that push their results into the view model's subjects, and the subscriptions made in
 * onViewCreated turn those emissions into binding updates. View subscriptions sit in
 * pageDisposables, cleared in onDestroyView, while request subscriptions sit in the view model,
 * cleared in onDetach. Many entries check the view model's hasBalance() first and open the login
 * screen when it returns false.
 */
package com.dalnetec.ts.app.ui.accountcenter

import analytics.AnalyticsHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.ui.binding.AccountCenterBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.RecordActivity
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeRecordActivity
import com.dalnetec.ts.app.ui.accountcenter.userinfo.UserInfoActivity
import com.dalnetec.ts.app.ui.actcenter.ActCenterActivity
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.coupon.CouponActivity
import com.dalnetec.ts.app.ui.message.MessageActivity
import com.dalnetec.ts.app.ui.payment.PayActivity
import com.dalnetec.ts.app.ui.payment.log.PaymentActivity
import com.dalnetec.ts.app.ui.payment.premium.PremiumActivity
import com.dalnetec.ts.app.ui.setting.FeedbackActivity
import com.dalnetec.ts.app.ui.setting.SettingActivity
import com.dalnetec.ts.app.ui.user.readlog.BookHistoryActivity
import com.dalnetec.ts.app.ui.welfare.WelfareActivity
import cg.RxView
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.util.AppPreferences
import com.evbetor.app.util.ShareUtil
import com.evbetor.app.widget.TextSwitcherAnimator
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.elritix.domain.model.ActOperation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.model.ActOperationList
import app.model.ActQuick
import app.model.BadgeItem
import app.model.QuickAct
import app.model.UserInfo
import app.model.UserBadge
import timber.log.Timber
import app.typed.TypedOperationData
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class AccountCenterFragment : BaseVbFragment<AccountCenterBinding>() {
    companion object {
        /**
         * Compared against premium amounts in setUpUser: a premium-plus-gift sum or a gift amount
         * equal to it selects the plain display with no coin icon.
         */
        private const val EMPTY_CODE = 0

        /**
         * Shows the unread count capped at two digits, so 5 shows "5" while 99 or 150 both show
         * "99"; a badge with show false is hidden whatever its count, and one with show true and a
         * count of 0 shows "0".
         */
        fun setBadgeView(badgeItem: BadgeItem, badgeView: AppCompatTextView) {
            if (badgeItem.show){
                if (badgeItem.unreadNum>= 99){
                    badgeView.text = "99"
                }else{
                    badgeView.text = badgeItem.unreadNum.toString()
                }
                badgeView.visibility = View.VISIBLE
            }else{
                badgeView.visibility = View.GONE
            }
        }
    }

    /**
     * Built lazily from the two repositories; the same instance lives until onDetach clears it, so
     * it outlasts view recreation.
     */
    private val mViewModel: AccountCenterViewModel by lazy {
        AccountCenterViewModel(
            AppStores.provideSyncRepository(),
            AppStores.provideReaderRepository()
        )
    }

    override fun getPageName(): String = "mine"

    /**
     * Lets only the first onViewCreated of this fragment instance apply the logged-out header
     * defaults; a later recreated view keeps the inflated layout's defaults until setUpUser runs.
     */
    private var isFirstLoad = true

    /**
     * Set only while the "mine" quick activity is inside its time window; the entry's click
     * handler does nothing while it is null.
     */
    internal var quickAct: ActQuick? = null
    /**
     * Assigned by every type-24 response, including empty ones, so the switcher click checks
     * isInitialized before reading it.
     */
    internal lateinit var mActOperationList: ActOperationList
    /**
     * Holds the running title rotation; its pending switchTask must be removed before it is
     * replaced or dropped, or the old task keeps posting to the handler.
     */
    internal var actOperationFlipper: TextSwitcherAnimator?=null

    private val pageDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Inflates without attaching to the container, leaving the attach step to the fragment
     * machinery.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AccountCenterBinding
    = AccountCenterBinding.bind(inflater.inflate(R.layout.account_center, container, false))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading the lazy property here forces the view model to be created at attach time rather
        // than on first use.
        mViewModel
        androidx.work.impl.model.f_2.g(true)
    }

    override fun onDestroyView() {
        // Removes the rotation's pending callback before the view goes away, so no switch runs
        // against a destroyed TextSwitcher.
        actOperationFlipper?.run {
            handler?.removeCallbacks(switchTask)
        }
        actOperationFlipper = null
        super.onDestroyView()
        // clear() disposes the view subscriptions but leaves the container reusable, so the next
        // onViewCreated can add new ones.
        pageDisposables.clear()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the request subscriptions held by the view model once the fragment leaves its
        // host.
        mViewModel.clear()
    }

    /**
     * Every resume refetches badges, the quick activity and both operation lists; failures are
     * only logged, so the page keeps whatever it last showed.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.balanceSubject.onNext(1)
        mViewModel.addDisposable(
            mViewModel.repository.getUserBadge()
                .doOnSuccess {
                    mViewModel.userBadgeSubject.onNext(it)
                }
                .subscribe({}, { t -> Timber.e(t) })
        )

        mViewModel.addDisposable(
            mViewModel.benefitsRepository.getActQuick()
                .subscribe({ mViewModel.quickActSubject.onNext(it) }){t->
                    Timber.e(t)
                }
        )

        // The number passed to requestActOperation is also stored in TypedOperationData, so
        // onActOperation can tell which list arrived; the two requests may complete in any order.
        mViewModel.addDisposable(
            mViewModel.benefitsRepository.requestActOperation(19)
                .subscribe({ mViewModel.actOperationSubject.onNext(TypedOperationData(it, 19)) }){t->
                    Timber.e(t)
                }
        )
        mViewModel.addDisposable(
            mViewModel.benefitsRepository.requestActOperation(24)
                .subscribe({ mViewModel.actOperationSubject.onNext(TypedOperationData(it, 24)) }){t ->
                    Timber.e(t)
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isFirstLoad) {
            updateLoginState(false)
            isFirstLoad = false
        }

        // Unlike the three subscriptions after it, the userInfoSubject one has no observeOn, so
        // setUpUser runs on whichever thread emits into that subject.
        binding!!.run {
            // These subscriptions touch the binding, so they belong to the view-scoped pageDisposables
            // rather than the view model's; the network's results reach them on the main thread.
            pageDisposables.add(mViewModel.userInfoSubject.hide().subscribe(::setUpUser))
            pageDisposables.add(mViewModel.userBadgeSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(::onUserNotification))
            pageDisposables.add(mViewModel.actOperationSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(::onActOperation))
            pageDisposables.add(mViewModel.quickActSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(::onActQuick))

            // Opens the quick activity's action only while onActQuick has set quickAct; otherwise
            // the tap is ignored.
            accountCenterAct.setOnClickListener{
                quickAct?.let {
                    WebActHelper.enterPromotional(requireActivity(),it.action)
                    AnalyticsHolder.trackValuedClick(actName = "home_act")
                }
            }
            // Each clicked banner item becomes an analytics helper that is tagged, tracked through
            // both trackers, and whose url is then opened.
            accountActOperationBanner.setOnItemClickListener{ adapterView: ActOperation, _ ->
                val data  = adapterView
                if (data !=null){
                    val analyticsHelper = data.toAnalyticsHelper()
                    // 埋点
                    analyticsHelper.pos = "24"
                    AnalyticsHolder.track().bannerClick(analyticsHelper)
                    analyticsHelper.trackFbClick(AnalyticsHolder.mFbLogger)
                    val url = analyticsHelper.url
                    WebActHelper.enterPromotional(requireActivity(),url)
                }
            }

            // throttleFirst keeps the first tap and drops any other in the next 600 ms: taps at 0,
            // 300 and 700 ms open the screen twice, at 0 and 700.
            pageDisposables.addAll(
                RxView.clicks(accountCenterPay).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onPayClick),
                RxView.clicks(accountCenterFeedback).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onFeedBackClick),
                RxView.clicks(accountCenterHeader.userGroup).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onHeaderClick),
                RxView.clicks(accountCenterHeader.lotteryGroup).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onLotteryClick),
                RxView.clicks(accountCenterBenefits).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onBenefitsClick),
                RxView.clicks(accountCenterPayLog).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onPayLogClick),
                RxView.clicks(accountCenterPremiumLog).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onPremiumLogClick),
                RxView.clicks(accountCenterRewardLog).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onRewardLogClick),
                RxView.clicks(accountCenterSubscribeLog).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onSubscribeLogClick),
                RxView.clicks(accountCenterShare).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onShareClick),
                RxView.clicks(accountCenterUserSetting).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onSettingClick),
                RxView.clicks(accountCenterMessage).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onMessageClick),
                RxView.clicks(accountCenterBookHistory).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onReadHistoryClick),
                RxView.clicks(accountCenterHeader.costGroup).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onPaymentClick),
                RxView.clicks(accountCenterHeader.premiumGroup).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onPremiumClick),
                RxView.clicks(accountCenterCostumer).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onCostumerClick),
                RxView.clicks(accountCenterActCenter).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onActCenterClick),
                RxView.clicks(accountCenterCoupon).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(::onCouponClick)
            )

            actSwitcher.setFactory(TextViewFactory(this@AccountCenterFragment, 0))
            actSwitcherGroup.setOnClickListener {
                // Guards against taps before any type-24 response has arrived, when the lateinit
                // list is still unset.
                if (this@AccountCenterFragment::mActOperationList.isInitialized) {
                    // Reads the item whose title the rotation currently shows, e.g. the third
                    // title gives currentIndex 2 and list[2]; index 0 is used when no rotation
                    // exists.
                    val item = mActOperationList.list[actOperationFlipper?.currentIndex ?: 0]
                    val analyticsHelper = item.toAnalyticsHelper()
                    // 埋点
                    analyticsHelper.pos = "26"
                    AnalyticsHolder.track().bannerClick(analyticsHelper)
                    analyticsHelper.trackFbClick(AnalyticsHolder.mFbLogger)
                    val url = analyticsHelper.url
                    WebActHelper.enterPromotional(requireActivity(),url)
                }
            }
        }
    }

    /**
     * Same gate as the other account-only entries: when hasBalance() returns false the login
     * screen opens instead of the target.
     */
    private fun onCouponClick(unit: Unit) {
        if (mViewModel.hasBalance()) {
            CouponActivity.start(requireContext())
        } else {
            LoginActivity.start(requireContext())
        }
    }

    private fun onActCenterClick(unit: Unit) {
        requireContext().run {
            startActivity(Intent(this, ActCenterActivity::class.java))
        }
    }

    /**
     * Opens the Unicorn customer-service screen, using the app name for all three ConsultSource
     * fields.
     */
    private fun onCostumerClick(unit: Unit) {
        val source = ConsultSource(
            getString(R.string.app_name),
            getString(R.string.app_name),
            getString(R.string.app_name)
        )
        Unicorn.openServiceActivity(
            requireContext(),
            getString(R.string.title_service_online),
            source
        )
    }

    private fun onPaymentClick(unit: Unit) {
        if (mViewModel.hasBalance()) {
            requireContext().run {
                startActivity(Intent(this, PaymentActivity::class.java))
            }
        } else {
            LoginActivity.start(requireContext())
        }
    }

    private fun onMessageClick(unit: Unit) {
        if (mViewModel.hasBalance()) {
            MessageActivity.start(requireContext())
        } else {
            LoginActivity.start(requireContext())
        }
    }

    private fun onPremiumLogClick(unit: Unit) {
        if (mViewModel.hasBalance()) {
            PremiumActivity.start(requireContext())
        } else {
            LoginActivity.start(requireContext())
        }
    }

    /**
     * The only entry opening RecordActivity, which gets a recordType extra of 2.
     */
    private fun onRewardLogClick(unit: Unit) {
        if (mViewModel.hasBalance()) {
            requireContext().run {
                val intent = Intent(this, RecordActivity::class.java)
                intent.putExtra("recordType", 2)
                startActivity(intent)
            }
        } else {
            LoginActivity.start(requireContext())
        }
    }

    private fun onSubscribeLogClick(unit: Unit) {
        if (mViewModel.hasBalance()) {
            requireContext().run {
                startActivity(Intent(this, SubscribeRecordActivity::class.java))
            }
        } else {
            LoginActivity.start(requireContext())
        }
    }

    private fun onPayLogClick(unit: Unit) {
        if (mViewModel.hasBalance()) {
            requireContext().run {
                startActivity(Intent(this, PaymentActivity::class.java))
            }
        } else {
            LoginActivity.start(requireContext())
        }
    }

    private fun onReadHistoryClick(unit: Unit) {
        if (mViewModel.hasBalance()) {
            startActivity(Intent(requireContext(), BookHistoryActivity::class.java))
        } else {
            LoginActivity.start(requireContext())
        }
    }

    private fun onSettingClick(unit: Unit) {
        requireContext().run {
            startActivity(Intent(this, SettingActivity::class.java))
        }
    }

    /**
     * Tracks the share and then shares fixed string resources, so the text is the same for every
     * user.
     */
    private fun onShareClick(unit: Unit) {
        AnalyticsHolder.trackShare()
        val userInfo = mViewModel.userInfoSubject.value
        ShareUtil.share(
            requireContext(),
            getString(R.string.share),
            getString(R.string.share_app_message)
        )
        androidx.work.impl.model.f_2.h()
    }

    private fun onBenefitsClick(unit: Unit) {
        WelfareActivity.start(requireContext())
    }

    private fun onPremiumClick(unit: Unit) {
        if (mViewModel.hasBalance()) {
            PremiumActivity.start(requireContext())
        } else {
            LoginActivity.start(requireContext())
        }
    }

    private fun onLotteryClick(unit: Unit) {
        WelfareActivity.start(requireContext())
    }

    private fun onHeaderClick(unit: Unit) {
        if (mViewModel.hasBalance()) {
            UserInfoActivity.start(requireContext())
        } else {
            LoginActivity.start(requireContext())
        }
    }

    private fun onFeedBackClick(unit: Unit) {
        FeedbackActivity.start(requireContext())
    }

    private fun onPayClick(unit: Unit) {
        if (mViewModel.hasBalance()) {
            PayActivity.start(requireContext(), null, false)
        } else {
            LoginActivity.start(requireContext())
        }
    }

    /**
     * Fills the header from one UserInfo emission, first switching the header from the login group
     * to the nickname group.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpUser(userInfo: UserInfo) {
        updateLoginState(true)

        val avatarUrl = userInfo.avatar
        binding!!.run {
            // loginType indexes entryIcons directly, so it must be 0..6; index 0 shows a
            // transparent background instead of a provider logo.
            accountCenterHeader.headerLoginLogo.setImageResource(entryIcons[userInfo.loginType])
            // The default avatar is the placeholder while loading and the fallback when loading
            // fails; circleCrop makes it round.
            Glide.with(this@AccountCenterFragment)
                .load(avatarUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.img_user)
                        .error(R.drawable.img_user)
                        .circleCrop()
                )
                .dontAnimate()
                .into(accountCenterHeader.headerAvatar)

            // An empty nickname falls back to a fixed string resource-free literal.
            accountCenterHeader.headerNickText.text = if (userInfo.nick.isEmpty()) "\u4e66\u53cb" else userInfo.nick
            accountCenterHeader.coinText.text = "${userInfo.coin}"
            val coinIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_coin_explain)
            // Three cases: premium 0 and gift 0 show "0"; premium 30 and gift 0 show "30"; premium
            // 30 and gift 5 show "30+5" with the coin icon on both labels.
            if ((userInfo.premium + userInfo.giftPremium) == EMPTY_CODE) {
                accountCenterHeader.coinExplainText.setCompoundDrawables(null, null, null, null)
                accountCenterHeader.premiumExplainText.setCompoundDrawables(null, null, null, null)
                accountCenterHeader.premiumText.text = "0"
            } else if (userInfo.giftPremium == EMPTY_CODE) {
                accountCenterHeader.coinExplainText.setCompoundDrawables(null, null, null, null)
                accountCenterHeader.premiumExplainText.setCompoundDrawables(null, null, null, null)
                accountCenterHeader.premiumText.text = "${userInfo.premium}"
            } else {
                // setCompoundDrawables uses the drawable's own bounds, so without setting them the
                // icon draws at zero size.
                coinIcon?.setBounds(0, 0, coinIcon.minimumWidth, coinIcon.minimumHeight)
                accountCenterHeader.coinExplainText.setCompoundDrawables(null, null, coinIcon, null)
                accountCenterHeader.premiumExplainText.setCompoundDrawables(null, null, coinIcon, null)
                accountCenterHeader.premiumText.text = String.format("%d+%d", userInfo.premium, userInfo.giftPremium)
            }

            accountCenterHeader.headerIdText.text = String.format("ID: ${userInfo.id}")

            if (userInfo.checkedIn) {
                accountCenterHeader.signImage.setImageResource(R.drawable.ic_check_in)
                accountCenterHeader.signText.setTextColor(Color.parseColor("#333333"))
                accountCenterHeader.signText.text = getString(R.string.status_text_checked_in)
            } else {
                // This branch sets no text color, so the label keeps whichever color was set
                // before, green from the logged-out defaults or gray from an earlier checked-in
                // render.
                accountCenterHeader.signImage.setImageResource(R.drawable.ic_checked_in)
                accountCenterHeader.signText.text = getString(R.string.status_text_check_in)
            }

            // The expiry is in seconds and Date needs milliseconds; an expiry of 0 becomes the
            // epoch, which is before now, so the user shows as ordinary.
            val time = userInfo.vipExpiredTime * 1000L
            if (Date(time).before(Calendar.getInstance().time)) {
                accountCenterHeader.headerVipText.text = getString(R.string.ordinary_user_hint)
                accountCenterHeader.headerVipText.setTextColor(Color.parseColor("#B5B5B5"))
                accountCenterHeader.headerVipText.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_ordinary_interval)
            } else {
                accountCenterHeader.headerVipText.text = getString(R.string.vip_user_hint)
                accountCenterHeader.headerVipText.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_vip_interval)
                accountCenterHeader.headerVipText.setTextColor(Color.parseColor("#FFA300"))
            }
        }
    }

    /**
     * Each badge is optional; a null badge leaves its view as the last emission set it.
     */
    private fun onUserNotification(userBadge: UserBadge) {
        binding!!.run {
            userBadge.paymentBadge?.let {
                if (it.show){
                    accountCenterBookPayDot.visibility = View.VISIBLE
                }else{
                    accountCenterBookPayDot.visibility = View.GONE
                }
                // Stores the multiparty flag with apply(), so the preference write happens
                // asynchronously while the dot updates at once.
                AppPreferences.mPreferences.edit().putBoolean(
                    "multiparty_payment",
                    it.multiparty
                ).apply()
            }
            // Clears the hint text when hidden, so stale text cannot reappear on a later show
            // without a new message.
            userBadge.feedbackBadge?.let {
                if (it.show){
                    accountCenterFeedbackHint.visibility = View.VISIBLE
                    accountCenterFeedbackHint.text = it.message
                }else{
                    accountCenterFeedbackHint.visibility = View.GONE
                    accountCenterFeedbackHint.text = ""
                }
            }
            userBadge.benefitsBadge?.let {
                mViewModel.repository.coreStore.t("has_benefits", it.show)
                if (it.show){
                    accountCenterBookBenefitsDot.visibility = View.VISIBLE
                }else{
                    accountCenterBookBenefitsDot.visibility = View.GONE
                }
            }
            // Message and account dots share the companion's capped-count rule.
            userBadge.messageBadge?.let {
                setBadgeView(it, accountCenterMessageDot)
            }
            userBadge.accountBadge?.let {
                setBadgeView(it, accountCenterAccountDot)
            }
        }
    }

    /**
     * Routes by the type attached in onResume; a type other than 19 or 24 is ignored.
     */
    private fun onActOperation(typedData: TypedOperationData) {
        when (typedData.type) {
            19 -> {
                val listData = typedData.data
                // Needs both a positive total and a non-empty list; total 3 with an empty list
                // still hides the banner.
                if (listData.total > 0 && listData.list.isNotEmpty()) {
                    binding!!.accountActOperationBanner.setData(listData.list.mapTo(ArrayList()) { item ->
                        ActOperationHolder(item)
                    })
                    binding!!.accountActOperationBanner.imageOptions.apply {
                        placeholderRes = R.drawable.banner_place_holder_cover
                        errorRes = R.drawable.banner_place_holder_cover
                    }
                    binding!!.accountActOperationBanner.visibility = View.VISIBLE
                    // Reports each shown item with its id under position "19", one call per item.
                    listData.list.forEach {
                        AnalyticsHolder.mFbLogger.a(
                            bundleOf("position" to "19", "event_id" to it.id.toString()),
                            "event_banner_show"
                        )
                    }
                }else{
                    binding!!.accountActOperationBanner.visibility = View.GONE
                }
            }
            24 ->{
                // Assigned before the emptiness check, so an empty list still replaces the
                // previous one while the group is hidden.
                mActOperationList = typedData.data
                if (mActOperationList.total > 0 && mActOperationList.list.isNotEmpty()) {
                    binding!!.actSwitcherGroup.visibility = View.VISIBLE
                    // The animator is rebuilt from each list's titles so the shown title always
                    // matches the list the click handler reads.
                    actOperationFlipper?.run {
                        // Removing the pending task first prevents two switch tasks from
                        // stacking.
                        handler.removeCallbacks(switchTask)
                    }
                    // The new animator rotates one SpannableStringBuilder per title, in list
                    // order, matching the indexes the click handler reads.
                    actOperationFlipper = TextSwitcherAnimator(binding!!.actSwitcher, mActOperationList.list.mapTo(ArrayList()) { actOperation ->
                        SpannableStringBuilder(actOperation.title)
                    }).apply {
                        startSwitching()
                    }
                    // Reports each listed item with its id under position "24".
                    typedData.data.list.forEach{
                        AnalyticsHolder.mFbLogger.a(
                            bundleOf("position" to "24", "event_id" to it.id.toString()),
                            "event_banner_show"
                        )
                    }
                }else{
                    binding!!.actSwitcherGroup.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the quick-activity entry only when the "mine" entry exists and the current time lies
     * strictly inside its window.
     */
    private fun onActQuick(act: QuickAct) {
        // A missing "mine" key clears quickAct and hides the entry, returning before the time
        // check.
        val mineAct = act.acts["mine"] ?: let {
            quickAct = null
            binding!!.accountCenterAct.visibility = View.GONE
            return
        }
        // Start and end are in seconds, so with start 100 and end 200 the entry shows only while
        // the clock is strictly between 100000 and 200000 ms.
        if (mineAct.startTime * 1000L < System.currentTimeMillis() && System.currentTimeMillis() < mineAct.endTime * 1000L) {
            quickAct = mineAct
            binding!!.accountCenterAct.visibility = View.VISIBLE
            Glide.with(this)
                .load(mineAct.image)
                .into(binding!!.accountCenterActIc)
            binding!!.accountCenterActName.text = mineAct.title
            return
        }
        // Outside the window quickAct is cleared too, so a stale entry cannot be tapped.
        quickAct = null
        binding!!.accountCenterAct.visibility = View.GONE
    }

    /**
     * false resets the header to logged-out defaults; true only swaps the login and nickname
     * groups and leaves the values for setUpUser to fill.
     */
    private fun updateLoginState(isLoginIn: Boolean) {
        if (!isLoginIn) {
            binding!!.run {
                accountCenterHeader.coinText.text = "0"
                accountCenterHeader.premiumText.text = "0"
                accountCenterHeader.headerAvatar.setImageResource(R.drawable.img_user)
                accountCenterHeader.headerLoginGroup.visibility = View.VISIBLE
                accountCenterHeader.headerNickGroup.visibility = View.GONE
                accountCenterHeader.signImage.setImageResource(R.drawable.ic_checked_in)
                accountCenterHeader.signText.setTextColor(Color.parseColor("#68AA6E"))
                accountCenterHeader.coinExplainText.setCompoundDrawables(null, null, null, null)
                accountCenterHeader.premiumExplainText.setCompoundDrawables(null, null, null, null)
            }
        } else {
            binding!!.apply {
                accountCenterHeader.headerLoginGroup.visibility = View.GONE
                accountCenterHeader.headerNickGroup.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Ordered so that setUpUser can index it by userInfo.loginType; changing the order changes
     * which logo each login type shows.
     */
    private val entryIcons: Array<Int> = arrayOf(
        android.R.drawable.screen_background_light_transparent,
        R.drawable.ic_logo_twitter,
        R.drawable.ic_logo_line,
        R.drawable.ic_logo_google,
        R.drawable.ic_logo_facebook_cir,
        R.drawable.ic_logo_wechat,
        R.drawable.ic_email
    )
}
