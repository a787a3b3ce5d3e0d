package com.elritix.domain.model

/**
 * One chapter's text as the reader and book detail show it, with the chapters before and after it
 * when the server sent them. hash is the chapter's update time, used to tell cached copies apart.
 */
data class ChapterDetail(
    val id: Int,
    val name: String,
    val vip: Int,
    val prevChapter: ChapterDetail? = null,
    val nextChapter: ChapterDetail? = null,
    val content: String,
    val hash: Int,
    val chapterCode: Int,
    /** Coins unlocking the chapter costs (0 when open), and whether this request unlocked it. */
    val price: Int = 0,
    val actualUnlock: Boolean = false,
    /** The answer's success: 0 when the chapter is locked for the reader and came without its text. */
    val success: Int = 1
)
