// Stand-in for androidx.lifecycle.ViewModel and viewModelScope (AndroidX lifecycle-viewmodel): screen data kept across its owner's rebuilds, cleared with its store.
package androidx.lifecycle

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

abstract class ViewModel {
    private val bagOfTags = HashMap<String, Any>()
    private val closeables = LinkedHashSet<AutoCloseable>()
    @Volatile
    private var cleared = false

    constructor()

    constructor(vararg closeables: AutoCloseable) {
        this.closeables.addAll(closeables)
    }

    protected open fun onCleared() {}

    fun addCloseable(closeable: AutoCloseable) {
        if (cleared) {
            closeable.close()
            return
        }
        synchronized(closeables) { closeables.add(closeable) }
    }

    internal fun clear() {
        // Here, and in addCloseable and setTagIfAbsent, an exception thrown by close() passes out
        // unwrapped; AndroidX ViewModel rethrows such exceptions wrapped in a RuntimeException.
        cleared = true
        synchronized(bagOfTags) {
            for (value in bagOfTags.values) {
                (value as? AutoCloseable)?.close()
            }
        }
        synchronized(closeables) {
            for (closeable in closeables) {
                closeable.close()
            }
        }
        onCleared()
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> setTagIfAbsent(key: String, newValue: T): T {
        val result = synchronized(bagOfTags) {
            (bagOfTags[key] as T?) ?: newValue.also { bagOfTags[key] = it }
        }
        if (cleared) {
            (result as? AutoCloseable)?.close()
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T> getTag(key: String): T? = synchronized(bagOfTags) { bagOfTags[key] as T? }
}

private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

val ViewModel.viewModelScope: CoroutineScope
    get() = getTag<CoroutineScope>(JOB_KEY)
        ?: setTagIfAbsent(JOB_KEY, CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate))

internal class CloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
