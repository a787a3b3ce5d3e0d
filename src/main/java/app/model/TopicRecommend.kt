/*
 * A titled, untyped recommendation list, with both fields required.
 */
package app.model

data class TopicRecommend(val title: String,val data: List<Any>)
