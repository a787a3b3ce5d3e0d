/*
 * Builds every shared store once from a StoreConfig and hands out repositories wrapped around
 * them. inject must run first. It fills g_2's fields from the config and the package version, and
 * creates one ApiClient that all stores share. It then wires each store's sources, registers the
 * stores in ServiceRegistry, and links the ads layer to the current user id. After that, each
 * provide function builds a new repository over a store on every call, and many later functions
 * are aliases that return the same results.
 */
package com.evbetor.app.injection

import android.content.Context
import android.content.pm.PackageManager
import androidx.work.impl.model.e_2
import app.dispatch.SearchApiSource
import com.facebook.appevents.g_2
import com.elritix.common.network.ApiClient
import com.elritix.data.AccountDataRepository
import com.elritix.data.AuthDataRepository
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.CoreStore
import com.elritix.data.RecommendDataRepository
import com.elritix.data.SystemDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.audio.ComponentHolder
import com.elritix.data.audio.cache.AudioCacheClient
import com.elritix.data.audio.network.AudioApi
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.comment.CommentStore
import com.elritix.data.search.ChainNode
import com.elritix.data.search.SearchRepository
import com.elritix.data.searchcache.SearchCache
import com.elritix.data.useraction.ImageRequestCallback
import app.cache.handler.EncodeDecodeHelper
import app.useraction.UserActionDatabaseProvider
import app.services.ServiceRegistry
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.DependencyHolder
import group.deny.ad.core.database.LocalProvider
import group.deny.ad.manager.AdmobManager
import app.config.StoreConfig
import app.holder.MultiHolder
import app.wire.TypedAdapter
import app.util2.TaggedHolder
import handler.StoreHolder
import app.book.dao.DelegatingAdapter
import app.book.dao.SearchCacheSource
import vf.AdsCache

object RepositoryProvider {
    var initialized = false
    /**
     * Every lateinit store here throws UninitializedPropertyAccessException if read before inject
     * has assigned it.
     */
    lateinit var coreStore: CoreStore
    lateinit var commentStore: CommentStore
    lateinit var searchStore: ChainNode
    lateinit var userActionStore: ImageRequestCallback
    lateinit var audioStore: ComponentHolder
    lateinit var splashStore: e_2
    lateinit var adsStore: DependencyHolder


    fun inject(context: Context, config: StoreConfig) {
        // The flag is set before any store is built, so any later call returns at once, even after
        // a first call that threw partway.
        if (initialized) return
        initialized = true

        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            // A null versionName leaves g_2.e as it was.
            val versionName: String = packageInfo.versionName ?: g_2.e
            g_2.e = versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        g_2.a_3 = config.ua
        g_2.f = config.deviceId
        g_2.g = config.lang
        g_2.h = config.timezone
        g_2.i = config.operatorInfo

        // One client built from config.apiUrl is shared by every store and source below.
        val apiClient = ApiClient(config.apiUrl)

        coreStore = CoreStore(context, apiClient)
        g_2.d = "1"
        commentStore = CommentStore(context, apiClient)
        // Wires a cache, a remote and a local source into the search store.
        searchStore = ChainNode(0, 0).apply {
            cache = SearchCacheSource(SearchCache(context))
            remote = SearchApiSource(apiClient)
            local = StoreHolder(TypedAdapter(context))
        }

        userActionStore = ImageRequestCallback().apply {
            listener = MultiHolder(apiClient)
            // DelegatingAdapter has a member apply (it is a ValueMapper), which a trailing lambda would call.
            request = DelegatingAdapter().also {
                it.delegate = UserActionDatabaseProvider(context)
            }
        }

        audioStore = ComponentHolder().apply {
            primary = TypedAdapter(AudioCacheClient(context))
            // The client goes into first and its audio API into second.
            secondary = EncodeDecodeHelper(apiClient, apiClient.create(AudioApi::class.java), 0)
        }
        splashStore = e_2(context, apiClient)

        // account starts at 0 and is overwritten with each user id emitted by the session stream
        // set up below.
        adsStore = DependencyHolder().apply {
            account = 0
            type = TaggedHolder(apiClient)
            label = TypedAdapter(AdsCache(context))
            frames = LocalProvider(context)
            // Stored as a lambda, so cancelBalanceRefresh runs only when the ads store calls it,
            // not here.
            priority = { coreStore.cancelBalanceRefresh() }
        }
        // AdmobManager gets its repository before its context is registered and before the user id
        // stream is connected.
        AdmobManager.repository = AdsDataRepository(adsStore)

        // Each store is registered under its class, so other code can look it up by type.
        ServiceRegistry.register(CoreStore::class.java, coreStore)
        ServiceRegistry.register(CommentStore::class.java, commentStore)
        ServiceRegistry.register(ChainNode::class.java, searchStore)
        ServiceRegistry.register(ImageRequestCallback::class.java, userActionStore)
        ServiceRegistry.register(ComponentHolder::class.java, audioStore)
        ServiceRegistry.register(DependencyHolder::class.java, adsStore)

        AdmobManager.registerContext(context)

        // Keeps the ads account in step with the current user.
        coreStore.session.observeUserId()
            .share()
            .doOnNext { adsStore.account = it }
            .toObservable()
            .subscribe(AdmobManager.userIdObserver)
        // Cleared only after the subscription above is in place.
        AdmobManager.awaitingUserId = false
    }
    /**
     * Each provide function constructs a new repository on every call, and repositories from the
     * same function share one store.
     */
    fun provideUserRepository() = AuthDataRepository(coreStore)

    fun provideChapterRepository() = RecommendDataRepository(coreStore)

    fun provideRankRepository() = SystemDataRepository(coreStore)

    fun provideBookRepository() = BookDataRepository(coreStore)

    fun provideBookShelfRepository() = BookShelfDataRepository(coreStore)

    fun provideCommonRepository() = AccountDataRepository(coreStore)

    fun providedConsumePointRepository() = BenefitsDataRepository(coreStore)

    fun provideSearchRepository() = SearchRepository(searchStore)

    fun provideCommentRepository() = CommentDataRepository(commentStore)

    fun provideSyncRepository() = UserDataRepository(coreStore)

    /**
     * True only for a positive user id; for example, 0 gives false.
     */
    fun hasCoreData(): Boolean {
        return coreStore.userId > 0
    }

    /**
     * Returns coreStore.userId itself, which UserInfoSyncWorker both checks for being positive and
     * saves as the user id.
     */
    fun getCoreCount():Int{
        return coreStore.userId
    }

    // The names that callers also use for the stores and repositories above.
    val preferenceStore: e_2 get() = splashStore
    fun provideReaderRepository() = providedConsumePointRepository()
    fun provideSocialRepository() = provideBookShelfRepository()
    fun provideSystemRepository() = provideRankRepository()
    fun provideDataRepository() = provideSyncRepository()
    fun provideRepository() = provideSyncRepository()
    fun provideAuthRepository() = provideUserRepository()
    fun accountStore() = provideSyncRepository()
    fun authStore() = provideUserRepository()
    fun userRepository() = provideSyncRepository()
    fun bookRepository() = provideBookRepository()
    fun chapterRepository() = provideChapterRepository()
    fun storeRepository() = provideChapterRepository()
    fun searchRepository() = provideSearchRepository()
    /**
     * These four all return the same coreStore.userId value as getCoreCount.
     */
    fun currentUserId() = getCoreCount()
    fun coreId() = getCoreCount()
    fun provideCoreCount() = getCoreCount()
    fun userId() = getCoreCount()

}
