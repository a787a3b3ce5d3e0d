/*
 * Routes list item clicks from many screens to their actions through one listener class. The
 * constructor pairs an owning screen object with an integer, and that integer picks one branch of
 * a single when-expression. Most branches cast target to the one screen type they expect and read
 * the clicked entry from that screen's own adapter. They then open a detail, reader or list
 * screen, toggle a selection, launch a picker, claim a benefit, or send an analytics event.
 * Nothing is stored between clicks, since all state lives on the target. A type paired with the
 * wrong target throws ClassCastException on the first click.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import analytics.AnalyticsHolder
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.click.ProxyJob
import app.click.ProxyTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.RecordViewModel
import com.dalnetec.ts.app.ui.actcenter.ActCenterFragment
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.ts.app.ui.bookdetail.BookDetailItem
import com.dalnetec.ts.app.ui.bookdetail.BookDetailSectionItem
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManagerFragment
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreFragment
import com.dalnetec.ts.app.ui.booktopic.BookTopicFragment
import com.dalnetec.ts.app.ui.booktopic.booktopiclist.TopicFragment
import com.dalnetec.ts.app.ui.booktopic.booktopiclist.TopicListActivity
import com.dalnetec.ts.app.ui.dynamicmodel.Event
import com.dalnetec.ts.app.ui.genre.GenreFragment
import com.dalnetec.ts.app.ui.genre.list.GenreListActivity
import com.dalnetec.ts.app.ui.genre.list.GenreListFragment
import com.dalnetec.ts.app.ui.genre.list.search.GenreSearchListFragment
import com.dalnetec.ts.app.ui.ranking.RankingListFragment
import com.dalnetec.ts.app.ui.search.SearchFragment
import com.dalnetec.ts.app.ui.search.SearchHintFragment
import com.dalnetec.ts.app.ui.setting.feedback.detail.FeedBackDetailActivity
import com.dalnetec.ts.app.ui.setting.feedback.preview.PreviewActivity
import com.dalnetec.ts.app.ui.setting.feedback.submit.ItemImg
import com.dalnetec.ts.app.ui.setting.feedback.submit.SubmitFeedBackFragment
import com.dalnetec.ts.app.ui.setting.feedback.submit.SubmitMediaItem
import com.dalnetec.ts.app.ui.setting.feedback.user.UserFeedBackFragment
import com.dalnetec.ts.app.ui.user.readlog.BookHistoryFragment
import com.dalnetec.ts.app.ui.welfare.MultiWelfareBenefitAdapter.ItemDailyTask
import com.dalnetec.ts.app.ui.welfare.MultiWelfareBenefitAdapter.ItemOneTimesTask
import com.dalnetec.ts.app.ui.welfare.WelfareFragment
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.util.ShareUtil
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.data.BenefitsDataRepository
import group.deny.app.reader.ReaderActivity
import app.click.holder.ScrollGridViewHolder
import app.click.holder.ScrollListViewHolder
import media.FeedbackHelper
import app.model.ActAll
import app.model.GenreItem
import app.model.Book
import app.model.BookAndExtension
import app.model.CostDetail
import app.model.SubscribeBookItem
import org.json.JSONObject
import app.navigation.DeepLinkRouter
import app.model.SearchBook as SearchBookItem
import app.billing.ToastUtils

/**
 * Both constructor values are fixed for the instance's life, so each instance serves one list. Any
 * type with no branch of its own, such as 19 or -1, reaches the else branch and is treated as a
 * WelfareFragment click.
 */
