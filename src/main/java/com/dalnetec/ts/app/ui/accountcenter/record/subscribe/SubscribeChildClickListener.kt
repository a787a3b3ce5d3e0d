/*
 * Handles clicks on child views inside list rows for several screens, with the behaviour fixed by
 * the type passed at construction. Each branch casts the held fragment to the screen class it
 * expects and reads the clicked row from that fragment's adapter data, so a type must always be
 * paired with its matching fragment or the cast throws. The branches open a chapter record screen,
 * add a topic to the shelf, expand or use coupons, preview feedback images, remove picked feedback
 * images, or act on a benefit task. The listener keeps no state between clicks; it only writes
 * flags such as showAllMissions and isNeedRefreshApi on the welfare fragment.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import analytics.AnalyticsHolder
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.AccountBindFlag
import com.dalnetec.ts.app.ui.accountcenter.record.RecordActivity
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.booktopic.booktopiclist.TopicFragment
import com.dalnetec.ts.app.ui.coupon.CouponListFragment
import com.dalnetec.ts.app.ui.coupon.CouponViewModel
import com.dalnetec.ts.app.ui.setting.feedback.detail.FeedBackDetailFragment
import com.dalnetec.ts.app.ui.setting.feedback.submit.SubmitFeedBackFragment
import com.dalnetec.ts.app.ui.setting.feedback.user.UserFeedBackFragment
import com.dalnetec.ts.app.ui.welfare.MultiWelfareBenefitAdapter
import com.dalnetec.ts.app.ui.welfare.WelfareFragment
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.util.ShareUtil
import com.elritix.data.BenefitsDataRepository
import app.model.CouponCard as BenefitsCard
import app.model.FeedDetail
import com.dalnetec.ts.app.ui.setting.feedback.detail.images
import app.model.FeedItem
import app.model.SubscribeBookItem
import app.billing.ToastUtils
import app.navigation.DeepLinkRouter

public class SubscribeChildClickListener : OnItemChildClickListener {
    /**
     * Values 0 to 5 each select one screen's branch; any other value falls through to the benefit
     * task branch.
     */
    private val type: Int
    private val fragment: Fragment?

    constructor(fragment: Fragment, type: Int) : super() {
        this.fragment = fragment
        this.type = type
    }

    /**
     * Callback method to be invoked when a child view of an item has been clicked
     *
     * @param adapter  BaseQuickAdapter
     * @param view     The view within the ItemView that was clicked
     * @param position The position of the view in the adapter
     */
    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (type) {
            0 -> {
                // Type 0 requires the fragment to be a SubscribeRecordFragment.
                val recordFragment = fragment as SubscribeRecordFragment
                // The position already excludes the adapter's header views, so it indexes data
                // directly.
                val subscribeRecord = recordFragment.adapter.data[position] as SubscribeBookItem
                // Whole-book records do nothing on click; the adapter also hides their detail
                // view, so only chapter subscriptions reach this.
                if (!subscribeRecord.isWholeBook) {
                    val context = recordFragment.requireContext()
                    val intent = Intent(context, RecordActivity::class.java)
                    intent.putExtra("recordType", 3)
                    // The book id is put as a String, so RecordActivity must read this extra as
                    // text.
                    intent.putExtra("bookId", subscribeRecord.bookId.toString())
                    context.startActivity(intent)
                }
            }
            1 -> {
                // Only the shelf group reacts; other child clicks in the topic list are ignored.
                if (view?.id == R.id.topic_item_shelf_group) {
                    val topicFragment = fragment as TopicFragment
                    topicFragment.mLoadingDialog.message = topicFragment.getString(R.string.add_shelf_loading)
                    topicFragment.mLoadingDialog.show()
                    // getItemId returns a Long and toInt() keeps its low 32 bits; the loading
                    // dialog is shown before the request starts.
                    topicFragment.viewModel.addToShelf(topicFragment.adapter.getItemId(position).toInt(), position)
                }
            }
            2 -> {
                val couponFragment = fragment as CouponListFragment
                // Each coupon row wraps a CouponViewModel.Record whose item must be a
                // BenefitsCard.
                val card = (couponFragment.adapter.data[position] as CouponViewModel.Record).item as BenefitsCard
                when (view?.id) {
                    R.id.coupon_instructions_group -> {
                        // The expanded flag lives on the model, so the row is redrawn below to
                        // pick up the new state.
                        card.expanded = !card.expanded
                        couponFragment.adapter.notifyItemChanged(position)
                    }
                    R.id.action_use -> couponFragment.viewModel.useCoupon(card.couponId)
                    R.id.action_using -> {
                        // When openUriWithSource returns false, the login screen is opened
                        // instead.
                        if (!DeepLinkRouter().openUriWithSource(
                                couponFragment.requireContext(),
                                card.deepLink,
                                ""
                            )
                        ) {
                            LoginActivity.start(couponFragment.context)
                        }
                    }
                }
            }
            3 -> {
                when (view?.id) {
                    R.id.reply_img_group -> {
                        val replyImgList = ArrayList<Any>()
                        val details = (fragment as FeedBackDetailFragment).adapter.data[position] as FeedDetail
                        // A null reply leaves the list empty, and the preview is still opened,
                        // starting at index 0.
                        details.reply?.run {
                            replyImgList.addAll(images)
                        }
                        AccountBindFlag.showPreview(
                            fragment.requireContext(),
                            replyImgList,
                            0
                        )
                    }
                    R.id.img_group -> {
                        val imgList = ArrayList<Any>()
                        val details = (fragment as FeedBackDetailFragment).adapter.data[position] as FeedDetail
                        // Same as the reply case, but reads feedImages from the feed; a null feed
                        // gives an empty preview.
                        details.feed?.run {
                            imgList.addAll(this.feedImages)
                        }
                        AccountBindFlag.showPreview(fragment.requireContext(), imgList, 0)
                    }
                }
            }
            4 -> {
                when (view?.id) {
                    R.id.item_feed_back_img_remove -> {
                        val feedBackFragment = fragment as SubmitFeedBackFragment
                        feedBackFragment.viewImgAdapter.remove(position)
                        // After a removal, if fewer than 4 entries remain and addItem is missing,
                        // it is appended again. With 4 images and no addItem, removing one leaves
                        // 3, so addItem is added back, giving 4 entries. With 2 images plus
                        // addItem, removing one leaves 2 entries that already contain addItem, so
                        // nothing is added.
                        if (feedBackFragment.viewImgAdapter.itemCount < 4) {
                            if (!feedBackFragment.viewImgAdapter.data.contains(feedBackFragment.viewImgAdapter.addItem)) {
                                feedBackFragment.viewImgAdapter.addData(feedBackFragment.viewImgAdapter.addItem)
                            }
                        }
                        // Called after the list is settled, so it sees the final entries.
                        feedBackFragment.updateImageCount()
                    }
                }
            }
            5 -> {
                // The image list is built before the view id is checked, so it is built for every
                // child click in this branch.
                val imgList = ArrayList<Any>()
                val feed = (fragment as UserFeedBackFragment).adapter.data[position] as FeedItem
                imgList.addAll(feed.feedImages)
                when (view?.id) {
                    R.id.img_group -> {
                        AccountBindFlag.showPreview(fragment.requireContext(), imgList, 0)
                    }
                }
            }
            else -> {
                // The non-null assertion means view must not be null here.
                when (view!!.id) {
                    R.id.item_benefits_action -> {
                        val count = AppStores.getCoreCount()
                        // The action proceeds only when getCoreCount() is above zero; otherwise
                        // the click does nothing.
                        if (count > 0) {
                            val welfareFragment = fragment as WelfareFragment
                            // Rows of itemType 2 must be ItemOneTimesTask and rows of itemType 3
                            // must be ItemDailyTask. Each sets showAllMissions to true or false.
                            // Any other type yields null, and the elvis return ends the click.
                            val item = when ((welfareFragment.adapter.data[position] as MultiItemEntity).itemType) {
                                2 -> {
                                    val oneTimesTask = welfareFragment.adapter.data[position] as MultiWelfareBenefitAdapter.ItemOneTimesTask
                                    welfareFragment.showAllMissions = true
                                    oneTimesTask.item
                                }
                                3 -> {
                                    val dailyTask = welfareFragment.adapter.data[position] as MultiWelfareBenefitAdapter.ItemDailyTask
                                    welfareFragment.showAllMissions = false
                                    dailyTask.item
                                }
                                else -> null
                            } ?: return
                            // Unknown status codes, like "already_received", fall through without
                            // any action.
                            when (item.statusCode) {
                                "receive" -> {
                                    AnalyticsHolder.trackBenefitReceive()
                                    welfareFragment.viewModel.requestBenefits(item.id.toString())
                                }
                                "already_received" -> {
                                }
                                "hang_in_the_air" -> {
                                    // The refresh flag is set even when there is no deep link and
                                    // taskType is not 7, so nothing else happens.
                                    welfareFragment.isNeedRefreshApi = true
                                    // A non-empty deep link wins over the taskType check.
                                    if (item.deepLink.isNotEmpty()) {
                                        DeepLinkRouter().openUriWithSource(
                                            welfareFragment.requireContext(),
                                            item.deepLink,
                                            ""
                                        )
                                    } else if (item.taskType == 7) {
                                        // The repository must be a BenefitsDataRepository for this
                                        // cast. The share sheet opens in the same step, not from
                                        // the result of finishBenefits.
                                        welfareFragment.viewModel.subscribeTo(
                                            (welfareFragment.viewModel.repository as BenefitsDataRepository)
                                                .finishBenefits()
                                        )
                                        ShareUtil.share(
                                            welfareFragment.requireContext(),
                                            welfareFragment.getString(R.string.share),
                                            welfareFragment.getString(R.string.share_app_message)
                                        )
                                    }
                                }
                                "cancel" -> {
                                    ToastUtils.showToast(
                                        welfareFragment.requireContext(),
                                        welfareFragment.getString(R.string.benefit_cancel)
                                    )
                                    // After the toast, the page data is requested again.
                                    welfareFragment.viewModel.requestPageData()
                                }
                            }
                        }
                    }
                    else -> {
                        // Any other child in the benefit branch marks the fragment for refresh and
                        // opens the login screen.
                        val welfareFragment = fragment as WelfareFragment
                        welfareFragment.isNeedRefreshApi = true
                        LoginActivity.start(welfareFragment.requireContext())
                    }
                }
            }
        }
    }
}
