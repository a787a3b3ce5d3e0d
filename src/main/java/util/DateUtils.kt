package util

/** The date checks the data layer makes (isToday) are Android's. */
typealias DateUtils = android.text.format.DateUtils
