package app.useraction.api

import com.elritix.data.useraction.network.model.UserActionDialogDataModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import http.HttpGet
import http.QueryParam
import reactive.Single

interface UserActionApi {

    /**
     * Fetches all popup dialog data in a single request.
     */
    @HttpGet("v1/popup.all")
    fun getDialogData(): Single<UserActionDialogDataModel>

    /**
     * The response maps string keys to action details for the popup position given.
     */
    @HttpGet("v1/popup.report")
    fun getPopActions(
        @QueryParam("pop_position") popPosition: String
    ): Single<Map<String, UserActionPopActionDetailModel>>

}
