/*
 * Converts network-layer models into the app's and domain's models, mostly as extension functions
 * that copy fields one to one, map nested lists element by element and keep nullable parts null,
 * with a few renamed, flag-derived or regenerated fields. Alongside them sit shared helpers: a
 * bookshelf sync payload builder, stack-trace text, arithmetic on 239-bit binary field elements
 * held in four-word Long arrays, a lazily built network client config, coroutine and RxJava signal
 * helpers, reflection helpers and a random-in-range helper. The field routines work in two steps:
 * multiply or square into an eight-word buffer, then reduce it back to four words. The serialized
 * Rx helpers share one work-in-progress counter and one error holder per consumer, and every call
 * for that consumer must pass the same pair. The ModelMappers object at the end gives a few
 * mappers plain static names.
 */
package app.book.dao

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import app.model.ActAll
import app.model.ActOperationList
import app.model.AdConfig
import app.model.AdMap
import app.model.Author
import app.model.Banner
import app.model.BadgeItem
import app.model.Benefits
import app.model.BenefitItem
import app.model.Book
import app.model.BookCover
import app.model.BookReward
import app.model.BookTopic
import app.model.Chapter
import app.model.ChapterDetailNew
import app.model.ChapterDiscount
import app.model.Channel
import app.model.ComplaintChapter
import app.model.ComplaintData
import app.model.CouponCard
import app.model.DialogEvent
import app.model.DialogEventList
import app.model.DialogRecommendBanner
import app.model.FeedItem
import app.model.FirstBuy
import app.model.Image
import app.model.MemberPrivilege
import app.model.NavigationItem
import app.model.PaymentChannel
import app.model.PaymentChannelsPayList
import app.model.PaymentMessage
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.PremiumBook
import app.model.PremiumDetail
import app.model.PrivilegeInfo
import app.model.ProductInfo
import app.model.RankBook
import app.model.RankTitle
import app.model.RankingBookList
import app.model.RankingTabList
import app.model.RecentCollect
import app.model.Recommend
import app.model.Recommend2
import app.model.RecommendBook
import app.model.SearchBook
import app.model.SelectedItem
import app.model.SelectedRecommend
import app.model.ShelfRecentCollectBook
import app.model.StoreCategory
import app.model.StoreCategoryNew
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.SubRecommend
import app.model.TopTag
import app.model.Topic
import app.model.UserBadge
import app.model.UserInfo
import app.model.UserPrefer
import app.model.UserVIPInfoDetail
import app.model.UserVIPRecharge
import app.model.UserVipOwner
import app.model.VipInfo
import com.elritix.data.network.model.ActAllModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.search.network.model.AuthorModel
import com.elritix.data.network.model.BadgeItemModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.BenefitsListModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.LinkBannerModel
import com.elritix.data.network.model.PaymentChannelModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RecentCollectModel
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.model.SelectedModel
import com.elritix.data.network.model.SelectedRecommendModel
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.elritix.data.network.model.UserVIPRechargeModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VIPInfoModel
import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import com.elritix.domain.model.ActOperation
import com.elritix.domain.model.Balance
import com.elritix.domain.model.ChapterDetail
import com.elritix.domain.model.ChapterUnlockHint
import com.elritix.domain.model.DialogRecommend
import com.elritix.domain.model.PurchaseProduct.ProductType
import com.elritix.domain.model.RankingSelect
import com.elritix.domain.model.RankingTab
import coroutine.handleUncaughtCoroutineException
import app.book.entity.BookShelfEntity
import io.reactivex.internal.util.AtomicThrowable
import java.io.Closeable
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.UnknownHostException
import java.security.AccessController
import java.security.PrivilegedAction
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineExceptionHandler
import mapper.toImage
import netconfig.NetClientConfig
import org.reactivestreams.Subscriber as RxSubscriber
import io.reactivex.Observer as RxObserver
import io.reactivex.plugins.RxJavaPlugins as RxPlugins
import sync.BookShelfSyncItem

/**
 * JvmField makes each top-level var below a plain public static field, so Java reads and writes it
 * directly without getters or setters.
 */
@JvmField
var context: Context? = null

@JvmField
var text: String? = null

@JvmField
var flag: Boolean = false

/**
 * Filled on the first obtainClient call and returned as is afterwards; setting it back to null
 * makes the next obtainClient call build a fresh config.
 */
@JvmField
var client: NetClientConfig? = null

@JvmField
var number: Int = 1

// Cached private Lookup(Class, int) constructor used to call interface default methods
@JvmField
var lookupConstructor: Constructor<*>? = null

/**
 * The personal collection maps the same books a second time and shuffles that copy, so books and
 * personalCollectionBooks hold separate Book objects and the personal order differs between calls;
 * typeList is built from the model's preferList and subtitle from its title.
 */
fun StoreRecommendModel.toStoreRecommend() = StoreRecommend(
    name = name,
    subtitle = title,
    books = books.map { it.toBook() },
    topics = topics.map {
        Topic(
            id = it.id,
            name = it.name,
            desc = it.desc,
            link = it.link,
            image = it.image,
            popPosition = it.popPosition
        )
    },
    type = type,
    limitTime = limitTime,
    posId = posId,
    banners = banners.map {
        StoreRecommendBanner(
            id = it.id,
            dataType = it.dataType,
            title = it.title,
            desc = it.desc,
            appLink = it.appLink,
            img = it.img,
            popPosition = it.popPosition,
            eventId = it.eventId,
            groupId = it.groupId
        )
    },
    category = category.map {
        StoreCategory(
            name = it.name,
            id = it.id,
            cover = it.cover,
            type = it.type
        )
    },
    categoryNew = categoryNew.map {
        StoreCategoryNew(
            name = it.name,
            groupId = it.groupId,
            cover = it.cover,
            appLink = it.appLink
        )
    },
    actionName = actionName,
    action = action,
    discountTime = discountTime,
    nextId = nextId,
    channels = channels.map {
        Channel(
            appLink = it.appLink,
            channelId = it.channelId,
            channelName = it.channelName,
            img = it.img
        )
    },
    topTags = topTags.map {
        TopTag(
            appLink = it.appLink,
            tagName = it.tagName
        )
    },
    navigations = navigations.map {
        // popPosition is set to 1 for every navigation item, whatever the model holds.
        NavigationItem(
            name = it.name,
            appLink = it.appLink,
            icon = it.icon,
            desc = it.desc,
            popPosition = 1,
            extra = it.extra
        )
    },
    showType = showType,
    showNum = showNum,
    totalNum = totalNum,
    posName = posName,
    rankTitleList = rankTitleList.map {
        RankTitle(
            rankId = it.rankId,
            rankName = it.rankName,
            deepLink = it.deepLink
        )
    },
    typeList = preferList.map {
        UserPrefer(
            id = it.id,
            name = it.name
        )
    },
    personalCollectionBooks = books.map { it.toBook() }.shuffled()
)

/**
 * Each book goes through toBook, so every mapped book's lastReadTime is the time of this call.
 */
