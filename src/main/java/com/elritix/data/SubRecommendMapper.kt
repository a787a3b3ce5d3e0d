/*
 * Exposes ModelMappers.toSubRecommend as a Function1 converting one sub-recommend network model to
 * SubRecommend.
 */
package com.elritix.data

import app.book.dao.ModelMappers
import app.model.SubRecommend
import com.elritix.data.network.model.SubRecommendModel

internal object SubRecommendMapper : Function1<SubRecommendModel, SubRecommend> {
    override fun invoke(it: SubRecommendModel): SubRecommend {
        return ModelMappers.toSubRecommend(it)
    }
}
