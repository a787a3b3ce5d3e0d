/*
 * Immutable settings for one ad slot: platform, page, reward, show counts and intervals, timing,
 * and looping values.
 */
package app.model

/**
 * Every parameter has a default, so AdConfig() builds an instance of empty strings and zeros, and
 * copy can change single fields.
 */
data class AdConfig(
    val id: String = "",
    val platform: String = "", //广告平台
    val page: String = "",     //广告所在页面
    val pageTitle: String = "",//广告所在页面标题
    val desc: String = "",
    val reward: Int = 0,
    val showNum: Int = 0,
    val interval: Int = 0,
    val lastShowTime: Long = 0,
    val totalNum: Int = 0,     //总次数
    val versionId: Int = 0,
    val pageId: Int = 0,
    val state: Int = 0,
    val timer: Long = 0L,
    val type: Int = 0,
    val showBookNum: Int = 0,
    val bookId: Int = 0, //小说id
    val dedicatedPremium: Int = 0,
    val advertisType: Int = 0,
    val nextAdIntervalTime: Int = 0,
    val loopUnit: String = "",
    val loopNum: Int = 0
)