fun RecommendModel.toRecommend() = Recommend(
    name = name,
    data = data.map { it.toBook() },
    type = type,
    limitTime = limitTime,
    id = id
)

/**
 * A missing cover stays null rather than becoming an empty Image.
 */
fun Recommend2Model.toRecommend2() = Recommend2(
    name = name,
    data = data.map {
        RecommendBook(
            id = it.id,
            name = it.name,
            intro = it.intro,
            readBookText = it.readBookText,
            cover = it.cover?.toImage(),
            totalPv = it.totalPv
        )
    },
    type = type,
    limitTime = limitTime,
    postId = postId
)

fun SearchBookModel.toSearchBook() = SearchBook(
    id = id,
    sectionId = sectionId,
    name = name,
    authorName = authorName,
    label = label,
    wordCount = wordCount,
    tags = tags,
    status = status,
    intro = intro,
    bookTag = bookTag,
    className = className,
    subclassName = subclassName,
    cover = cover?.toImage(),
    bookScore = bookScore,
    totalPv = totalPv
)

/**
 * The rank book's status comes from the model's bookStatus; every other field keeps its name.
 */
fun RankBookModel.toRankBook() = RankBook(
    bookId = bookId,
    sectionId = sectionId,
    name = name,
    wordCount = wordCount,
    status = bookStatus,
    intro = intro,
    category = category,
    bookCover = bookCover?.toImage(),
    subCategory = subCategory,
    bookTags = bookTags,
    shortIntro = shortIntro,
    authorName = authorName,
    score = score,
    totalPv = totalPv,
    vipBookLabel = vipBookLabel,
    dataId = dataId,
    rankGroupId = rankGroupId,
    rankType = rankType,
    sourceTotalPv = sourceTotalPv,
    traceId = traceId
)

/**
 * Books keep the server's order, and total is copied as sent, not counted from the list.
 */
fun RankingBookListModel.toRankingBookList() = RankingBookList(
    books = books.map { it.toRankBook() },
    total = total
)

/**
 * A tab's id and name are its rank type; each select is a ranking inside it, tagged with its rank
 * type. The tab's icon stands for both icon states.
 */
fun RankingTabListModel.toRankingTabList() =
    RankingTabList(list = tabs.map { tab ->
        RankingTab(
            iconUrl = tab.icon,
            iconUrlActive = tab.icon,
            rankingSelectList = tab.selects.map {
                // dataType comes from the enclosing tab, so every select inside one tab shares it,
                // while rankType comes from each select's own tag.
                RankingSelect(
                    dataType = tab.type,
                    rankId = it.id,
                    rankTitle = it.name,
                    iconUrl = "",
                    iconUrlActive = "",
                    rankType = it.tag
                )
            },
            rankTypeId = tab.id,
            rankTypeTitle = tab.name
        )
    })

/**
 * Each collected book is copied field by field; a null cover stays null.
 */
fun RecentCollectModel.toRecentCollect() = RecentCollect(
    name = name,
    title = title,
    data = data.map {
        ShelfRecentCollectBook(
            id = it.id,
            sectionId = it.sectionId,
            userId = it.userId,
            name = it.name,
            tags = it.tags,
            status = it.status,
            className = it.className,
            subclassName = it.subclassName,
            cover = it.cover?.toImage(),
            score = it.score,
            bookTag = it.bookTag,
            vipBookLabel = it.vipBookLabel,
            totalPv = it.totalPv,
            traceId = it.traceId
        )
    },
    id = id
)

/**
 * Only needLogin == 1 counts as needing login; 0, 2 or any other value gives false.
 */
fun ActAllModel.toActAll() = ActAll(
    eventId = eventId,
    eventName = eventName,
    eventDesc = eventDesc,
    activeTime = activeTime,
    expiryTime = expiryTime,
    eventStatus = eventStatus,
    fireStatus = fireStatus,
    url = url,
    isNeedLogin = needLogin == 1,
    image = image
)

/**
 * A straight copy with the same field names; ActOperationListModel and ModelMappers both reuse it.
 */
fun ActOperationModel.toActOperation() = ActOperation(
    id = id,
    title = title,
    desc = desc,
    url = url,
    groupId = groupId,
    startTime = startTime,
    endTime = endTime,
    updateTime = updateTime,
    popPosition = popPosition,
    popType = popType,
    popRelationId = popRelationId,
    image = image,
    cancelRect = cancelRect,
    confirmRect = confirmRect,
    type = type,
    eventId = eventId
)

/**
 * Each of the four parts is mapped only when present, so a dialog can carry any mix of message,
 * banner, store recommendation and event list; the store part goes through the full
 * toStoreRecommend, shuffle included.
 */
fun DialogRecommendModel.toDialogRecommend() = DialogRecommend(
    payMsg = paymentMessage?.let {
        // Field names shift here: subtitle takes the model's type, buttonText its status, type its
        // level and image its url.
        PaymentMessage(
            code = it.code,
            message = it.message,
            title = it.title,
            subtitle = it.type,
            buttonText = it.status,
            type = it.level,
            image = it.url
        )
    },
    banner = banner?.let {
        DialogRecommendBanner(
            url = it.url,
            title = it.title,
            imageUrl = it.imageUrl
        )
    },
    storeRecommend = storeRecommend?.toStoreRecommend(),
    eventData = eventList?.let {
        DialogEventList(
            name = it.name,
            list = it.list.map { item ->
                DialogEvent(
                    id = item.id,
                    name = item.name,
                    desc = item.desc,
                    type = item.type,
                    status = item.status,
                    level = item.level,
                    iconUrl = item.iconUrl,
                    count = item.count,
                    url = item.url
                )
            }
        )
    }
)

/**
 * Recursive: prevChapter and nextChapter are mapped with this same function, so the mapped chain
 * is as deep as the model's nesting and ends where a neighbour is null.
 */
fun ChapterDetailModel.toChapterDetail(): ChapterDetail = ChapterDetail(
    id = id,
    name = name,
    vip = vip,
    prevChapter = prevChapter?.toChapterDetail(),
    nextChapter = nextChapter?.toChapterDetail(),
    content = content,
    hash = hash,
    chapterCode = chapterCode
)

/**
 * success and hasSubscribe are true only for the value 1; chapter is mapped directly, so the model
 * must carry one.
 */
fun ChapterDetailNewModel.toChapterDetailNew() = ChapterDetailNew(
    success = success == 1,
    code = code,
    desc = desc,
    chapter = chapter.toChapterDetail(),
    hint = hint?.let {
        // The hint renames isShow to isCanLook, btnText to buttonText and level to canLookType.
        ChapterUnlockHint(
            discount = it.discount,
            title = it.title,
            text = it.text,
            isCanLook = it.isShow,
            type = it.type,
            url = it.url,
            price = it.price,
            balance = it.balance,
            buttonText = it.btnText,
            canLookType = it.level
        )
    },
    hasSubscribe = actual == 1,
    subscribePrice = realUnlockPrice,
    balance = balance?.let {
        Balance(
            coin = it.coin,
            premium = it.premium,
            goldTotal = it.goldTotal,
            goldRemain = it.goldRemain,
            cashTotal = it.cashTotal,
            cashRemain = it.cashRemain
        )
    },
    length = length
)

