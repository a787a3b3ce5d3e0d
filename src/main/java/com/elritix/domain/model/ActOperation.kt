/*
 * Holds one operation record as an immutable serializable value whose equality covers every field,
 * including element-wise comparison of the cancelRect and confirmRect lists.
 */
package com.elritix.domain.model

import java.io.Serializable

data class ActOperation(
    val id: Int,
    val title: String,
    val desc: String,
    val url: String,
    val groupId: Int,
    val startTime: Long,
    val endTime: Long,
    val updateTime: Float,
    val popPosition: Int,
    val popType: Int,
    val popRelationId: Int,
    val image: String,
    val cancelRect: List<Float>,
    val confirmRect: List<Float>,
    val type: Int,
    val eventId: String
) : Serializable
