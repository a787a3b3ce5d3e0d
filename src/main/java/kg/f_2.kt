package kg

/** The name the data layer gives RxJava's FlowableEmitter (what Flowable.create hands its source). */
typealias f_2<T> = io.reactivex.FlowableEmitter<T>
