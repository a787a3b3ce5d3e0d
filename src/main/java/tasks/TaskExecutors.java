/*
 * Shared static executors; TaskRunnable registers chained listeners on backgroundExecutor.
 */
package tasks;

import executors.VariantExecutor;

public abstract class TaskExecutors {
    public static final androidx.core.os.f_2 mainThreadExecutor = new androidx.core.os.f_2(1);
    public static final VariantExecutor backgroundExecutor = new VariantExecutor(3);
}
