/*
 * Models one store page section read from JSON, with SerializedName mapping each snake_case key to
 * a property. One type carries books, topics, banners, categories, channels, tags, navigation and
 * rank lists. Two flags are set from body initializers, and id mirrors posId.
 */
package app.model

import com.google.gson.annotations.SerializedName
import com.elritix.domain.model.State

data class StoreRecommend(
    @SerializedName("name")
    val name: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("books")
    val books: List<Book>,
    @SerializedName("topics")
    val topics: List<Topic>,
    @SerializedName("type")
    val type: Int,
    @SerializedName("limit_time")
    val limitTime: Long,
    @SerializedName("pos_id")
    val posId: Int,
    @SerializedName("banners")
    val banners: List<StoreRecommendBanner>,
    @SerializedName("category")
    val category: List<StoreCategory>,
    @SerializedName("category_new")
    val categoryNew: List<StoreCategoryNew>,

    @SerializedName("action_name")
    val actionName: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("discount_time")
    val discountTime: Long,
    @SerializedName("next_id")
    val nextId: Int,
    @SerializedName("channels")
    val channels: List<Channel>,
    @SerializedName("top_tags")
    val topTags: List<TopTag>,

    @SerializedName("navigations")
    val navigations: List<NavigationItem>,
    @SerializedName("show_type")
    val showType: String,
    @SerializedName("show_num")
    val showNum: Int,
    @SerializedName("total_num")
    val totalNum: Int,
    @SerializedName("pos_name")
    val posName: String,
    @SerializedName("rank_title_list")
    val rankTitleList: List<RankTitle>,
    @SerializedName("type_list")
    val typeList: List<UserPrefer>,

    @SerializedName("personal_collection_books")
    val personalCollectionBooks: List<Book>

) {

    // Declared in the class body, so it is left out of equals, hashCode, copy and toString, and it
    // is always LOADING because nothing here assigns it.
    val state: State = State.LOADING

    // Computed once when the object is built and, like state, outside equals: showType "tj" gives
    // false, any other value such as "list" gives true.
    val isShow: Boolean = "tj" != showType

    /** The section's position id, under the name the check-in dialog uses. */
    val id: Int get() = posId

}
