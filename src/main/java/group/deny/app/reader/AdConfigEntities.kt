package group.deny.app.reader

import app.model.AdConfig
import group.deny.ad.core.database.AdsConfigEntity

/** The ads_config row of config for userId; the reverse of AdsConfigEntity.toModel(). */
fun toEntity(userId: Int, config: AdConfig): AdsConfigEntity = AdsConfigEntity(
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
