/*
 * Callback given the Task when a TaskDispatcher of kind 2 delivers it.
 */
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
