package tasks;

/**
 * Receives the completed task; each implementation decides which outcomes to forward.
 */
public interface TaskListenerDispatch {
    void dispatch(Task task);
}
