/*
 * Declares app-wide calls, each answering once as a Single, except setSensorsChannel, which
 * returns nothing.
 */
package repository

import app.model.AppVersion
import app.model.Message2
import app.model.ShareTokenInfo
import io.reactivex.Single
import model.AppVersionNew

/** App-wide requests: update checks, device ids for analytics, share links. */
interface SystemDataSource {
    fun checkUpdate(): Single<AppVersion>

    fun checkUpdateNew(): Single<AppVersionNew>

    /**
     * appId and deviceId may be null; distinctId is required.
     */
    fun bindAppId(appId: String?, distinctId: String, deviceId: String?): Single<Message2>

    fun setSensorsChannel(channel: String)

    fun getShareTokenInfo(key: String): Single<ShareTokenInfo>
}
