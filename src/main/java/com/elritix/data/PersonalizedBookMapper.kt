/*
 * Maps each personalized network item to app.model.PersonalizedItem, keeping type and name. A
 * present recommend is converted with ModelMappers.toStoreRecommend, and a null recommend stays
 * null.
 */
package com.elritix.data

import app.book.dao.ModelMappers
import app.model.PersonalizedBookList
import app.model.PersonalizedItem
import com.elritix.data.network.model.PersonalizedBookModel

internal object PersonalizedBookMapper : (PersonalizedBookModel) -> PersonalizedBookList {
    override fun invoke(it: PersonalizedBookModel): PersonalizedBookList {
        return PersonalizedBookList(it.items.map {
            app.model.PersonalizedItem(
                it.type, it.name, it.recommend?.let(ModelMappers::toStoreRecommend)
            )
        })
    }
}
