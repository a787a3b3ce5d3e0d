/*
 * Retrofit endpoints for popup data, each returned as an RxJava Single that emits one parsed reply
 * or an error.
 */
package app.useraction.api

import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import retrofit2.http.GET as HttpGet
import retrofit2.http.Query as QueryParam
import io.reactivex.Single

interface UserActionApi {

    @HttpGet("v1/popup.all")
    fun getDialogData(): Single<UserActionDialogDataModel>

    /**
     * Sends pop_position as a query parameter; the reply maps string keys to action details.
     */
    @HttpGet("v1/popup.report")
    fun getPopActions(
        @QueryParam("pop_position") popPosition: String
    ): Single<Map<String, UserActionPopActionDetailModel>>

}
