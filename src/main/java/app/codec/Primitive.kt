package app.codec

import app.wire.TypedAdapter
import java.io.IOException

/** An ASN.1 value that writes its own tag, length and content to an encoder. */
abstract class Primitive : Encodable {

    @Throws(IOException::class)
    abstract fun encodeTo(out: TypedAdapter)

    override fun toPrimitive(): Primitive = this
}
