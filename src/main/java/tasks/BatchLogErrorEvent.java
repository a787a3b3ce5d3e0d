package tasks;

/** Told when a task is cancelled. */
public interface BatchLogErrorEvent {
    void onCanceled();
}
