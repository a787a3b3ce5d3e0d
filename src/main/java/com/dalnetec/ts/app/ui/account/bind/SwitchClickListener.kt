/*
 * Routes clicks from many screens and list items through one listener class. The constructor
 * stores a target object and an action index, and onClick picks a private handler by that index.
 * The handler casts target to the screen or item type it expects, then goes back, refreshes,
 * dismisses, or passes item data to a callback. Each handler reports the click to
 * SensorsDataAutoTrackHelper only after its action returns, so a failed cast or a thrown action
 * leaves the click untracked.
 */
package com.dalnetec.ts.app.ui.account.bind

import android.view.View
import io.reactivex.schedulers.Schedulers

import androidx.core.app.ActivityCompat

import com.dalnetec.ts.app.ui.authorization.LoginHistoryDialog
import com.dalnetec.ts.app.ui.authorization.SignInFragment
import com.dalnetec.ts.app.ui.bookdetail.index.SwitchRunnable
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManagerFragment
import com.dalnetec.ts.app.ui.bookshelf.shelf.ShelfFragment
import com.dalnetec.ts.app.ui.boutique.BoutiqueFragment
import com.dalnetec.ts.app.ui.comment.CommentFragment
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentBanner
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentChannelDialogItem
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentChannelItem
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentFuelBagSkuItem
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentSkuDialogItem
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentSkuItem
import com.dalnetec.ts.app.ui.payment.log.PaymentActivity
import com.dalnetec.ts.app.ui.payment.log.PaymentFragment
import com.dalnetec.ts.app.ui.readlog.ReadLogActivity
import com.dalnetec.ts.app.ui.recommend.RecommendFragment
import com.dalnetec.ts.app.ui.search.SearchHintFragment
import com.dalnetec.ts.app.ui.search.widget.SearchHistoryView
import com.dalnetec.ts.app.ui.setting.feedback.submit.SubmitBoxingActivity
import com.dalnetec.ts.app.ui.welfare.WelfareDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.internal.operators.completable.CompletableFromAction


/**
 * The target must be the exact type its action expects, or the cast fails with ClassCastException
 * on click. An action with no handler here does nothing.
 */
class SwitchClickListener(val target: Any, val action: Int) : View.OnClickListener {

    // One listener class serves many screens; the action index picks the handler for the target.
    override fun onClick(view: View) {
        // Unlisted indices match no branch. These numbers must agree with the index each screen
        // passes when it creates the listener.
        when (action) {
            2 -> signInHintActionClick(view)
            4 -> bookshelfManagerBackClick(view)
            5 -> shelfTopAdCloseClick(view)
            7 -> boutiqueRefreshActionClick(view)
            8 -> commentBackActionClick(view)
            11 -> paymentBannerClick(view)
            12 -> paymentChannelDialogActionClick(view)
            13 -> paymentChannelActionClick(view)
            15 -> fuelBagActionClick(view)
            16 -> skuDialogActionClick(view)
            17 -> skuItemActionClick(view)
            18 -> paymentBackActionClick(view)
            19 -> paymentLogRefreshClick(view)
            20 -> readLogBackClick(view)
            21 -> recommendRefreshActionClick(view)
            23 -> searchHintCloseActionClick(view)
            24 -> searchHistoryDeleteActionClick(view)
            25 -> submitBoxingBackClick(view)
            26 -> welfareDialogCloseClick(view)
        }
    }

    private fun signInHintActionClick(view: View) {
        val signIn = target as SignInFragment
        // fragmentManager!! throws if the fragment is not attached; the dialog is added under the
        // tag "login_history".
        LoginHistoryDialog().show(signIn.fragmentManager!!, "login_history")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun welfareDialogCloseClick(view: View) {
        val dialog = target as WelfareDialog
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bookshelfManagerBackClick(view: View) {
        val bookshelf = target as BookshelfManagerFragment
        // Goes through the host activity's back handling, so the result matches a hardware back
        // press.
        bookshelf.requireActivity().onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun shelfTopAdCloseClick(view: View) {
        val shelf = target as ShelfFragment
        val ads = shelf.mAdsFragment
        // The ad is shown only when one is ready for "shelf_top", but the card is hidden in both
        // cases.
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

    private fun boutiqueRefreshActionClick(view: View) {
        val boutique = target as BoutiqueFragment
        // Each !! throws if the fragment has not set statusViewHelper or presenter.
        boutique.statusViewHelper!!.showLoading()
        boutique.presenter!!.dispose()
        boutique.presenter!!.bindRequest()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun searchHintCloseActionClick(view: View) {
        val searchHint = target as SearchHintFragment
        val viewModel = searchHint.hintState
        // SwitchRunnable with index 2 is handed to the io scheduler rather than run on the
        // click thread.
        CompletableFromAction(SwitchRunnable(viewModel, 2)).subscribeOn(Schedulers.io()).subscribe()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun searchHistoryDeleteActionClick(view: View) {
        val searchHistory = target as SearchHistoryView
        // With no deleteClickListener set, the click is only tracked; otherwise the same view is
        // passed on to it.
        searchHistory.deleteClickListener?.onClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun paymentBackActionClick(view: View) {
        val payment = target as PaymentActivity
        // Finishes the payment activity directly instead of going through back handling.
        payment.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun paymentLogRefreshClick(view: View) {
        // statusHelper and presenter are used without null checks here, unlike the !! calls in the
        // boutique handler.
        val payment = target as PaymentFragment
        payment.statusHelper.showLoading()
        // Same refresh sequence as the boutique handler: loading state, dispose, then a new
        // request, here requestPaymentList called with 0.
        payment.presenter.dispose()
        payment.presenter.requestPaymentList(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun readLogBackClick(view: View) {
        val readLog = target as ReadLogActivity
        // Runs the activity's own onBackPressed, so any override of it in that activity applies.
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
        // The banner's callback receives the banner's act value; a null listener means the click
        // is only tracked.
        banner.listener?.invoke(banner.act)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Item handlers 12, 13, 16 and 17 share one pattern: the item's optional callback is given
     * data the item holds, here its paymentChannel.
     */
    private fun paymentChannelActionClick(view: View) {
        val channel = target as PaymentChannelItem
        channel.listener?.invoke(channel.paymentChannel)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun paymentChannelDialogActionClick(view: View) {
        val channel = target as PaymentChannelDialogItem
        // The dialog variant of the channel item hands its paymentChannel to its own listener the
        // same way.
        channel.listener?.invoke(channel.paymentChannel)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun skuItemActionClick(view: View) {
        val cost = target as PaymentSkuItem
        // Passes the product the SKU item holds.
        cost.listener?.invoke(cost.product)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun fuelBagActionClick(view: View) {
        val cost = target as PaymentFuelBagSkuItem
        // Unlike the other item handlers, this one forwards the clicked view to a
        // View.OnClickListener rather than item data.
        cost.listener?.onClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun skuDialogActionClick(view: View) {
        val cost = target as PaymentSkuDialogItem
        // The dialog SKU item reports its position instead of a product object.
        cost.listener?.invoke(cost.position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun commentBackActionClick(view: View) {
        val comment = target as CommentFragment
        // finishAfterTransition plays the activity's exit shared-element transition where the
        // platform supports it, and otherwise just finishes.
        ActivityCompat.finishAfterTransition(comment.requireActivity())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
