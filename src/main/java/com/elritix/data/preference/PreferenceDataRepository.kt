/*
 * Reads and writes per-user preference settings, keeping a JSON copy in KeyValueStore under
 * "preference_settings_<userId>" and talking to PreferenceApi, which is taken from store.b.
 * getPreferenceSettings decodes that cached copy. updateLocalSetting reads the same entry,
 * overwrites only the non-null fields and writes it back. savePreferenceSetting posts to the
 * server and calls updateLocalSetting only on success. getPreferenceSetting fetches the server
 * settings, fills in blank fields, saves them and then caches the final result, so the local copy
 * ends up matching what it emits.
 */
package com.elritix.data.preference

import androidx.work.impl.model.e_2
import androidx.work.impl.model.l_2
import api.PreferenceApi
import com.elritix.common.transform.SingleErrorTransform
import com.elritix.data.preference.cache.CacheClient
import com.elritix.data.preference.network.model.PreferenceSettingsModel
import com.elritix.data.preference.network.model.PreferenceSettingsModelJsonAdapter
import app.model.Message2
import entity.PreferenceSettings
import io.reactivex.Single
import kotlin.reflect.w_2
import mapper.MessageMappers
import storage.KeyValueStore

class PreferenceDataRepository(val store: e_2) {

    /**
     * An absent or empty stored string, or JSON that decodes to null, gives a default
     * PreferenceSettingsModel instead of null; the model is then converted with w_2.p.
     */
    fun getPreferenceSettings(userId: String): PreferenceSettings? {
        val key = "preference_settings_$userId"
        val json = KeyValueStore.instance()
            .getString(key) ?: ""

        // updateLocalSetting builds its adapter from the same CacheClient serializer, so reads and
        // writes use one JSON format.
        val adapter =
            PreferenceSettingsModelJsonAdapter(
                ((store.c as l_2).b as CacheClient).serializer.value
            )

        val model = if (json.isEmpty()) PreferenceSettingsModel()
        else if (adapter.fromJson(json) == null) PreferenceSettingsModel()
        else adapter.fromJson(json)

        return model?.let { w_2.p(it) }
    }

    /**
     * The chain fetches the server settings, merges and saves them, caches the merged result under
     * userId, converts it with w_2.p and finally applies SingleErrorTransform.
     */
    fun getPreferenceSetting(
        userId: String,
        systemNotification: String
    ): Single<PreferenceSettings> {
        return ((store.b as androidx.activity.result.l_2).a_3 as PreferenceApi).getPreferenceSettings()
            .flatMap { data ->
                val cachePreferenceSettings = getPreferenceSettings("0")

                // Missing values on the server are filled from the guest cache and defaults, then saved back
                if (data.gender.isEmpty() || data.bookType.isEmpty()) {
                    val gender = if (data.gender.isEmpty()) {
                        cachePreferenceSettings?.gender ?: ""
                    } else {
                        data.gender
                    }

                    // Example: the server returns an empty gender and bookType, and the "0" cache
                    // holds gender "A", so gender "A" and bookType "1" are sent.
                    val bookType = if (data.bookType.isEmpty()) {
                        "1"
                    } else {
                        data.bookType
                    }

                    // A failed save is swapped for an empty Message2, so the merged settings are
                    // still returned and cached.
                    savePreferenceSetting(
                        gender,
                        systemNotification,
                        bookType,
                        userId
                    ).onErrorReturnItem(Message2(0, "", "", 0)).map {
                        // The same gender and bookType values are computed again, and
                        // systemNotification is taken from the argument, so the emitted settings
                        // match what was sent even when the save fails.
                        data.copy(
                            gender = if (data.gender.isEmpty()) {
                                cachePreferenceSettings?.gender ?: ""
                            } else {
                                data.gender
                            },
                            bookType = if (data.bookType.isEmpty()) {
                                "1"
                            } else {
                                data.bookType
                            },
                            systemNotification = systemNotification
                        )
                    }
                } else {
                    // When the server has both fields but the "0" cache has an empty gender, only
                    // the gender in that cache is set from the server; a null cache skips this.
                    if (cachePreferenceSettings?.gender?.isEmpty() == true) {
                        updateLocalSetting(
                            data.gender,
                            null,
                            null,
                            "0"
                        )
                    }
                    // Only systemNotification is sent, so the local update in
                    // savePreferenceSetting changes just that field.
                    savePreferenceSetting(
                        null,
                        systemNotification,
                        null,
                        userId
                    ).onErrorReturnItem(Message2(0, "", "", 0)).map { data.copy(systemNotification = systemNotification) }
                }
            }
            .doOnSuccess {
                // Runs after either branch and writes the final gender, notification and bookType
                // to the userId cache, including when the save failed.
                updateLocalSetting(
                    it.gender,
                    it.systemNotification,
                    it.bookType,
                    userId
                )
            }
            .map { w_2.p(it) }
            .compose(SingleErrorTransform())
    }

    /**
     * A null argument keeps the stored value, and sectionType is always carried over from the
     * cache.
     */
    fun updateLocalSetting(
        gender: String?,
        systemNotification: String?,
        bookType: String?,
        userId: String
    ) {
        val localSettings = getPreferenceSettings(userId)

        if (gender != null) {
            localSettings?.gender = gender
        }

        if (systemNotification != null) {
            localSettings?.systemNotification = systemNotification
        }

        if (bookType != null) {
            localSettings?.bookType = bookType
        }

        val data = if (localSettings != null) {
            PreferenceSettingsModel(
                localSettings.gender,
                localSettings.systemNotification,
                localSettings.bookType,
                localSettings.sectionType
            )
        } else {
            null
        }

        val adapter =
            PreferenceSettingsModelJsonAdapter(
                ((store.c as l_2).b as CacheClient).serializer.value
            )
        val json = adapter.toJson(data)
        // This is the same key format getPreferenceSettings reads, so the next read sees this
        // write.
        val key = "preference_settings_$userId"
        KeyValueStore.instance().putString(key, json)
    }

    /**
     * On failure the cache is left unchanged and the error goes to SingleErrorTransform. The
     * server response is mapped to Message2 with MessageMappers.
     */
    fun savePreferenceSetting(
        gender: String?,
        systemNotification: String,
        bookType: String?,
        userId: String
    ): Single<Message2> = ((store.b as androidx.activity.result.l_2).a_3 as PreferenceApi).savePreferenceSetting(
        gender,
        systemNotification,
        bookType
    ).doOnSuccess {
        updateLocalSetting(gender, systemNotification, bookType, userId)
    }.map { MessageMappers.toMessage(it) }.compose(SingleErrorTransform())
}
