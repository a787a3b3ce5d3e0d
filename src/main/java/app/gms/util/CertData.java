/*
 * Base class for certificate identities that can be compared across a binder interface. The hash
 * comes from the 25-byte array given at construction. Equality first compares that hash, then
 * fetches the other side's bytes through wrappedBytes and compares them with getCertBytes, which
 * subclasses supply.
 */
package app.gms.util;

import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.b0_2;

import binder.ItemListener;
import binder.RemoteCertData;
import wrapper.ServiceInterface;
import wrapper.ServiceStub;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertData extends ItemListener {

    public final int hash;

    public CertData(byte[] bArr) {
        super("com.google.android.gms.common.internal.ICertData", 1);
        b0_2.f(bArr.length == 25);
        // The hash is fixed at construction, so certHash and hashCode always agree and never
        // change.
        this.hash = Arrays.hashCode(bArr);
    }

    public static byte[] getLatin1Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support ISO-8859-1, so this is not expected to be reached.
            throw new AssertionError(e);
        }
    }

    @Override
    public final ServiceInterface wrappedBytes() {
        byte[] bytes = this.getCertBytes();
        return new ServiceStub(bytes);
    }

    @Override
    public final int certHash() {
        return hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof RemoteCertData)) {
            return false;
        }
        try {
            RemoteCertData remote = (RemoteCertData) obj;
            // This cheap hash check comes first. Only matching hashes lead to unwrapping and a
            // full byte comparison.
            if (remote.certHash() != hash) {
                return false;
            }
            ServiceInterface service = remote.wrappedBytes();
            if (service == null) {
                return false;
            }
            byte[] bArr = (byte[]) ServiceStub.unwrap(service);
            return Arrays.equals(getCertBytes(), bArr);
        } catch (RemoteException e) {
            // A failed remote call counts as not equal instead of propagating the exception.
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    public abstract byte[] getCertBytes();
}
