package group.deny.ad.core.network

/** The ads API's network models, which the data layer holds. */
typealias AdsConfigModel = com.elritix.data.network.model.AdsConfigModel
typealias AdsConfigsModel = com.elritix.data.network.model.AdsConfigsModel
typealias AdsRewardModel = com.elritix.data.network.model.AdsRewardModel

/** The configs by page as the app keeps them; a config fetched now has not been shown yet. */
fun AdsConfigsModel.toModel(): app.model.AdMap = app.model.AdMap(ads.mapValues { (_, item) ->
    app.model.AdConfig(
        id = item.id,
        platform = item.platform,
        page = item.page,
        pageTitle = item.pageTitle,
        desc = item.desc,
        reward = item.reward,
        showNum = item.showNum,
        interval = item.interval,
        totalNum = item.totalNum,
        versionId = item.versionId,
        pageId = item.pageId,
        showBookNum = item.showBookNum,
        dedicatedPremium = item.dedicatedPremium
    )
})
