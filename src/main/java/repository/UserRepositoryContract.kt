/*
 * Declares the user's account operations as RxJava streams. Flowables serve the user and the
 * history list and may emit several times, Singles give one answer, and Completables serve the
 * balance update and the avatar upload.
 */
package repository

import app.model.BindAccount
import app.model.FeedItem
import app.model.PrefersList
import app.model.UserBadge
import app.model.UserInfo
import com.elritix.domain.model.DialogRecommend
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import model.FeedDetail
import model.MessageListItem
import java.io.File

/** The signed-in user's account, messages, feedback and check-in (UserDataRepository). */
interface UserRepositoryContract {
    /**
     * May emit the user more than once, whereas getUserInfo answers once.
     */
    fun rxUser(): Flowable<UserInfo>

    fun getUserInfo(): Single<UserInfo>

    fun getUserBadge(): Single<UserBadge>

    fun updateUserBalance(): Completable

    fun listUserHistory(): Flowable<List<UserInfo>>

    fun messageList(page: Int): Single<List<MessageListItem>>

    fun getUserFeedList(page: Int): Single<List<FeedItem>>

    fun getFeedDetailList(feedId: Int): Single<List<FeedDetail>>

    fun saveUserPrefers(page: Int, select: ArrayList<PrefersList>): Single<Boolean>

    fun welfareCheckIn(signType: Int?): Single<DialogRecommend>

    fun bindAccount(): Single<BindAccount>

    fun uploadAvatar(file: File): Completable

    /**
     * Images are passed as raw byte arrays, one per entry of imgs.
     */
    fun postFeed(content: String, bookId: Int, chapterId: Int, system: String, imgs: ArrayList<ByteArray>): Single<Boolean>
}
