package app.codec

import app.wire.TypedAdapter
import java.io.OutputStream

/** An ASN.1 encoder over a stream; mode 0 writes the strict (DER) form, 1 the lenient one. */
open class SubWriter(out: OutputStream, @JvmField val mode: Int) : TypedAdapter(out, 26)
