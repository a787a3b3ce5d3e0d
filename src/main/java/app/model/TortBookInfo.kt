/*
 * Four required strings, with url kept as plain text and not parsed.
 */
package app.model

data class TortBookInfo(
    val title:String,
    val intro:String,
    val type:String,
    val url:String
)
