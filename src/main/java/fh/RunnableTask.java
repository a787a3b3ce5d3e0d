/*
 * Wraps a Runnable as a ScheduledTask carrying its submission time and context; run delegates to
 * the wrapped block, and toString shows the block's class, submission time and context.
 */
package fh;

import group.deny.app.reader.HttpHeaderUtil;

import kotlinx.coroutines.c0_2;

public final class RunnableTask extends ScheduledTask {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long submissionTime, HttpHeaderUtil httpHeaderUtil) {
        super(submissionTime, httpHeaderUtil);
        this.block = runnable;
    }

    @Override
    public final void run() {
        try {
            this.block.run();
        } finally {
            // This finally step runs whether or not the block throws; the value getClass returns
            // is not used.
            this.context.getClass();
        }
    }

    @Override
    public final String toString() {
        // Output has the form Task[SimpleName@..., submissionTime, context].
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(this.block.getClass().getSimpleName());
        sb.append('@');
        sb.append(c0_2.q(this.block));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.context);
        sb.append(']');
        return sb.toString();
    }
}
