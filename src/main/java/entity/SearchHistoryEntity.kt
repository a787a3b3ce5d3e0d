package entity

/** A search_keyword_history row: a keyword the reader searched for; id is given by the table. */
class SearchHistoryEntity {
    var id: Long? = null
    var keyword: String = ""
}
