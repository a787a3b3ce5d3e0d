/*
 * Implements the user repository by combining network service calls with the local user table in
 * CoreStore. Calls that change the user's stored state attach a SingleDoOnSuccess step, so the
 * database write happens on each successful reply before the result is mapped or completes. rxUser
 * and listUserHistory are driven by the database instead, and emit again when the stored user data
 * changes. Replies are mapped to app models by the UserFunctionAdapter mappers. Several calls also
 * apply SingleComposeTransformer or an error transform to their Single.
 */
package com.elritix.data

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.google.android.gms.internal.measurement.m0_2
import com.elritix.common.transform.CompletableTransform
import com.elritix.common.transform.SingleErrorTransform
import com.elritix.data.network.request.PrefersItemModel
import com.elritix.data.network.request.PrefersModel
import app.book.dao.UserQueryTask
import group.deny.app.reader.MediaTypes
import group.deny.app.reader.MultipartParts
import okhttp3.RequestBody
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.g_2
import io.reactivex.internal.operators.single.SingleMap
import app.model.PrefersList
import com.elritix.common.transform.SingleComposeTransformer
import com.elritix.data.database.markCheckedIn
import com.elritix.data.database.updateUserBalance
import com.elritix.data.network.model.UserModel
import com.elritix.common.network.model.MessageModel
import mapper.toUserEntity
import okhttp3.MultipartBody.Part as y_2
import repository.UserRepositoryContract
import io.reactivex.Single
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class UserDataRepository(val coreStore: CoreStore) : UserRepositoryContract {

    private companion object {
        /**
         * This page size is used by both messageList and getUserFeedList.
         */
        private const val FEED_PAGE_SIZE = 15
    }

    init {
        // Cache lifetimes are computed here; the results are not kept.
        TimeUnit.MINUTES.toMillis(5L)
        TimeUnit.SECONDS.toMillis(0L)
    }

    /** The core store under the name callers also use. */
    val store: CoreStore get() = coreStore
    /**
     * This is the same object as store and coreStore.
     */
    val dataSource: CoreStore get() = coreStore

    /** Sets the user's nickname on the server, then reads the user back so the stored user has it. */
    fun updateNick(nick: String): io.reactivex.Completable =
        CompletableTransform.resolveErrors(m0_2.k(coreStore.networkApi.service.setNickname(nick)).ignoreElement())
            .andThen(getUserInfo().ignoreElement())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    override fun rxUser() = FlowableMap(
        coreStore.database.observeCurrentUser(),
        UserFunctionAdapter(2, RxUserMapper),
    )

    /**
     * insertDataUserToLocal runs on the raw reply before the compose step and the mapper, so the
     * stored user is replaced even when the caller later sees an error from those steps.
     */
    override fun getUserInfo() = g_2(
        SingleDoOnSuccess(coreStore.networkApi.service.getUserInfo(), FunctionAdapter(24, ::insertDataUserToLocal))
            .compose(SingleComposeTransformer()),
        UserFunctionAdapter(1, UserInfoMapper),
        2
    )

    override fun getUserBadge() = SingleMap(
        coreStore.networkApi.service.getUserCenterBadge(),
        UserFunctionAdapter(3, UserBadgeMapper),
    )

    /**
     * The new coin and premium values are written to the current user's row; the caller only
     * learns whether this completed, because the reply is discarded.
     */
    override fun updateUserBalance() = SingleDoOnSuccess(
        m0_2.k(coreStore.networkApi.service.getBalance()),
        FunctionAdapter(23) { it: com.elritix.data.network.model.BalanceModel ->
            coreStore
                .database
                .provider
                .database
                .userDao()
                .updateUserBalance(coreStore.getUserId(), it.coin, it.premium)
            Single.just(it)
        },
    ).ignoreElement()

    /**
     * The query has no arguments and lists users with the most recent login first; the RxRoom
     * Flowable runs it again whenever the user table changes.
     */
    override fun listUserHistory() = coreStore.database.provider.database.userDao().let { userDao ->
        val query = RoomSQLiteQuery.acquire("select * from user order by lastLoginTime desc", 0)
        @Suppress("UNCHECKED_CAST")
        val rows = RxRoom.createFlowable(userDao.database as RoomDatabase, arrayOf("user"), UserQueryTask(userDao, query, 0) as java.util.concurrent.Callable<List<app.book.entity.User>>)
        FlowableMap(rows, UserFunctionAdapter(4, UserHistoryMapper))
    }

    override fun messageList(page: Int) = SingleMap(
        m0_2.k(coreStore.networkApi.service.getMessages(page, FEED_PAGE_SIZE, 1)),
        UserFunctionAdapter(6, MessageListMapper),
    )

    override fun getUserFeedList(page: Int) = SingleMap(
        coreStore.networkApi.service.getMyFeedbackList(page, FEED_PAGE_SIZE),
        UserFunctionAdapter(9, UserFeedListMapper),
    ).compose(SingleComposeTransformer())

    override fun getFeedDetailList(feedId: Int) = SingleMap(
        coreStore.networkApi.service.getFeedbackDetail(feedId),
        UserFunctionAdapter(8, FeedDetailListMapper),
    ).compose(SingleComposeTransformer())

    /**
     * Each selected tag is sent as its value and type, and an empty selection sends an empty list;
     * the Single yields true only for reply code 0.
     */
    override fun saveUserPrefers(
        page: Int,
        select: ArrayList<PrefersList>
    ) = SingleMap(
        m0_2.k(
            coreStore.networkApi.service.savePreferences(
                PrefersModel(1, page, select.map { PrefersItemModel(it.tagValue, it.tagType) })
            )
        ),
        UserFunctionAdapter(5) { it: MessageModel -> it.toResultBoolean() },
    )

    /**
     * A null signType falls back to the value held in preferences, and a successful reply marks
     * the current user as checked in before it is mapped.
     */
    override fun welfareCheckIn(signType: Int?) = SingleMap(
        SingleDoOnSuccess(
            m0_2.k(
                coreStore.networkApi.service.getContinuedSignDialog(
                    signType ?: coreStore.preferences.l(), 0
                )
            ),
            FunctionAdapter(27) { it: com.elritix.data.network.model.DialogRecommendModel ->
                coreStore
                    .database
                    .provider
                    .database
                    .userDao()
                    .markCheckedIn(coreStore.getUserId())
                Single.just(it)
            },
        ),
        UserFunctionAdapter(10, WelfareCheckInMapper),
    )

    /**
     * BindAccountSaveAction handles the reply before BindAccountMapper turns it into the result.
     */
    override fun bindAccount() = SingleMap(
        SingleDoOnSuccess(
            m0_2.k(coreStore.networkApi.service.getSnsDetail()),
            FunctionAdapter(26, BindAccountSaveAction(this)),
        ),
        UserFunctionAdapter(7, BindAccountMapper),
    )

    override fun uploadAvatar(file: File): io.reactivex.Completable {
        val networkApi = coreStore.networkApi
        // The file is uploaded as one form part named avatar under its own file name; after the
        // success action, only completion or error reaches the caller.
        val requestBody = RequestBody.create(MediaTypes.parse("multipart/form-data"), file)
        val filePart = MultipartParts.createFormData("avatar", file.name, requestBody)
        return SingleDoOnSuccess(
            networkApi.service.uploadAvatar(filePart),
            FunctionAdapter(25, UploadAvatarAction(this)),
        )
            .compose(SingleErrorTransform())
            .ignoreElement()
    }

    override fun postFeed(
        content: String,
        bookId: Int,
        chapterId: Int,
        system: String,
        imgs: ArrayList<ByteArray>
    ): Single<Boolean> {
        val networkApi = coreStore.networkApi
        val multipartBody = ArrayList<y_2>()
        // Each image becomes its own part under the same field name, named by the current time in
        // milliseconds, so two images encoded in the same millisecond share a file name; an empty
        // list sends no image parts.
        for (bytes in imgs) {
            val requestBody = RequestBody.create(MediaTypes.parse("multipart/form-data"), bytes)
            multipartBody.add(
                MultipartParts.createFormData(
                    "feedback_image[]",
                    "${System.currentTimeMillis()}.png",
                    requestBody
                )
            )
        }
        return SingleMap(
            networkApi.service.addFeedback(
                RequestBody.create(MediaTypes.parse("text/plain"), content),
                bookId,
                chapterId,
                system,
                multipartBody
            ),
            UserFunctionAdapter(11) { it: MessageModel -> it.toResultBoolean() },
        ).compose(SingleComposeTransformer())
    }

    /** Keeps the profile the server gave as the signed-in user's row; the token stays. */
    private fun insertDataUserToLocal(model: UserModel) {
        coreStore.database.updateUser(model.toUserEntity())
    }

    /** A reply with code 0 is a success. */
    private fun MessageModel.toResultBoolean() = code == 0
}
