/*
 * Named boolean flag; as a data class it compares by name and value.
 */
package app.flags

data class GateKeeper(val name: String, val value: Boolean)
