/*
 * Holds two untyped lists, typeList and list, whose elements callers must cast.
 */
package app.model

data class MessageData(
    val typeList: List<Any>,
    val list: List<Any>
)
