package pool;

/**
 * An object that a pool hands out and takes back; its verifier says whether it is back in the pool.
 */
public interface Poolable {
    Verifier getVerifier();

    /** Whether the object was handed back to its pool. */
    final class Verifier {
        public volatile boolean isReleased;
    }
}
