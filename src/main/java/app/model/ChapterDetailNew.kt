package app.model

import com.elritix.domain.model.Balance
import com.elritix.domain.model.ChapterDetail
import com.elritix.domain.model.ChapterUnlockHint

/**
 * A chapter fetched for reading with what unlocking it takes: the chapter, the hint shown when it
 * is locked, whether this fetch subscribed it and at what price, and the balance left.
 */
data class ChapterDetailNew(
    val success: Boolean,
    val code: Int,
    val desc: String,
    val chapter: ChapterDetail,
    val hint: ChapterUnlockHint?,
    val hasSubscribe: Boolean,
    val subscribePrice: Int,
    val balance: Balance?,
    val length: Int
)
