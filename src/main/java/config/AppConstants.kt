package config

/** Where the app's web (H5) pages are served. */
object AppConstants {
    /** The host of the H5 pages; its subdomains count as H5 hosts too. */
    const val H5_BASE_HOST = "web.app.example"

    /** The address the H5 pages start from. */
    @JvmField
    val baseUrl = "https://$H5_BASE_HOST/v1/"

    /** The user agreement page on the H5 host. */
    @JvmField
    val USER_AGREEMENT_URL = "${baseUrl}agreement"

    /** The privacy policy page on the H5 host. */
    @JvmField
    val PRIVACY_POLICY_URL = "${baseUrl}privacy"

    /** The sign-in screen's first link (the user agreement). */
    @JvmField
    val firstUrl = USER_AGREEMENT_URL

    /** The sign-in screen's second link (the privacy policy). */
    @JvmField
    val secondUrl = PRIVACY_POLICY_URL
}
