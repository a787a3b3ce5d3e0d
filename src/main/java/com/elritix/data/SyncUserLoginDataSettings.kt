/*
 * Disregards the MessageModel it receives. It calls t on the core store's settings with false and
 * the key "save_user_migrationData:" followed by userId, so each user has its own key.
 */
package com.elritix.data

import com.elritix.common.network.model.MessageModel

class SyncUserLoginDataSettings(
    private val authRepository: AuthDataRepository,
    private val userId: Int
) : Function1<MessageModel, Unit> {
    override fun invoke(model: MessageModel) {
        authRepository.coreStore.settings.t("save_user_migrationData:${userId}", false)
    }
}
