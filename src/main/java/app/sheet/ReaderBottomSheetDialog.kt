package app.sheet

/** The reader's bottom sheets are Material's bottom sheet dialog, under the name their callers give it. */
typealias ReaderBottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
