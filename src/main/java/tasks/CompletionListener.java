package tasks;

/**
 * Told once a task completes, whatever its outcome.
 */
public interface CompletionListener {
    void onComplete(TaskOutcome task);
}
