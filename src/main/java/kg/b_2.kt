package kg

/** The name the app gives RxJava's CompletableEmitter (what a Completable.create source is handed). */
typealias b_2 = io.reactivex.CompletableEmitter
