package og;

/** The app's name for RxJava's {@link io.reactivex.functions.BiFunction}: combines two values. */
public interface c_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
}
