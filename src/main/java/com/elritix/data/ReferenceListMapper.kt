/*
 * Builds a Preference from a PreferenceModel by mapping two nested levels. Each label becomes a
 * BookLabel with its title, and each item inside a label becomes a PreferenceItem copying id,
 * icon, title, readType and tags. Order is kept at both levels, and an empty labels list yields an
 * empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.PreferenceModel
import app.model.BookLabel
import app.model.Preference
import app.model.PreferenceItem

object ReferenceListMapper : (PreferenceModel) -> Preference {
    override fun invoke(it: PreferenceModel): Preference {
        return Preference(
            list = it.labels.map { bookLabelModel ->
                BookLabel(
                    items = bookLabelModel.items.map { itemModel ->
                        PreferenceItem(
                            id = itemModel.id,
                            icon = itemModel.icon,
                            title = itemModel.title,
                            readType = itemModel.readType,
                            tags = itemModel.tags
                        )
                    },
                    title = bookLabelModel.title
                )
            }
        )
    }

}
