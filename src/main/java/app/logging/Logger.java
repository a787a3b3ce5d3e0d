/*
 * Synchronized logging: log checks and formats the message, then emit appends any throwable's
 * stack trace and walks the registered CacheBase listeners.
 */
package app.logging;

import java.util.ArrayList;
import java.util.Iterator;

import app.book.dao.ModelMappers;

public final class Logger {

    public final ThreadLocal<String> tag = new ThreadLocal<>();
    public final ArrayList<CacheBase> listeners = new ArrayList();

    public final synchronized void log(int logPriority, Throwable tr, String format, Object... args) {
        if (format == null) {
            throw new NullPointerException("format == null");
        }
        // Reads the calling thread's tag and then clears it, so the tag does not carry into that
        // thread's next call.
        String tag = this.tag.get();
        if (tag != null) {
            this.tag.remove();
        }
        // With no args, formatting is skipped, so a message containing % signs passes through
        // unchanged.
        if (args.length != 0) {
            format = String.format(format, args);
        }
        emit(format, tr);
    }

    public final synchronized void emit(String str, Throwable th) {
        // When both are present, the text becomes the message, then " : ", then the stack trace.
        if (th != null && str != null) {
            str = str + " : " + ModelMappers.stackTraceToString(th);
        }
        if (th != null && str == null) {
            ModelMappers.stackTraceToString(th);
        }
        Iterator<CacheBase> listener = this.listeners.iterator();
        while (listener.hasNext()) {
            listener.next().getClass();
        }
    }
}
