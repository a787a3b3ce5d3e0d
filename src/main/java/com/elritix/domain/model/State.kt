/*
 * Lists four status values with no fields or behaviour of their own.
 */
package com.elritix.domain.model

enum class State {
    LOADING, ERROR, SUCCESS, EMPTY
}
