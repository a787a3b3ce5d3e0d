package tasks;

/**
 * A task that completion listeners can wait on; a listener added after completion is told at once.
 */
public interface TaskOutcome extends Task {
    TaskOutcome addOnCompleteListener(CompletionListener listener);
}
