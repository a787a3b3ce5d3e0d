package app.book.dao

import android.content.Context
import com.elritix.data.network.model.PlaceholderListModel
import com.elritix.data.searchcache.SearchCache
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.io.IOException

/**
 * The search screens' local cache: the reader's search section and, per key, the hot words and the
 * placeholder list last fetched, each with the time (ms) it was saved; time 0 means nothing is
 * saved under that key. Values are kept as JSON in the cache client's own preferences.
 */
class SearchCacheSource(val cache: SearchCache) {
    private val prefs = cache.context.getSharedPreferences("search_cache", Context.MODE_PRIVATE)

    private val wordsAdapter: JsonAdapter<List<String>> =
        cache.jsonSerializer.adapter(Types.newParameterizedType(List::class.java, String::class.java))

    private val placeholderAdapter: JsonAdapter<PlaceholderListModel> =
        cache.jsonSerializer.adapter(PlaceholderListModel::class.java)

    /** The search section (0 when the reader never chose one). */
    fun getSection(): Int = prefs.getInt("section", 0)

    fun getHotWords(key: String): Pair<Long, List<String>> = read(key, wordsAdapter, emptyList())

    fun saveHotWords(key: String, words: List<String>) = write(key, wordsAdapter, words)

    fun getPlaceholderList(key: String): Pair<Long, PlaceholderListModel> =
        read(key, placeholderAdapter, PlaceholderListModel())

    fun savePlaceholderList(key: String, model: PlaceholderListModel) = write(key, placeholderAdapter, model)

    /** A value that can't be read back counts as not saved. */
    private fun <T> read(key: String, adapter: JsonAdapter<T>, empty: T): Pair<Long, T> {
        val json = prefs.getString(key, null) ?: return 0L to empty
        val value = try {
            adapter.fromJson(json)
        } catch (e: IOException) {
            null
        } ?: return 0L to empty
        return prefs.getLong("$key:time", 0L) to value
    }

    private fun <T> write(key: String, adapter: JsonAdapter<T>, value: T) {
        prefs.edit()
            .putString(key, adapter.toJson(value))
            .putLong("$key:time", System.currentTimeMillis())
            .apply()
    }
}
