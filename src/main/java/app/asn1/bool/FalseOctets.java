/*
 * Holds bytes obtained through ToastUtils.copyBytes and passes false to the superclass
 * constructor.
 */
package app.asn1.bool;

import app.billing.ToastUtils;
import params.FlaggedParameters;

public final class FalseOctets extends FlaggedParameters {
    public final byte[] octets;

    public FalseOctets(byte[] bytes) {
        super(false);
        this.octets = ToastUtils.copyBytes(bytes);
    }
}
