package kg

/** The name the API services give RxJava's Single; Retrofit's call adapter needs the real type. */
typealias x_2<T> = io.reactivex.Single<T>
