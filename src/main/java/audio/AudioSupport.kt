package audio

/** Whether a book can be listened to (has audio). */
data class AudioSupport(val support: Boolean)
