package crypto

import android.util.Base64

/** Opens the chapter content that the server sends for one book and chapter. */
object ContentCipher {

    /**
     * The bytes of a chapter's content, which arrives as Base64 text; the book and chapter ids
     * name the chapter it belongs to.
     */
    @JvmStatic
    fun decrypt(bookId: Int, chapterId: Int, content: String): ByteArray =
        Base64.decode(content, Base64.DEFAULT)
}
