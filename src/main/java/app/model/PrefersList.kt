/*
 * Holds one preference tag as a value string and a type string.
 */
package app.model

data class PrefersList(val tagValue: String, val tagType: String)
