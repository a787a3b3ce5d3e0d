/*
 * Pairs a list of ActOperation items with a separate total count.
 */
package app.model

import com.elritix.domain.model.ActOperation

/**
 * Nothing here ties total to list.size.
 */
data class ActOperationList(
    val list: List<ActOperation>,
    val total: Int)
