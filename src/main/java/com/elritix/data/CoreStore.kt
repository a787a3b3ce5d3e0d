package com.elritix.data

import android.content.Context
import com.elritix.common.network.ApiClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.BookLocalProvider
import com.elritix.data.database.DatabaseHolder
import com.elritix.data.network.RemoteApiService
import com.elritix.data.transform.ApiTransform
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.flowable.FlowableThrottleLatest
import java.util.concurrent.TimeUnit
import app.model.UserInfo
import app.book.entity.User
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.UserVipOwnerModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import schedulers.Schedulers

class CoreStore(
    context: Context, apiClient: ApiClient
) {
    /**
     * The wrapped client must stay a CacheClient: ChapterDetailCallable casts a_3 back to
     * CacheClient and would fail otherwise.
     */
    val preferences = CacheClient(context).let { client ->
        androidx.work.impl.model.c_2().also {
            it.a_3 = client
            it.b = "catch_logs"
        }
    }
    val database = BookLocalProvider(DatabaseHolder(context))
    val networkApi = RemoteApiService(apiClient)
    val disposables = io.reactivex.disposables.CompositeDisposable()

    var pendingCount: Int = 0

    /** The subscription that runs the balance refreshes. */
    var balanceRefreshes: io.reactivex.disposables.Disposable? = null

    var userInfo: UserInfo? = null
    var isLoggedIn: Boolean = false
    var isVip: Boolean = false
    var upToken: String? = null

    /**
     * Every subscription started here is added to disposables, so disposing it stops the up-token,
     * expiry, balance and VIP listeners together.
     */
    init {
        val upTokens = database.listenUpToken()
        val emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
        val emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION
        val tokenUpdates = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            upTokens, CoreStoreUpTokenDisposable(this), emptyConsumer, emptyAction, Functions.EMPTY_ACTION
        )
        val tokenDisposable = io.reactivex.internal.operators.completable.CompletableFromPublisher(tokenUpdates).subscribe()
        disposables.addAll(
            ExceptionTransform.registerExpiredCallback(CoreStoreUpTokenExpired(this)),
            tokenDisposable
        )

        val balanceRefresh = FlowableMap(
            RxStore.createFlowable("refresh_balance", CoreStoreBalanceSubscribe(this)),
            CoreStoreBalanceSubscribeDefault,
        )
        val unit = TimeUnit.SECONDS
        val scheduler = Schedulers.COMPUTATION
        if (unit == null) {
            throw NullPointerException("unit is null")
        }
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        // Bursts of refresh_balance notifications are limited to a 2-second window on the
        // computation scheduler, so rapid calls to refreshBalance don't each trigger a request.
        val throttled = FlowableThrottleLatest(balanceRefresh, 2L, unit, scheduler, true)
        val refreshes = ApiTransform(this).flowableRefreshBalance(throttled).subscribe()
        balanceRefreshes = refreshes
        disposables.add(refreshes)

        val vipInfo = RxStore.createFlowable("user_detail_vip_info", CoreStoreVipInfoSubscribe(this))
        disposables.add(
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                vipInfo, CoreStoreVipInfoSubscribeDefault(this), emptyConsumer, emptyAction, Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    /**
     * Returns 0 when no user is set, so queries keyed by user then run against userId 0.
     */
    fun currentUserId() = userInfo?.id ?: 0

    /** The current user's id (currentUserId), under the names callers also use. */
    @get:JvmName("userIdValue")
    val userId: Int
        get() = currentUserId()

    fun getUserId() = currentUserId()

    fun userId() = currentUserId()

    val currentUser: UserInfo? get() = userInfo
    val user: UserInfo? get() = userInfo
    val token: String? get() = upToken

    /** The other names callers give the preference store, the book database and the API. */
    val settings get() = preferences
    val store get() = preferences
    val cacheStore get() = preferences
    val localProvider get() = database
    val local get() = database
    val localSource get() = database
    val session get() = database
    val localApi get() = this
    val remoteDataSource get() = networkApi
    val remote get() = networkApi
    val network get() = networkApi

    fun t(key: String, value: Boolean) = preferences.t(key, value)

    /** Stamps the time the user centre's content last changed (a coupon or welfare was used). */
    fun saveUserCenterContentTime(time: Long) = preferences.r(time, "user_center_content_time")

    /** Stamps the time the store's content last changed (a coupon was used). */
    fun saveStoreContentTime(time: Long) = preferences.r(time, "store_content_time")

    /**
     * The text of a chapter kept in the book's chapter cache, "" when it is not cached there (the
     * caller's flag is not read here).
     */
    @Suppress("UNUSED_PARAMETER")
    fun article(bookId: Int, chapterId: Int, flag: Boolean): String {
        val cache = preferences.cache
        val json = cache.chapterCache(bookId).decodeString(chapterId.toString()) ?: return ""
        val chapter = com.elritix.data.network.model.ChapterDetailModelJsonAdapter(cache.moshi()).fromJson(json) ?: return ""
        return chapter.content
    }

    /** Caches the recommendation of an app page for the gender and user, stamped now. */
    fun saveRecommend(appPage: String, sex: Int, model: com.elritix.data.network.model.RecommendModel) {
        val lang = preferences.j("system:lang")
        val userId = getUserId()
        preferences.s("$lang:$appPage:recommend:${sex}_$userId", com.elritix.data.network.model.RecommendModelJsonAdapter(preferences.cache.moshi()).toJson(model))
        preferences.r(System.currentTimeMillis(), "$lang:$appPage:recommend_time:${sex}_$userId")
    }

    /** Caches a recommendation under key, stamped now under "lang:key:time". */
    fun saveRecommendCache(key: String, model: com.elritix.data.network.model.RecommendModel) {
        val lang = preferences.j("system:lang")
        preferences.s(key, com.elritix.data.network.model.RecommendModelJsonAdapter(preferences.cache.moshi()).toJson(model))
        preferences.r(System.currentTimeMillis(), "$lang:$key:time")
    }

    /** Caches the genres of a section per language, stamped now. */
    fun saveGenreList(sex: Int, list: List<com.elritix.data.network.model.GenreModel>) {
        val lang = preferences.j("system:lang")
        val key = "$lang:genre:$sex"
        preferences.s(key, com.bumptech.glide.c_2.y(preferences.cache.moshi(), com.elritix.data.network.model.GenreModel::class.java, list))
        preferences.r(System.currentTimeMillis(), "$lang:$key:time")
    }

    /** Keeps the splash recommendation the server gave last. */
    fun saveSplashRecommend(model: com.elritix.data.network.model.SplashModel) {
        preferences.s(
            "splash:recommend",
            preferences.cache.moshi().adapter(com.elritix.data.network.model.SplashModel::class.java).toJson(model)
        )
    }

    /** Stops the balance refreshes started here; refreshBalance then fetches nothing. */
    /** Drops the preference store's copy held in memory (MMKV); it is read again from its file. */
    fun clearMemoryCache() = com.tencent.mmkv.MMKV.defaultMMKV().clearMemoryCache()

    fun cancelBalanceRefresh() {
        balanceRefreshes?.dispose()
    }

    /**
     * Skipped when no user is set, so logged-out callers never trigger a balance request.
     */
    fun refreshBalance() {
        if (userInfo != null){
            RxStore.notifyChanged("refresh_balance")
        }
    }
}

/**
 * Takes each signed-in user the book database reports: the store's user, sign-in state and token
 * follow it, and the API client sends that token from then on.
 */
class CoreStoreUpTokenDisposable(private val store: CoreStore) : Consumer<User> {
    override fun accept(user: User) {
        store.userInfo = RxUserMapper(user)
        store.isLoggedIn = user.token != null
        store.isVip = user.vipState
        store.upToken = user.token
        user.token?.let { store.networkApi.setAuthToken(it) }
        store.networkApi.userId = if (user.token != null) user.uid else 0
    }
}

/** An expired token signs the user out of the store until another user is reported. */
class CoreStoreUpTokenExpired(private val store: CoreStore) : (MessageModel) -> Unit {
    override fun invoke(message: MessageModel) {
        store.userInfo = null
        store.isLoggedIn = false
        store.isVip = false
        store.upToken = null
        store.networkApi.userId = 0
    }
}

/** Loaded on each refresh_balance notice: the user whose balance is to be fetched. */
class CoreStoreBalanceSubscribe(private val store: CoreStore) : () -> Any? {
    override fun invoke(): Any? = store.userInfo
}

/** Passes each balance refresh request on unchanged. */
object CoreStoreBalanceSubscribeDefault : Function<Any, Any> {
    override fun apply(value: Any): Any = value
}

/** Loaded on each user_detail_vip_info notice: the VIP detail cached for the current user. */
class CoreStoreVipInfoSubscribe(private val store: CoreStore) : () -> Any? {
    override fun invoke(): Any? = store.preferences.n("vip_detail_info:user:${store.currentUserId()}")
}

/** Keeps the store's VIP flag in step with the cached VIP detail. */
class CoreStoreVipInfoSubscribeDefault(private val store: CoreStore) : Consumer<Any> {
    override fun accept(value: Any) {
        store.isVip = (value as UserVipOwnerModel).opening
    }
}
