package androidx.lifecycle

/** The name the app's code also gives to [ViewModel]. */
typealias o1_2 = ViewModel
