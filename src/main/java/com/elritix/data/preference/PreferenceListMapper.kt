/*
 * Converts a network PreferenceModel into a PreferenceList. Each book label group becomes a
 * PreferenceGroup with the same title, and each tag in it becomes a PreferenceItem copied field by
 * field. Both lists keep their order and size.
 */
package com.elritix.data.preference

import com.elritix.data.preference.network.model.PreferenceModel
import entity.PreferenceGroup
import app.model.PreferenceItem
import entity.PreferenceList

object PreferenceListMapper : (PreferenceModel) -> PreferenceList {
    override fun invoke(it: PreferenceModel): PreferenceList {
        return PreferenceList(
            bookLabels = it.bookLabels.map { item ->
                PreferenceGroup(
                    title = item.title,
                    item = item.item.map { tag ->
                        PreferenceItem(
                            isSelect = tag.isSelect,
                            sectionId = tag.sectionId,
                            tagTitle = tag.tagTitle,
                            tagType = tag.tagType,
                            tagValue = tag.tagValue
                        )
                    }
                )
            }
        )
    }
}
