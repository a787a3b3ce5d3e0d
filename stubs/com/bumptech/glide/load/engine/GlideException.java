// Stand-in for Glide's GlideException: why an image load failed.
package com.bumptech.glide.load.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * getMessage gives back the message as passed, while Glide's version also lists the root causes.
 */
public final class GlideException extends Exception {
    private final List<Throwable> causes;

    public GlideException(String message) {
        this(message, Collections.<Throwable>emptyList());
    }

    public GlideException(String message, Throwable cause) {
        this(message, Collections.singletonList(cause));
    }

    public GlideException(String message, List<Throwable> causes) {
        super(message, causes.isEmpty() ? null : causes.get(0));
        this.causes = new ArrayList<>(causes);
    }

    public List<Throwable> getCauses() {
        return causes;
    }
}
