/*
 * Wraps the audio detail of one chapter in one field.
 */
package app.audio

data class ChapterAudioInfo(
    val audioDetail: AudioInfoDetail,
)