/**
 * bookId is not in the model and must come from the caller; audioDuring starts at -1 for every
 * chapter.
 */
fun SimpleChapterModel.toChapter(bookId: Int) = Chapter(
    id = id,
    bookId = bookId,
    title = title,
    vip = vip,
    price = price,
    audioDuring = -1L
)

/**
 * Selected books go through toSelected and recommendations through toBook, so the two lists hold
 * different item types.
 */
fun SelectedRecommendModel.toSelectedRecommend() = SelectedRecommend(
    type = type,
    name = name,
    books = books.map { it.toSelected() },
    recommends = recommends.map { it.toBook() }
)

/**
 * The channel's type ("googleplay", "paypal", ...) is also its code; its tag is the discount text.
 */
fun PaymentChannelModel.toPaymentChannel() = PaymentChannel(
    id = id,
    title = name,
    iconUrl = icon,
    type = type,
    discount = tag.ifBlank { null },
    extra = extra,
    code = type,
    isDefault = isDefault
)

/**
 * The model's type is turned into its string form, so a type of 3 becomes "3".
 */
fun PremiumModel.toPremium() = PremiumDetail(
    id = id,
    coin = coin,
    remain = remain,
    createTime = createTime,
    endTime = endTime,
    type = type.toString(),
    status = status,
    desc = desc,
    buttonText = buttonText,
    action = action,
    bookName = bookName
)

/** toPremium under the name the gems log mapper passes as a function. */
fun mapToPremium(model: PremiumModel): PremiumDetail = model.toPremium()

/**
 * vipExpiry is renamed vipExpiredTime, checkIn becomes checkedIn, and userShortStory is true only
 * when shortStoryUserFlag is 1.
 */
fun UserModel.toUser() = UserInfo(
    id = id,
    nick = nick,
    avatar = avatar,
    mobile = mobile,
    email = email,
    emailVerify = emailVerify,
    regTime = regTime,
    vipLevel = vipLevel,
    vipTime = vipTime,
    vipExpiredTime = vipExpiry,
    coin = coin,
    premium = premium,
    dedicatedPremium = dedicatedPremium,
    checkedIn = checkIn,
    vipState = vipState,
    followAuthorNumber = followAuthorNumber,
    userIdentity = userIdentity,
    userShortStory = shortStoryUserFlag == 1
)

fun AuthorModel.toAuthor() = Author(
    authorAvatar = authorAvatar,
    authorName = authorName,
    userId = userId,
    fansNumber = fansNumber,
    authorHomeLink = authorHomeLink
)

/**
 * Channels and products go through the channel and product mappers, so each product's type,
 * voucher and coin strings are derived as toPurchaseProduct describes.
 */
fun PaymentChannelsPayListModel.toPaymentChannelsPayList() = PaymentChannelsPayList(
    channels = channels.map { it.toPaymentChannel() },
    products = products.map { it.toPurchaseProduct() },
    isReview = isReview,
    userPrizeNumber = userPrizeNumber
)

/**
 * Renames the server fields: amount to price, orderNo to orderId, productId to skuId and
 * expireTime to expiryTime.
 */
fun PaymentOrderModel.toPaymentOrder() = PaymentOrder(
    coin = coin,
    premium = premium,
    price = amount,
    createTime = createTime,
    orderId = orderNo,
    status = status,
    skuId = productId,
    expiryTime = expireTime,
    channel = channel,
    payUrl = payUrl
)

/**
 * dialogRecommend is mapped without a null check, so the result model must carry one.
 */
fun PaymentResultModel.toPaymentResult() = PaymentResult(
    code = code,
    message = message,
    data = dialogRecommend.toDialogRecommend(),
    purchaseToken = purchaseToken,
    skuId = skuId
)

/**
 * All three task lists share one item mapper; the banner is optional and stays null when absent.
 */
fun BenefitsModel.toBenefits() = Benefits(
    welfareList = welfareList.map { it.toBenefitsList() },
    onceList = onceList.map { it.toBenefitsList() },
    reuseList = reuseList.map { it.toBenefitsList() },
    banner = banner?.toLinkBanner()
)

/**
 * adType arrives as text: "3" gives 3, while "" or any non-number gives 0; taskSeconds is widened
 * to Long and description is renamed desc.
 */
fun BenefitsListModel.toBenefitsList() = BenefitItem(
    id = id,
    unit = unit,
    rewardValue = rewardValue,
    statusCode = statusCode,
    taskName = taskName,
    desc = description,
    icon = icon,
    max = max,
    progress = progress,
    progressUnit = progressUnit,
    actionName = actionName,
    action = action,
    adType = adType.toIntOrNull() ?: 0,
    adId = adId,
    url = url,
    deepLink = deepLink,
    taskType = taskType,
    groupId = groupId,
    taskReuseNum = taskReuseNum,
    taskFinishNum = taskFinishNum,
    taskSeconds = taskSeconds.toLong()
)

/**
 * A plain three-field copy, used for the benefits banner.
 */
fun LinkBannerModel.toLinkBanner() = Banner(
    image = image,
    title = title,
    link = link
)

/**
 * A straight copy of every card field under the same names.
 */
fun BenefitsCardModel.toBenefitsCard() = CouponCard(
    cardId = cardId,
    cardType = cardType,
    title = title,
    desc = desc,
    price = price,
    couponValue = couponValue,
    validStart = validStart,
    validEnd = validEnd,
    status = status,
    icon = icon,
    color = color,
    unit = unit,
    discount = discount,
    minAmount = minAmount,
    bookId = bookId,
    useType = useType,
    link = link,
    remark = remark,
    label = label
)

/**
 * intro becomes desc, bookTag becomes bookTags, className and subclassName become category and
 * subCategory, and bookScore becomes score.
 */
fun SelectedModel.toSelected() = SelectedItem(
    id = id,
    name = name,
    desc = intro,
    authorName = authorName,
    label = label,
    tags = tags,
    bookTags = bookTag,
    wordCount = wordCount,
    status = status,
    category = className,
    subCategory = subclassName,
    totalPv = totalPv,
    score = bookScore,
    cover = cover?.toImage()
)

/**
 * lastReadTime is the mapping time in seconds, not a server value. authorId falls back to 0 and
 * authorHomeLink to an empty string when there is no author.
 */
