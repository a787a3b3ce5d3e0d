/*
 * Network model holding an integer array, empty when not supplied.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AudioTimelineModel(
    val timeLines: IntArray = intArrayOf()
)
