/*
 * Wraps a single string held in the field named default.
 */
package app.audio

data class AudioUrl(
    val default: String,
)
