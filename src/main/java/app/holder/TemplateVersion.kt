package app.holder

/** The newest template version seen so far. */
object TemplateVersion {
    private var newest: String? = null

    /** Whether version is newer than any seen before (it then becomes the newest). */
    @JvmStatic
    @Synchronized
    fun hasNewVersion(version: String?): Boolean {
        if (version.isNullOrEmpty()) return false
        val current = newest
        if (current == null || compare(version, current) > 0) {
            newest = version
            return true
        }
        return false
    }

    private fun compare(a: String, b: String): Int {
        val x = a.split('.')
        val y = b.split('.')
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrNull(i)?.toIntOrNull() ?: 0
            val q = y.getOrNull(i)?.toIntOrNull() ?: 0
            if (p != q) return p.compareTo(q)
        }
        return 0
    }
}
