package report

/** A process as a crash report describes it: its name, id, importance and whether it is the app's main one. */
data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val defaultProcess: Boolean,
)
