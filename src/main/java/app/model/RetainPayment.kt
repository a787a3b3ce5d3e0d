/*
 * Holds a title, content and show flag, with charge info that may be null.
 */
package app.model

data class RetainPayment(
        val retainChargeInfo: RetainChargeInfo?,
        val content: String,
        val isShow: Boolean,
        val title: String
)
