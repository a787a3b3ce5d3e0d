/*
 * Holds bytes obtained through ToastUtils.copyBytes and passes true to the superclass constructor.
 */
package app.asn1.bool;

import app.billing.ToastUtils;
import params.FlaggedParameters;

public final class TrueOctets extends FlaggedParameters {
    public final byte[] octets;

    public TrueOctets(byte[] bytes) {
        super(true);
        this.octets = ToastUtils.copyBytes(bytes);
    }
}
