/*
 * Immutable topic record whose six fields, popPosition included, are all Strings and compared by
 * value.
 */
package app.model

data class Topic(
        val id: String,
        val name: String,
        val desc: String,
        val link: String,
        val image: String,
        val popPosition: String
)
