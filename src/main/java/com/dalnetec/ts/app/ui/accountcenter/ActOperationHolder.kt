/*
 * Holds a single ActOperation, exposed unchanged through the read-only operation property.
 */
package com.dalnetec.ts.app.ui.accountcenter

import com.elritix.domain.model.ActOperation

class ActOperationHolder(act: ActOperation) {
    val operation: ActOperation = act
}
