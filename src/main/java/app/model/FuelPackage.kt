/*
 * Immutable record of four required values, with status held as a String rather than a numeric
 * code.
 */
package app.model

data class FuelPackage (
        val expired:Int,
        val desc:String,
        val dailyReceive:Int,
        val status:String,
)
