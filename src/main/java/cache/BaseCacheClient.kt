package cache

import android.content.Context
import com.squareup.moshi.Moshi

/**
 * The base of the data layer's local caches: each is bound to the application context and reads
 * and writes its JSON with jsonSerializer.
 */
open class BaseCacheClient(context: Context) {
    val context: Context = context.applicationContext ?: context

    open val jsonSerializer: Moshi by lazy { Moshi.Builder().build() }
}
