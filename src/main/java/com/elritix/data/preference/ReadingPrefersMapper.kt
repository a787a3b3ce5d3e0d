/*
 * Converts a ReadingPrefersModel into ReadingPrefers, copying classId, className and isChecked
 * from each entry into a ReadingPrefer in the same order.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.ReadingPrefersModel
import entity.ReadingPrefer
import entity.ReadingPrefers

object ReadingPrefersMapper : (ReadingPrefersModel) -> ReadingPrefers {
    override fun invoke(it: ReadingPrefersModel): ReadingPrefers {
        return ReadingPrefers(
            prefers = it.prefers.map { item ->
                ReadingPrefer(
                    classId = item.classId,
                    className = item.className,
                    isChecked = item.isChecked
                )
            }
        )
    }
}