class SubscribeItemClickListener(val target: Any, val type: Int) : OnItemClickListener() {
    /**
     * Here position comes from the adapter that fired the click. Most branches read from the
     * target's adapter field rather than the adapter parameter, so the two must hold the same data
     * for position to pick the right entry.
     */
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                (target as ChapterSubscribeFragment)
                    .apply {
                        // Header rows are skipped, so tapping a section header does nothing.
                        val record = this.adapter.data[position] as RecordViewModel.Record
                        if (!record.isHeader) {
                            // Only CostDetail entries act; any other payload type is ignored.
                            when (val cost = record.t) {
                                is CostDetail -> {
                                    // Only batch purchases open a log; tapping a single-chapter
                                    // cost does nothing.
                                    if (cost.batch) {
                                        // The log is added over android.R.id.content through the
                                        // parent's manager, so it covers the whole content area
                                        // while the list stays underneath.
                                        parentFragmentManager.commit {
                                            add(
                                                android.R.id.content,
                                                BatchSubscribeLogFragment().apply {
                                                    // The log screen gets the book and the batch record
                                                    // id under these two keys.
                                                    arguments = bundleOf(
                                                        "book_id" to cost.bookId,
                                                        "batch_id" to cost.id
                                                    )
                                                }
                                            )
                                            // Adding to the back stack lets Back pop the log and
                                            // show the list again.
                                            addToBackStack(null)
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
            }

            1 -> {
                // 书籍订阅
                (target as SubscribeRecordFragment)
                    .apply {
                        // Here position already excludes the adapter's header views, so it indexes
                        // data directly.
                        val index = position
                        // The cast needs every data entry to be a SubscribeBookItem, or it throws.
                        val item = this.adapter.data[index] as SubscribeBookItem
                        BookDetailActivity.start(requireContext(), item.bookId)
                    }
            }
            2 -> {
                (target as ActCenterFragment).apply {
                    val data = this.adapter.data[position] as ActAll
                    // status 2: the event has ended
                    if (data.eventStatus != 2) {
                        // The routing call returns a Boolean, and the login fallback runs only
                        // when it is false.
                        val bool = DeepLinkRouter().openUriWithSource(
                            requireContext(),
                            data.url,
                            ""
                        )
                        if (!bool) {
                            // The login result comes back to ActCenterFragment tagged with request
                            // code 100.
                            startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 100)
                        }
                    } else {
                        ToastUtils.show(
                            requireContext(),
                            getString(R.string.act_center_state_end_hint)
                        )
                    }
                }
            }
            3 -> {
                // This branch reads the adapter parameter, whose rows mix types; only the two
                // detail item kinds act.
                when (val item = adapter?.data?.get(position)) {
                    is BookDetailItem -> {
                        // A new BookDetailActivity starts from the current one, so detail pages
                        // stack on each other.
                        BookDetailActivity.start(
                            target as BookDetailActivity,
                            item.detail.id
                        )
                    }
                    is BookDetailSectionItem -> {
                        BookDetailActivity.start(
                            target as BookDetailActivity,
                            item.book.id
                        )
                        // The same position fills both indexes, so the third card sends
                        // indexInGroup = indexInPage = 2. The recommendId is the item's count as
                        // text.
                        SensorsAnalytics.trackItemClick(
                            indexInGroup = position,
                            indexInPage = position,
                            recommendId = item.count.toString(),
                            page = "details",
                            bookId = item.book.id.toString()
                        )
                    }
                    else -> {

                    }
                }
            }
            4 -> {
                // 书架管理书籍点击
                (target as BookshelfManagerFragment).apply {
                    // Tapping toggles the book id in selectedIds, so two taps on the same book
                    // leave it unselected.
                    val book = this.adapter.getItem(position) as BookAndExtension
                    this.adapter.selectedIds.run {
                        if (contains(book.book.id)) {
                            remove(element = book.book.id)
                        } else {
                            add(book.book.id)
                        }
                    }
                    // Passing a payload asks for a partial rebind of just this row instead of a
                    // full redraw.
                    this.adapter.notifyItemChanged(position, position)
                    // The title is rebuilt from the new count, so tapping one of three selected
                    // books shows 2.
                    selectedCountView.text = buildTitle(this.adapter.selectedIds.count())
                }
            }
            5 -> {
                (target as StoreMoreFragment).apply {
                    // getItemId returns a Long; toInt keeps only the low 32 bits, and the Int is
                    // what the detail screen receives.
                    val bookId = adapter.getItemId(position).toInt()
                    BookDetailActivity.start(requireContext(), bookId)
                }
            }
            6 -> {
                // After the first cast, target is smart-cast, so target.adapter in the next
                // argument needs no second cast.
                TopicListActivity.start(
                    (target as BookTopicFragment).requireContext(),
                    target.adapter.getItemId(position).toInt()
                )
            }
            7 -> {
                (target as TopicFragment).apply {
                    val id = adapter.getItemId(position).toInt()
                    BookDetailActivity.start(requireContext(), id)
                }
            }
            8 -> {
                // A null itemListener makes the click do nothing, analytics included.
                val listener = (target as ScrollGridViewHolder).itemListener
                listener?.let {
                    val job = it as ProxyJob
                    // The book comes from the owner's recommend list at the same position, not
                    // from the clicked adapter.
                    val item = job.owner.recommend.books[position] as Book

                    // Both positions are forwarded: the outer row's adapterPosition and the
                    // clicked index inside the horizontal grid.
                    job.owner.listener.onItemClick(
                        Event.BOOK_COLLECTION,
                        job.callback.adapterPosition,
                        position,
                    )

                    // The list is null only when dataHolder is null; a present holder must carry
                    // sensorItems for the !! to pass.
                    val list = job.callback.dataHolder?.let { holder -> holder.sensorItems!! }

                    // With four tracked entries and position 5, info is null, so both indexes
                    // default to 0 and recommendId is null.
                    val info = if (list != null && list.isNotEmpty() && position in list.indices) {
                        list[position]
                    } else {
                        null
                    }

                    SensorsAnalytics.trackItemClick(
                        indexInGroup = info?.indexInGroup ?: 0,
                        indexInPage = info?.indexInPage ?: 0,
                        recommendId = info?.recommendId,
                        page = "store",
                        rankingType = null,
                        bookId = item.id.toString(),
                    )
                }
            }
            9 -> {
                // This branch matches the grid branch but forwards only the click to the owner and
                // sends no analytics.
                val listener = (target as ScrollListViewHolder).itemListener
                listener?.let {
                    val task = it as ProxyTask
                    task.owner.listener.onItemClick(
                        Event.BOOK_COLLECTION,
                        task.callback.adapterPosition,
                        position,
                    )
                }
            }
            10 -> {
                // 分类标签点击
                (target as GenreFragment).apply {
                    val context = requireContext()
                    // The same entry is read three times. Its type goes out as class_type, its id
                    // as class_id and its name as class_name, even though the local named id holds
                    // the type.
                    val id = (adapter.data[position] as GenreItem).type.toString()
                    val classId = (adapter.data[position] as GenreItem).id.toString()
                    val title = (adapter.data[position] as GenreItem).name
                    val intent = Intent(context, GenreListActivity::class.java)
                    intent.putExtra("class_type", id)
                    intent.putExtra("class_name", title)
                    intent.putExtra("class_id", classId)
                    context.startActivity(intent)
                }
            }
            11 -> {
                (target as GenreListFragment).apply {
                    // Inside run, this is the Int book id, so bookId below is the id text, not the
                    // fragment.
                    this.adapter.getItemId(position).toInt().run {
                        SensorsAnalytics.trackItemClick(
                            indexInGroup = position,
                            indexInPage = position,
                            recommendId = null,
                            page = "genre_books",
                            rankingType = null,
                            bookId = this.toString()
                        )
                        BookDetailActivity.start(requireContext(), this)
                    }
                }
            }
            12 -> {
                (target as GenreSearchListFragment).apply {
                    BookDetailActivity.start(
                        requireContext(),
                        this.adapter.getItemId(position).toInt()
                    )
                }
            }
            13 -> {
                (target as RankingListFragment).apply {
                    // The ranking type comes from the fragment's mType; the rest mirrors the genre
                    // list branch.
                    this.adapter.getItemId(position).toInt().run {
                        SensorsAnalytics.trackItemClick(
                            indexInGroup = position,
                            indexInPage = position,
                            recommendId = null,
                            page = "ranking",
                            rankingType = mType,
                            bookId = this.toString()
                        )
                        BookDetailActivity.start(requireContext(), this)
                    }
                }
            }
            14 -> {
                // 书籍展示
                (target as SearchFragment).apply {
                    val book = this.adapter.data[position] as SearchBookItem
                    // Search results open straight into the reader rather than the detail page.
                    ReaderActivity.start(
                        requireContext(), book.id,
                        source = "search_explore",
                    )
                    // The event carries the id as text, the fragment's current keyword and the
                    // clicked index.
                    val properties = JSONObject()
                    properties.put("book_id", book.id.toString())
                    properties.put("keyword", keyword)
                    properties.put("index", position)
                    SensorsAnalytics.trackEvent("search_book_click", properties)
                }
            }
            15 -> {
                // 点击搜索书籍
                SensorsAnalytics.trackItemClick(
                    indexInGroup = position,
                    indexInPage = position,
                    recommendId = null,
                    page = "search_explore",
                    rankingType = null,
                    bookId = adapter.getItemId(position).toString()
                )
                // getItemId is read twice: as Long text for analytics and as a truncated Int for
                // navigation.
                BookDetailActivity.start(
                    (target as SearchHintFragment).requireContext(),
                    adapter.getItemId(position).toInt()
                )
            }
            16 -> {
                // 选择图片
                val item = adapter.data[position] as MultiItemEntity
                (target as SubmitFeedBackFragment).apply {
                    // An item that is neither the add-media tile nor an image does nothing.
                    when (item) {
                        is SubmitMediaItem -> {
                            // The add-media tile opens the image picker through the fragment's
                            // registered launcher.
                            imagePickerLauncher.launch(FeedbackHelper.createPickRequest())
                        }
                        is ItemImg -> {
                            // 预览
                            PreviewActivity.start(
                                requireContext(),
                                viewImgAdapter.data.filterIsInstance<ItemImg>()
                                    .map { it.imageUri.toString() },
                                position
                            )
                        }
                    }
                }
            }
            17 -> {
                // 用户反馈
                (target as UserFeedBackFragment).apply {
                    // The feedback id travels as an Int extra under feed_id.
                    val feedId = this.adapter.getItemId(position).toInt()
                    val context = requireContext()
                    val intent = Intent(context, FeedBackDetailActivity::class.java)
                    intent.putExtra("feed_id", feedId)
                    context.startActivity(intent)
                }
            }
            18 -> {
                // 最近阅读
                (target as BookHistoryFragment).apply {
                    // getItem can return null, and then the click is ignored.
                    val item = mAdapter.getItem(position)
                    item?.run {
                        // The reader opens at the record's saved chapterId, under the same source
                        // tag that search uses.
                        ReaderActivity.start(
                            requireContext(), bookId,
                            source = "search_explore",
                            chapterId = chapterId
                        )
                    }
                }
            }

            else -> {
                // MyBenefit
                if (AppStores.getCoreCount() > 0) {
                    // 登录之后
                    (target as WelfareFragment).run {
                        // item type 2: one-time task, 3: daily task
                        val benefit = when ((this.adapter.data[position] as MultiItemEntity).itemType) {
                            // showAllMissions is set on the fragment before the status is checked,
                            // so it changes even for already received tasks.
                            2 -> {
                                val task = this.adapter.data[position] as ItemOneTimesTask
                                showAllMissions = true
                                task.item
                            }
                            3 -> {
                                val task = this.adapter.data[position] as ItemDailyTask
                                showAllMissions = false
                                task.item
                            }
                            else -> null
                        }
                        // Any item type other than 2 or 3 yields null, and nothing happens.
                        benefit?.apply {
                            // An unmatched statusCode string falls through silently.
                            when (statusCode) {
                                "receive" -> {
                                    AnalyticsHolder.onReceiveClick()
                                    // The click is logged first, then the claim request goes out
                                    // with the benefit id as text.
                                    viewModel.requestBenefits(id.toString())
                                }
                                "hang_in_the_air" -> {
                                    // needsRefresh is set before leaving the screen for the task.
                                    needsRefresh = true
                                    when {
                                        // A non-empty deep link wins over the task type, so a
                                        // share task that has a link opens the link and never
                                        // shares.
                                        deepLink.isNotEmpty() -> {
                                            DeepLinkRouter().openUriWithSource(requireContext(), deepLink, "")
                                        }
                                        // task type 7: share the app
                                        taskType == 7 -> {
                                            // The completion call is subscribed with no handlers
                                            // and registered with the view model for disposal. The
                                            // share sheet opens without waiting for its result.
                                            viewModel.addDisposable(
                                                (viewModel.repository as BenefitsDataRepository)
                                                    .finishBenefits()
                                                    .subscribe()
                                            )
                                            ShareUtil.share(
                                                requireContext(),
                                                getString(R.string.share),
                                                getString(R.string.share_app_message)
                                            )
                                        }
                                        else -> {}
                                    }
                                }
                                "already_received" -> {
                                }
                                "cancel" -> {
                                    // A cancelled benefit shows a notice and then reloads the
                                    // whole page.
                                    ToastUtils.show(
                                        requireContext(),
                                        getString(R.string.benefit_cancel)
                                    )
                                    viewModel.requestPageData()
                                }
                            }
                        }
                    }
                } else {
                    // 未登录
                    (target as WelfareFragment).run {
                        // Without a logged-in account, any tap on the list marks the page for
                        // refresh and opens login, whatever the item.
                        needsRefresh = true
                        LoginActivity.start(requireContext())
                    }
                }
            }
        }
    }
}
