package pool;

/**
 * Makes a new object when the pool has none to hand out.
 */
public interface Factory {
    Object create();
}
