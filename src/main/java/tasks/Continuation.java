/*
 * Callback that maps a finished Task to a value and may throw IOException.
 */
package tasks;

import java.io.IOException;

public interface Continuation {
    Object then(Task task) throws IOException;
}
