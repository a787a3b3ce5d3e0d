package functions;

/** The app's name for RxJava's {@link io.reactivex.functions.Function}: maps a value to a result. */
public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {
}
