/*
 * Holds one coin spend record, with SerializedName mapping each snake_case JSON key to a camelCase
 * property.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Some properties are named differently from their keys, such as chapterTitle from chapter_name
 * and batch from is_batch.
 */
data class CostDetail(
    @SerializedName("cost_id")
    val id: Int,
    @SerializedName("book_id")
    val bookId: Int,
    @SerializedName("chapter_id")
    val chapterId: Int,
    @SerializedName("coin")
    val coin: Int,
    @SerializedName("premium")
    val premium: Int,
    @SerializedName("cost_time")
    val costTime: Long,
    @SerializedName("discount_coin")
    val discountCoin: Int,
    @SerializedName("chapter_name")
    val chapterTitle: String,
    @SerializedName("is_batch")
    val batch: Boolean
)
