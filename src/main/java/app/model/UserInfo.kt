package app.model

/**
 * The signed-in user as the account, sign-in history and subscribe screens show it. coin is the
 * paid balance and premium the gift balance; loginType is the provider the user last signed in
 * with (1 Twitter, 2 LINE, 3 Google, 4 Facebook, 5 WeChat, 6 e-mail, 0 none).
 */
data class UserInfo(
    val id: Int = 0,
    val nick: String = "",
    val avatar: String = "",
    val mobile: String = "",
    val email: String = "",
    val emailVerify: Int = 0,
    val regTime: Long = 0L,
    val vipLevel: Int = 0,
    val vipTime: Long = 0L,
    val vipExpiredTime: Long = 0L,
    val coin: Int = 0,
    val premium: Int = 0,
    val dedicatedPremium: Int = 0,
    val checkedIn: Boolean = false,
    val vipState: Boolean = false,
    val loginType: Int = 0,
    val followAuthorNumber: Int = 0,
    val userIdentity: Int = 0,
    val userShortStory: Boolean = false
) {
    val name: String get() = nick
    val nickName: String get() = nick
    val balance: Int get() = coin
    val giftBalance: Int get() = premium
    val giftPremium: Int get() = premium
    val emailBound: Boolean get() = emailVerify == 1
    val iconIndex: Int get() = loginType
}
