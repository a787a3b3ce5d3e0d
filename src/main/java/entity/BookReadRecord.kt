package entity

/** A history_op row under the name the book repository gives it. */
typealias BookReadRecord = app.book.entity.ReadRecordEntity
