/*
 * Wraps one untyped card list, so element types are not checked at compile time.
 */
package app.model

data class FuelPackageCard (
        val cards: List<Any>
)
