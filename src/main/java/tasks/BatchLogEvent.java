package tasks;

/** Told when a task fails, with its failure. */
public interface BatchLogEvent {
    void onFailure(Exception exc);
}
