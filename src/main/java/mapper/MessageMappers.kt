/*
 * Gives Java callers static entry points (@JvmStatic on an object) to conversions between network
 * models, database entities and screen models. The file also holds Kotlin extension functions.
 * Both message methods go through MessageModel.toMessage. Bookmarks and ad configs are copied
 * field by field, with some fields renamed. Ad configs convert in both directions, and the entity
 * direction needs the caller's userId.
 */
package mapper

import app.book.entity.AdsConfigEntity
import app.book.entity.BookmarkEntity
import app.book.entity.User
import app.model.AdConfig
import app.model.Bookmark
import app.model.Image
import app.model.Message2
import app.model.UserInfo
import com.elritix.common.network.model.ImageModel
import com.elritix.common.network.model.MessageModel

/**
 * The data layer's conversions between network models, database entities and what the screens use.
 */
object MessageMappers {
    /**
     * Delegates to the MessageModel.toMessage extension, so Java code can call it as
     * MessageMappers.toMessage.
     */
    @JvmStatic
    fun toMessage(model: MessageModel): Message2 = model.toMessage()

    /**
     * Returns exactly what toMessage returns; the two names give the same Message2.
     */
    @JvmStatic
    fun toMessage2(model: MessageModel): Message2 = model.toMessage()

    /**
     * Renames as it copies: chapterPosition becomes position, chapterTitle becomes title, markDesc
     * becomes desc and createTime becomes time. bookId, chapterId, indexPosition and userId keep
     * their names.
     */
    @JvmStatic
    fun toBookmark(entity: BookmarkEntity) = Bookmark(
        bookId = entity.bookId,
        chapterId = entity.chapterId,
        position = entity.chapterPosition,
        indexPosition = entity.indexPosition,
        title = entity.chapterTitle,
        desc = entity.markDesc,
        time = entity.createTime,
        userId = entity.userId
    )

    /**
     * Copies each ad setting under the same name. The entity's userId has no place in AdConfig and
     * is dropped.
     */
    @JvmStatic
    fun toAdConfig(entity: AdsConfigEntity) = AdConfig(
        id = entity.id,
        platform = entity.platform,
        page = entity.page,
        pageTitle = entity.pageTitle,
        desc = entity.desc,
        reward = entity.reward,
        showNum = entity.showNum,
        interval = entity.interval,
        lastShowTime = entity.lastShowTime,
        totalNum = entity.totalNum,
        versionId = entity.versionId,
        pageId = entity.pageId,
        advertisType = entity.advertisType,
        nextAdIntervalTime = entity.nextAdIntervalTime,
        loopUnit = entity.loopUnit,
        loopNum = entity.loopNum
    )

    /**
     * Reverses toAdConfig. AdConfig carries no user, so the caller supplies userId. An entity
     * converted with toAdConfig and back with that entity's userId ends with the same field
     * values.
     */
    @JvmStatic
    fun toAdsConfigEntity(config: AdConfig, userId: Int) = AdsConfigEntity(
        id = config.id,
        userId = userId,
        platform = config.platform,
        page = config.page,
        pageTitle = config.pageTitle,
        desc = config.desc,
        reward = config.reward,
        showNum = config.showNum,
        interval = config.interval,
        lastShowTime = config.lastShowTime,
        totalNum = config.totalNum,
        versionId = config.versionId,
        pageId = config.pageId,
        advertisType = config.advertisType,
        nextAdIntervalTime = config.nextAdIntervalTime,
        loopUnit = config.loopUnit,
        loopNum = config.loopNum
    )

    /**
     * uid becomes id and lastLoginType becomes loginType. The stored token and lastLoginTime are
     * not passed on, so a UserInfo never carries the session token.
     */
    @JvmStatic
    fun toUserInfo(user: User) = UserInfo(
        id = user.uid,
        nick = user.nick,
        avatar = user.avatar,
        mobile = user.mobile,
        email = user.email,
        emailVerify = user.emailVerify,
        regTime = user.regTime,
        vipLevel = user.vipLevel,
        vipTime = user.vipTime,
        vipExpiredTime = user.vipExpiredTime,
        coin = user.coin,
        premium = user.premium,
        dedicatedPremium = user.dedicatedPremium,
        checkedIn = user.checkedIn,
        vipState = user.vipState,
        loginType = user.lastLoginType,
        followAuthorNumber = user.followAuthorNumber,
        userIdentity = user.userIdentity,
        userShortStory = user.userShortStory
    )
}

/** A server reply (code, desc, message, reward) as the screens take it. */
fun MessageModel.toMessage() = Message2(code, desc, message, rewardValue)

/** The same conversion under the name the reminder mappers call. */
fun MessageModel.mapToDomain() = toMessage()

/** A cover in its vertical and horizontal forms. */
fun ImageModel.mapToDomain() = Image(vert, horz)
