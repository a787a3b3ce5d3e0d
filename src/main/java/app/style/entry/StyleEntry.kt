package app.style.entry

/** One style attribute: whether it is set, and its value. */
class StyleEntry(@JvmField val flag: Boolean, @JvmField val value: Int)
