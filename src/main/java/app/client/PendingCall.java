/*
 * Bundles an ApiCall with a request id and a callback so they travel as one unit.
 */
package app.client;

public final class PendingCall {
  public final ApiCall task;

  public final int requestId;

  public final com.google.android.gms.common.api.e_2 callback;

  public PendingCall(ApiCall task, int requestId, com.google.android.gms.common.api.e_2 callback) {
    this.task = task;
    this.requestId = requestId;
    this.callback = callback;
  }
}
