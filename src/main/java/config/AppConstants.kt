package config

/** Where the app's web (H5) pages are served. */
object AppConstants {
    /** The host of the H5 pages; its subdomains count as H5 hosts too. */
    const val H5_BASE_HOST = "web.app.example"

    /** The address the H5 pages start from. */
    @JvmField
    val baseUrl = "https://$H5_BASE_HOST/v1/"
}
