/*
 * Retrofit endpoints returning RxJava Singles for user-action popups: one fetches all popup data,
 * the other fetches per-key popup details for a given popup position.
 */
package com.elritix.data.useraction.network

import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    @GET("v1/popup.all")
    fun getUserActionDialogData(): Single<UserActionDialogDataModel>

    /**
     * The response is a map whose keys identify each popup detail entry for the position passed as
     * pop_position.
     */
    @GET("v1/popup.report")
    fun getUserActionDialogPageData(
        @Query("pop_position") popPosition: String,
    ): Single<Map<String, UserActionPopActionDetailModel>>
}
