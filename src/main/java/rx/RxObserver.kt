package rx

/** An Rx observer of any item type (the checks that only signal it take it this way). */
typealias RxObserver = io.reactivex.Observer<*>
