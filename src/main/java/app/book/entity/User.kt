package app.book.entity

/**
 * A signed-in user as the user table keeps it, one row per account that signed in on this device.
 * token and lastLoginTime stay null until a sign-in sets them.
 */
data class User(
    @JvmField var uid: Int = 0,
    @JvmField var nick: String = "",
    @JvmField var avatar: String = "",
    @JvmField var mobile: String = "",
    @JvmField var email: String = "",
    @JvmField var emailVerify: Int = 0,
    @JvmField var regTime: Long = 0L,
    @JvmField var vipLevel: Int = 0,
    @JvmField var vipTime: Long = 0L,
    @JvmField var vipExpiredTime: Long = 0L,
    @JvmField var coin: Int = 0,
    @JvmField var premium: Int = 0,
    @JvmField var dedicatedPremium: Int = 0,
    @JvmField var checkedIn: Boolean = false,
    @JvmField var vipState: Boolean = false,
    @JvmField var lastLoginType: Int = 0,
    @JvmField var token: String? = null,
    @JvmField var lastLoginTime: Long? = null,
    @JvmField var followAuthorNumber: Int = 0,
    @JvmField var userIdentity: Int = 0,
    @JvmField var userShortStory: Boolean = false
) {
    /** Set once the user paid on this device; not a column of the user table. */
    @JvmField var hasRecharged: Boolean = false

    /** The sign-in screens name the last login type this way. */
    var loginType: Int
        get() = lastLoginType
        set(value) {
            lastLoginType = value
        }
}
