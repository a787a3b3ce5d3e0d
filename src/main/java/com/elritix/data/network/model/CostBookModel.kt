package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * サーバーから取得した本の支払いモデルを格納するクラス
 *
 * @property coin 支払いに使用したコインの数
 * @property premium 支払いに使用したプレミアムの数
 * @property costNum 消費数
 * @property bookId 本のID
 * @property bookName 本のタイトル
 * @property authorName 作者名
 * @property isDiscount ディスカウント中か
 * @property bookCover 本のカバーイメージ
 * @property entireSubscription 全体購読をしているか
 * @property costTime 支払い時間
 * @property section セクションID
 */
@JsonClass(generateAdapter = true)
data class CostBookModel(

    @Json(name = "coin")
    val coin: Int = 0,

    @Json(name = "premium")
    val premium: Int = 0,

    @Json(name = "cost_num")
    val costNum: Int = 0,

    @Json(name = "book_id")
    val bookId: Int = 0,

    @Json(name = "book_name")
    val bookName: String = "",

    @Json(name = "author_name")
    val authorName: String = "",

    @Json(name = "is_discount")
    val isDiscount: Boolean = false,

    @Json(name = "book_cover")
    val bookCover: ImageModel?,

    @Json(name = "whole_subscribe")
    val entireSubscription: Boolean = false,

    @Json(name = "cost_time")
    val costTime: Long = 0,

    @Json(name = "section_id")
    val section: Int = 0
)
