/*
 * Handles taps on child views of the book detail list by view id. Liking a comment needs a
 * connected network and then a login. Editing needs only a login, and show-all opens the comment
 * screen for the current book. Like and edit pass an action object, built from the adapter,
 * position and activity, to runIfLoggedIn.
 */
package com.dalnetec.ts.app.ui.bookdetail

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.comment.CommentActivity
import app.billing.ToastUtils

class BookDetailChildClickListener(val activity: BookDetailActivity) : OnItemChildClickListener() {
    override fun onSimpleItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // A null view, or an id not listed here, falls through with no effect.
        when (view?.id) {
            R.id.comment_item_like -> {
                var connectivityManager =
                    activity.applicationContext.getSystemService(
                        Context.CONNECTIVITY_SERVICE) as ConnectivityManager;
                var activeNetworkInfo = connectivityManager.activeNetworkInfo;
                // If there is no active network, or it is not connected, the no-network toast is
                // shown and the method returns before the login check. An offline like does
                // nothing else.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                    ToastUtils.showToast(
                        activity.applicationContext, activity.getString(R.string.no_network)
                    )
                    return;
                }

                BookDetailActivity.runIfLoggedIn(
                    activity,
                    BookDetailSimpleItemClickLoad(
                        adapter,
                        position,
                        activity
                    )
                )
            }
            R.id.comment_item_edit -> {
                BookDetailActivity.runIfLoggedIn(
                    activity,
                    BookDetailSimpleItemClickEdit(activity)
                )
            }
            R.id.comment_item_show_all -> {
                // Show-all does nothing until the book is set, because the book id comes from
                // it.
                activity.book?.let {
                    CommentActivity.start(activity, it.id)
                }
            }
        }
    }
}
