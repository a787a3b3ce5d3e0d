package com.telrezo.app.analytics

/**
 * 神策 item_show 数据类
 * @property [bookId] 内容id / 书id
 * @property [indexInGroup] 所在组顺序（从0开始）
 * @property [indexInPage] 所在页顺序（从0开始）
 * @property [recommendId] 推荐事件id
 * @property [rankingType] 排行榜类型
 * @property [rankId] 排行榜id
 * @property [rankingScope] 排行榜范围
 */
data class ItemSensorData(
    val bookId: String,
    val indexInGroup: Int,
    val indexInPage: Int,
    val recommendIndex: Int? = null,
    val recommendId: String? = null,
    val rankingType: String? = null,
    val rankId: String? = null,
    val rankingScope: String? = null,
)
