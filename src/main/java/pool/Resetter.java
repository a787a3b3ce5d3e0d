package pool;

/**
 * Clears an object's state before its pool takes it back.
 */
public interface Resetter {
    void reset(Object object);
}
