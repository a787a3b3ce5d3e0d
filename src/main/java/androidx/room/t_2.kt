package androidx.room

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity
import com.evbetor.app.service.DownloadBinder

/**
 * The catalog screen's link to the download service (kind 1): once bound, the screen keeps the
 * binder, follows its book's download through the service's listeners and updates its button.
 */
class t_2(private val target: Any, private val kind: Int) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        when (kind) {
            1 -> {
                val activity = target as BookIndexActivity
                val binder = service as DownloadBinder
                activity.downloadBinder = binder
                val listeners = binder.service.listeners
                val list = listeners.get(activity.bookId) ?: mutableListOf<Any?>().also {
                    listeners.put(activity.bookId, it)
                }
                if (!list.contains(activity.downloadListener)) {
                    list.add(activity.downloadListener)
                }
                BookIndexActivity.updateDownloadButton(activity)
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
