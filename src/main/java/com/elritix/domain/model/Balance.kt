/*
 * Groups six integer amounts in one immutable serializable value that is compared field by field.
 */
package com.elritix.domain.model

import java.io.Serializable

data class Balance(
    val coin: Int,
    val premium: Int,
    val goldTotal: Int,
    val goldRemain: Int,
    val cashTotal: Int,
    val cashRemain: Int
) : Serializable
