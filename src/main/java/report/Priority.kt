package report

/** How urgently a report is sent. */
enum class Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
