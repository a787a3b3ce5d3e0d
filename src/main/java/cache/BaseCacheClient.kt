package cache

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The base of the data layer's local caches: each is bound to the application context and reads
 * and writes its JSON with jsonSerializer.
 */
open class BaseCacheClient(context: Context) {
    val context: Context = context.applicationContext ?: context

    open val jsonSerializer: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
}
