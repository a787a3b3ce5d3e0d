package app.popup

/**
 * When a user-action dialog was last shown (showTime, in seconds; 0 when never) and whether its
 * floating dialog was closed.
 */
class ChapterPaymentInfo {
    var id: Int = 0
    var showTime: Int = 0
    var floatDialogClose: Boolean = false
}
