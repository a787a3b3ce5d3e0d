/*
 * Base Runnable for queued tasks; it holds a submission time and a context, both public and
 * reassignable after construction.
 */
package fh;

import group.deny.app.reader.HttpHeaderUtil;

public abstract class ScheduledTask implements Runnable {
    public long submissionTime;
    public HttpHeaderUtil context;

    public ScheduledTask(long submissionTime, HttpHeaderUtil httpHeaderUtil) {
        this.submissionTime = submissionTime;
        this.context = httpHeaderUtil;
    }
}
