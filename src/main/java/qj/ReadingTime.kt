package qj

/** The server's answer to a reading-time report: the reward earned and the time counted. */
typealias ReadingTime = com.elritix.data.network.model.ReadingReportModel
