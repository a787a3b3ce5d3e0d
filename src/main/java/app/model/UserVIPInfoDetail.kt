/*
 * Combines an untyped recharge list, privilege info, an open flag and expiry time.
 */
package app.model

data class UserVIPInfoDetail(
    val rechargeList: List<*>,
    val privilegeInfo: PrivilegeInfo,
    val isOpen: Boolean,
    val expiryTime: Long
) {
    init {
        val list = emptyList<Any>()
    }
}
