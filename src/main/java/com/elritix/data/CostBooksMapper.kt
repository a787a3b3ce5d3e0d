/*
 * Converts purchased-book models into SubscribeBookItem entries, one per model, in the same order.
 */
package com.elritix.data

import com.elritix.data.network.model.CostBookModel
import app.model.SubscribeBookItem
import mapper.mapToDomain

object CostBooksMapper : (List<CostBookModel>) -> List<SubscribeBookItem> {
    override fun invoke(models: List<CostBookModel>): List<SubscribeBookItem> {
        // The safe call keeps a null cover null. Destructuring is positional, so all eleven
        // components must line up with the constructor's order.
        return models.map { (coin, premium, payNum, bookId, bookName, authorName, isDiscount, bookCover, isAll, costTime, sectionId) ->
            SubscribeBookItem(
                coin, premium, payNum, bookId, bookName, authorName, isDiscount,
                bookCover?.mapToDomain(), isAll, costTime, sectionId
            )
        }
    }
}
