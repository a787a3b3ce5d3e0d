package repository

/** The ranking repository's type (RankDataRepository): the ranking lists and their names. */
interface RankRepository
