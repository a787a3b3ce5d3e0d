/*
 * Pairs bookMonthTicket, kept as a String, with userMonthTicket, kept as an Int.
 */
package app.model

data class VoteMonTicket(
    val bookMonthTicket: String,
    val userMonthTicket: Int
)
