package app.book.dao

import hashing.DigestHolder
import org.json.JSONException
import org.json.JSONObject
import pool.Factory
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.security.MessageDigest

/**
 * Serves by kind: 11 makes the SHA-256 digest holders of an image key pool, 27 reads a response
 * body as one JSON object. A photo load keeps its view holder (the owner) behind a weak reference.
 */
class BookDaoImpl(owner: Any?, @JvmField val kind: Int) : Factory {

    constructor(kind: Int) : this(null, kind)

    @JvmField
    val viewHolderRef: WeakReference<Any?> = WeakReference(owner)

    override fun create(): Any = when (kind) {
        11 -> DigestHolder(MessageDigest.getInstance("SHA-256"))
        else -> throw UnsupportedOperationException("kind $kind makes no pooled objects")
    }

    /** Reads the whole body as UTF-8 text and parses it; the caller closes the stream. */
    @Throws(IOException::class, JSONException::class)
    fun n(inputStream: InputStream): JSONObject =
        JSONObject(inputStream.bufferedReader(Charsets.UTF_8).readText())
}
