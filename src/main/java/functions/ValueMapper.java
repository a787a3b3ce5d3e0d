package functions;

/**
 * Maps one value to another; an RxJava function under the name the app's mappers give it.
 */
public interface ValueMapper<T, R> extends io.reactivex.functions.Function<T, R> {
}
