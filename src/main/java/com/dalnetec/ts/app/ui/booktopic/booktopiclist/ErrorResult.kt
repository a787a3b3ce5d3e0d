/*
 * Carries a failed topic-list load as an event with a numeric code and a message. Two instances
 * are equal when both code and message match, and hashCode combines the same two fields.
 */
package com.dalnetec.ts.app.ui.booktopic.booktopiclist

class ErrorResult(val code: Int, val message: String) : TopicListEvent() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false
        if (code != other.code) return false
        if (message!= other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(code=$code, message=$message)"
    }


}
