package og;

/** The app's name for RxJava's {@link io.reactivex.functions.Predicate}: tests a value. */
public interface i_2<T> extends io.reactivex.functions.Predicate<T> {
}
