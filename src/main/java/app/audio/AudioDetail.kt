/*
 * Audio playback info: an optional URL holder, a duration and a size.
 */
package app.audio

data class AudioDetail(
    val audioUrl: AudioUrl?,
    val audioDuring: Int,
    val audioSize: Int,
)
