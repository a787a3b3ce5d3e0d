package kg

/** The name the data layer gives RxJava's SingleTransformer. */
typealias c0_2<Upstream, Downstream> = io.reactivex.SingleTransformer<Upstream, Downstream>
