package collection

/**
 * A map for a few entries, sized up front for the number it will hold; entries keep the order
 * they were put in.
 */
open class CompactMap<K, V>(capacity: Int) : LinkedHashMap<K, V>(capacity) {
    constructor() : this(0)
}
