/*
 * Wraps ModelMappers.toActOperation as a function object mapping ActOperationModel to
 * ActOperation.
 */
package com.elritix.data

import com.elritix.data.network.model.ActOperationModel
import com.elritix.domain.model.ActOperation
import app.book.dao.ModelMappers

internal object ActOperationMapper : (ActOperationModel) -> ActOperation {
    override fun invoke(it: ActOperationModel) = ModelMappers.toActOperation(it)
}
