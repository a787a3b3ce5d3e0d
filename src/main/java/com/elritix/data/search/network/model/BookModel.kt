package com.elritix.data.search.network.model

import com.elritix.common.network.model.ImageModel
import com.elritix.data.search.network.model.AuthorModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Network model read and written by BookModelJsonAdapter. */
@JsonClass(generateAdapter = true)
data class BookModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "book_label") val label: String = "",
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "book_short_intro") val shortIntro: String = "",
    @Json(name = "book_tags") val tags: String = "",
    @Json(name = "book_update") val updateTime: Long = 0L,
    @Json(name = "book_chapters") val chapterCount: Int = 0,
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
    @Json(name = "book_words") val wordCount: Int = 0,
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "class_name") val className: String = "",
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "whole_subscribe") val wholeSubscribe: Boolean = false,
    @Json(name = "vote_number") val voteNumber: Int = 0,
    @Json(name = "read_num") val readNumber: Int = 0,
    @Json(name = "badge_text") val badgeText: String = "",
    @Json(name = "evaluation") val evaluation: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "book_score") val score: Float = 0f,
    @Json(name = "book_addon_icon") val bookTag: String = "",
    @Json(name = "book_create_time") val createTime: Long = 0L,
    @Json(name = "copyright") val copyright: String = "",
    @Json(name = "isOriginal") val isOriginal: Int = 0,
    @Json(name = "age_class") val ageClass: String = "",
    @Json(name = "author_info") val author: AuthorModel? = null,
    @Json(name = "total_pv") val totalPv: String = "",
    @Json(name = "vip_book_label") val vipBookLabel: Int = 0
)
