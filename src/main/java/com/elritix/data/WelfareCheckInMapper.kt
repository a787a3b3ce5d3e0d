/*
 * Turns a DialogRecommendModel into a DialogRecommend by handing the whole model to
 * ModelMappers.toDialogRecommend, with no logic of its own.
 */
package com.elritix.data

import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.domain.model.DialogRecommend
import app.book.dao.ModelMappers

object WelfareCheckInMapper : (DialogRecommendModel) -> DialogRecommend {
    override fun invoke(it: DialogRecommendModel): DialogRecommend {
        return ModelMappers.toDialogRecommend(it)
    }
}
