package androidx.core.util;

/**
 * A pool of reusable objects: g takes one (null when empty), b hands one back (false when the pool
 * is full).
 */
public interface c_2 {
    Object g();

    boolean b(Object instance);
}
