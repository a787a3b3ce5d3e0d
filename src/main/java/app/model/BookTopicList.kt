/*
 * Holds an optional BookTopic beside an untyped book list, and the topic may be null.
 */
package app.model

data class BookTopicList(val bookTopic:BookTopic?,val bookList:List<Any>)
