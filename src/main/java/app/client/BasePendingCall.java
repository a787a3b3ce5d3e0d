/*
 * Adapts a ClientMethod to the ApiCall contract so a connection can run it against its
 * RemoteClient. Every failure path sends a non-success Status to the wrapped result through l0.
 * execute runs the method, and onFailure and onException build the failure statuses. register
 * records the result in a CallTracker and attaches a listener for it.
 */
package app.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import apiclient.RemoteClient;
import auth.Messages;
import pending.BaseClientMethod;
import pending.ClientMethod;
import tracking.CallTracker;

import java.util.Map;

public final class BasePendingCall extends ApiCall {
    public final BaseClientMethod pendingResult;

    public BasePendingCall(ClientMethod method) {
        // Call kind 1 is handed to the ApiCall constructor.
        super(1);
        this.pendingResult = method;
    }

    @Override
    public final void onFailure(Status status) {
        try {
            // The check is given true only when status.a is above zero, that is, a non-success
            // code. An IllegalStateException from the check or from l0 is swallowed, so the
            // failure is simply dropped.
            com.google.android.gms.internal.play_billing.b0_2.e("Failed result must not be success", !(status.a <= 0));
            this.pendingResult.l0(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        String simpleName = runtimeException.getClass().getSimpleName();
        String localizedMessage = runtimeException.getLocalizedMessage();
        // Status code 10 carries a message joined from the exception's class name and its
        // localized message, for example "IllegalStateException: closed".
        Status status = new Status(10, Messages.join(simpleName, ": ", localizedMessage), null, null);
        try {
            com.google.android.gms.internal.play_billing.b0_2.e("Failed result must not be success", true);
            this.pendingResult.l0(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void execute(ClientConnection connection) throws DeadObjectException {
        try {
            BaseClientMethod method = this.pendingResult;
            RemoteClient client = connection.client;
            method.getClass();
            try {
                method.run(client);
            } catch (DeadObjectException e) {
                // A dead binder is reported to the result as status 8 and then rethrown to the
                // caller of execute. Other RemoteExceptions get the same status but are not
                // rethrown.
                method.l0(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e2) {
                method.l0(new Status(8, e2.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e3) {
            // A RuntimeException from the method or from l0 becomes a status-10 failure through
            // onException.
            onException(e3);
        }
    }

    @Override
    public final void register(CallTracker tracker, boolean flag) {
        ((Map) tracker.pendingResults).put(this.pendingResult, Boolean.valueOf(flag));
        // The flag is stored in the tracker's map under this result, and the listener is created
        // with the same tracker and result.
        this.pendingResult.h0(new PendingResultListener(tracker, this.pendingResult));
    }
}
