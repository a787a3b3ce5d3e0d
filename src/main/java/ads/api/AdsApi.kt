/*
 * Declares the Retrofit endpoints for ad configuration, ad lists and ad rewards. Each call issues
 * a GET request and returns an RxJava Single that emits either the parsed model or an error.
 */
package ads.api

import group.deny.ad.core.network.AdRewardModel
import group.deny.ad.core.network.AdsConfigModel
import group.deny.ad.core.network.AdsConfigsModel
import group.deny.ad.core.network.AdsRewardModel
import io.reactivex.Single
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

/**
 * GET and Query are imported under the aliases f_2 and t_2.
 */
interface AdsApi {

    @f_2("v1/ads.config")
    fun getAdsConfig(): Single<AdsConfigModel>

    @f_2("v1/ads.unlogin_list_new")
    fun getUnloginAdsList(): Single<AdsConfigsModel>

    @f_2("v1/ads.finish_new")
    fun finishAdReward(@t_2("id") id: Int, @t_2("version_id") versionId: Int): Single<AdRewardModel>

    @f_2("v1/ads.list_new")
    fun getAdsList(@t_2("book_id") bookId: Int): Single<AdsConfigsModel>

    @f_2("v1/ads.reward")
    fun getAdsReward(): Single<AdsRewardModel>

}
