/*
 * Lets a thread wait on latch for one outcome of a task. Success, failure and cancellation each
 * count down the single-count latch, so any of them releases the wait.
 */
package tasks;

import java.util.concurrent.CountDownLatch;

public final class CountDownWaiter implements OnSuccessListener, BatchLogEvent, BatchLogErrorEvent {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void onCanceled() {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception exc) {
        latch.countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        latch.countDown();
    }
}
