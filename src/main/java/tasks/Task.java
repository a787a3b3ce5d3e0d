package tasks;

/**
 * Work that completes later: once complete it holds a result, a failure or a cancellation.
 */
public interface Task {
    boolean isComplete();

    boolean isSuccessful();

    boolean isCanceled();

    /** The result; throws RuntimeExecutionException when the task failed. */
    Object getResult();

    /** The failure, or null when the task succeeded, was cancelled or is still running. */
    Exception getException();
}
