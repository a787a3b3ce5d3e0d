/*
 * Holds a runtime flag and a map of actions whose types are unchecked.
 */
package app.popup

data class UserActionPop(val runtime: Boolean, val actions: Map<*, *>)
