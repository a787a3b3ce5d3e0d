/*
 * Declares the client's HTTP API as a Retrofit service interface: Retrofit builds the
 * implementation, turning each annotated method into one request whose path comes from the @GET or
 * @POST value, whose query, form, multipart or body content comes from the parameters, and whose
 * reply is converted to the declared return type. Most calls return RxJava 2 Singles, which are
 * cold: the request goes out when the Single is subscribed, and a second subscription sends it
 * again. The report calls return Completables that drop the body, and order creation also has a
 * suspend form. Some endpoints are declared under two method names or with two reply types, so one
 * request can be read into different models.
 */
package com.elritix.data.network

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ActAllListModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.AdRewardModel
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.network.model.AdsRewardModel
import com.elritix.data.network.model.AliPayModel
import com.elritix.data.network.model.AppVersionModel
import com.elritix.data.network.model.AppVersionNewModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.AuthUuidModel
import com.elritix.data.network.model.AuthorFollowStatusModel
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.BaseDataModel
import com.elritix.data.network.model.BatchSubscribeCountModel
import com.elritix.data.network.model.BatchSubscribeDetailModel
import com.elritix.data.network.model.BatchSubscribeInfoModel
import com.elritix.data.network.model.BenefitsCardListModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BindDeviceModel
import com.elritix.data.network.model.BindMessageModel
import com.elritix.data.network.model.BookDetailTodayBookModel
import com.elritix.data.network.model.BookEndRelationModel
import com.elritix.data.network.model.BookFreeInfoModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRecommendModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookShelfPullDataModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.BookTopicListModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.BookUrgeUpdateInfoModel
import com.elritix.data.network.model.ChapterAuthorWordModel
import com.elritix.data.network.model.ChapterCommentDataModel
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.ChapterDownloadListModel
import com.elritix.data.network.model.ChapterSubscribeInfoModel
import com.elritix.data.network.model.CheckInModel
import com.elritix.data.network.model.CheckNewBookModel
import com.elritix.data.network.model.CheckerModel
import com.elritix.data.network.model.CloudShelfModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.CouponPopupModel
import com.elritix.data.network.model.DLMessageDataModel
import com.elritix.data.network.model.DailyRewardsModel
import com.elritix.data.network.model.DedicatedCouponInfoModel
import com.elritix.data.network.model.DeeplinkEventModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.DiscountDetailInfoModel
import com.elritix.data.network.model.DiscountInfoModel
import com.elritix.data.network.model.DiscountProductModel
import com.elritix.data.network.model.DiscountReductionInfoModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.EmailCheckModel
import com.elritix.data.network.model.EndPageBookModel
import com.elritix.data.network.model.FanRanksListModel
import com.elritix.data.network.model.FeedDetailModel
import com.elritix.data.network.model.FollowedAuthorsModel
import com.elritix.data.network.model.FuelLogItemModel
import com.elritix.data.network.model.FuelPackageCardModel
import com.elritix.data.network.model.FuelPackageModel
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.GiftPackItemModel
import com.elritix.data.network.model.InviteEventModel
import com.elritix.data.network.model.LastPageBookInfoModel
import com.elritix.data.network.model.LimitedFreeBookModel
import com.elritix.data.network.model.MessageDataModel
import com.elritix.data.network.model.MessageListModel
import com.elritix.data.network.model.MonTicketModel
import com.elritix.data.network.model.MonthCardProductModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.PersonalizedBookModel
import com.elritix.data.network.model.PlaceholderListModel
import com.elritix.data.network.model.PointWallListModel
import com.elritix.data.network.model.PreferenceBookListModel
import com.elritix.data.network.model.PreferenceModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.ProofreadInfoModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.PurchaseWithBannerModel
import com.elritix.data.network.model.PurchaseWithVipModel
import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankNameModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.model.ReaderWelfareCenterModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.RecentCollectModel
import com.elritix.data.network.model.RechargeSuccessModel
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.ReminderBookListModel
import com.elritix.data.network.model.ReserveChapterModel
import com.elritix.data.network.model.RetainPaymentModel
import com.elritix.data.network.model.RewardDetailModel
import com.elritix.data.network.model.RewardItemModel
import com.elritix.data.network.model.RewardTopThreeModel
import com.elritix.data.network.model.SameAuthorBooksModel
import com.elritix.data.network.model.ScoreModel
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.model.SearchFilterModel
import com.elritix.data.network.model.SearchHotBookModel
import com.elritix.data.network.model.SearchHotModel
import com.elritix.data.network.model.SelectedModel
import com.elritix.data.network.model.SelectedRecommendModel
import com.elritix.data.network.model.ShareContentModel
import com.elritix.data.network.model.ShareInfoModel
import com.elritix.data.network.model.ShareTokenInfoModel
import com.elritix.data.network.model.ShelfGradeBookModel
import com.elritix.data.network.model.ShieldListModel
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.StoreNavigationModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.data.network.model.ThemeConfigModel
import com.elritix.data.network.model.TipsChapterDownloadModel
import com.elritix.data.network.model.TopRankingModel
import com.elritix.data.network.model.TopicRecommendModel
import com.elritix.data.network.model.TortBookInfoModel
import com.elritix.data.network.model.UpdateBookListModel
import com.elritix.data.network.model.UploadAvatarModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserProofreadModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VIPInfoModel
import com.elritix.data.network.model.VipDailyRewardsModel
import com.elritix.data.network.model.VipPreemptInfoModel
import com.elritix.data.network.model.VipPrivilegeInfoModel
import com.elritix.data.network.model.VoteMonTicketModel
import com.elritix.data.network.model.WalletDetailsModel
import com.elritix.data.network.model.WechatPayModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.data.network.request.AudioCollectionSyncModel
import com.elritix.data.network.request.AuthEmailModel
import com.elritix.data.network.request.AuthMobileModel
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.BookBatchModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.DLBatchMessageModel
import com.elritix.data.network.request.EmailPasswordModel
import com.elritix.data.network.request.FreeExchangeModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.network.request.MobileModel
import com.elritix.data.network.request.OrderModel
import com.elritix.data.network.request.PasswordModel
import com.elritix.data.network.request.PrefersModel
import com.elritix.data.network.request.ProofreadPostModel
import com.elritix.data.network.request.RegisterModel
import com.elritix.data.network.request.SavePreferModel
import com.elritix.data.network.request.SearchByBookNameModel
import com.elritix.data.network.request.SearchModel
import com.elritix.data.network.request.ShelfSyncModel
import com.elritix.data.network.request.SnsModel
import com.elritix.data.network.request.TagsSearchModel
import com.elritix.data.network.request.WelfareReceiveModel

