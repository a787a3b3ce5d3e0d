package report

/**
 * One report: its type, an optional label, its frames, an optional priority, and how many frames
 * overflowed.
 */
class Report(
    val type: String,
    val label: String?,
    val frames: List<*>,
    val priority: Priority?,
    val overflowCount: Int,
)
