/*
 * Receives a result sent over Binder and hands it to a local ResultReceiver. onTransact delegates
 * to handleTransact, which checks the interface token, answers descriptor queries, and unpacks
 * transaction 1 into a result code and an optional Bundle. Any other code goes to the default
 * Binder handling.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class Stub extends Binder implements IResultReceiver {
    public static final int DEFAULT_FLAGS = 0;

    public final ResultReceiver resultReceiver;

    public Stub(ResultReceiver resultReceiver) {
        // attachInterface makes queryLocalInterface with this descriptor return this object, so
        // callers in the same process skip parceling.
        attachInterface(this, DESCRIPTOR);
        this.resultReceiver = resultReceiver;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean handleTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = DESCRIPTOR;
        // Calls between FIRST_CALL_TRANSACTION and LAST_CALL_TRANSACTION must carry the descriptor.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // IBinder.INTERFACE_TRANSACTION
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        // Only transaction 1 is handled here; other codes such as ping or dump go to Binder's
        // default onTransact.
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // The read order must match the sender's write order: first the int result code, then a
        // flag int.
        int readInt = data.readInt();
        // A flag of 0 means no Bundle follows and gives null; any other value means a Bundle is
        // read through its CREATOR.
        Bundle bundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
        ResultReceiver resultReceiver = this.resultReceiver;
        resultReceiver.b(readInt, bundle);
        return true;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransact(code, data, reply, flags);
    }
}
