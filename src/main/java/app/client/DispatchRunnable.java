/*
 * Performs one of three deferred actions on its target, chosen by kind, so that the work can be
 * posted and run later.
 */
package app.client;

import apiclient.BaseClient;

import com.google.android.gms.common.ConnectionResult;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public DispatchRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    int n = kind;
    Object obj = target;
    // Kind 0 reports ConnectionResult code 4 to a SignInCallbacks' pending connection. Kind 1
    // makes a ClientConnection dispatch. Any other kind disconnects a ClientHolder's client with a
    // signed-out message. The target must have the type that matches its kind, or the cast throws.
    switch (n) {
      case 0:
        ((SignInCallbacks) obj).pendingResult.onConnectionResult(new ConnectionResult(4));
        return;
      case 1:
        ((ClientConnection) obj).dispatch();
        return;
      default:
        ClientHolder holder = (ClientHolder) obj;

        BaseClient client = holder.connection.client;
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
        return;
    }
  }
}
