/*
 * One page of untyped data, where next, nextToken and allTotal may each be null.
 */
package app.model

data class Pagination(
        val data: List<Any>,
        val total: Int,
        val next: Int?,
        val nextToken: String?,
        val allTotal: Int?
)
