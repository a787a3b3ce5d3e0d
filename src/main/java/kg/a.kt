package kg

/** The name the API service gives RxJava's Completable (calls whose answer is not read). */
typealias a = io.reactivex.Completable
