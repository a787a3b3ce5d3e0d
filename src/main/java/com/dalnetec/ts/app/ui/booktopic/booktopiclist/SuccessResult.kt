/*
 * Wraps a loaded topic book list as a list event. Equality and hash delegate to the wrapped list,
 * so two results match exactly when their lists are equal.
 */
package com.dalnetec.ts.app.ui.booktopic.booktopiclist

import app.model.BookTopicList

class SuccessResult(val item: BookTopicList) : TopicListEvent() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "Success(item=$item)"
    }


}
