/*
 * Describes one chapter's audio with its book and chapter ids and names, file path, length, size,
 * time points and age class.
 */
package app.audio

import app.model.Image

data class AudioInfoDetail(
    val audioType: Int,
    val bookCover: Image?,
    val bookId: Int,
    val bookName: String,
    val chapterId: Int,
    val chapterName: String,
    val during: Int,
    val filePath: String,
    val size: Int,
    val timePoints: IntArray,
    val ageClass: String,
    val subclassName: String,
)
