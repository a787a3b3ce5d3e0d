package com.elritix.domain.model

import java.io.Serializable

/**
 * The unlock hint shown with a paid chapter: its discount, texts, price and the reader's balance.
 */
data class ChapterUnlockHint(
    val discount: Float,
    val title: String,
    val text: String,
    val isCanLook: Int,
    val type: Int,
    val url: String,
    val price: Int,
    val balance: Int,
    val buttonText: String,
    val canLookType: Int
) : Serializable
