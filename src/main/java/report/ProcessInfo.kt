package report

/** A process as crash reports list it, under the name the process helper uses. */
typealias ProcessInfo = ProcessDetails
