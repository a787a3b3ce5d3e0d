/*
 * Wraps a complete certificate byte array: the parent class hashes a copy of its first 25 bytes,
 * and getCertBytes returns the whole array for digests and equality checks.
 */
package app.gms.util;

import java.util.Arrays;

public final class ByteCertData extends CertData {

    public final byte[] certBytes;

    public ByteCertData(byte[] bArr) {
        super(Arrays.copyOfRange(bArr, 0, 25));
        // Stores the caller's array itself, not a copy, so later changes to it show through
        // getCertBytes.
        this.certBytes = bArr;
    }

    @Override
    public final byte[] getCertBytes() {
        return certBytes;
    }
}
