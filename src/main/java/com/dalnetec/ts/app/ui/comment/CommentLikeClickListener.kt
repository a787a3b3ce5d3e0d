/*
 * Handles child-view clicks in the comment list and reacts only to the like button. With no active
 * connection it shows a no-network toast. Otherwise it builds the like action through the
 * fragment's clickAction and then either runs it or opens login.
 */
package com.dalnetec.ts.app.ui.comment

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.evbetor.app.injection.RepositoryProvider as AppStores
import app.billing.ToastUtils

class CommentLikeClickListener(private val fragment: CommentListFragment) : OnItemChildClickListener() {

    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A click with no view is ignored.
        val id = view?.id ?: return
        if (id != R.id.comment_item_like) {
            return
        }
        val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        if (info != null && info.isConnected) {
            val likeAction = fragment.clickAction(adapter, position, fragment)
            // When getCoreCount is zero, the action built just above is never invoked and
            // LoginActivity opens instead.
            if (AppStores.getCoreCount() > 0) {
                likeAction.invoke()
            } else {
                LoginActivity.start(fragment.context)
            }
        } else {
            ToastUtils.showToast(fragment.context, fragment.getString(R.string.no_network))
        }
    }
}
