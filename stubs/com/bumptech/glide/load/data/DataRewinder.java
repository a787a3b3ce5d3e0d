// Stand-in for Glide's DataRewinder: rewinds a data source so it can be read again from the start;
// rewindAndGet rewinds and returns it, cleanup releases it.
package com.bumptech.glide.load.data;

import java.io.IOException;

public interface DataRewinder<T> {
    T rewindAndGet() throws IOException;

    void cleanup();
}
