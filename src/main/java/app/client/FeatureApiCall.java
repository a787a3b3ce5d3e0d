/*
 * Runs an ApiMethod against a connection's client and completes a TaskSource with the outcome. It
 * also exposes the method's required features and auto-resolve flag so that a connection can
 * inspect them. A RemoteException becomes a Status failure, a RuntimeException fails the task
 * directly, and a dead binder is rethrown to the connection. register records the task source in a
 * tracker and attaches a completion listener.
 */
package app.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.id1;

import java.util.Map;

import tasks.TaskSource;
import tracking.CallTracker;

public final class FeatureApiCall extends ApiCallBase {
    public final TaskSource callback;
    public final ApiMethod request;
    public final id1 featureCheck;

    public FeatureApiCall(int i, ApiMethod method, TaskSource taskSource, id1 featureCheck) {
        super(i);
        this.callback = taskSource;
        this.request = method;
        this.featureCheck = featureCheck;
        // Kind 2 cannot be combined with an auto-resolving method: new FeatureApiCall(2, m, src,
        // chk) with m.autoResolveMissingFeatures true throws, while any other kind returns here.
        if (i != 2 || !method.autoResolveMissingFeatures) {
            return;
        }
        throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }

    @Override
    public final void onFailure(Status status) {
        this.featureCheck.getClass();
        // The status is converted to an ApiException, and the caller sees the failure as an
        // exception on the task.
        ApiException exception = com.facebook.appevents.cloudbridge.d_2.i(status);
        this.callback.trySetException(exception);
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.callback.trySetException(runtimeException);
    }

    @Override
    public final void execute(ClientConnection connection) throws DeadObjectException {
        TaskSource taskSource = this.callback;
        try {
            // This branch never runs; it makes the DeadObjectException catch below legal even if
            // run does not declare that exception.
            if (false) {
                throw (DeadObjectException) null;
            }
            this.request.run(connection.client, taskSource);
        } catch (DeadObjectException e) {
            // A dead binder goes back to the caller of execute without touching the task.
            // NoFeatureApiCall, by contrast, fails its task first.
            throw e;
        } catch (RemoteException e2) {
            onFailure(ApiCall.toStatus(e2));
        } catch (RuntimeException e3) {
            taskSource.trySetException(e3);
        }
    }

    @Override
    public final void register(CallTracker tracker, boolean flag) {
        ((Map) tracker.taskSources).put(this.callback, Boolean.valueOf(flag));
        // The completion listener is built with kind 0 and the same tracker and task source, and
        // the flag is stored in the tracker's taskSources map.
        this.callback.task.addCompleteListener(new TaskCompletionListener(tracker, this.callback, 0));
    }

    @Override
    public final boolean autoResolvesMissing(ClientConnection connection) {
        return this.request.autoResolveMissingFeatures;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientConnection connection) {
        return (Feature[]) this.request.features;
    }
}
