package app.codec

import app.wire.TypedAdapter
import java.io.OutputStream

/** An ASN.1 encoder for a value nested in another; nested marks that it is not the outer value. */
class NestedWriter(out: OutputStream, kind: Int) : TypedAdapter(out, kind) {
    @JvmField
    var nested = false
}