fun BookModel.toBook() = Book(
    id = id,
    sectionId = sectionId,
    userId = userId,
    name = name,
    authorName = authorName,
    authorId = author?.userId ?: 0,
    authorAvatar = author?.authorAvatar.orEmpty(),
    authorHomeLink = author?.authorHomeLink.orEmpty(),
    label = label,
    intro = intro,
    shortIntro = shortIntro,
    tags = tags,
    bookTags = bookTag,
    updateTime = updateTime,
    chapterCount = chapterCount,
    lastChapterId = lastChapterId,
    latestChapterTitle = lastChapterTitle,
    wordCount = wordCount,
    status = status,
    category = className,
    subCategory = subclassName,
    wholeSubscribe = wholeSubscribe,
    voteNumber = voteNumber,
    readNumber = readNumber,
    badgeText = badgeText,
    evaluation = evaluation,
    cover = cover?.toImage(),
    score = score,
    createTime = createTime,
    copyright = copyright,
    isOriginal = isOriginal,
    ageClass = ageClass,
    totalPv = totalPv,
    vipBookLabel = vipBookLabel,
    bookVip = bookVip,
    isVipPreempt = isVipPreempt,
    rankGroupId = rankGroupId,
    rankType = rankType,
    dataId = dataId,
    sourceTotalPv = sourceTotalPv,
    length = shortStoryFlag,
    coverStatus = coverStatus,
    traceId = traceId,
    lastReadTime = System.currentTimeMillis() / 1000
)

/**
 * The feed model carries no like count or liked flag: the feed has no likes. The link is the feed
 * type's content.
 */
fun UserFeedModel.toUserFeed() = FeedItem(
    feedId = feedId,
    userNick = nickname,
    userAvatar = avatar,
    feedContent = content,
    feedPubtime = timeText,
    feedType = type,
    feedTypeContent = link,
    feedImages = images.map { Image(vert = it, horz = it) },
    likeCount = 0,
    liked = false
)

/**
 * Each nested recommendation goes through toStoreRecommend, so each one gets its own shuffled
 * personal list.
 */
fun SubRecommendModel.toSubRecommend() = SubRecommend(
     title = title,
     recommends = recommends.map { it.toStoreRecommend() }
)

/**
 * A five-field copy; toUserBadge applies it to each badge slot that is present.
 */
fun BadgeItemModel.toBadgeItem() = BadgeItem(
    show = show,
    message = message,
    multiparty = multiparty,
    unreadNum = unreadNum,
    maxRewardValue = maxRewardValue
)

/**
 * The badges in the account centre's order: payment, feedback, benefits, messages, account.
 */
fun UserBadgeModel.toUserBadge() = UserBadge(
    paymentBadge = firstBadge?.toBadgeItem(),
    feedbackBadge = secondBadge?.toBadgeItem(),
    benefitsBadge = thirdBadge?.toBadgeItem(),
    messageBadge = fourthBadge?.toBadgeItem(),
    accountBadge = fifthBadge?.toBadgeItem()
)

/**
 * Renames the member links: memberH5 becomes url, memberPrivilegeH5 becomes privilegeUrl, and
 * memberDesc becomes productType.
 */
fun VIPInfoModel.toVipInfo() = VipInfo(
    isOpen = isOpen,
    text = desc,
    expiryTime = expiryTime,
    url = memberH5,
    privilegeUrl = memberPrivilegeH5,
    productType = memberDesc,
    pausedStatus = vipPausedStatus,
    vipLevel = vipLevel,
    pausedAutoResumeTime = pausedAutoResumeTime
)

/**
 * autoRenewing is true only when the model holds 1; all other fields are copied under their own
 * names.
 */
fun UserVipOwnerModel.toUserVipOwner() = UserVipOwner(
    desc = desc,
    opening = opening,
    expiryTime = expiryTime,
    autoRenewing = autoRenewing == 1,
    skuId = skuId,
    purchaseToken = purchaseToken,
    platform = platform,
    memberH5 = memberH5,
    memberPrivilegeH5 = memberPrivilegeH5,
    memberDesc = memberDesc,
    vipType = vipType,
    isHasActive = isHasActive,
    subscript = subscript,
    vipPausedStatus = vipPausedStatus,
    pausedAutoResumeTime = pausedAutoResumeTime,
    vipLevel = vipLevel
)

/**
 * priceDesc is exposed as desc2; the other fields keep their names.
 */
fun UserVIPRechargeModel.toUserVipRecharge() = UserVIPRecharge(
    id = id,
    title = title,
    desc = desc,
    desc2 = priceDesc,
    firstMonthPrice = firstMonthPrice,
    isFirstMonth = isFirstMonth,
    isOpen = isOpen,
    badgeText = badgeText,
    badgeColor = badgeColor,
    price = price,
    currency = currency,
    saveMoney = saveMoney,
    effectiveDays = effectiveDays,
    originPrice = originPrice,
    orderSubjectNum = orderSubjectNum,
    coin = coin,
    premium = premium,
    defaultSelected = defaultSelected,
    orderSubjectDays = orderSubjectDays
)

/**
 * Inside privilegeInfo.run the receiver is privilegeInfo, so names such as vipLevel, memberDesc
 * and memberH5 resolve against it before the outer model; isOpen and expiryTime below the run
 * block come from the outer model.
 */
fun UserVIPInfoDetailModel.toUserVipInfoDetail() = UserVIPInfoDetail(
    rechargeList = recharges.map { it.toUserVipRecharge() },
    privilegeInfo = privilegeInfo.run {
        // A premium book's cover is wrapped only when present, with a null vert becoming an empty
        // string; a missing cover stays null.
        PrivilegeInfo(
            firstBuys = firstBuys.map { firstBuys ->
                FirstBuy(
                    title = firstBuys.title,
                    subtitle = firstBuys.subtitle,
                    coupon = firstBuys.coupon
                )
            },
            vipLevel = vipLevel,
            memberPrivileges = memberPrivileges.map { memberPrivileges ->
                MemberPrivilege(
                    desc = memberPrivileges.desc,
                    icon = memberPrivileges.icon
                )
            },
            premiumBooks = premiumBooks.map { premiumBooks ->
                PremiumBook(
                    bookCover = premiumBooks.bookCover?.let { BookCover(vert = it.vert.orEmpty()) },
                    bookId = premiumBooks.bookId,
                    bookName = premiumBooks.bookName,
                    premium = premiumBooks.premium,
                    status = premiumBooks.status
                )
            },
            memberDesc = memberDesc,
            memberH5 = memberH5,
            privilegeH5 = privilegeH5
        )
    },
    isOpen = isOpen,
    expiryTime = expiryTime
)

/**
 * A straight copy of the topic fields under their own names.
 */
fun BookTopicModel.toBookTopic() = BookTopic(
    id = id,
    title = title,
    desc = desc,
    cover = cover,
    bookNum = bookNum,
    pv = pv,
    readNum = readNum,
    link = link,
    tag = tag,
    status = status
)

/**
 * The chapters bought together; an auto-bought subscription counts as discounted.
 */
fun BookSubscriptionModel.toBookSubscription() = ChapterDiscount(chapterIds.toIntArray(), isAutoBuy == 1)

/**
 * A straight copy of one reward entry under the same names.
 */
