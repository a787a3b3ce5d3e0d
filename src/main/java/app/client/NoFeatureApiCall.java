/*
 * A call of kind 4 that reports no required features and never auto-resolves. When executed, it
 * removes the entry under the null key in the connection's registrations and completes its
 * TaskSource with FALSE. Failures fail the task with an ApiException or with the runtime exception
 * itself. register keeps no tracking.
 */
package app.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.m0_2;

import tasks.TaskSource;
import tracking.CallTracker;

public final class NoFeatureApiCall extends ApiCallBase {
    public final TaskSource callback;

    public NoFeatureApiCall(TaskSource taskSource) {
        super(4);
        this.callback = taskSource;
    }

    @Override
    public final void onFailure(Status status) {
        ApiException apiException = new ApiException(status);
        this.callback.trySetException(apiException);
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.callback.trySetException(runtimeException);
    }

    @Override
    public final void execute(ClientConnection connection) throws DeadObjectException {
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            this.runUnchecked(connection);
        } catch (DeadObjectException e) {
            // A dead binder first fails the task and is then rethrown so the connection also sees
            // it; other remote errors only fail the task.
            this.onFailure(ApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            this.onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            this.callback.trySetException(e3);
        }
    }

    /**
     * Nothing is recorded in the tracker, unlike the other call kinds.
     */
    @Override
    public final void register(CallTracker tracker, boolean flag) {
    }

    @Override
    public final boolean autoResolvesMissing(ClientConnection connection) {
        // Reads the registration stored under the null key; the answer is false either way.
        m0_2.u(connection.registrations.get(null));
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientConnection connection) {
        m0_2.u(connection.registrations.get(null));
        return null;
    }

    /**
     * Removes the null-key registration before completing the task. FALSE is the only result this
     * call ever produces.
     */
    public final void runUnchecked(ClientConnection connection) {
        m0_2.u(connection.registrations.remove(null));
        this.callback.trySetResult(Boolean.FALSE);
    }
}
