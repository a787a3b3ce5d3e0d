/*
 * Holds a reward response decoded by a Moshi-generated adapter, mapping keys such as props_reward
 * and is_update_version onto properties. A missing key leaves the default shown, and code falls
 * back to -1.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdRewardModel(
    @Json(name = "code") val code: Int = -1,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "props_reward") val propsReward: Int = 0,
    @Json(name = "msg") val msg: String = "",
    @Json(name = "is_update_version") val isUpdateVersion: Boolean = false,
    @Json(name = "advertis_page") val page: String = "",
    @Json(name = "show_book_num") val showBookNum: Int = 0
)
