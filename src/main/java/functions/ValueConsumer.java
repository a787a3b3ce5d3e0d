package functions;

/** The app's name for RxJava's {@link io.reactivex.functions.Consumer}: takes each value. */
public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
