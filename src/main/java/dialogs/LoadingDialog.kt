package dialogs

/** The spinner dialog shown while a request runs (the batch unlock names it from this package). */
typealias LoadingDialog = v6.LoadingDialog
