/*
 * Passes app-level system requests (update checks, app id binding, share tokens) to the network
 * service and maps each response into app models. setSensorsChannel is the only method here that
 * writes local preferences.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.m0_2
import repository.SystemDataSource

class SystemDataRepository(val coreStore: CoreStore) : SystemDataSource {

    override fun checkUpdate() =
        m0_2.k(coreStore.networkApi.service.checkUpdate()).map(CheckUpdateMapper::invoke)

    /** What the server's update check found, as the settings page shows it. */
    fun requestUpdate(): io.reactivex.Single<app.model.UpdateInfo> =
        io.reactivex.internal.operators.single.SingleMap(
            m0_2.k(coreStore.networkApi.service.checkUpdate()),
            io.reactivex.functions.Function { model: com.elritix.data.network.model.AppVersionModel ->
                app.model.UpdateInfo(model.versionCode, model.versionName, model.content, model.url, model.isForce)
            },
        )

    /**
     * Same flow as checkUpdate, against checkUpdateNew and with its own mapper.
     */
    override fun checkUpdateNew() =
        m0_2.k(coreStore.networkApi.service.checkUpdateNew()).map(CheckUpdateNewMapper::invoke)

    /**
     * Null appId and deviceId are sent as empty strings, and the second argument is always empty.
     */
    override fun bindAppId(appId: String?, distinctId: String, deviceId: String?) =
        m0_2.k(coreStore.networkApi.service.bindAppId(appId ?: "", "", distinctId, deviceId ?: ""))
            .map(BindAppIdMapper::invoke)

    /**
     * A blank channel is ignored; otherwise the first-update flag is cleared and the channel is
     * stored.
     */
    override fun setSensorsChannel(channel: String) {
        if (!channel.isBlank()) {
            coreStore.preferences.t("is_first_update_channel", false)
            coreStore.preferences.s("sensors_channel", channel)
        }
    }

    override fun getShareTokenInfo(key: String) = m0_2.k(
        coreStore.networkApi.service
            .getShareTokenUrl(key)
    )
        .map(ShareTokenInfoMapper::invoke)
}
