/*
 * Holds account currency amounts; balance adds coin and premium, so 30 and 20 give 50.
 */
package com.elritix.domain.audio.model

import java.io.Serializable

data class AudioBalance(
    val coin: Int,
    val premium: Int,
    val goldTotal: Int,
    val goldRemain: Int,
    val cashTotal: Int,
    val cashRemain: Int
) : Serializable {
    val balance get() = coin + premium
}
