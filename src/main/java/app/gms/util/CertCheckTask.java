/*
 * A Callable whose work is chosen by mode. Mode 0 builds a diagnostic string about a package's
 * certificate. Any other mode either schedules work on a lifecycle executor or does nothing. The
 * untyped data and extra fields are cast according to the mode, so they must match it or call()
 * throws ClassCastException. In mode 0, the label depends on debugAllowed and a verification
 * result, and the SHA-256 of the certificate bytes is hex-encoded into the result.
 */
package app.gms.util;

import androidx.work.impl.model.v_2;

import com.google.android.gms.internal.play_billing.b0_2;
import com.google.firebase.crashlytics.internal.common.x_2;

import app.runnables.TaskRunnable;
import codec.Hex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class CertCheckTask implements Callable {

    public final int mode;
    public final boolean debugAllowed;
    public final Object data;
    public final Object extra;

    public CertCheckTask(Object data, int mode, Object extra, boolean debugAllowed) {
        this.mode = mode;
        this.debugAllowed = debugAllowed;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                String pkg = (String) data;
                CertData source = (CertData) extra;
                // This default label is replaced only when debugAllowed is false and the verify
                // call with the third argument true passes.
                String message = "not allowed";
                if (!debugAllowed) {
                    // Passing only with test keys allowed means a debug cert
                    if (CatalogAdapter.verify(pkg, source, true, false).allowed) {
                        message = "debug cert rejected";
                    }
                }
                MessageDigest digest = null;
                // Asks for a SHA-256 digest at most twice. If both attempts throw, digest stays
                // null.
                for (int i = 0; i < 2; i++) {
                    try {
                        MessageDigest instance = MessageDigest.getInstance("SHA-256");
                        if (instance != null) {
                            digest = instance;
                            break;
                        }
                    } catch (NoSuchAlgorithmException ignored) {
                    }
                }
                b0_2.m(digest);
                // Hashes whatever getCertBytes returns; for ByteCertData that is the full array,
                // not the 25-byte prefix.
                digest.update(source.getCertBytes());
                // atk reports debugAllowed. For example, with debugAllowed false and a cert that
                // passes verify, the result starts "debug cert rejected: pkg=".
                return String.format("%s: pkg=%s, sha256=%s, atk=%s, ver=%s", message, pkg, Hex.encode(digest.digest()), Boolean.valueOf(debugAllowed), "12451000.false");
            }
            default: {
                // When debugAllowed is false, this branch returns null without touching data or
                // extra.
                if (debugAllowed) {
                    com.google.firebase.crashlytics.internal.common.o_2 lifecycle = (com.google.firebase.crashlytics.internal.common.o_2) data;
                    com.google.firebase.crashlytics.internal.settings.c_2 settings = (com.google.firebase.crashlytics.internal.settings.c_2) extra;
                    // Throws NullPointerException early if data was null.
                    lifecycle.getClass();
                    v_2 runnable10 = new v_2(lifecycle, 10, settings);
                    ExecutorService executorService = x_2.a;
                    da.i_2 taskCompletionSource = new da.i_2();
                    Executor executor = lifecycle.l;
                    // The work is posted on the lifecycle's own executor, and call() returns null
                    // at once without waiting for it.
                    executor.execute(new TaskRunnable(runnable10, 11, executor, taskCompletionSource));
                    return null;
                } else {
                    return null;
                }
            }
        }
    }
}
