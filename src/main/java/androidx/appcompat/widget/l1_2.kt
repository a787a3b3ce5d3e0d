package androidx.appcompat.widget

/** The app's name for the layout params of a LinearLayoutCompat child. */
typealias l1_2 = LinearLayoutCompat.LayoutParams
