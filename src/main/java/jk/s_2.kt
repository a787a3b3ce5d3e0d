package jk

/** The name the search and user-action API services give RxJava's Single. */
typealias s_2<T> = io.reactivex.Single<T>