fun BookRewardModel.toBookReward() = BookReward(
    userId = userId,
    num = num,
    costTime = costTime,
    avatarUrl = avatarUrl,
    prizeDesc = prizeDesc,
    name = name,
    ranking = ranking,
    userVipLevel = userVipLevel,
    userVipType = userVipType
)

/**
 * data is read without a null check; its shield flag becomes isShield.
 */
fun ComplaintChapterModel.toComplaintChapter() = ComplaintChapter(
    code = code,
    desc = desc,
    data = ComplaintData(
        number = data.number,
        isShield = data.shield,
        status = data.status
    )
)

/**
 * typeTag picks the product type, and any tag other than "recommend" or "activity" gives NONE;
 * with bonus 50 the voucher is "50" and bonusCoins "50", while with bonus 0 the voucher is empty
 * but bonusCoins is "0"; isFirst feeds both introductory and firstTopUp.
 */
fun PurchaseProductModel.toPurchaseProduct() = ProductInfo(
    skuId = productId,
    price = price,
    currencyCode = currencyCode,
    type = when (typeTag) {
        "recommend" -> ProductType.RECOMMEND
        "activity" -> ProductType.ACTIVITY
        else -> ProductType.NONE
    },
    name = productName,
    desc = productDesc,
    introductory = isFirst,
    voucher = if (bonus > 0) bonus.toString() else "",
    badge = tagText,
    couponText = promoText,
    coins = coin.toString(),
    bonusCoins = bonus.toString(),
    count = count,
    firstTopUp = isFirst,
    defaultSelected = isRecommend,
    tag = typeTag
)

/**
 * mapValues keeps every key, and toMutableMap gives the caller a map it can change.
 */
fun AdsConfigsModel.toAdsConfigs() = AdMap(ads = ads.mapValues {
    val value = it.value
    // lastShowTime starts at 0 on each mapping, so show timing kept in an earlier AdConfig is not
    // carried over.
    AdConfig(
        id = value.id,
        platform = value.platform,
        page = value.page,
        pageTitle = value.pageTitle,
        desc = value.desc,
        reward = value.reward,
        showNum = value.showNum,
        interval = value.interval,
        lastShowTime = 0L,
        totalNum = value.totalNum,
        versionId = value.versionId,
        pageId = value.pageId,
        showBookNum = value.showBookNum,
        dedicatedPremium = value.dedicatedPremium
    )
}.toMutableMap())

/**
 * Items go through toActOperation; total is copied as sent.
 */
fun ActOperationListModel.toActOperationList() = ActOperationList(
    list = list.map { it.toActOperation() },
    total = total
)

/**
 * Builds the bookshelf sync payload: folder rows (non-empty folder name, bookId ≤ 0) come first,
 * then books without a folder in entity order, while books with a folder are nested in the first
 * folder of that name. Example: folder row "A", book 5 in "A", book 7 without folder, book 9 in
 * "B" with no "B" row gives [folder A with book 5, book 7] and a count of 3, because book 9 is
 * counted but has no folder to join.
 */
val ArrayList<BookShelfEntity>.bookShelfSync: Pair<Int, ArrayList<BookShelfSyncItem>>
    get() {
        val list = arrayListOf<BookShelfSyncItem>()

        // group list
        val groupByFolderNameAndBookIdLTZero =
            filter { it.folderName.isNotEmpty() && it.bookId <= 0 }
        // Each folder starts with an empty book list that the loop below fills; rows with an empty
        // folder name and bookId ≤ 0 are left out entirely.
        list.addAll(groupByFolderNameAndBookIdLTZero.map {
            BookShelfSyncFolderModel(it.folderName, it.order, it.top, arrayListOf())
        })

        // book list
        val bookList = filter { it.bookId > 0 }
        // Folders must already be in the list when this loop runs, because each foldered book
        // looks up its folder there.
        bookList.forEach { entity ->
            if (entity.folderName.isEmpty()) {
                list.add(
                    BookShelfSyncBookModel(
                        bookId = entity.bookId,
                        createdTime = entity.order,
                        readTime = entity.orderFile,
                        top = entity.top
                    )
                )
            } else list.find {
                // find returns the first match, so with two folder rows of one name every book
                // lands in the first, and the second stays empty.
                it is BookShelfSyncFolderModel && it.folderName == entity.folderName
            }?.let {
                (it as BookShelfSyncFolderModel).bookList.add(
                    BookShelfSyncBookModel(
                        bookId = entity.bookId,
                        createdTime = entity.order,
                        readTime = entity.orderFile,
                        top = entity.top
                    )
                )
            }
        }
        // The count is every entity with bookId > 0, including books whose folder was not found.
        return Pair(bookList.size, list)
    }

