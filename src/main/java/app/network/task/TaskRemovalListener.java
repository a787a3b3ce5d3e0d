/*
 * When a RetryTask finishes, removes its entry from the owner's registry under the registry lock.
 * The map is chosen by the task's response code and the entry by the task's method.
 */
package app.network.task;

import java.util.Map;

public final class TaskRemovalListener implements TaskListener {
    public final TaskManager owner;

    public TaskRemovalListener(TaskManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onFinished(RetryTask task) {
        int code = task.getResponseCode();
        synchronized (this.owner.tasksByKey) {
            Map tasks = (Map) this.owner.tasksByKey.get(code);
            if (tasks != null) {
                tasks.remove(task.method);
            }
        }

        boolean debug = ReaderViewModel.debug;
    }
}
