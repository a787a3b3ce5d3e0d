package mapper

import app.book.entity.User
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.UserModel

/**
 * The signed-in user as the user table keeps it: the reply's profile with its token, the way the
 * user logged in (loginType) and now as the last login time.
 */
fun AuthModel.toAuth(loginType: Int): User = userAuth.toUserEntity(loginType, token)

/** A user's profile as the user table keeps it; without a token the user is not signed in there. */
fun UserModel.toUserEntity(loginType: Int = 0, token: String? = null): User = let {
    User(
        uid = it.id,
        nick = it.nick,
        avatar = it.avatar,
        mobile = it.mobile,
        email = it.email,
        emailVerify = it.emailVerify,
        regTime = it.regTime,
        vipLevel = it.vipLevel,
        vipTime = it.vipTime,
        vipExpiredTime = it.vipExpiry,
        coin = it.coin,
        premium = it.premium,
        dedicatedPremium = it.dedicatedPremium,
        checkedIn = it.checkIn,
        vipState = it.vipState,
        lastLoginType = loginType,
        token = token,
        lastLoginTime = if (token != null) System.currentTimeMillis() else null,
        followAuthorNumber = it.followAuthorNumber,
        userIdentity = it.userIdentity,
        userShortStory = it.shortStoryUserFlag == 1
    )
}
