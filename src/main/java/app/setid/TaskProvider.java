package app.setid;

import tasks.Task;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface TaskProvider {

    /**
     * Returns a {@link Task}.
     */
    Task getTask();
}
