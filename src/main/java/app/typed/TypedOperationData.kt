/*
 * Pairs an ActOperationList with an int type, and toString labels it TypeActOperationList.
 */
package app.typed

import app.model.ActOperationList

data class TypedOperationData(val data: ActOperationList, val type: Int) {
    override fun toString(): String = "TypeActOperationList(data=$data, type=$type)"
}
