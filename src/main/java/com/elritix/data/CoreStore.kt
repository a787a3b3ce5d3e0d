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
import io.reactivex.internal.operators.flowable.b1_2
import io.reactivex.internal.operators.flowable.w0_2
import java.util.concurrent.TimeUnit
import app.model.UserInfo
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
    val disposables = io.reactivex.disposables.a()

    var pendingCount: Int = 0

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
        val emptyConsumer = io.reactivex.internal.functions.d_2.d
        val emptyAction = io.reactivex.internal.functions.d_2.c
        val tokenUpdates = io.reactivex.internal.operators.flowable.p_2(
            upTokens, CoreStoreUpTokenDisposable(this), emptyConsumer, emptyAction
        )
        val tokenDisposable = io.reactivex.internal.operators.completable.e_2(tokenUpdates, 4).subscribe()
        disposables.d(
            ExceptionTransform.registerExpiredCallback(CoreStoreUpTokenExpired(this)),
            tokenDisposable
        )

        val balanceRefresh = b1_2(
            RxStore.createFlowable("refresh_balance", CoreStoreBalanceSubscribe(this)),
            CoreStoreBalanceSubscribeDefault,
            1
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
        val throttled = w0_2(balanceRefresh, 2L, unit, scheduler, true, 0)
        disposables.b(ApiTransform(this).transform(throttled).subscribe())

        val vipInfo = RxStore.createFlowable("user_detail_vip_info", CoreStoreVipInfoSubscribe(this))
        disposables.b(
            io.reactivex.internal.operators.flowable.p_2(
                vipInfo, CoreStoreVipInfoSubscribeDefault(this), emptyConsumer, emptyAction
            ).subscribe()
        )
    }

    /**
     * Returns 0 when no user is set, so queries keyed by user then run against userId 0.
     */
    fun currentUserId() = userInfo?.id ?: 0

    /**
     * Skipped when no user is set, so logged-out callers never trigger a balance request.
     */
    fun refreshBalance() {
        if (userInfo != null){
            RxStore.notifyChanged("refresh_balance")
        }
    }
}
