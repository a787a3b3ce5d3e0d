package app.config

/** The ad tracker's settings: whether tracking is on and how many events a flush waits for. */
class TrackerConfig(@JvmField val enabled: Boolean = true, @JvmField val flushThreshold: Int = 200)
