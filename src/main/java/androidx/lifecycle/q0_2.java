package androidx.lifecycle;

/** A MutableLiveData under the short names the app calls: i() sets the value, d() reads it. */
public class q0_2<T> extends MutableLiveData<T> {

    public q0_2() {
        super();
    }

    /** Sets the value (on the main thread). */
    public void i(T value) {
        setValue(value);
    }

    /** The current value. */
    public T d() {
        return getValue();
    }
}
