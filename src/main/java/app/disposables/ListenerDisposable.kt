package app.disposables

import android.os.Handler
import android.os.Looper
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The disposable of a view listener that feeds an observer: disposing it marks it disposed once and
 * unhooks the listener (onDispose) on the main thread.
 */
abstract class ListenerDisposable : Disposable {
    @JvmField
    val disposed = AtomicBoolean()

    override fun isDisposed(): Boolean = disposed.get()

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose()
            } else {
                Handler(Looper.getMainLooper()).post { onDispose() }
            }
        }
    }

    /** Unhooks the listener; runs on the main thread. */
    protected abstract fun onDispose()
}
