/*
 * Binder interface whose descriptor string is built by swapping '$' for '.' when the class loads.
 */
package ipc;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
