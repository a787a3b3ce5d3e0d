package app.codec

/** A value that can be written in ASN.1 form, through the primitive it stands for. */
interface Encodable {
    fun toPrimitive(): Primitive
}
