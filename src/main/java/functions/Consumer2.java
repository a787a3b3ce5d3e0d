package functions;

/** The app's name for RxJava's {@link io.reactivex.functions.Function}: maps a value to a result. */
public interface Consumer2<T, R> extends io.reactivex.functions.Function<T, R> {
}
