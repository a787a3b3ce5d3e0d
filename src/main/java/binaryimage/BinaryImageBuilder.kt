package binaryimage

import report.MemoryRegion

/** Builds a binary image of a crash report; name, size and baseAddress must be set. */
class BinaryImageBuilder(@JvmField val kind: Int) {
    @JvmField var name: String? = null
    @JvmField var size: Long? = null
    @JvmField var uuid: String? = null
    @JvmField var baseAddress: Long? = null

    fun build(): MemoryRegion {
        var missing = ""
        if (baseAddress == null) missing += " baseAddress"
        if (size == null) missing += " size"
        if (name == null) missing += " name"
        if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
        return MemoryRegion(baseAddress, size, name, uuid)
    }
}
