/*
 * Holds the list of audio chapters as AudioChapter elements.
 */
package app.audio

data class ChapterAudios(
    val chapters: List<AudioChapter>,
)
