package com.dalnetec.ts.app.ui.account.bind

import android.view.View
import io.reactivex.schedulers.Schedulers

import androidx.core.app.ActivityCompat

import com.dalnetec.ts.app.ui.accountcenter.record.reward.RewardFragment
import com.dalnetec.ts.app.ui.authorization.LoginHistoryDialog
import com.dalnetec.ts.app.ui.authorization.SignInFragment
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.ts.app.ui.bookdetail.index.SwitchRunnable
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManagerFragment
import com.dalnetec.ts.app.ui.bookshelf.shelf.ShelfFragment
import com.dalnetec.ts.app.ui.bookstore.HomeFragment
import com.dalnetec.ts.app.ui.boutique.BoutiqueFragment
import com.dalnetec.ts.app.ui.comment.CommentFragment
import com.dalnetec.ts.app.ui.common.BundleCallbackHolder
import com.dalnetec.ts.app.ui.exclusive.ExclusiveFragment
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentBanner
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentChannelDialogItem
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentChannelItem
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentChannelTitleItem
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentFuelBagSkuItem
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentSkuDialogItem
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentSkuItem
import com.dalnetec.ts.app.ui.payment.log.PaymentActivity
import com.dalnetec.ts.app.ui.payment.log.PaymentFragment
import com.dalnetec.ts.app.ui.readlog.ReadLogActivity
import com.dalnetec.ts.app.ui.recommend.RecommendFragment
import com.dalnetec.ts.app.ui.search.SearchFragment
import com.dalnetec.ts.app.ui.search.SearchHintFragment
import com.dalnetec.ts.app.ui.search.widget.SearchHistoryView
import com.dalnetec.ts.app.ui.setting.feedback.submit.SubmitBoxingActivity
import com.dalnetec.ts.app.ui.welfare.WelfareDialog
import com.facebook.internal.d1_2
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.datepicker.r_2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.internal.operators.completable.e_2


/**
 * The target must be the exact type its action expects, or the cast fails with ClassCastException
 * on click. Any action outside 0..28 falls into the date-picker branch.
 */
class SwitchClickListener(val target: Any, val action: Int) : View.OnClickListener {

    // One listener class serves many screens; the action index picks the handler for the target.
    override fun onClick(view: View) {
        when (action) {
            // These numbers are positional and callers pass them directly, so renumbering silently
            // sends clicks to the wrong handler.
            0 -> bindRefreshClick(view)
            1 -> rewardLogActionClick(view)
            2 -> signInHintActionClick(view)
            3 -> bookDetailBackClick(view)
            4 -> bookshelfManagerBackClick(view)
            5 -> shelfTopAdCloseClick(view)
            6 -> homeMoreRefreshActionClick(view)
            7 -> boutiqueRefreshActionClick(view)
            8 -> commentBackActionClick(view)
            9 -> bundleCallbackActionClick(view)
            10 -> exclusiveRefreshActionClick(view)
            11 -> paymentBannerClick(view)
            12 -> paymentChannelDialogActionClick(view)
            13 -> paymentChannelActionClick(view)
            14 -> channelTitleClick()
            15 -> fuelBagActionClick(view)
            16 -> skuDialogActionClick(view)
            17 -> skuItemActionClick(view)
            18 -> paymentBackActionClick(view)
            19 -> paymentLogRefreshClick(view)
            20 -> readLogBackClick(view)
            21 -> recommendRefreshActionClick(view)
            22 -> searchRetryActionClick(view)
            23 -> searchHintCloseActionClick(view)
            24 -> searchHistoryDeleteActionClick(view)
            25 -> submitBoxingBackClick(view)
            26 -> welfareDialogCloseClick(view)
            27 -> cancelFacebookDialogClick(view)
            28 -> cancelFacebookActionClick2(view)
            else -> datePickerToggleClick()
        }
    }

