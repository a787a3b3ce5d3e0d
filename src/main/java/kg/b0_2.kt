package kg

/** The name the data layer gives RxJava's SingleSource (what a flatMap on a Single returns). */
typealias b0_2<T> = io.reactivex.SingleSource<T>
