/*
 * Holds four category fields keyed by an Int groupId, unlike the String id in StoreCategory.
 */
package app.model

data class StoreCategoryNew(
    val groupId: Int,
    val name: String,
    val cover: String,
    val appLink: String
)