// Empty when the throwable or any of its causes is an UnknownHostException
val Throwable?.stackTraceString: String
    get() {
        // A null throwable also gives an empty string.
        if (this == null) return ""
        // Walks the whole cause chain, so a host lookup failure wrapped several levels deep still
        // suppresses the trace.
        var cause: Throwable? = this
        while (cause != null) {
            if (cause is UnknownHostException) return ""
            cause = cause.cause
        }
        // printStackTrace writes into the in-memory writer; the flush makes sure everything
        // written reaches sw before it is read.
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        this.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

// Reduces an 8-word binary polynomial into 4 words of the 239-bit field
fun reduceField(x: LongArray, z: LongArray) {
    // All eight words are read into locals before any write, so z may be the same array as x.
    val x0 = x[0]
    val x1 = x[1]
    val x2 = x[2]
    val x3 = x[3]
    val x4 = x[4]
    val x5 = x[5]
    val x6 = x[6]
    val x7 = x[7]
    // Words above the field size are folded down from the top: t6, then t5, then t4 and t3 each
    // take their own word plus the parts pushed into them by already folded higher words; each
    // shift pair sums to 64, splitting one word's share across two neighbours.
    val t6 = x6 xor (x7 ushr 17)
    val t5 = x5 xor (x7 shl 47) xor (t6 ushr 17)
    val t4 = x4 xor (x7 ushr 47) xor (t6 shl 47) xor (t5 ushr 17)
    val t3 = x3 xor (x7 shl 17) xor (t6 ushr 47) xor (t5 shl 47) xor (t4 ushr 17)
    // The bits of t3 from bit 47 up lie above 3 × 64 + 47 = 239 bits and are folded once more,
    // into z[0] and, shifted, into z[2].
    val top = t3 ushr 47
    z[0] = x0 xor (t4 shl 17) xor top
    z[1] = x1 xor (t5 shl 17) xor (t4 ushr 47)
    z[2] = (top shl 30) xor (x2 xor (t6 shl 17) xor (t5 ushr 47) xor (t4 shl 47))
    // Only the low 47 bits of the top word are kept, so the result fits exactly 239 bits.
    z[3] = 0x7fffffffffffL and t3
}

/**
 * The square goes into a separate eight-word buffer before reduction, so z may be the same array
 * as x.
 */
fun squareField(x: LongArray, z: LongArray) {
    val wide = LongArray(8)
    squareWide(x, wide)
    reduceField(wide, z)
}

// Squares the field element the given number of times
fun squareFieldTimes(x: LongArray, times: Int, z: LongArray) {
    // Computes x squared times times in a row, that is x to the power 2^times; times = 3 squares
    // once, then twice more in the loop (count 2, 1), while times of 1, 0 or less square exactly
    // once.
    var count = times
    val wide = LongArray(8)
    squareWide(x, wide)
    reduceField(wide, z)
    // Later rounds square the previous result z in place, which works because squareWide writes
    // only to wide and reduceField reads all of wide before writing z.
    while (--count > 0) {
        squareWide(z, wide)
        reduceField(wide, z)
    }
}

/**
 * Addition in a binary field is xor with no carries, so each of the eight words is combined on its
 * own, and zz may be x or y.
 */
fun addWide(x: LongArray, y: LongArray, zz: LongArray) {
    zz[0] = x[0] xor y[0]
    zz[1] = x[1] xor y[1]
    zz[2] = x[2] xor y[2]
    zz[3] = x[3] xor y[3]
    zz[4] = x[4] xor y[4]
    zz[5] = x[5] xor y[5]
    zz[6] = x[6] xor y[6]
    zz[7] = x[7] xor y[7]
}

// Splits 4 words into 60-bit limbs
fun splitLimbs(x: LongArray, z: LongArray) {
    val x0 = x[0]
    val x1 = x[1]
    val x2 = x[2]
    val x3 = x[3]
    // Limbs hold 60 bits each at offsets 0, 60, 120 and 180; the top limb gets 12 bits from x2 and
    // 47 from x3 (239 − 180 = 59 bits), so it needs no mask for a reduced input.
    z[0] = x0 and 0xfffffffffffffffL
    z[1] = ((x0 ushr 60) xor (x1 shl 4)) and 0xfffffffffffffffL
    z[2] = ((x1 ushr 56) xor (x2 shl 8)) and 0xfffffffffffffffL
    z[3] = (x2 ushr 52) xor (x3 shl 12)
}

// Carry-less 4x4 word multiplication into 8 words (Karatsuba over 60-bit limbs)
fun multiplyWide(x: LongArray, y: LongArray, zz: LongArray) {
    // zz must be all zeros on entry, because products are xored in and zz[5] is read while still
    // holding its entry value; multiplyField meets this with a fresh array.
    val f = LongArray(4)
    val g = LongArray(4)
    splitLimbs(x, f)
    splitLimbs(y, g)
    // The four diagonal limb products land at word offsets 0 to 3, each spanning two words in limb
    // units, so together they fill zz[0] to zz[4].
    multiplyWord(f[0], g[0], zz, 0)
    multiplyWord(f[1], g[1], zz, 1)
    multiplyWord(f[2], g[2], zz, 2)
    multiplyWord(f[3], g[3], zz, 3)
    // Folding each word into the next, top down so each step reads a value not yet folded, adds
    // every diagonal product one limb higher; with the cross products xored in below this forms
    // the Karatsuba middle terms, since subtraction is xor here.
    for (index in 5 downTo 1) {
        zz[index] = zz[index] xor zz[index - 1]
    }
    // Cross products of xored limb pairs give the middle terms of each half, and the two-limb fold
    // after them does the same for the outer split.
    multiplyWord(f[0] xor f[1], g[0] xor g[1], zz, 1)
    multiplyWord(f[2] xor f[3], g[2] xor g[3], zz, 3)
    for (index in 7 downTo 2) {
        zz[index] = zz[index] xor zz[index - 2]
    }
    val f02 = f[0] xor f[2]
    val f13 = f[1] xor f[3]
    val g02 = g[0] xor g[2]
    val g13 = g[1] xor g[3]
    // The product of all four xored sums supplies the middle of the outer split, at offset 3; h
    // then holds the two partial sums' products, which are xored into words 2 to 5 to cancel the
    // overlap.
    multiplyWord(f02 xor f13, g02 xor g13, zz, 3)
    // Fresh zeros, because multiplyWord xors into its target and the two products at offsets 0 and
    // 1 together fill h[0] to h[2].
    val h = LongArray(3)
    multiplyWord(f02, g02, h, 0)
    multiplyWord(f13, g13, h, 1)
    val h0 = h[0]
    val h1 = h[1]
    val h2 = h[2]
    val z2 = zz[2] xor h0
    zz[2] = z2
    val z3 = zz[3] xor (h0 xor h1)
    zz[3] = z3
    val z4 = zz[4] xor (h2 xor h1)
    zz[4] = z4
    val z5 = zz[5] xor h2
    zz[5] = z5
    val z0 = zz[0]
    val z1 = zz[1]
    val z6 = zz[6]
    val z7 = zz[7]
    // Repacks the 60-bit limb words into 64-bit words: word i starts at bit 60 × i, so limb word 1
    // gives its low 4 bits to the top of word 0 and moves down by 4, limb word 2 by 8, and so on
    // up to 28 for the last.
    zz[0] = z0 xor (z1 shl 60)
    zz[1] = (z1 ushr 4) xor (z2 shl 56)
    zz[2] = (z2 ushr 8) xor (z3 shl 52)
    zz[3] = (z3 ushr 12) xor (z4 shl 48)
    zz[4] = (z4 ushr 16) xor (z5 shl 44)
    zz[5] = (z5 ushr 20) xor (z6 shl 40)
    zz[6] = (z6 ushr 24) xor (z7 shl 36)
    zz[7] = z7 ushr 28
}

// Carry-less product of two 60-bit limbs, xored into z at offset
fun multiplyWord(x: Long, y: Long, z: LongArray, offset: Int) {
    // Both inputs must be below 2^60; the table holds the carry-less products of y with every
    // 3-bit value 0 to 7.
    val table = LongArray(8)
    table[1] = y
    table[2] = y shl 1
    table[3] = table[2] xor y
    table[4] = y shl 2
    table[5] = table[4] xor y
    table[6] = table[3] shl 1
    table[7] = table[6] xor y
    val low = x.toInt()
    // The lowest 6 bits of x are handled before the loop as two 3-bit windows; the loop then takes
    // shifts 54, 48, … down to 6, so all 60 bits of x are covered.
    var lo = (table[(low ushr 3) and 7] shl 3) xor table[low and 7]
    var hi = 0L
    var shift = 54
    do {
        val bits = (x ushr shift).toInt()
        val product = table[bits and 7] xor (table[(bits ushr 3) and 7] shl 3)
        lo = lo xor (product shl shift)
        // Shift counts on Long use only the low 6 bits, so ushr -shift equals ushr (64 − shift),
        // for example ushr 10 when shift is 54; hi gathers the bits that shl pushes past bit 63.
        hi = hi xor (product ushr -shift)
        shift -= 6
    } while (shift > 0)
    // Only the low 60 bits go to z[offset]; bits 60 and up move into z[offset + 1] in limb units.
    z[offset] = z[offset] xor (0xfffffffffffffffL and lo)
    val next = offset + 1
    // (y shl 4) shr 63 is all ones only when bit 59 of y is set, else zero; the masked term then
    // puts back the high bits that the shifted table entries lose off the top of a Long, before
    // the high part moves left 4 to line up with lo's bits 60 to 63.
    z[next] = ((((x and 0x820820820820820L and ((y shl 4) shr 63)) ushr 5) xor hi) shl 4) xor
        (lo ushr 60) xor z[next]
}

// Squares 4 words into 8 by interleaving zero bits
fun squareWide(x: LongArray, zz: LongArray) {
    kotlin.reflect.w_2.e(zz, x[0], 0)
    kotlin.reflect.w_2.e(zz, x[1], 2)
    kotlin.reflect.w_2.e(zz, x[2], 4)
    // The top word is split apart from the three calls above: its low 32 bits feed zz[6], and its
    // high 32 bits feed zz[7], masked to 32 bits so no sign extension carries in.
    val x3 = x[3]
    zz[6] = kotlin.reflect.w_2.d(x3.toInt())
    zz[7] = kotlin.reflect.w_2.c((x3 ushr 32).toInt()).toLong() and 0xffffffffL
}

/**
 * As with squareField, the product goes through its own buffer first, so z may be the same array
 * as x or y.
 */
fun multiplyField(x: LongArray, y: LongArray, z: LongArray) {
    val wide = LongArray(8)
    multiplyWide(x, y, wide)
    reduceField(wide, z)
}

// Big-endian two-byte chars followed by a zero char; empty for null or empty input
fun charsToBytes(chars: CharArray?): ByteArray {
    // A null or zero-length array returns an empty array, not one holding just the terminator.
    if (chars != null && chars.size > 0) {
        // One extra char is allotted, and its two bytes stay zero as the terminator; for "A" the
        // result is 0x00, 0x41, 0x00, 0x00.
        val bytes = ByteArray((chars.size + 1) * 2)
        for (index in chars.indices) {
            val offset = index * 2
            val c = chars[index]
            // Each char is written high byte first, keeping only its 16 bits.
            bytes[offset] = (c.code ushr 8).toByte()
            bytes[offset + 1] = c.code.toByte()
        }
        return bytes
    }
    return ByteArray(0)
}

/**
 * A job with no parent: it never cancels or is cancelled by other jobs and completes only when
 * complete, completeExceptionally or cancel is called on it.
 */
fun createJob(): kotlinx.coroutines.CompletableJob = kotlinx.coroutines.Job(null)

// Lazily builds the shared client config with 10 s timeouts
fun obtainClient(): NetClientConfig? {
    // The check and assignment are not guarded, so two threads arriving together may each build a
    // config, with the last write kept.
    if (client == null) {
        val unit = TimeUnit.MILLISECONDS
        val config = NetClientConfig()
        config.connectTimeout = 10000L
        config.readTimeout = 10000L
        config.writeTimeout = 10000L
        config.connectTimeoutUnit = unit
        config.readTimeoutUnit = unit
        config.writeTimeoutUnit = unit
        config.interceptors = ArrayList()
        config.hooks = ClientHooks(2)
        client = config
    }
    return client
}

/**
 * Half-open interval text; from 5 and until 5 gives "Random range is empty: [5, 5).".
 */
fun emptyRangeMessage(from: Number, until: Number): String =
    "Random range is empty: [$from, $until)."

/**
 * With a finite current value the result is other; otherwise current is kept unless other is also
 * non-finite and differs. Example: +Inf and 5 gives +Inf, +Inf and −Inf gives NaN, and NaN with
 * NaN gives NaN since NaN never equals itself.
 */
fun mergeValue(current: Double, other: Double): Double {
    if (com.google.common.primitives.Doubles.isFinite(current)) {
        return other
    }
    return if (!com.google.common.primitives.Doubles.isFinite(other) && current != other) Double.NaN else current
}

// Closes the resource, attaching a failure while closing to the given cause
fun closeWithCause(closeable: Closeable?, cause: Throwable?) {
    // A null closeable does nothing; with no cause, a failure while closing propagates to the
    // caller.
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeError: Throwable) {
                // The close failure is not rethrown; it travels only as a suppressed exception on
                // cause.
                cause.addSuppressed(closeError)
            }
        }
    }
}

