/*
 * Applies one kind of stream item to the catalog screen, chosen by the from code the activity gave
 * it: toggling the sort, the download dialog, reloading, stopping the spinner, ordering, filling
 * the list, badges, the selected book and highlights. Each branch casts the item to the type its
 * stream carries and then changes the activity's shared fields or the adapter, calling
 * notifyDataSetChanged after each adapter change. Any code outside 0 to 7 falls to the highlight
 * branch.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import androidx.appcompat.app.AlertDialog
import com.dalnetec.ts.app.R
import app.model.Book
import app.model.Chapter
import app.model.ChapterDiscount
import io.reactivex.functions.Consumer
import app.billing.ToastUtils
import java.util.Collections

/**
 * 根据消息更新UI
 */
class BookIndexConsumer(private val activity: BookIndexActivity, private val from: Int) : Consumer<Any> {

    override fun accept(type: Any) {
        when (from) {
            // The label is set from the flag before it flips. With reversed false and items [c1,
            // c2, c3], the positive label shows, items become [c3, c2, c1] and reversed becomes
            // true.
            0 -> {
                type as Unit
                if (activity.reversed) {
                    activity.sortView.text = activity.getString(R.string.reverse)
                    activity.sortView.setIcon(R.drawable.ic_sort_reverse_gray)
                } else {
                    activity.sortView.text = activity.getString(R.string.positive)
                    activity.sortView.setIcon(R.drawable.ic_sort_gray)
                }
                Collections.reverse(activity.adapter.items)
                activity.adapter.notifyDataSetChanged()
                activity.reversed = !activity.reversed
            }
            1 -> {
                type as Unit
                // While the first load or a pull is still running, only a hint toast is shown.
                if (activity.refreshLayout.isRefreshing) {
                    ToastUtils.show(activity, activity.getString(R.string.hint_directory_loading))
                } else {
                    val builder = AlertDialog.Builder(activity)
                    val title = activity.getString(R.string.hint_text)
                    builder.setTitle(title)
                    builder.setMessage(activity.getString(R.string.dialog_download_hint))
                    builder.setNegativeButton(activity.getString(R.string.cancel), null)
                    val liteText = activity.getString(R.string.dialog_button_download_lite)
                    // Neutral runs DownloadDialogListener with 0 and positive with 1; cancel has
                    // no listener and only closes the dialog.
                    val liteListener = DownloadDialogListener(activity, 0)
                    builder.setNeutralButton(liteText, liteListener)
                    builder.setPositiveButton(activity.getString(R.string.download), DownloadDialogListener(activity, 1))

                    builder.create().show()
                }
            }
            2 -> {
                type as Unit
                activity.viewModel.observeCatalog(true)
            }
            3 -> {
                type as List<Any>
                activity.refreshLayout.isRefreshing = false
            }
            4 -> {
                type as MutableList<Any>
                // Reverses the emitted list in place before consumer 5 copies it, so a reload
                // keeps the order the user chose.
                if (activity.reversed) {
                    type.reverse()
                }
            }
            5 -> {
                type as List<Chapter>
                val adapter = activity.adapter
                val items = adapter.items
                // Copies into the adapter's own list instead of replacing it.
                items.clear()
                items.addAll(type)
                adapter.notifyDataSetChanged()
            }
            6 -> {
                type as ChapterDiscount
                val adapter = activity.adapter
                // Ids are only added here, so ids from earlier emissions stay hidden.
                adapter.hiddenBadgeIds.addAll(type.chapterIds.toList())
                adapter.hideBadges = type.discounted
                adapter.notifyDataSetChanged()
            }
            7 -> {
                activity.selectedChapter = type as Book
            }
            else -> {
                type as Set<String>
                val adapter = activity.adapter
                val highlightedIds = adapter.highlightedIds
                highlightedIds.clear()
                highlightedIds.addAll(type)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
