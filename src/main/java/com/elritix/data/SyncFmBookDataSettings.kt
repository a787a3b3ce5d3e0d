/*
 * Ignores the incoming MessageModel. It calls t on the core store's settings with the key
 * "save_user_migrationData_FM:" followed by userId, and the value false.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel

class SyncFmBookDataSettings(
    private val authRepository: AuthDataRepository,
    private val userId: Int
) : Function1<MessageModel, Unit> {
    override fun invoke(model: MessageModel) {
        authRepository.coreStore.settings.t("save_user_migrationData_FM:${userId}", false)
    }
}