// Returns the child whose drawing rect, offset by its position, contains the point
fun findChildAt(group: ViewGroup, x: Int, y: Int): View? {
    // Children are checked in index order and the first hit wins, so with overlapping children the
    // lower index is returned even if another is drawn on top.
    val childCount = group.childCount
    for (index in 0 until childCount) {
        val rect = Rect()
        val child = group.getChildAt(index)
        val left = child.x.toInt()
        val top = child.y.toInt()
        // getDrawingRect starts at the child's own scroll position, so a scrolled child's hit box
        // shifts by its scroll amount; child.x and y include any translation.
        child.getDrawingRect(rect)
        rect.offset(left, top)
        if (rect.contains(x, y)) {
            return child
        }
    }
    return null
}

/** The marker a segment slot holds once it is closed. */
@JvmField
val SEGMENT_CLOSED: Any = Any()

/**
 * Returns the slot value unchanged unless it is the closed marker, which throws.
 */
fun segmentOf(value: Any?): Any? {
    if (value === SEGMENT_CLOSED) {
        throw IllegalStateException("Does not contain segment")
    }
    return value
}

/**
 * Identity comparison against the single marker instance, so no other object, even an equal one,
 * counts as closed.
 */
fun isClosed(value: Any?): Boolean = value === SEGMENT_CLOSED

/**
 * An installed handler in the context takes the exception and nothing else runs; without one, the
 * global uncaught path gets it.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
    } catch (handlerError: Throwable) {
        var error = exception
        // If the handler rethrew the very exception it was given, it is passed on as is, because
        // addSuppressed of a throwable onto itself throws IllegalArgumentException.
        if (error !== handlerError) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
            wrapped.addSuppressed(error)
            error = wrapped
        }
        handleUncaughtCoroutineException(context, error)
        return
    }
    handleUncaughtCoroutineException(context, exception)
}

// Calls an interface default method on a proxy through a private Lookup
@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
/**
 * Each call builds a new Lookup, but the reflective constructor is looked up once and kept in
 * lookupConstructor.
 */
fun invokeDefaultMethod(declaringClass: Class<*>, proxy: Any?, method: Method, args: Array<Any?>?): Any? {
    var constructor = lookupConstructor
    if (constructor == null) {
        constructor = MethodHandles.Lookup::class.java.getDeclaredConstructor(
            Class::class.java,
            Int::class.javaPrimitiveType
        )
        // The Lookup(Class, int) constructor is private, so it must be made accessible before
        // newInstance.
        constructor.isAccessible = true
        lookupConstructor = constructor
    }
    // -1 sets every access-mode bit; unreflectSpecial with declaringClass as the caller runs the
    // interface's own default body instead of dispatching back into the proxy, and null args
    // become an empty argument list.
    return (constructor.newInstance(declaringClass, -1) as MethodHandles.Lookup)
        .unreflectSpecial(method, declaringClass)
        .bindTo(proxy)
        .invokeWithArguments(*(args ?: arrayOf()))
}

