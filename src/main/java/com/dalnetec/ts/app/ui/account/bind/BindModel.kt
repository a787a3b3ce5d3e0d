/*
 * Holds an icon resource, a service name, a bound flag, and that service's id and nickname.
 */
package com.dalnetec.ts.app.ui.account.bind

data class BindModel(
    val iconRes: Int,
    val sns: String,
    val bind: Boolean,
    val snsId: String,
    val snsNick: String
) {
    /**
     * Mixes all five properties with factor 31, with bind last, so models that are equal as data
     * classes also hash equally.
     */
    override fun hashCode(): Int {
        var result = iconRes.hashCode()
        result = 31 * result + sns.hashCode()
        result = 31 * result + snsId.hashCode()
        result = 31 * result + snsNick.hashCode()
        return 31 * result + bind.hashCode()
    }

    override fun toString(): String =
        "BindModel(iconRes=$iconRes, sns=$sns, snsId=$snsId, snsNick=$snsNick, bind=$bind)"
}
