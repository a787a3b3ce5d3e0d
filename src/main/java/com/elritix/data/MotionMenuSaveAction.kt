/*
 * Saves a fetched motion menu list and then emits it. The current time goes to preferences.r and
 * the list's JSON goes to preferences.s, each under a key built from the user id and the
 * system:lang preference. Only after both calls does the list reach onNext, followed by
 * onComplete.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.MotionMenuModel
import io.reactivex.Emitter

class MotionMenuSaveAction(
    private val repository: UserDataRepository,
    private val emitter: Emitter<List<MotionMenuModel>>
) : (List<MotionMenuModel>) -> Unit {

    override fun invoke(list: List<MotionMenuModel>) {
        val preferenceStore = repository.coreStore.preferences
        val time = System.currentTimeMillis()
        val userId = repository.coreStore.getUserId().toString()
        val lang = repository.coreStore.preferences.j("system:lang")

        // The id and language are joined with no separator: user 7 with language en gives
        // motion_menu_time_7en.
        preferenceStore.r(time, "motion_menu_time_$userId$lang")

        val moshi = (preferenceStore.a_3 as CacheClient).getSerializer()
        val type =
            Types.newParameterizedType(List::class.java, MotionMenuModel::class.java)
        // Serializes through a Moshi adapter for List<MotionMenuModel>, built from the
        // parameterized type above.
        val result = moshi.adapter<List<MotionMenuModel>>(type).toJson(list)
        preferenceStore.s("motion_menu_$userId$lang", result)

        // If serializing or either preference call throws, execution never gets here, so neither
        // onNext nor onComplete is called.
        emitter.onNext(list)
        emitter.onComplete()
    }
}
