/*
 * A certificate holder that also records an integer offset and starts in the holder's initial
 * state.
 */
package app.gms.util;

public final class CertParcel extends CertHolder {

    public final int offset;

    public CertParcel(byte[] bArr, int i) {
        super(bArr);
        this.offset = i;
        this.state = CertHolder.INITIAL_STATE;
    }
}
