/*
 * Binder interface with one call, invoke, which takes no arguments.
 */
package app.ads.client;

import android.os.IInterface;

public interface SimpleCallback extends IInterface {
    void invoke();
}