fun loadClass(owner: Class<*>, className: String): Class<*>? {
    return try {
        // Bootstrap classes report a null class loader, which is why the else branch falls back to
        // Class.forName.
        val classLoader = owner.classLoader
        if (classLoader != null) {
            classLoader.loadClass(className)
        } else {
            // Inside the privileged block any Exception from Class.forName gives null.
            AccessController.doPrivileged(PrivilegedAction<Class<*>?> {
                try {
                    Class.forName(className)
                } catch (e: Exception) {
                    null
                }
            })
        }
    } catch (e: ClassNotFoundException) {
        // Only ClassNotFoundException from the owner's loader gives null; other failures from
        // loadClass propagate.
        null
    }
}

/**
 * Returns a value from the inclusive range, built on the half-open nextInt; an empty range such as
 * 5..4 throws.
 */
fun Random.Default.nextIntInRange(range: IntRange): Int {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $range")
    }
    val first = range.first
    val last = range.last
    // last + 1 cannot overflow here, so 3..7 becomes nextInt(3, 8).
    return if (last < Int.MAX_VALUE) {
        nextInt(first, last + 1)
    } else if (first > Int.MIN_VALUE) {
        // With last at Int.MAX_VALUE the bounds move down by one and the result back up, so 5..MAX
        // becomes nextInt(4, MAX) + 1.
        nextInt(first - 1, last) + 1
    } else {
        // Only the full range Int.MIN_VALUE..Int.MAX_VALUE reaches here, and plain nextInt already
        // covers it.
        nextInt()
    }
}

// Serialized terminal and next signals: only the call that wins the counter emits
fun completeSerialized(observer: RxObserver<*>, wip: AtomicInteger, errors: AtomicThrowable) {
    // If a value is being delivered the counter is already 1, so this call only raises it and the
    // delivering thread emits the terminal signal; the counter is never lowered afterwards, so
    // later signals are ignored.
    if (wip.getAndIncrement() == 0) {
        // terminate hands back every error collected so far and closes the holder, so later
        // addThrowable calls return false.
        val error = errors.terminate()
        if (error != null) {
            observer.onError(error)
        } else {
            observer.onComplete()
        }
    }
}

fun completeSerialized(subscriber: RxSubscriber<*>, wip: AtomicInteger, errors: AtomicThrowable) {
    if (wip.getAndIncrement() == 0) {
        val error = errors.terminate()
        if (error != null) {
            subscriber.onError(error)
        } else {
            subscriber.onComplete()
        }
    }
}

fun errorSerialized(observer: RxObserver<*>, error: Throwable, wip: AtomicInteger, errors: AtomicThrowable) {
    // addThrowable is false once the holder is terminated, so an error arriving after the terminal
    // signal goes to the global RxJava error handler instead of the consumer.
    if (errors.addThrowable(error)) {
        if (wip.getAndIncrement() == 0) {
            observer.onError(errors.terminate())
        }
    } else {
        // Errors that can no longer reach the consumer go here rather than being dropped silently.
        RxPlugins.onError(error)
    }
}

fun errorSerialized(subscriber: RxSubscriber<*>, error: Throwable, wip: AtomicInteger, errors: AtomicThrowable) {
    if (errors.addThrowable(error)) {
        if (wip.getAndIncrement() == 0) {
            subscriber.onError(errors.terminate())
        }
    } else {
        RxPlugins.onError(error)
    }
}

fun <T : Any> nextSerialized(observer: RxObserver<T>, value: T, wip: AtomicInteger, errors: AtomicThrowable) {
    // Reading first avoids a compare-and-set while another signal is in flight; a value arriving
    // then, or after termination, is dropped, not queued.
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        observer.onNext(value)
        // A non-zero count after onNext means a complete or error came in during delivery, and
        // this thread emits the terminal signal on its behalf.
        if (wip.decrementAndGet() != 0) {
            val error = errors.terminate()
            if (error != null) {
                observer.onError(error)
            } else {
                observer.onComplete()
            }
        }
    }
}

fun <T> nextSerialized(subscriber: RxSubscriber<T>, value: T, wip: AtomicInteger, errors: AtomicThrowable) {
    // Same protocol as the Observer version above, for a Reactive Streams Subscriber.
    if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
        subscriber.onNext(value)
        if (wip.decrementAndGet() != 0) {
            val error = errors.terminate()
            if (error != null) {
                subscriber.onError(error)
            } else {
                subscriber.onComplete()
            }
        }
    }
}

/**
 * The mappers above under the name their callers give them: ModelMappers.toBook(model) from
 * Kotlin and Java alike, and ModelMappers::toBook as a function.
 */
object ModelMappers {
    /**
     * JvmStatic makes each member a real static method; the object is named ModelMappers while the
     * top-level functions compile into ModelMappersKt, so the two class names do not clash.
     */
    @JvmStatic fun toStoreRecommend(model: StoreRecommendModel) = model.toStoreRecommend()
    @JvmStatic fun toUserVipOwner(model: UserVipOwnerModel) = model.toUserVipOwner()
    @JvmStatic fun toUserBadge(model: UserBadgeModel) = model.toUserBadge()
    @JvmStatic fun toAdsConfigs(model: AdsConfigsModel) = model.toAdsConfigs()
    @JvmStatic fun toUserVipInfoDetail(model: UserVIPInfoDetailModel) = model.toUserVipInfoDetail()
    @JvmStatic fun toSubRecommend(model: SubRecommendModel) = model.toSubRecommend()
    @JvmStatic fun toDialogRecommend(model: DialogRecommendModel) = model.toDialogRecommend()
    @JvmStatic fun toComplaintChapter(model: ComplaintChapterModel) = model.toComplaintChapter()
    @JvmStatic fun toActOperation(model: ActOperationModel) = model.toActOperation()
    @JvmStatic fun toVipInfo(model: VIPInfoModel) = model.toVipInfo()
    @JvmStatic fun toUserFeed(model: UserFeedModel) = model.toUserFeed()
    @JvmStatic fun toUser(model: UserModel) = model.toUser()
    /**
     * bookId passes straight through, since the chapter model does not carry it.
     */
    @JvmStatic fun toChapter(model: SimpleChapterModel, bookId: Int) = model.toChapter(bookId)
    @JvmStatic fun toBook(model: BookModel) = model.toBook()
    /**
     * Null throwables and host lookup failures give an empty string here too.
     */
    @JvmStatic fun stackTraceToString(throwable: Throwable?) = throwable.stackTraceString
    /**
     * Qualified with the package because, inside this object, the bare name would resolve to this
     * member and call itself without end.
     */
    @JvmStatic fun handleCoroutineException(context: CoroutineContext, exception: Throwable) =
        app.book.dao.handleCoroutineException(context, exception)
}
