package fontrequest

/** A request for a downloadable font: provider authority, its certificates, package and query. */
class FontQuery(
    @JvmField val authority: String?,
    @JvmField val certificates: List<List<ByteArray>>,
    @JvmField val packageName: String?,
    @JvmField val query: String
)
