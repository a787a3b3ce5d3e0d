package og;

/** The app's name for RxJava's {@link io.reactivex.functions.Function}: maps a value. */
public interface h_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
