/*
 * Client settings for store requests; only apiUrl has a default.
 */
package app.config

data class StoreConfig(
    val apiUrl: String = "https://api.store.example/",
    val ua: String,
    val deviceId: String,
    val lang: String,
    val timezone: String,
    val operatorInfo: String,
)
