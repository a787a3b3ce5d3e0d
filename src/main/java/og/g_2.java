package og;

/** The app's name for RxJava's {@link io.reactivex.functions.Consumer}: takes each value. */
public interface g_2<T> extends io.reactivex.functions.Consumer<T> {
}