import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's own path. The /v1/
     * paths further down ignore that path and resolve against the host root instead.
     */
    @GET("v1/user.snsinfo")
    fun getSnsInfo(): Single<BindMessageModel>

    /**
     * Each map entry becomes one query parameter, in the map's iteration order. An empty map sends
     * the bare path. Retrofit rejects null keys or values, which the non-null Map<String, String>
     * type already excludes.
     */
    @GET("v1/user.sns")
    fun loginBySns(@QueryMap params: Map<String, String>): Single<AuthModel>

    /**
     * The reply is typed Any, so no model fixes its shape, and the caller gets whatever the
     * registered converter builds. In practice the caller can only rely on whether the Single
     * succeeds or fails.
     */
    @GET("v1/user.bindsns")
    fun bindAccount(@QueryMap params: Map<String, String>): Single<Any>

    /** The account binding screen's name for bindAccount. */
    @GET("v1/user.bindsns")
    fun bindSnsAccount(@QueryMap params: Map<String, String>): Single<Any>

    /**
     * The leading slash makes Retrofit resolve this against the host root and drop the base URL's
     * path. With a base URL whose path is api/, this call goes to /v1/user.snsdetail, while
     * getSnsInfo goes to /api/v1/user.snsinfo.
     */
    @GET("/v1/user.snsdetail")
    fun getSnsDetail(): Single<BindAccountModel>

    /**
     * Unlike the bind calls above, which put everything into query parameters, the unbind request
     * carries its data as a converted SnsModel body in a POST.
     */
    @POST("/v1/user.snscancel")
    fun unbindSnsAccount(@Body snsModel: SnsModel): Single<Any>

    /**
     * id is a String here, but getItemRecommend below sends it as an Int to
     * /v1/item_recommend.index and reads a SubRecommendModel. Both produce a query such as
     * id=12&section=1; they differ only in path resolution and in the reply model.
     */
    @GET("v1/item_recommend.index")
    fun getItemRecommendTopic(
        @Query("id") id: String,
        @Query("section") section: Int
    ): Single<TopicRecommendModel>

    /**
     * The login, register and auto-register calls in this group all post a converted request
     * model. Each replies with AuthModel, so their results can be handled the same way whatever
     * credential was used.
     */
    @POST("v1/user.email_login")
    fun loginEmail(@Body authEmailModel: AuthEmailModel): Single<AuthModel>

    @POST("v1/user.login")
    fun loginMobile(@Body authMobileModel: AuthMobileModel): Single<AuthModel>

    /**
     * autoRegister sends an AuthUuidModel and needs no user-entered credential, yet replies with
     * the same AuthModel as the password and code flows.
     */
    @POST("v1/user.auto_register")
    fun autoRegister(@Body authUuidModel: AuthUuidModel): Single<AuthModel>

    @POST("v1/user.register")
    fun register(@Body registerModel: RegisterModel): Single<AuthModel>

    @POST("v1/user.email_register")
    fun registerEmail(@Body emailPasswordModel: EmailPasswordModel): Single<AuthModel>

    /**
     * send email verification code when login
     */
    @FormUrlEncoded
    @POST("v1/user.send_email_login")
    fun sendEmailLoginCode(
        @Field("email") email: String,
        @Field("send_type") sendType: String,
        @Field("code") code: String? = null
    ): Single<MessageModel>

    /**
     * send email verification code
     */
    @FormUrlEncoded
    @POST("v1/user.send_email")
    fun sendEmailCode(
        @Field("email") email: String,
        @Field("send_type") sendType: String
    ): Single<MessageModel>

    /**
     * login with email verification code
     */
    @FormUrlEncoded
    @POST("v1/user.emailCodeLogin")
    fun loginByEmailCode(
        @Field("email") email: String,
        @Field("email_code") emailCode: String
    ): Single<AuthModel>

    /**
     * user bind email address
     */
    @FormUrlEncoded
    @POST("v1/user.set_email")
    fun setEmail(
        @Field("user_email") userEmail: String,
        @Field("email_code") emailCode: String
    ): Single<MessageModel>

    /**
     * user bind email address
     */
    @FormUrlEncoded
    @POST("v1/user.set_email")
    fun setEmailWithType(
        @Field("user_email") userEmail: String,
        @Field("email_code") emailCode: String,
        @Field("send_type") sendType: String
    ): Single<MessageModel>

    /**
     * All four fields are non-null, so every request carries email, password, email_code and
     * send_type. Unlike the other email-code calls, it replies with AuthModel, so a success yields
     * a sign-in result rather than just a message.
     */
    @FormUrlEncoded
    @POST("v1/user.email_set_pass")
    fun setEmailPassword(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("email_code") emailCode: String,
        @Field("send_type") sendType: String
    ): Single<AuthModel>


    /**
     * email verification code check
     */
    @FormUrlEncoded
    @POST("v1/user.check_emailcode")
    fun verifyEmailCode(
        @Field("email") email: String,
        @Field("email_code") emailCode: String,
        @Field("send_type") send_type: String
    ): Single<MessageModel>

    /**
     * email verification code check when login
     */
    @FormUrlEncoded
    @POST("v1/user.check_emailcode_login")
    fun checkEmailCodeLogin(
        @Field("email") email: String,
        @Field("send_type") send_type: String,
        @Field("email_code") emailCode: String
    ): Single<MessageModel>

    /**
     * The reply is typed Any, so the caller learns only whether the SMS request succeeded. The
     * code itself is later sent inside the MobileModel or AuthMobileModel body.
     */
    @FormUrlEncoded
    @POST("v1/sms.send")
    fun sendSms(@Field("mobile") mobile: String): Single<Any>

    /**
     * Posts the number as the single form field mobile. The answer is read into CheckerModel
     * rather than a plain message.
     */
    @FormUrlEncoded
    @POST("v1/user.checkmobile")
    fun checkMobile(@Field("mobile") mobile: String): Single<CheckerModel>

    /**
     * Sends a converted MobileModel body. Its reply is typed Any, so only success or failure of
     * the Single is meaningful.
     */
    @POST("v1/user.bindmobile")
    fun bindMobile(@Body mobileModel: MobileModel): Single<Any>

    @GET("v1/recommend.splash")
    fun getSplashRecommend(): Single<SplashModel>

    /**
     * Takes no book id, unlike getAdsList further down, which sends book_id. Both read an
     * AdsConfigsModel, so either result can feed the same ad configuration handling.
     */
    @GET("v1/ads.unlogin_list_new")
    fun getUnloginAdsList(): Single<AdsConfigsModel>

    @GET("v1/user.info")
    fun getUserInfo(): Single<UserModel>

    /**
     * Posts a FreeExchangeModel body and reads back a MessageModel.
     */
    @POST("v1/user.freelimit_exchange")
    fun exchangeFreeLimit(@Body freeExchangeModel: FreeExchangeModel): Single<MessageModel>

    /**
     * position is sent as a form field, so an argument of 3 posts position=3. The reply is read
     * into CheckInModel.
     */
    @FormUrlEncoded
    @POST("v1/user.sign")
    fun signIn(@Field("position") position: Int): Single<CheckInModel>

    /**
     * getBenefitsNew and getDailyWelfareReuse read the same BenefitsModel from two paths.
     * receiveWelfare and receiveWelfareReuse, and finishTask and finishTaskReuse, pair up the same
     * way, each pair sharing request and reply types.
     */
    @GET("v1/welfare.daily_new")
    fun getBenefitsNew(): Single<BenefitsModel>

    @GET("v1/welfare.daily_new_reuse")
    fun getDailyWelfareReuse(): Single<BenefitsModel>

    /**
     * The leading slash makes this resolve against the host root, while the neighbouring welfare
     * paths are relative to the base URL path.
     */
    @GET("/v1/system.warn")
    fun getSystemWarning(): Single<ActOperationModel>

    /**
     * Posts a WelfareReceiveModel body. Its reuse counterpart below sends exactly the same body
     * type to welfare.receive_reuse.
     */
    @POST("v1/welfare.receive")
    fun receiveWelfare(@Body welfareReceiveModel: WelfareReceiveModel): Single<MessageModel>

    /**
     * @param welfareReceiveModel [WelfareReceiveModel]
     */
    @POST("v1/welfare.receive_reuse")
    fun receiveWelfareReuse(@Body welfareReceiveModel: WelfareReceiveModel): Single<MessageModel>

    /**
     * Get task list
     *
     * @param next_id paging cursor
     * @param limit limit per page
     * @return [ActAllListModel]
     */
    @GET("v1/charge.task_list")
    fun getActOperationAll(
        @Query("next_id") next_id: String,
        @Query("limit") limit: Int
    ): Single<ActAllListModel>

    /**
     * finish task
     *
     * @param id task id in returned list
     * @return [MessageModel] result
     */
    @FormUrlEncoded
    @POST("v1/task.finish")
    fun finishTask(@Field("id") id: Int): Single<MessageModel>

    /**
     * finish task
     *
     * @param id task id in returned list
     * @return [MessageModel] result
     */
    @FormUrlEncoded
    @POST("v1/task.finish_reuse")
    fun finishTaskReuse(@Field("id") id: Int): Single<MessageModel>


    /**
     * get new section genres
     *
     * @return [NewGenreListModel]
     */
    @GET("v1/recommend.tag_group_list")
    fun getTagGroups(@Query("section") section: Int): Single<NewGenreListModel>

    /**
     * get new recommention in section
     *
     * @param section section id
     * @return [StoreRecommendModel]
     */
    @GET("v1/recommend.index")
    fun getStoreRecommend(@Query("section") section: Int): Single<List<StoreRecommendModel>>

    /**
     * new_user is an Int rather than a Boolean, so callers pass a number, for example
     * section=2&new_user=1. The reply is the same list type as getStoreRecommend(section), which
     * sends only section to recommend.index.
     */
    @GET("v1/recommend.index2")
    fun getNewTypeStoreRecommend(
        @Query("section") section: Int,
        @Query("new_user") newUser: Int
    ): Single<List<StoreRecommendModel>>

    /**
     * No parameters, so the request carries no section. The result is the same
     * List<StoreRecommendModel> type used by the other store recommendation calls.
     */
    @GET("v1/recommend.get_vip_list")
    fun getVipRecommend(): Single<List<StoreRecommendModel>>

    /**
     * Get featured special recommendations.
     *
     * @param section section id
     * @param offset first page is [0]
     * @param limit limit per page
     */
    @GET("v1/recommend.featured_special")
    fun getFeaturedSpecialRecommend(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<SelectedRecommendModel>>

    /**
     * Get featured books recommendations.
     *
     * @param section section id
     * @param offset first page is [0]
     * @param limit limit per page
     */
    @GET("v1/recommend.featured")
    fun getBoutique(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
        ): Single<List<SelectedRecommendModel>>

    /**
     * All four query values are non-null Ints, so every request carries them in parameter order,
     * for example hidden_book=0&section=1&offset=0&limit=10. The reply is a list of SelectedModel.
     */
    @GET("v1/recommend.rand_banner")
    fun getRandomBanners(
        @Query("hidden_book")
        hidden_book: Int,
        @Query("section")
        section: Int,
        @Query("offset")
        offset: Int,
        @Query("limit")
        limit: Int
    ): Single<List<SelectedModel>>


    /**
     * 新用户推荐
     *
     * @param section section id
     * @param new_user 是否要获取新用户推荐
     * @return [StoreRecommendModel]
     */
    @GET("v1/recommend.newUserIndex")
    fun getNewUserRecommend(
        @Query("section") section: Int,
        @Query("is_new_user") new_user: Int
    ): Single<List<StoreRecommendModel>>

    /**
     * offset and limit go straight into the query. The reply is wrapped in PaginationModel, so
     * paging information comes with the LimitedFreeBookModel items.
     */
    @GET("v1/recommend.freelist")
    fun getLimitedFreeBooks(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<PaginationModel<LimitedFreeBookModel>>

    /**
     * limit and chapterLimit are nullable. Passing null for limit sends only app_page, book_id,
     * offset and, if given, chapter_limit.
     */
    @GET("v1/recommend.get_with_content")
    fun getEndPageBooks(
        @Query("app_page") appPage: String,
        @Query("book_id") bookId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int?,
        @Query("chapter_limit") chapterLimit: Int?
    ): Single<EndPageBookModel>


    // === store list

    // --- for all store

    /**
     * get new books
     *
     * @return [StoreRecommendModel]
     */
    @GET("v1/new_book.index")
    fun getNewBookIndex(@Query("section") section: Int): Single<List<StoreRecommendModel>>

    // --- for store navigation

    /** get navigation list */
    @GET("v1/index.navigation")
    fun getStoreNavigation(@Query("section_id") sectionId: Int): Single<List<StoreNavigationModel>>

    /**
     * get item detail recommendations/more
     *
     * @param id item id
     * @param section section id
     * @return [SubRecommendModel]
     */
    @GET("/v1/item_recommend.index")
    fun getItemRecommend(
        @Query("id") id: Int,
        @Query("section") section: Int
    ): Single<SubRecommendModel>

    /**
     * channelId is a String here but an Int in getStoreBanner. Callers holding one form must
     * convert before calling the other.
     */
    @GET("v1/channel.index")
    fun getExclusiveRecommend(
        @Query("channel_id") channelId: String,
        @Query("section") section: Int
    ): Single<SubRecommendModel>

    /**
     * get genre list base on section
     *
     * @param sectionId section id
     * @return [GenreModel]
     */
    @GET("v1/book.classlist")
    fun getGenres(@Query("section_id") sectionId: Int): Single<List<GenreModel>>

    /**
     * get rank names base on section
     *
     * @param sectionId section id
     * @return [RankNameModel]
     */
    @GET("v1/rank.name")
    fun getRankNames(@Query("section_id") sectionId: Int): Single<List<RankNameModel>>

    /**
     * Get ranked book list.
     *
     * @param rankId rank id
     * @return [RankBookModel]
     */
    @GET("v1/rank.list")
    fun getRankingList(@Query("type") rankId: String, @Query("section") section: Int): Single<List<RankBookModel>>

    /**
     * Query book list.
     *
     * @param offset first page is [0]
     * @param limit limit per page
     * @return [SearchBookModel]
     */
    @GET("v1/book.list")
    fun getGenreList(
        @Query("class_type") tagId: String,
        @Query("target_class_id") classId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("section_id") section_id: Int,
        @Query("status") type: Int?,
        @Query("order") order: Int?
    ): Single<PaginationModel<SearchBookModel>>

    /**
     * Both query values are required Ints, for example section=1&channel_id=4. The result is a
     * plain list of BannerModel with no paging wrapper.
     */
    @GET("v1/banner.indexV2")
    fun getStoreBanner(
        @Query("section") section: Int,
        @Query("channel_id") channelId: Int
    ): Single<List<BannerModel>>

    /**
     * get top rankings book list
     *
     * @param section section id
     * @param offset paging offset
     * @param limit limit per page
     * @return [TopRankingModel]
     */
    @GET("v1/rank.toplist")
    fun getTopRankings(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("show_limit") showLimit: Int
    ): Single<List<TopRankingModel>>

    // === --- for store rank

        /**
         * for store rank. 排行榜
         */
        @GET("v1/bookRank.list")
        fun getRankingType(
            @Query("section") section: Int
        ): Single<RankingTabListModel>

        /**
         * for store rank. 排行榜book详情
         */
        @GET("v1/bookRank.book_list")
        fun getBookRankBooks(
            @Query("rank_type_id") rankTypeId: Int?,
            @Query("rank_id") rankId: String,
            @Query("section") section: Int,
            @Query("limit") limit: Int,
            @Query("page") page: Int,
        ): Single<RankingBookListModel>

        /**
         * for store bookrank2. 书籍排行榜列表
         */
        @GET("v1/bookRank2.list")
        fun getBookRank2List(
            @Query("section") section: Int
        ): Single<RankingTabListModel>

        /**
         * for store rank. 排行榜book详情
         */
        @GET("v1/bookRank2.book_list")
        fun getBookRank2Books(
            @Query("rank_id") rankId: String,
            @Query("section") section: Int,
            @Query("limit") limit: Int,
            @Query("page") page: Int,
        ): Single<RankingBookListModel>

    /**
     * Reads the discover tab's channel list for one section. Its channel ids are sent back as the
     * String channelId of getChannelMoreRecommend.
     */
    @GET("v1/index.channelList")
    fun getDiscoverChannelList(
        @Query("section") section: Int
    ): Single<DiscoverChannelListModel>

    /**
     * Pages one channel's updated books with offset and limit. The trailing comma after channelId
     * is allowed in Kotlin and has no effect on the request.
     */
    @GET("v1/index.updateBookList")
    fun getChannelMoreRecommend(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("channel_id") channelId: String,
    ): Single<UpdateBookListModel>

    /**
     * for search
     */

    @GET("v1/search.same_author")
    fun getSameAuthorBooks(
        @Query("book_id") book_id: Int,
        @Query("is_get_current_book") is_get_current_book: Int
    ): Single<List<SearchBookModel>>

    /**
     * The new form sends only book_id and reads a SameAuthorBooksModel. getSameAuthorBooks above
     * also sends is_get_current_book and reads a bare list of SearchBookModel.
     */
    @GET("v1/search.same_author_new")
    fun getSameAuthorBooksNew(
        @Query("book_id") book_id: Int,
    ): Single<SameAuthorBooksModel>


    /**
     * Sends book_id and limit and reads RecentCollectModel, the same reply type as
     * getBookshelfNewestRecommend.
     */
    @GET("v1/book.similar_hot_unread")
    fun getSimilarHotUnreadBooks(
        @Query("book_id") book_id: Int,
        @Query("limit") limit: Int
    ): Single<RecentCollectModel>

    /**
     * Sends a whole SearchModel as the body. getSearchFilters posts the same model type to
     * search.filters, so one filled-in model can drive both the results and the filter panel.
     */
    @POST("v1/search.multi")
    fun searchMulti(@Body searchModel: SearchModel): Single<PaginationModel<SearchBookModel>>

    /**
     * get search's filter information
     */
    @POST("v1/search.filters")
    fun getSearchFilters(@Body searchModel: SearchModel): Single<SearchFilterModel>

    /**
     * get search's hot keywords
     */
    @GET("v1/search.hot_keyword")
    fun getSearchHotKeywords(@Query("section") section: Int): Single<Array<String>>

    /**
     * Sends a SearchByBookNameModel body and reads the same PaginationModel<SearchBookModel> as
     * searchMulti and searchBookTags. All three result types can share one list adapter.
     */
    @POST("v1/search.book_name")
    fun searchBookName(@Body searchByBookNameModel: SearchByBookNameModel): Single<PaginationModel<SearchBookModel>>

    /**
     * get search placeholder list
     */
    @GET("v1/search.placeholder_list")
    fun getSearchPlaceholders(
        @Query("section") section: Int,
        @Query("num") num: Int
    ): Single<PlaceholderListModel>

    /**
     * get hot search words
     */
    @GET("v1/hotsearch.words")
    fun getHotSearchWords(): Single<SearchHotModel>


    /**
     * get hot search books/novels
     */
    @GET("v1/hotsearch.book")
    fun getHotSearchBooks(@Query("section") section: Int?): Single<SearchHotBookModel>

    /**
     * search books by tags
     */
    @POST("v1/search.book_tags")
    fun searchBookTags(@Body tagsSearchModel: TagsSearchModel): Single<PaginationModel<SearchBookModel>>

    /**
     * get search result
     *
     * @return [SearchBookModel]
     */
    @GET("v1/search.tag_group")
    fun searchTagGroup(
        @Query("group_id") tag: String,
        @Query("offset") position: Int,
        @Query("limit") limit: Int,
        @Query("section") section: Int
    ): Single<PaginationModel<SearchBookModel>>


    // === store end

    // === recommend

    /** Get book page recommendations */
    @GET("v1/recommend.get")
    fun getRecommend(
        @Query("app_page") appPage: String,
        @Query("section") section: Int,
        @Query("num") limit: Int?
    ): Single<RecommendModel>

    /** Get book page recommendations */
    @GET("v1/recommend.get")
    fun getRecommend2(
        @Query("app_page") appPage: String,
        @Query("section") section: Int,
        @Query("num") limit: Int?
    ): Single<Recommend2Model>

    /**
     * 首页快速入口
     *
     * @return [ActQuickMapModel]
     */
    @GET("v1/index.quickentry")
    fun getActQuick(): Single<ActQuickMapModel>

    // === recommend end

    // === book

    /** User preference books on book detail page */
    @GET("v1/chapter.user_preference_books")
    fun getUserPreferenceBooks(
        @Query("book_id") book_id: Int,
        @Query("recommend_book") recommend: Int
    ): Single<BookRecommendModel>

    /** 今日必推-推荐book */
    @GET("/v1/user.preference_book")
    fun getPreferenceBook(@Query("book_id") book_id: Int): Single<BookDetailTodayBookModel>

    /**
     * get book detail data
     *
     * @param bookId book id
     */
    @GET("v1/book.show")
    fun getBook(@Query("book_id") bookId: Int): Single<BookModel>

    /** get book extension info */
    @GET("v1/book.extention")
    fun getBookExtension(@Query("book_id") bookId: Int): Single<CheckNewBookModel>

    /**
     * Sends only book_id and reads BookEndRelationModel.
     */
    @GET("v1/book.end_relation")
    fun getBookEndRelation(@Query("book_id") bookId: Int): Single<BookEndRelationModel>

    /**
     * Reads a list of TortBookInfoModel for one book. An empty list is a normal reply that the
     * caller must handle.
     */
    @GET("v1/report.tortBookUrl")
    fun getTortBookInfo(@Query("book_id") bookId: Int): Single<List<TortBookInfoModel>>

    /** get guess-you-like books */
    @GET("v1/index.guessyoulike")
    fun getStoreMoreRecommend(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("channel_id") channelId: String
    ): Single<List<BookModel>>

    /**
     * Sends the ids inside a BookBatchModel body rather than as repeated query values. The reply
     * is a list of BookModel.
     */
    @POST("v1/book.batch")
    fun getBooksBatch(@Body bookBatchModel: BookBatchModel): Single<List<BookModel>>

    /**
     * The three Ints are posted as form fields, for example
     * score_target=10&translation_quality=4&story_development=5. No book id is sent. getUserScore
     * reads the stored scores back by book_id.
     */
    @FormUrlEncoded
    @POST("v1/score.post")
    fun postScore(
        @Field("score_target") scoreTarget: Int,
        @Field("translation_quality") translationQuality: Int,
        @Field("story_development") storyDevelopment: Int
    ): Single<MessageModel>

    /**
     * Reads the user's ScoreModel for one book through its book_id query.
     */
    @GET("v1/book.user_score")
    fun getUserScore(@Query("book_id") bookId: Int): Single<ScoreModel>

    /**
     * get book chapter lists
     *
     * @param bookId book id
     */
    @GET("v1/book/{book_id}/simple_chapters")
    fun getSimpleChapterCatalog(
        @Path("book_id") bookId: Int,
        @Query("sort") sort: Int,
        @Query("spread_shield") spreadShield: Boolean?
    ): Single<SimpleBookCatalogModel>

    /**
     * 书籍详情页扩增推荐
     *
     * @param info_id item id
     * @param section section id
     */
    @GET("v1/recommend.get_more")
    fun getStoreRecommend(
        @Query("tj_id") info_id: String,
        @Query("section") section: Int,
        @Query("is_only_current") info_type: Int
    ): Single<StoreRecommendModel>

    /**
     * All five query values are required, and the path starts with a slash, so it resolves against
     * the host root. The reply is a single StoreRecommendModel that replaces one recommendation
     * position.
     */
    @GET("/v1/recommend.posRefresh")
    fun refreshRecommendPosition(
        @Query("pos_name") posName: String,
        @Query("section") section: Int,
        @Query("show_type") showType: String,
        @Query("show_num") showNum: Int,
        @Query("channel_id") channelId: String
    ): Single<StoreRecommendModel>

    /**
     * Sends author_user_id and reads AuthorFollowStatusModel, which carries the follow state that
     * followAuthor changes.
     */
    @GET("v1/author.home")
    fun getAuthorHome(
        @Query("author_user_id") authorUserId: Int
    ): Single<AuthorFollowStatusModel>

    /**
     * Pages the user's followed authors with offset and limit into FollowedAuthorsModel.
     */
    @GET("v1/user.follow_author_list")
    fun getFollowedAuthors(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<FollowedAuthorsModel>

    /**
     * Although a GET, this call changes state: status carries the follow or unfollow value as an
     * Int, for example author_user_id=9&status=1.
     */
    @GET("v1/user.follow_author")
    fun followAuthor(
        @Query("author_user_id") authorUserId: Int,
        @Query("status") status: Int
    ): Single<MessageModel>

    /**
     * Posts book_id, chapter_id and a String type as form fields and reads a MessageModel.
     */
    @FormUrlEncoded
    @POST("v1/report.book_content")
    fun reportBookContent(
        @Field("book_id") bookId: Int,
        @Field("chapter_id") chapterId: Int,
        @Field("type") type: String
    ): Single<MessageModel>

    /**
     * store book detail suggest
     *
     * @param bookId book id
     * @param limit like item counts
     */
    @GET("v1/book.hot_list")
    fun getBookHotList(
        @Query("book_id") bookId: Int,
        @Query("limit") limit: Int?
    ): Single<RecommendModel>


    /**
     * Sends a numeric next_id cursor rather than an offset, for example id=3&limit=10&next_id=0.
     * The path starts with a slash, so it ignores the base URL path.
     */
    @GET("/v1/recommend.discoun_book")
    fun getDiscountBooks(
        @Query("id") id: Int,
        @Query("limit") limit: Int,
        @Query("next_id") nextId: Int
    ): Single<StoreRecommendModel>

    /**
     * Leading-slash path. It sends book_id and limit and reads FanRanksListModel.
     */
    @GET("/v1/reward.ranking")
    fun getRewardRanking(
        @Query("book_id") bookId: Int,
        @Query("limit") limit: Int
    ): Single<FanRanksListModel>

    /**
     * @param bookId book id
     * @return [RewardTopThreeModel]
     */
    @GET("/v1/reward.reward_rank")
    fun getRewardTopThree(@Query("book_id") bookId: Int): Single<RewardTopThreeModel>

    /**
     * get user reward details
     *
     * @param offset first page is [0]
     * @param limit limit per page
     * @return [RewardDetailModel]
     */
    @GET("v1/user.reward")
    fun getRewardLog(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<List<RewardDetailModel>>

    /**
     * isHtml is an Int flag, and limit comes before offset in the query, for example
     * book_id=5&is_html=1&limit=20&offset=0. The reply is a plain list of BookRewardModel.
     */
    @GET("/v1/reward.history")
    fun getRewardHistory(
        @Query("book_id") bookId: Int,
        @Query("is_html") isHtml: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<List<BookRewardModel>>

    /**
     * get cost list
     *
     * @param offset first page is [0]
     * @param limit limit per page
     * @return [CostBookModel]
     */
    @GET("v1/user.cost_list")
    fun getCostBooks(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<List<CostBookModel>>

    /**
     * Pages one book's cost entries, for example book_id=5&offset=0&limit=20. It pairs with
     * getCostBooks, which lists the books themselves.
     */
    @GET("v1/user.cost_detail")
    fun getCostDetail(
        @Query("book_id") bookId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<List<CostDetailModel>>

    /**
     * rewardBook2 and rewardBook2Raw send the identical form request. This one converts the reply
     * into MessageModel, while the raw form leaves it typed Any for callers that read the body
     * differently.
     */
    @FormUrlEncoded
    @POST("v1/book.reward2")
    fun rewardBook2(
        @Field("book_id") bookId: Int,
        @Field("prize_id") prizeId: Int,
    ): Single<MessageModel>

    /**
     * Same request as rewardBook2, but the reply is typed Any, so its structure is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("v1/book.reward2")
    fun rewardBook2Raw(
        @Field("book_id") bookId: Int,
        @Field("prize_id") prizeId: Int,
    ): Single<Any>

    /**
     * Posts book_id, pack_prize_id and reward_num. packCount becomes reward_num, so an argument of
     * 3 posts reward_num=3.
     */
    @FormUrlEncoded
    @POST("v1/book.rewardPrizeToBookByPack")
    fun rewardBookByPack(
        @Field("book_id") bookId: Int,
        @Field("pack_prize_id") packId: Int,
        @Field("reward_num") packCount: Int
    ): Single<MessageModel>

    /**
     * batch subscription book id lists
     *
     * @return [BatchSubscribeCountModel]
     */
    @GET("v1/chapter.batch_list")
    fun getBatchSubscribeCount(): Single<BatchSubscribeCountModel>

    /**
     * @param bookId book id
     * @param batchId  batch id
     * @param offset book offset
     * @return [BatchSubscribeDetailModel]
     */
    @GET("v1/user.batch_detail")
    fun getBatchSubscribeDetails(
        @Query("book_id") bookId: Int,
        @Query("parent_id") batchId: Int,
        @Query("offset") offset: Int
    ): Single<List<BatchSubscribeDetailModel>>

    /**
     * voteBook and voteBook2 send the same two form fields, book_id and vote_num. Only voteBook2
     * converts the reply into MessageModel.
     */
    @FormUrlEncoded
    @POST("v1/book.vote")
    fun voteBook(
        @Field("book_id")
        bookId: Int,
        @Field("vote_num")
        voteNum: Int
    ): Single<Any>

    /**
     * Same fields as voteBook, sent to book.vote2, with the reply read as MessageModel.
     */
    @FormUrlEncoded
    @POST("v1/book.vote2")
    fun voteBook2(
        @Field("book_id")
        bookId: Int,
        @Field("vote_num")
        voteNum: Int
    ): Single<MessageModel>

    /**
     * The same ChapterBatchModel type is posted here to chapter.batch_tips for a
     * BatchSubscribeInfoModel, and to chapter.batch2 by batchSubscribeChapters and
     * subscribeChapters to perform the subscription.
     */
    @POST("v1/chapter.batch_tips")
    fun getBatchSubscribeInfo(@Body chapterBatchModel: ChapterBatchModel): Single<BatchSubscribeInfoModel>

    /**
     * The reply is typed Any, so a caller learns only success or failure. Refreshed balance or
     * chapter state has to be read through other calls such as getBalance or getBookSubscription.
     */
    @POST("v1/chapter.batch2")
    fun batchSubscribeChapters(@Body chapterBatchModel: ChapterBatchModel): Single<Any>

    /** The reader's subscribe dialog's name for batchSubscribeChapters. */
    @POST("v1/chapter.batch2")
    fun subscribeChapters(@Body chapterBatchModel: ChapterBatchModel): Single<Any>

    /**
     * batch and beginChapterId default to null, and null fields are left out. A call with only
     * bookId = 5 and chapterNum = 10 posts book_id=5&chapter_num=10.
     */
    @FormUrlEncoded
    @POST("v1/chapter.batch3")
    fun payBookSubscription(
        @Field("book_id")
        bookId: Int,
        @Field("chapter_num")
        chapterNum: Int,
        @Field("batch")
        batch: Int? = null,
        @Field("begin_chapter_id")
        beginChapterId: Int? = null
    ): Single<Any>

    /**
     * report book click event
     */
    @POST("v1/cr/report/bookClick")
    fun reportBookClick(@Body params: Map<String, String>): io.reactivex.Completable

    /**
     * report book show event
     */
    @POST("v1/cr/report/bookShow")
    fun reportBookShow(@Body params: Map<String, String>): io.reactivex.Completable

    // === book end


    // === read

    /**
     * get book subscription info
     *
     * @param bookId book id
     * @return [BookSubscriptionModel]
     */
    @GET("v1/chapter.ordered")
    fun getBookSubscription(
        @Query("book_id") bookId: Int,
        @Query("spread_shield") spreadShield: Boolean?
    ): Single<BookSubscriptionModel>

    /**
     * @param bookId book id
     * @param batchChapterId batchChapterId
     * @return [ChapterDownloadListModel]
     */
    @FormUrlEncoded
    @POST("v1/chapter.download_batch_list")
    fun getChapterDownloadList(
        @Field("book_id") bookId: Int,
        @Field("begin_chapter_id") batchChapterId: Int?
    ): Single<ChapterDownloadListModel>

    /**
     * Leading-slash path. The reply is a bare map of String keys to Int values rather than a
     * model, so the caller looks up the keys it needs.
     */
    @GET("/v1/comment.whatParagraph")
    fun getCommentParagraph(
        @Query("comment_target") commentTarget: Int,
        @Query("chapter_id") chapterId: Int
    ): Single<Map<String, Int>>

    /**
     * Posts a ReadLogModel body. getReadLog reads the same model type back for one book_id, so a
     * saved record can be compared with a fetched one.
     */
    @POST("v1/readlog.save")
    fun postReadLog(@Body readLogModel: ReadLogModel): Single<Any>

    /**
     * Reads one book's stored ReadLogModel through its book_id query.
     */
    @GET("v1/readlog.get")
    fun getReadLog(@Query("book_id") bookId: Int): Single<ReadLogModel>

    /**
     * next_offset is a String cursor, and null leaves it out, which the caller can use for the
     * first page. section is marked encoded, so Retrofit inserts it verbatim, and any reserved
     * characters must be escaped by the caller beforehand.
     */
    @GET("v1/readlog.pull")
    fun pullReadLog(
        @Query("next_offset") next_offset: String?,
        @Query("limit") limit: Int,
        @Query("section", encoded = true) sectionId: String?
    ): Single<PaginationModel<ReadLogItemModel>>

    /**
     * Posts a HistoryCloudSave body to the batch save path and reads a MessageModel.
     */
    @POST("v1/readlog.batchsave")
    fun saveBookHistory(@Body historyCloudSave: HistoryCloudSave): Single<MessageModel>

    /**
     * Posts a HistoryCloudDelete body to readlog.delete, the counterpart of saveBookHistory.
     */
    @POST("v1/readlog.delete")
    fun deleteBookHistory(@Body historyCloudDelete: HistoryCloudDelete): Single<MessageModel>


    // === bookshelf

    /**
     * 检查书籍是否在书架中
     */
    @POST("v1/bookshelf.checkExists")
    fun checkBookshelfExists(@Body params: Map<String, Array<String>>): Single<Map<String, List<String>>>

    /**
     * @param section section id
     * @return [ShelfGradeBookModel]
     */
    @GET("v1/bookshelf.gradeBook")
    fun shelfGradeBook(@Query("section") section: Int): Single<Map<String, List<ShelfGradeBookModel>>>

    /**
     * Posts book_id and section as form fields to record a dislike for a graded shelf
     * recommendation, such as those returned by shelfGradeBook.
     */
    @FormUrlEncoded
    @POST("v1/bookshelf.gradeDislike")
    fun markUnlikeRecommendBook(
        @Field("book_id") bookId: Int,
        @Field("section") section: Int
    ): Single<MessageModel>

    /**
     * Sends one section and reads RecentCollectModel, the same type as getSimilarHotUnreadBooks.
     */
    @GET("v1/bookshelf.bookShelfNewestRecommend")
    fun getBookshelfNewestRecommend(@Query("section") section: Int): Single<RecentCollectModel>

    /**
     * Although a GET, this writes a shelf item. order and orderFile are Floats and are formatted
     * with toString, so 2f is sent as order=2.0 and 1.5f as order=1.5. parentTid is a required
     * String.
     */
    @GET("v1/bookshelf.save")
    fun saveBookshelfItem(
        @Query("tid") tid: Int,
        @Query("status") status: Int,
        @Query("top") top: Int,
        @Query("order") order: Float,
        @Query("order_file") orderFile: Float,
        @Query("parent_tid") parentTid: String
    ): Single<MessageModel>

    // === bookshelf end

    // === reader

    /** 获取书籍的限免信息 */
    @GET("v1/book.free_info")
    fun getBookFreeInfo(@Query("book_id") bookId: Int): Single<BookFreeInfoModel>

    /**
     * No parameters. The reply is read into RetainPaymentModel.
     */
    @GET("v1/charge.toStayPopup")
    fun getStayPopup(): Single<RetainPaymentModel>

    /**
     * Sends book_id and chapter_id and reads ChapterAuthorWordModel.
     */
    @GET("v1/chapter.info")
    fun getChapterInfo(
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int
    ): Single<ChapterAuthorWordModel>

    /**
     * The relative path v1/v2/comment.chapterCommentData is appended to the base URL path as
     * written. It sends book_id and chapter_id and reads ChapterCommentDataModel.
     */
    @GET("v1/v2/comment.chapterCommentData")
    fun getChapterCommentData(
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int
    ): Single<ChapterCommentDataModel>

    /**
     * 获取章节内容
     */
    @GET("v1/chapter/{book_id}/{chapter_id}")
    fun getChapterDetail(
        @Path("book_id") bookId: Int,
        @Path("chapter_id") chapterId: Int,
        @Query("auto_subscribe") autoSubscribe: Int
    ): Single<ChapterDetailModel>

    /**
     * 阅读器2.0
     */
    @GET("v1/chapter2/{book_id}/{chapter_id}")
    fun getChapterDetailV2(
        @Path("book_id") bookId: Int,
        @Path("chapter_id") chapterId: Int,
        @Query("auto_subscribe") autoSubscribe: Int,
        @Query("is_preview_content") isPreviewContent: Int
    ): Single<ChapterDetailNewModel>

    /**
     * 购买选项 tips
     */
    @GET("v1/chapter.subscribe_tips2")
    fun getBookSubscriptionInfo(
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int,
        @Query("spread_shield") spreadShield: Boolean?
    ): Single<ChapterSubscribeInfoModel>

    /**
     * 批量章节tips
     */
    @FormUrlEncoded
    @POST("v1/chapter.download_batch_tips")
    fun getChapterDownloadTips(@Field("book_id") book_id: Int): Single<TipsChapterDownloadModel>

    /**
     * 系统开关
     */
    @GET("v1/version.system_switch")
    fun getSystemSwitch(): Single<ReaderWelfareCenterModel>

    /**
     * 获取连续签到内容
     */
    @GET("v1/sign.continued_list")
    fun getSignList(): Single<WelfareSignModel>

    /**
     * 签到 dialog 接口
     */
    @GET("v1/sign.continued2")
    fun getContinuedSignDialog(
        @Query("section") section: Int,
        @Query("ads") ads: Int
    ): Single<DialogRecommendModel>


    // === reader end

    // === preference

    /** 获取偏好设置列表 */
    @GET("/v1/user.preference_list")
    fun getPreferenceList(
        @Query("section") section: Int,
        @Query("select_type") select_type: Int
    ): Single<PreferenceModel>

    /** 获取所选偏好对应的书籍列表 */
    @GET("v1/user.readingPreferenceBookList")
    fun getReadingPreferenceBooks(
        @Query("section_id") section: Int,
        @Query("page") page: Int,
        @Query("like_book_page") like_book_pagination: Int,
        @Query("other_book_page") other_book_pagination: Int,
        @Query("current_class[]") tags_id_list: IntArray
    ): Single<PreferenceBookListModel>

    /**
     * Posts a PrefersModel to user.preference_save. saveUserPreference posts a different model,
     * SavePreferModel, to recommend.saveUserPref, so callers must pick the endpoint that matches
     * the model they hold.
     */
    @POST("v1/user.preference_save")
    fun savePreferences(@Body prefersModel: PrefersModel): Single<MessageModel>

    /**
     * Posts a SavePreferModel body and reads a MessageModel.
     */
    @POST("v1/recommend.saveUserPref")
    fun saveUserPreference(@Body savePreferModel: SavePreferModel): Single<MessageModel>

    // === preference end

    // === user

    @GET("v1/user.premium")
    fun getPremiumLog(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<List<PremiumModel>>

    /**
     * getPremiumLog, getOldPremiumLog and getDedicatedPremium share the offset and limit query and
     * the List<PremiumModel> reply, differing only in path.
     */
    @GET("v1/user.premium_more")
    fun getOldPremiumLog(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<List<PremiumModel>>

    /**
     * Same query and reply shape as getPremiumLog, read from user.premium_dedicated.
     */
    @GET("v1/user.premium_dedicated")
    fun getDedicatedPremium(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<List<PremiumModel>>

    /**
     * getBalance and fetchBalance send the identical GET and both convert to BalanceModel, so each
     * call is a separate request.
     */
    @GET("v1/user.surplus")
    fun getBalance(): Single<BalanceModel>

    /** The balance refresh's name for getBalance. */
    @GET("v1/user.surplus")
    fun fetchBalance(): Single<BalanceModel>

    /**
     * No parameters. The reply is read into DiscountReductionInfoModel.
     */
    @GET("v1/user.cost_reduction")
    fun getCostReduction(): Single<DiscountReductionInfoModel>

    /**
     * read feed back list
     *
     * @param offset first page is [0]
     * @param limit limit per page
     * @return [UserFeedModel]
     */
    @GET("v1/feedback.my_feedback_list")
    fun getMyFeedbackList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<UserFeedModel>>

    /**
     * feed_id selects one feedback thread, and the reply is a list of FeedDetailModel entries.
     */
    @GET("v1/feedback.detail")
    fun getFeedbackDetail(@Query("feed_id") feedId: Int): Single<List<FeedDetailModel>>

    /**
     * Multipart request. feed_content is sent as the given RequestBody, while the Int and String
     * parts are turned into parts by the registered converter. Each element of images is added as
     * its own part, so an empty list adds none.
     */
    @Multipart
    @POST("v1/feedback.add")
    fun addFeedback(
        @Part("feed_content") feedContent: RequestBody,
        @Part("parent_id") parentId: Int,
        @Part("feed_class") feedClass: Int,
        @Part("system") system: String,
        @Part images: List<MultipartBody.Part>
    ): Single<MessageModel>

    /**
     * Posts the caller's map as a converted body. The key names are chosen by the caller, not by
     * this interface.
     */
    @POST("v1/feedback.add_chapter_error")
    fun addChapterErrorFeedback(@Body params: Map<String, String>): Single<MessageModel>

    /**
     * No parameters. The reply is a list of MotionMenuModel.
     */
    @GET("v1/user.userCenterMotionMenu")
    fun getUserCenterMotionMenu(): Single<List<MotionMenuModel>>

    /**
     * offset is a nullable String cursor, and null leaves it out. section is marked encoded, so
     * its value goes into the URL unchanged and must already be escaped.
     */
    @GET("v1/bookshelf.lists")
    fun getBookshelfLists(
        @Query("offset") offset: String?,
        @Query("limit") limit: Int,
        @Query("mode") mode: Int,
        @Query("section", encoded = true) sectionId: String?
    ): Single<BookShelfPullDataModel>

    // Same endpoint as syncBookshelf, response body ignored
    @POST("v1/bookshelf.sync")
    fun syncBookshelfAck(@Body body: RequestBody): Single<Any>

    @GET("v1/bookshelf.pull")
    fun getShelf(
        @Query("mode") mode: Int,
        @Query("section", encoded = true) section: String?
    ): Single<ResponseBody>

    /**
     * The caller builds the RequestBody, including its media type, so this interface fixes neither
     * wire format of the shelf sync. The reply comes back raw, as in getShelf.
     */
    @POST("v1/bookshelf.sync")
    fun syncBookshelf(@Body body: RequestBody): Single<ResponseBody>

    /**
     * fMMigrationData and userMigrationData are parameterless GETs that each read a MessageModel.
     */
    @GET("v1/user.syncFMBookData")
    fun fMMigrationData(): Single<MessageModel>

    /**
     * Same shape as fMMigrationData, sent to user.syncCostData.
     */
    @GET("v1/user.syncCostData")
    fun userMigrationData(): Single<MessageModel>

    /**
     * saveShelf and deleteShelf post caller-built maps to the shelf paths, and both leave the
     * reply typed Any.
     */
    @POST("v1/shelf.save")
    fun saveShelf(@Body params: Map<String, String>): Single<Any>

    /**
     * Posts the caller's map to shelf.delete, with the reply typed Any.
     */
    @POST("v1/shelf.delete")
    fun deleteShelf(@Body params: Map<String, String>): Single<Any>

    /**
     * Posts a ShelfSyncModel and reads a list of CloudShelfModel. pushCloudShelf sends the
     * identical request but leaves the reply typed Any.
     */
    @POST("v1/shelf.sync")
    fun pullCloudShelf(@Body shelfSyncModel: ShelfSyncModel): Single<List<CloudShelfModel>>

    // Same endpoint as syncShelf, response body ignored
    @POST("v1/shelf.sync")
    fun pushCloudShelf(@Body shelfSyncModel: ShelfSyncModel): Single<Any>

    /**
     * delete book in bookshelf
     *
     * @param audioCollectionSyncModel AudioCollectionSyncModel
     * @return message
     */
    @POST("v1/bookshelf.batchDel")
    fun deleteBookshelfBatch(@Body audioCollectionSyncModel: AudioCollectionSyncModel): Single<MessageModel>

    /**
     * 拉黑用户
     *
     * @param shield_user_id blocked user's id
     */
    @FormUrlEncoded
    @POST("v1/user.block")
    fun blockUser(@Field("block_user_id") shield_user_id: String): Single<MessageModel>

    /**
     * No parameters. The reply is read into ShieldListModel.
     */
    @GET("v1/complaint.user_shield_list")
    fun getUserShieldList(): Single<ShieldListModel>

    /**
     * saveCommentComplaint and submitChapterComplaint both read ComplaintChapterModel. The first
     * targets a comment_id, the second a book_id and chapter_id pair.
     */
    @FormUrlEncoded
    @POST("v1/comment.complaint_save")
    fun saveCommentComplaint(
        @Field("comment_id") commentId: Int,
        @Field("complaint_type") complaint_type: Int
    ): Single<ComplaintChapterModel>

    /**
     * Posts book_id, chapter_id and complaint_type as form fields.
     */
    @FormUrlEncoded
    @POST("v1/complaint.submit_save")
    fun submitChapterComplaint(
        @Field("book_id") bookId: Int,
        @Field("chapter_id") chapterId: Int,
        @Field("complaint_type") complaintType: Int
    ): Single<ComplaintChapterModel>

    /**
     * pageUrl and part are nullable, and a null one is left out of the multipart body. A call with
     * both null sends only the content part.
     */
    @Multipart
    @POST("v1/report.error_submit")
    fun reportWebError(
        @Part("content") requestBody: RequestBody,
        @Part("page_url") pageUrl: String?,
        @Part part: MultipartBody.Part?
    ): Single<MessageModel>

    /**
     * The form key new-device-uuid keeps its hyphens exactly as written. The path starts with a
     * slash, so it resolves against the host root.
     */
    @FormUrlEncoded
    @POST("/v1/user.bind_device_number")
    fun bindDeviceNumber(@Field("new-device-uuid") newDeviceUuid: String): Single<BindDeviceModel>

    /**
     * The Completable completes on a 2xx reply and discards the body. A failing status arrives as
     * onError instead.
     */
    @FormUrlEncoded
    @POST("v1/user.upExtend")
    fun updateUserExtend(@Field("user_length") userLength: Int): io.reactivex.Completable

    /**
     * change user nickname
     *
     * @param nick new nickname
     */
    @FormUrlEncoded
    @POST("v1/user.nick")
    fun setNickname(@Field("nickname") nick: String): Single<Any>

    @Multipart
    @POST("v1/user.upload_avatar")
    fun uploadAvatar(@Part image: MultipartBody.Part): Single<UploadAvatarModel>

    /**
     * 设置密码
     *
     * @param passwordModel [PasswordModel]
     */
    @POST("v1/user.setpass")
    fun setPassword(@Body passwordModel: PasswordModel): Single<AuthModel>

    /**
     * 重置密码
     *
     * @param passwordModel [PasswordModel]
     */
    @POST("v1/user.resetpass")
    fun resetPassword(@Body passwordModel: PasswordModel): Single<Any>

    /**
     * getUserCenterBadge, getUserCenterBadgeV3 and getTaskRedDot read the same UserBadgeModel from
     * three paths, so one badge renderer can take any of their results.
     */
    @GET("v1/notification.usercenter")
    fun getUserCenterBadge(): Single<UserBadgeModel>

    /**
     * Same reply type as getUserCenterBadge, read from the V3 path.
     */
    @GET("v1/notification.usercenterV3")
    fun getUserCenterBadgeV3(): Single<UserBadgeModel>

    /**
     * Same UserBadgeModel reply, read from notification.taskRedDot.
     */
    @GET("v1/notification.taskRedDot")
    fun getTaskRedDot(): Single<UserBadgeModel>

    /**
     * 我的-vip
     */
    @GET("v1/myvip.simple")
    fun getVipSimpleInfo(): Single<VIPInfoModel>

    /**
     * 我的-vip详情
     */
    @GET("v1/myvip.detail")
    fun getVipDetail(): Single<UserVipOwnerModel>

    /**
     * No parameters. The reply is a list of ThemeConfigModel.
     */
    @GET("v1/notification.background_icon")
    fun getBackgroundIcons(): Single<List<ThemeConfigModel>>

    // === user end

    // === proofread
    @GET("/v1/book.userProofread")
    fun getUserProofread(@Query("book_id") bookId: Int): Single<UserProofreadModel>

    /**
     * Leading-slash path. The reply is a bare String-to-Int map, like getCommentParagraph, rather
     * than a model.
     */
    @GET("/v1/chapter.chapterProofreadInfo")
    fun getChapterProofreadInfo(
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int,
    ): Single<Map<String, Int>>

    /**
     * what_paragraph narrows the list to one paragraph. limit comes before offset in the query,
     * for example what_paragraph=3&limit=10&offset=0.
     */
    @GET("/v1/chapter.chapterProofreadList")
    fun getChapterProofreadList(
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int,
        @Query("what_paragraph") whatParagraph: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Single<PaginationModel<ProofreadInfoModel>>

    /**
     * Posts the proofread entry id and a String type as form fields.
     */
    @FormUrlEncoded
    @POST("/v1/chapter.chapterProofreadVote")
    fun voteChapterProofread(
        @Field("id") id: Int,
        @Field("type") type: String
    ): Single<MessageModel>

    /**
     * Posts a ProofreadPostModel body to a leading-slash path and reads a MessageModel.
     */
    @POST("/v1/chapter.addChapterProofread")
    fun addChapterProofread(@Body model: ProofreadPostModel): Single<MessageModel>

    // === proofread end

    // === pay

    @GET("v1/order.latest_query")
    fun getLatestOrderQuery(@Query("channel_code") channelCode: String): Single<PaymentOrderModel>

    /**
     * vip products
     */
    @GET("v1/product.vip")
    fun getVipProducts(
        @Query("channel_code") channelCode: String,
        @Query("currency") currency: String
    ): Single<FuelPackageCardModel>

    /**
     * has discount products
     */
    @GET("v1/product.discount2")
    fun getDiscountProducts(
        @Query("channel_code") channelCode: String,
        @Query("currency") currency: String
    ): Single<DiscountProductModel>


    /**
     * get payment channel lists
     * */

    @GET("v1/channel.list")
    fun getPaymentChannels(): Single<PaymentChannelsModel>

    /**
     * The channel_pay_list and channel_pay_vip_list calls both send a caller-built query map and
     * read PaymentChannelsPayListModel.
     */
    @GET("v1/charge.channel_pay_list")
    fun getPaymentChannelsPayList(@QueryMap channelCode: Map<String, String>): Single<PaymentChannelsPayListModel>

    /**
     * Same query map and reply type as getPaymentChannelsPayList, read from the VIP pay list path.
     */
    @GET("v1/charge.channel_pay_vip_list")
    fun getChannelVipPayList(@QueryMap channelCode: Map<String, String>): Single<PaymentChannelsPayListModel>

    /**
     * Both query values are required Strings, so every request carries channel_code and
     * privilege_info.
     */
    @GET("v1/charge.vip_list")
    fun getVipChargeList(
        @Query("channel_code") channelCode: String,
        @Query("privilege_info") privilegeInfo: String
    ): Single<UserVIPInfoDetailModel>

    /**
     * Suspends until the reply arrives and returns PaymentOrderModel directly. A non-2xx status is
     * thrown as an HttpException instead of being delivered through a Single. Null bookId, opcId
     * or toStayRechargeId are left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/order.create")
    suspend fun awaitCreateOrder(
        @Field("product_id") productId: String,
        @Field("channel_code") channelCode: String,
        @Field("order_type") orderType: Int,
        @Field("book_id") bookId: String?,
        @Field("section") section: Int,
        @Field("payment_type") paymentType: String,
        @Field("country_code") countryCode: String,
        @Field("opc_id") opcId: Int?,
        @Field("to_stay_recharge_id") toStayRechargeId: Int?,
    ): PaymentOrderModel

    /**
     * Posts the same nine fields as awaitCreateOrder but returns a cold Single. With opcId and
     * toStayRechargeId null, only the other seven fields are sent.
     */
    @FormUrlEncoded
    @POST("v1/order.create")
    fun createOrder(
        @Field("product_id") productId: String,
        @Field("channel_code") channelCode: String,
        @Field("order_type") orderType: Int,
        @Field("book_id") bookId: String?,
        @Field("section") section: Int,
        @Field("payment_type") paymentType: String,
        @Field("country_code") countryCode: String,
        @Field("opc_id") opcId: Int?,
        @Field("to_stay_recharge_id") toStayRechargeId: Int?,
    ): Single<PaymentOrderModel>

    /** The purchase repository's name for createOrder. */
    @FormUrlEncoded
    @POST("v1/order.create")
    fun getPaymentOrder(
        @Field("product_id") productId: String,
        @Field("channel_code") channelCode: String,
        @Field("order_type") orderType: Int,
        @Field("book_id") bookId: String?,
        @Field("section") section: Int,
        @Field("payment_type") paymentType: String,
        @Field("country_code") countryCode: String,
        @Field("opc_id") opcId: Int?,
        @Field("to_stay_recharge_id") toStayRechargeId: Int?,
    ): Single<PaymentOrderModel>

    /**
     * wx pay
     */
    @POST("v1/charge.weixin")
    fun createWechatOrder(@Body orderModel: OrderModel): Single<WechatPayModel>

    /**
     * alipay
     */
    @POST("v1/charge.alipay")
    fun createAlipayOrder(@Body orderModel: OrderModel): Single<AliPayModel>

    /**
     * The charge and subscribe calls that follow each post a caller-built map as a converted body
     * and read RechargeSuccessModel. The map's keys are set by the caller.
     */
    @POST("v1/charge.google")
    fun chargeGoogle(@Body packageModel: Map<String, String>): Single<RechargeSuccessModel>

    /**
     * Same body and reply shape as chargeGoogle, sent to charge.huawei.
     */
    @POST("v1/charge.huawei")
    fun chargeHuawei(@Body signature: Map<String, String>): Single<RechargeSuccessModel>

    /**
     * Same body and reply shape as chargeGoogle, sent to the subscribe path.
     */
    @POST("v1/charge.google_subscribe")
    fun subscribeGoogle(@Body packageModel: Map<String, String>): Single<RechargeSuccessModel>

    /**
     * Same body and reply shape as subscribeGoogle, sent to google_subscribe2.
     */
    @POST("v1/charge.google_subscribe2")
    fun subscribeGoogle2(@Body packageModel: Map<String, String>): Single<RechargeSuccessModel>

    /**
     * Posts product_id and payment_id as form fields. The reply is typed Any, so only success or
     * failure is read.
     */
    @FormUrlEncoded
    @POST("v1/charge.paypal")
    fun chargePaypal(
        @Field("product_id") productID: String,
        @Field("payment_id") paymentID: String
    ): Single<Any>

    /**
     * @return [MonTicketModel]
     */

    @GET("v1/month_ticket.user_balance")
    fun getMonthTicketBalance(): Single<MonTicketModel>

    /**
     * No parameters. The reply is read into FuelPackageModel.
     */
    @GET("v1/fuel.info")
    fun getFuelInfo(): Single<FuelPackageModel>

    /**
     * Pages fuel log entries with offset and limit, and the reply is wrapped in PaginationModel.
     */
    @GET("v1/fuel.logs")
    fun getFuelLogs(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<PaginationModel<FuelLogItemModel>>

    /**
     * isGetRemainDays is an Int flag, for example list_type=a&is_get_remain_days=1.
     */
    @GET("v1/fuel.month_card")
    fun getMonthCardProducts(
        @Query("list_type") listType: String,
        @Query("is_get_remain_days") isGetRemainDays: Int
    ): Single<MonthCardProductModel>

    /**
     * Here book_id and vote_number are Strings, whereas voteBook takes Ints. Callers convert the
     * numbers to text before calling.
     */
    @FormUrlEncoded
    @POST("v1/month_ticket.vote")
    fun voteMonthTicket(
        @Field("book_id")
        bookId: String,
        @Field("vote_number")
        voteNumber: String
    ): Single<VoteMonTicketModel>


    /**
     * getProductInformation and getChapterChargeItem both send a caller-built query map and read
     * PurchaseProductModel.
     */
    @GET("v1/charge.info_by_product_id")
    fun getProductInformation(@QueryMap packageModel: Map<String, String>): Single<PurchaseProductModel>

    /**
     * Same query map and reply type as getProductInformation, read from charge.chapterItem.
     */
    @GET("v1/charge.chapterItem")
    fun getChapterChargeItem(@QueryMap packageModel: Map<String, String>): Single<PurchaseProductModel>

    /**
     * get recent charge information
     *
     * @param offset first page is [0]
     * @param limit limit per page
     * @return [PurchaseDetailModel]
     */
    @GET("v1/user.charge")
    fun getPurchaseDetail(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<PurchaseDetailModel>>


    /**
     * get recent income information
     *
     * @param offset first page is [0]
     * @param limit limit per page
     * @return [WalletDetailsModel]
     */
    @GET("v1/user.incomeList")
    fun getIncomeList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<WalletDetailsModel>>

    /**
     * Same offset and limit query and the same List<WalletDetailsModel> reply as getIncomeList,
     * read from user.goldlist.
     */
    @GET("v1/user.goldlist")
    fun getGoldList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<WalletDetailsModel>>

    /**
     * get pay list for charge page
     *
     * @return [PurchaseWithBannerModel]
     */
    @GET("v1/charge.list")
    fun getChargeList(@QueryMap packageModel: Map<String, String>): Single<PurchaseWithBannerModel>

    /**
     * Takes the same kind of query map as getChargeList but reads PurchaseWithVipModel instead of
     * PurchaseWithBannerModel.
     */
    @GET("v1/charge.chargeVipList")
    fun getChargeVipList(@QueryMap packageModel: Map<String, String>): Single<PurchaseWithVipModel>

    // === pay end

    // === message

    @FormUrlEncoded
    @POST("v1/user.password_check")
    fun checkPassword(@Field("password") password: String): Single<MessageModel>

    /**
     * get message lists
     *
     * @param offset data offset
     * @param limit message counts
     * @param is_html need transform html
     * @return [MessageDataModel]
     */
    @GET("v1/messagecenter.listByType")
    fun getMessagesByType(
        @Query("type") type: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("is_html")
        is_html: Int
    ): Single<MessageDataModel>

    /**
     * Posts a BatchMessageModel to delete message center items. Site messages use
     * DLBatchMessageModel with their own delete path.
     */
    @POST("v1/messagecenter.batchDelete")
    fun deleteMessages(@Body batchMessageModel: BatchMessageModel): Single<MessageModel>

    /**
     * Unlike getMessagesByType, this sends no type and reads a bare list of MessageListModel
     * rather than MessageDataModel.
     */
    @GET("v1/messagecenter.list")
    fun getMessages(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("is_html")
        is_html: Int
    ): Single<List<MessageListModel>>

    // === message end

    // === event

    @GET("v1/event.bookLastPageGetPremiumActivity")
    fun getBookLastPagePremiumActivity(@Query("book_id") bookId: Int): Single<DedicatedCouponInfoModel>

    /**
     * Posts event_id and prize_id as form fields to charge.receive_prize.
     */
    @FormUrlEncoded
    @POST("v1/charge.receive_prize")
    fun receivePrize(
        @Field("event_id") event_id: Int,
        @Field("prize_id") prize_id: Int
    ): Single<MessageModel>

    /**
     * Although a GET, this claims a prize. event_id and prize_id travel in the query.
     */
    @GET("v1/event.getBookLastPageGetPremiumPrize")
    fun claimBookLastPagePremiumPrize(
        @Query("event_id") event_id: Int,
        @Query("prize_id") prize_id: Int,
    ): Single<MessageModel>

    /**
     * Sends book_id and reads InviteEventModel.
     */
    @GET("v1/event.invite")
    fun getInviteEvent(@Query("book_id") bookId: Int): Single<InviteEventModel>

    /**
     * Posts book_id and a coin amount. The reply is typed Any, while rewardBook2 uses prize_id and
     * reads MessageModel.
     */
    @FormUrlEncoded
    @POST("v1/book.reward")
    fun rewardBook(
        @Field("book_id") book_id: Int,
        @Field("coin") coin: Int
    ): Single<Any>

    /**
     * No parameters. The reply is a list of RewardItemModel.
     */
    @GET("v1/reward.List")
    fun getRewardList(): Single<List<RewardItemModel>>

    /**
     * Posts the address as the single form field email and reads EmailCheckModel.
     */
    @FormUrlEncoded
    @POST("v1/user.check_email")
    fun checkEmail(@Field("email") email: String): Single<EmailCheckModel>

    // === event end

    // === ad start

    @GET("v1/ads.finish_new")
    fun finishAds(
        @Query("id") id: Int,
        @Query("version_id") versionId: Int
    ): Single<AdRewardModel>

    /**
     * Sends book_id and reads the same AdsConfigsModel as getUnloginAdsList.
     */
    @GET("v1/ads.list_new")
    fun getAdsList(@Query("book_id") bookId: Int): Single<AdsConfigsModel>

    /**
     * No parameters. The reply is read into AdsRewardModel.
     */
    @GET("v1/ads.reward")
    fun getAdsReward(): Single<AdsRewardModel>

    /**
     * checkUpdate and checkUpdateNew are parameterless GETs with different reply models,
     * AppVersionModel and AppVersionNewModel.
     */
    @GET("v1/version.tips")
    fun checkUpdate(): Single<AppVersionModel>

    /**
     * Same shape as checkUpdate, read from version.update_tips into AppVersionNewModel.
     */
    @GET("v1/version.update_tips")
    fun checkUpdateNew(): Single<AppVersionNewModel>

    /**
     * report ad convert
     */
    @POST("/v1/report.ad_convert")
    fun reportAdConvert(@Body params: Map<String, String>): io.reactivex.Completable

    /**
     * report advertising config
     */
    @POST("v1/report.reportConfigAdvertised")
    fun reportConfigAdvertised(@Body params: String): io.reactivex.Completable

    /**
     * report online status
     */
    @FormUrlEncoded
    @POST("v1/report.reading")
    fun postArticleReadingTime(@Field("during") during: Int): Single<ReadingReportModel>

    /** The reading report as the book repository sends it: the chapter read and its length in words. */
    @POST("v1/report.reading")
    fun postArticleReadingTime(@Body reportInfoModel: com.elritix.data.network.request.ReportInfoModel): Single<ReadingReportModel>


    /**
     * key is URL-encoded by Retrofit before it goes into the query. The reply is read into
     * ShareTokenInfoModel.
     */
    @GET("v1/tokenizer.url")
    fun getShareTokenUrl(@Query("key") key: String
    ): Single<ShareTokenInfoModel>

    /**
     * Both values are Strings, so a numeric book id is sent as text, for example
     * book_id=42&share_type=1.
     */
    @GET("v1/share.params")
    fun getShareParams(
        @Query("book_id") bookId: String,
        @Query("share_type") shareType: String
    ): Single<ShareContentModel>

    /**
     * get user share
     *
     * @param share_type
     * @param id
     */
    @GET("v1/share.info")
    fun getShareInfo(@Query("share_type") share_type: Int, @Query("target_id") id: Int): Single<ShareInfoModel>

    /**
     * get advertizing campagin info
     *
     * @param campaignId get from deeplink query
     * @param advertiseId get from deeplink query
     * @return Map
     */
    @GET("v1/deeplink.info")
    fun getDeeplinkInfo(
        @Query("campaign_id") campaignId: String,
        @Query("advertise_id") advertiseId: String
    ): Single<Map<String, String>>

    /**
     * report advertizing event
     *
     * @param request Map<String, String>
     */
    @POST("v1/ousite_deeplink.event")
    fun reportOutsiteDeeplinkEvent(@Body request: Map<String, String>): Single<DeeplinkEventModel>

    /**
     * user read a chapter
     *
     * @param request Map<String, Int>
     */
    @POST("v1/dp.user_read_chapter")
    fun reportUserReadChapter(@Body request: Map<String, Int>): io.reactivex.Completable


    /**
     * All four form fields are required. timestamp is a Long written in decimal, for example
     * timestamp=1700000000.
     */
    @FormUrlEncoded
    @POST("v1/pr1/click")
    fun reportPr1Click(
        @Field("section") section: String,
        @Field("book_id") book_id: String,
        @Field("timestamp") timestamp: Long,
        @Field("auth_token") authToken: String
    ): io.reactivex.Completable

    /**
     * The IntArray is expanded into one book_ids[] field per element, so [5, 9] sends book_ids[]=5
     * and book_ids[]=9. An empty array adds no book_ids field.
     */
    @FormUrlEncoded
    @POST("v1/pr1/show")
    fun reportPr1Show(
        @Field("section") section: String,
        @Field("book_ids[]") book_ids: IntArray,
        @Field("timestamp") timestamp: Long,
        @Field("auth_token") authToken: String
    ): io.reactivex.Completable

    /**
     * All four query values are required. lastBookId is a String, and callers pass whichever text
     * value the previous page ended on.
     */
    @GET("v1/pr1/getList")
    fun getPersonalizedBooks(
        @Query("section") section: String,
        @Query("timestamp") timestamp: Long,
        @Query("auth_token") authToken: String,
        @Query("last_book_id") lastBookId: String
    ): Single<PersonalizedBookModel>

    /**
     * Posts a caller-built map and reads a MessageModel.
     */
    @POST("v1/ousite_deeplink.event_receive")
    fun receiveOutsiteDeeplinkEvent(@Body request: Map<String, String>): Single<MessageModel>

    /**
     * registerPush and registerHuaWeiPush send the token as the push_id query of a GET, and both
     * leave the reply typed Any.
     */
    @GET("v1/firebase.upload_id")
    fun registerPush(@Query("push_id") pushId: String): Single<Any>

    /**
     * Same query and reply shape as registerPush, sent to huawei.upload_id.
     */
    @GET("v1/huawei.upload_id")
    fun registerHuaWeiPush(@Query("push_id") pushId: String): Single<Any>

    // === ad end

    @GET("v1/user.getUserPrizeListByPack")
    fun getUserPrizeListByPack(): Single<List<GiftPackItemModel>>

    /**
     * All four query values are non-null Strings, so each request carries gaid, oaid, distinct_id
     * and from_channel, even when a value is empty.
     */
    @GET("v1/report.app_id")
    fun bindAppId(
        @Query("gaid") gaid: String,
        @Query("oaid") oaid: String,
        @Query("distinct_id") distinct_id: String,
        @Query("from_channel") from_channel: String
    ): Single<MessageModel>


    /**
     * book_id is sent as a String form field, while deleteChaseUpdateBooks takes the ids as Ints.
     */
    @FormUrlEncoded
    @POST("v1/chaseUpdate.addBook")
    fun addChaseUpdateBook(@Field("book_id") book_id: String): Single<MessageModel>

    /**
     * No parameters. The reply is read into ReminderBookListModel.
     */
    @GET("v1/chaseUpdate.userBookAllList")
    fun getUserBookAllList(): Single<ReminderBookListModel>

    /**
     * Each id becomes its own book_ids[] field, so [3, 7] posts two fields. An empty array posts a
     * form with no fields.
     */
    @FormUrlEncoded
    @POST("v1/chaseUpdate.delBatchBook")
    fun deleteChaseUpdateBooks(@Field("book_ids[]") book_ids: IntArray): Single<MessageModel>

    /**
     * Posts the language value as the single lang form field.
     */
    @FormUrlEncoded
    @POST("v1/user.setUserLang")
    fun setUserLang(@Field("lang") lang: String): Single<MessageModel>

    /**
     * Although a GET, this cancels an order. order_id travels in the query.
     */
    @GET("v1/order.cancel")
    fun cancelOrder(@Query("order_id") orderId: String): Single<MessageModel>

    /**
     * Posts book_id and the tag text as form fields.
     */
    @FormUrlEncoded
    @POST("v1/tag.add")
    fun addTag(
        @Field("book_id") bookId: Int,
        @Field("tag") tag: String
    ): Single<MessageModel>

    /**
     * section is nullable, and null drops it, for example topic_type=1&offset=0&limit=10.
     */
    @GET("v1/topic.topic_book_list")
    fun getBookTopics(
        @Query("topic_type") topicType: Int,
        @Query("section") section: Int?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<BookTopicModel>>

    /**
     * Sends one topic id and reads BookTopicListModel.
     */
    @GET("v1/topic.get_book_list")
    fun getBookTopicList(@Query("id") id: Int): Single<BookTopicListModel>

    /**
     * Sends section and book_id and reads a list of BookTopicModel, the same item type as
     * getBookTopics.
     */
    @GET("v1/topic.relevant_list")
    fun getRelevantTopics(
        @Query("section") section: Int,
        @Query("book_id") bookId: Int
    ): Single<List<BookTopicModel>>

    /**
     * offset and limit are nullable. A call with both null sends only user_status.
     */
    @GET("v1/prize.use_prize_list")
    fun getUsePrizeList(
        @Query("user_status") userStatus: Int,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Single<BenefitsCardListModel<BenefitsCardModel>>

    /**
     * Sends book_id and reads a PaginationModel of ReserveChapterModel.
     */
    @GET("v1/book/userFreeChapters")
    fun getUserFreeChapters(@Query("book_id") bookId: Int): Single<PaginationModel<ReserveChapterModel>>

    /**
     * No parameters. The reply is read into PointWallListModel.
     */
    @GET("v1/wz/points_tj/list")
    fun getPointWallList(): Single<PointWallListModel>


    /**
     * Posts the referrer string and a type label as two form fields.
     */
    @FormUrlEncoded
    @POST("v1/report.installReferrer")
    fun reportInstallReferrer(@Field("referrer") referrer: String, @Field("type") type: String): Single<MessageModel>


    // === vip_recommend

    @GET("v1/fuel.receive")
    fun receiveFuel(@Query("card_type") type: Int?): Single<Boolean>

    /**
     * No parameters. The reply is read into VipPrivilegeInfoModel.
     */
    @GET("v1/vip.privilege_info")
    fun getVipPrivilegeInfo(): Single<VipPrivilegeInfoModel>

    /**
     * Sends book_id and reads VipPreemptInfoModel.
     */
    @GET("v1/vip.preempt")
    fun getVipPreemptInfo(@Query("book_id") bookId: Int): Single<VipPreemptInfoModel>

    // === vip_recommend end

    // site message ============================================================================================

    @GET("v1/siteMessage.getList")
    fun getSiteMessages(
        @Query("type") type: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<DLMessageDataModel>

    /**
     * A POST with only a query value: type goes into the URL, and Retrofit sends an empty request
     * body.
     */
    @POST("v1/siteMessage.allRead")
    fun markAllSiteMessagesRead(@Query("type") type: Int): Single<MessageModel>

    /**
     * markSiteMessagesRead and deleteSiteMessages post the same DLBatchMessageModel body type, so
     * one selection model serves both actions.
     */
    @POST("v1/siteMessage.batchRead")
    fun markSiteMessagesRead(
        @Body model: DLBatchMessageModel,
    ): Single<MessageModel>

    /**
     * Posts a DLBatchMessageModel to siteMessage.batchDelete.
     */
    @POST("v1/siteMessage.batchDelete")
    fun deleteSiteMessages(
        @Body model: DLBatchMessageModel,
    ): Single<MessageModel>

    /**
     * urgeUpdate posts book_id and chapter_id. getUrgeUpdateInfo reads the state for the same
     * pair.
     */
    @FormUrlEncoded
    @POST("v1/book.urge_update")
    fun urgeUpdate(
        @Field("book_id") bookId: Int,
        @Field("chapter_id") chapterId: Int
    ): Single<MessageModel>

    /**
     * Sends book_id and chapter_id and reads BookUrgeUpdateInfoModel.
     */
    @GET("v1/book.urge_update_info")
    fun getUrgeUpdateInfo(
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int
    ): Single<BookUrgeUpdateInfoModel>

    // site message end ========================================================================================

    @GET("v1/mydiscount.simple")
    fun getDiscountSimple(): Single<DiscountInfoModel>

    /**
     * Both query values are required, for example section=1&channel_code=x.
     */
    @GET("v1/mydiscount.detail")
    fun getDiscountDetail(
        @Query("section") section: Int,
        @Query("channel_code") channelCode: String
    ): Single<DiscountDetailInfoModel>

    /**
     * Pop up screen
     * */
    @GET("v1/popup.adsense")
    fun getSplashActOperation(@Query("pop_position") pop_position: Int): Single<ActOperationListModel>

    /**
     * No parameters. The reply is read into AdsConfigModel.
     */
    @GET("v1/ads.config")
    fun getNewTask(): Single<AdsConfigModel>

    /**
     * 使用优惠券
     */
    @FormUrlEncoded
    @POST("v1/prize.use_prize")
    fun useCoupon(@Field("id") id: Int): Single<CouponPopupModel>

    /**
     * pickDailyPremium and pickDailyPremium2 are parameterless GETs read into different models,
     * DailyRewardsModel and VipDailyRewardsModel.
     */
    @GET("v1/vip.pick_daily_premium")
    fun pickDailyPremium(): Single<DailyRewardsModel>

    /**
     * 领取vip
     */
    @GET("v1/vip.pick_daily_premium2")
    fun pickDailyPremium2(): Single<VipDailyRewardsModel>

    /**
     * Unlike most calls here, the reply type keeps the BaseDataModel wrapper, so the caller
     * unwraps LastPageBookInfoModel itself.
     */
    @GET("v1/book.getBookInfoByBookLastPage")
    fun getBookInfoByBookLastPage(@Query("book_id") book_id: Int): Single<BaseDataModel<LastPageBookInfoModel>>

    /**
     * exchange redeem code
     * */
    @GET("v1/redeem.exchange")
    fun redeemCode(@Query("redeem_code") redeem_code: String): Single<Any>

}
