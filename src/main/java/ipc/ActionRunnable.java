/*
 * Carries one object, an int and a second object, and on run switches on type to pick an action.
 * The actions are: delivering a result code, reporting local permission checks, notifying a
 * position listener, completing init callbacks, handling an intent, notifying a foreground
 * service, reporting a WebView render timeout, or updating a bottom sheet. Each case casts the
 * fields to the types it expects, so the type must match what the constructor stored, or run
 * throws ClassCastException. Types 0 to 7 have their own cases, and every other value falls to the
 * bottom sheet branch.
 */
package ipc;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.activity.result.l_2;
import androidx.work.impl.foreground.SystemForegroundService;

import com.bytedance.sdk.component.utils.m_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import intents.IntentHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.PositionListener;

import permissions.PermissionCallback;

import render.PatternHolder;
import app.render.WebViewRenderInterceptor;

import runnables.RunnableCallback;

public final class ActionRunnable implements Runnable {
    /**
     * The only field that is not final; the type-4 and type-5 constructors set it themselves.
     */
    public int type;
    public final Object object;
    public final int value;
    public final Object extObject;

    /**
     * General constructor: what object, value and extObject must hold depends on type, as each
     * case of run shows.
     */
    public ActionRunnable(Object object, int value, Object extObject, int type) {
        this.type = type;
        this.object = object;
        this.value = value;
        this.extObject = extObject;
    }

    @Override
    public final void run() {
        // Read once into a local, so the switch sees a single value for the whole call.
        int type = this.type;
        int i = 0;
        Object object = this.object;
        switch (type) {
            // Type 0: object is a ResultReceiver, and value and the Bundle in extObject go to its
            // b method.
            case 0:
                ((ResultReceiver) object).b(value, (Bundle) extObject);
                return;
            case 1:
                throw null;
            case 2:
                {
                    // Type 2 answers a permission request without a dialog: each permission is
                    // checked against this package, so results holds PERMISSION_GRANTED (0) or
                    // PERMISSION_DENIED (-1). For example, two permissions where only the first is
                    // held give {0, -1}.
                    String[] permissions = (String[]) extObject;
                    int[] results = new int[permissions.length];
                    Context context = (Activity) object;
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    int length = permissions.length;
                    for (; i < length; i++) {
                        results[i] = packageManager.checkPermission(permissions[i], packageName);
                    }
                    ((PermissionCallback) context).onRequestPermissionsResult(value, permissions, results);
                    return;
                }
            case 3:
                {
                    // Type 3: the listener taken from the holder may be null, and then the
                    // position is dropped.
                    l_2 holder = (l_2) extObject;
                    int position = value;
                    PositionListener listener = (PositionListener) holder.a_3;
                    if (listener != null) {
                        listener.onPosition(position);
                    }
                    return;
                }
            case 4:
                {
                    // Type 4: every callback in the copied list gets the same call; value 0 with
                    // three callbacks makes three onFailure calls.
                    List initCallbacks = (List) extObject;
                    int size = initCallbacks.size();
                    // A value of 1 means loading succeeded.
                    if (value != 1) {
                        for (; i < size; i++) {
                            ((RunnableCallback) initCallbacks.get(i)).onFailure();
                        }
                    } else {
                        for (; i < size; i++) {
                            ((RunnableCallback) initCallbacks.get(i)).onSuccess();
                        }
                    }
                    return;
                }
            case 5:
                {
                    // Type 5: value is passed to the handler along with the intent.
                    IntentHandler handler = (IntentHandler) extObject;
                    Intent intent = (Intent) object;
                    handler.handle(value, intent);
                    return;
                }
            case 6:
                ((SystemForegroundService) object).e.notify(value, (Notification) extObject);
                return;
            case 7:
                // Only value 1 is treated as a timeout; any other value returns without doing
                // anything.
                if (value == 1) {
                    m_2.a("RenderInterceptor", "WebView Render timeout");
                    WebViewRenderInterceptor interceptor = (WebViewRenderInterceptor) object;
                    // The listener is told of the timeout before the render error is reported for
                    // the PatternHolder with code 107.
                    interceptor.listener.onTimeout(true);
                    interceptor.onRenderError((PatternHolder) extObject, 107);
                }
                return;
            // Every type other than 0 to 7, negative ones included, lands here, so object must be
            // a BottomSheetBehavior and extObject a View; value goes to R as the state.
            default:
                {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) object;
                    View view = (View) extObject;
                    int state = value;
                    int ignored = BottomSheetBehavior.f0;
                    behavior.R(state, view, false);
                    return;
                }
        }
    }

    /**
     * Fixes type to 5; extObject must be an IntentHandler by the time run is called.
     */
    public ActionRunnable(Object extObject, Intent object, int value) {
        this.type = 5;
        this.extObject = extObject;
        this.object = object;
        this.value = value;
    }

    /**
     * Same fields as the first constructor with the arguments in another order; the types are
     * checked only by the casts in run.
     */
    public ActionRunnable(Object object, Object extObject, int value, int type) {
        this.type = type;
        this.object = object;
        this.extObject = extObject;
        this.value = value;
    }

    /**
     * Wraps one callback in a one-element list, and a null callback throws before any field is
     * set.
     */
    public ActionRunnable(RunnableCallback initCallback, int value) {
        this(toCallbackList(initCallback), value, null);
    }

    /**
     * Delegates with a null Throwable, so the list is copied like any other.
     */
    public ActionRunnable(ArrayList<RunnableCallback> initCallbacks, int value) {
        this(initCallbacks, value, null);
    }

    /**
     * Always type 4, and a null list throws NullPointerException.
     */
    public ActionRunnable(List<RunnableCallback> initCallbacks, int value, Throwable t) {
        this.type = 4;
        if (initCallbacks == null) {
            throw new NullPointerException("initCallbacks cannot be null");
        } else {
            // Copied, so later changes to the caller's list do not change which callbacks run.
            this.extObject = new ArrayList<>(initCallbacks);
            this.value = value;
            this.object = t;
        }
    }

    private static List<RunnableCallback> toCallbackList(RunnableCallback initCallback) {
        RunnableCallback[] runnableCallbacks = new RunnableCallback[1];
        if (initCallback == null) {
            throw new NullPointerException("initCallback cannot be null");
        }
        runnableCallbacks[0] = initCallback;
        // Arrays.asList returns a fixed-size list backed by the array; the type-4 constructor
        // copies it into an ArrayList.
        return Arrays.asList(runnableCallbacks);
    }
}