    private fun rewardLogActionClick(view: View) {
        val reward = target as RewardFragment
        // The loading state is shown first, then the old load is disposed, and only then does
        // paging restart from page 0.
        reward.mStateHelper.showLoading()
        reward.viewModel.dispose()
        reward.viewModel.loadPage(0)
        // Click tracking runs after the handler, so a handler that throws leaves the click
        // untracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun signInHintActionClick(view: View) {
        val signIn = target as SignInFragment
        // fragmentManager!! throws if the fragment is no longer attached.
        LoginHistoryDialog().show(signIn.fragmentManager!!, "login_history")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun welfareDialogCloseClick(view: View) {
        val dialog = target as WelfareDialog
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bookDetailBackClick(view: View) {
        val book = target as BookDetailActivity
        book.supportFinishAfterTransition()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bookshelfManagerBackClick(view: View) {
        val bookshelf = target as BookshelfManagerFragment
        bookshelf.requireActivity().onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun shelfTopAdCloseClick(view: View) {
        val shelf = target as ShelfFragment
        val ads = shelf.adsFragment.value
        // The ad is shown only if one is ready, but the card is hidden either way.
        if (ads.hasReadyAd("shelf_top")) {
            ads.showAd("shelf_top")
        }
        shelf.mAdsCard.visibility = View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun recommendRefreshActionClick(view: View) {
        val recommend = target as RecommendFragment
        recommend.mStateHelper.showLoading()
        recommend.mViewModel.fetchDiscoverChannel()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun exclusiveRefreshActionClick(view: View) {
        val exclusive = target as ExclusiveFragment
        exclusive.mStateHelper.showLoading()
        // The stale books are cleared and the adapter is notified before the refetch, so old items
        // do not sit under the loading state.
        exclusive.mMoreAdapter.books.clear()
        exclusive.mMoreAdapter.notifyDataSetChanged()
        val viewModel = exclusive.viewModel.value
        viewModel.reset()
        viewModel.requestHomeData(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun boutiqueRefreshActionClick(view: View) {
        val boutique = target as BoutiqueFragment
        // Each !! throws if the fragment has not set statusViewHelper or viewModel.
        boutique.statusViewHelper!!.showLoading()
        boutique.viewModel!!.dispose()
        boutique.viewModel!!.bindRequest()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun searchRetryActionClick(view: View) {
        val search = target as SearchFragment
        search.mStateHelper.showLoading()
        search.viewModel.dispose()
        // The retry reuses the last keyword stored on the fragment.
        search.search(search.keyword)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun homeMoreRefreshActionClick(view: View) {
        val home = target as HomeFragment
        val state = home.mStateHelper
        state.showLoading()
        home.mMoreAdapter.books.clear()
        home.mMoreAdapter.notifyDataSetChanged()
        home.viewModel.requestHomeData(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun searchHintCloseActionClick(view: View) {
        val searchHint = target as SearchHintFragment
        val viewModel = searchHint.viewModel!!
        // SwitchRunnable with index 2 is handed to the io scheduler rather than run on the
        // click thread.
        e_2(SwitchRunnable(viewModel, 2), 1).g(Schedulers.io()).e()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun searchHistoryDeleteActionClick(view: View) {
        val searchHistory = target as SearchHistoryView
        // With no delete listener set, nothing happens, but the click is still tracked.
        searchHistory.deleteClickListener?.onClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bindRefreshClick(view: View) {
        val bind = target as BindFragment
        bind.viewModel.refresh()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun paymentBackActionClick(view: View) {
        val payment = target as PaymentActivity
        payment.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun paymentLogRefreshClick(view: View) {
        val payment = target as PaymentFragment
        payment.statusHelper.showLoading()
        payment.presenter.dispose()
        payment.presenter.requestPaymentList(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun readLogBackClick(view: View) {
        val readLog = target as ReadLogActivity
        readLog.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun submitBoxingBackClick(view: View) {
        val submit = target as SubmitBoxingActivity
        submit.onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun paymentBannerClick(view: View) {
        val banner = target as PaymentBanner
        // The banner's act is passed only when a listener is set.
        banner.listener?.invoke(banner.act)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun paymentChannelActionClick(view: View) {
        val channel = target as PaymentChannelItem
        channel.listener?.invoke(channel.paymentChannel)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun paymentChannelDialogActionClick(view: View) {
        val channel = target as PaymentChannelDialogItem
        channel.listener?.invoke(channel.paymentChannel)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun channelTitleClick() {
        val item = target as PaymentChannelTitleItem
        // Reading the unset lateinit listener throws.
        item.listener
    }

    private fun skuItemActionClick(view: View) {
        val cost = target as PaymentSkuItem
        cost.listener?.invoke(cost.product)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun fuelBagActionClick(view: View) {
        val cost = target as PaymentFuelBagSkuItem
        cost.listener?.onClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun skuDialogActionClick(view: View) {
        val cost = target as PaymentSkuDialogItem
        cost.listener?.invoke(cost.position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun commentBackActionClick(view: View) {
        val comment = target as CommentFragment
        // On platforms without shared-element transitions, this falls back to a plain finish.
        ActivityCompat.finishAfterTransition(comment.requireActivity())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bundleCallbackActionClick(view: View) {
        val holder = target as BundleCallbackHolder
        val bundle = holder.bundle
        // The callback runs only when a bundle is present, while tracking always runs.
        if (bundle != null) {
            holder.callback.invoke(bundle)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun cancelFacebookDialogClick(view: View) {
        val dialog = target as d1_2
        dialog.cancel()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun cancelFacebookActionClick2(view: View) {
        val facebook = target as DeviceAuthDialog
        facebook.G()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Unlike the other handlers, this one and channelTitleClick make no tracking call.
     */
    private fun datePickerToggleClick() {
        val picker = target as r_2
        picker.B.setEnabled(picker.D().o0())
        picker.z.toggle()
        // Any value of o other than 1 becomes 1, so it ends up as 0 or 1 after one click.
        picker.o = if (picker.o == 1) 0 else 1
        picker.H(picker.z)
        picker.G()
    }
}
