package reactive

/** The reader's names for RxJava types: the single a flatMap returns, and the completable work it chains. */
typealias SingleSource<T> = io.reactivex.SingleSource<T>
typealias ChapterContent = io.reactivex.Completable
typealias SingleStream<T> = io.reactivex.Single<T>
