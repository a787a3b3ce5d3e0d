package group.deny.ad.core.network

/** The ads API's network models, which the data layer holds. */
typealias AdsConfigModel = com.elritix.data.network.model.AdsConfigModel
typealias AdsConfigsModel = com.elritix.data.network.model.AdsConfigsModel
typealias AdsRewardModel = com.elritix.data.network.model.AdsRewardModel
