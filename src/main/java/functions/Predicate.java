package functions;

/** The app's name for RxJava's {@link io.reactivex.functions.Predicate}: tests each value. */
public interface Predicate<T> extends io.reactivex.functions.Predicate<T> {
}
