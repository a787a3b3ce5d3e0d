/*
 * Collects errors in an AtomicReference until terminate seals it with the TERMINATED sentinel,
 * after which addThrowable refuses more. It also builds timeout messages and rethrows Error while
 * returning other throwables as RuntimeException.
 */
package io.reactivex.internal.util;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import text.StringBuilders;

public abstract class ExceptionHelper {
    public static final Throwable TERMINATED = new ExceptionHelper$Termination();

    public static boolean addThrowable(AtomicReference reference, Throwable error) {
        while (true) {
            Throwable current = (Throwable) reference.get();
            if (current == TERMINATED) {
                return false;
            }
            // The first error is stored as it is, and each later one is combined with the current
            // value into a CompositeException.
            Throwable update = current == null ? error : new CompositeException(current, error);
            // Retries the compare-and-set while the reference still holds current; once another
            // thread changes it, the outer loop reloads and rebuilds the update.
            do {
                if (reference.compareAndSet(current, update)) {
                    return true;
                }
            } while (reference.get() == current);
        }
    }

    public static Throwable terminate(AtomicReference reference) {
        Throwable current = (Throwable) reference.get();
        // Returns what was held before sealing, or the sentinel itself if the reference was
        // already terminated.
        return current != TERMINATED ? (Throwable) reference.getAndSet(TERMINATED) : current;
    }

    public static String timeoutMessage(long timeout, TimeUnit timeUnit) {
        return StringBuilders.start("The source did not signal an event for ", timeout, " ")
                .append(timeUnit.toString().toLowerCase())
                .append(" and has been terminated.").toString();
    }

    public static RuntimeException wrapOrThrow(Throwable error) {
        if (!(error instanceof Error)) {
            return error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
        throw ((Error) error);
    }
}
