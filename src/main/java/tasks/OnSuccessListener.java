/*
 * Callback given a successful task's result by a TaskDispatcher of kind 4.
 */
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object obj);
}
