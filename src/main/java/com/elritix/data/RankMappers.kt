package com.elritix.data

import app.book.dao.toRankBook
import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankNameModel
import model.RankingType

/** A ranked book as the ranking list shows it. */
internal fun RankBookModel.rankBookMapper() = toRankBook()

/** A ranking's type key and display name, one tab of the ranking page. */
internal fun RankNameModel.rankNameMapper() = RankingType(type, name)
