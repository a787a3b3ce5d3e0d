/*
 * Holds five immutable ad settings; equals, hashCode and copy use every field.
 */
package app.model

data class AdConfigItem(
    val id: String,
    val display: Boolean,
    val refreshTime: Long,
    val adId: String,
    val type: Int
)
