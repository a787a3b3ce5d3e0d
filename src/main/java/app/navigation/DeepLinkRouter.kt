/*
 * Opens a link string either as a web page or as an in-app screen. Every public alias funnels into
 * openUriString and then openUri. Links starting with http go to an in-app web page for the hosts
 * h5 and h5cdn, and to any browsable VIEW handler otherwise. Links with the tsyqapp scheme are
 * matched against routes, rewritten to the app's navigation scheme and sent as a package-local
 * NAVIGATION intent; some routes are gated on getCoreCount(). Returns false only for a null link
 * or a gated route that is refused.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator
import com.dalnetec.ts.app.ui.common.ExternalWebActivity
import com.evbetor.app.injection.RepositoryProvider as AppStores
import config.AppConstants

object DeepLinkRouter {

    /** Callers also write `DeepLinkRouter()` for the router itself. */
    operator fun invoke(): DeepLinkRouter = this

    /**
     * Passes the source through unchanged; navigate and route below behave the same way.
     */
    fun openUriWithSource(context: Context, link: String?, source: String): Boolean =
        openUriString(context, link, source)

    fun navigate(context: Context, link: String?, source: String): Boolean = openUriString(context, link, source)

    fun route(context: Context, link: String?, source: String): Boolean = openUriString(context, link, source)

    /**
     * Uses the empty default source.
     */
    fun openUrl(context: Context, link: String?): Boolean = openUriString(context, link)

    /**
     * Each pair is a path pattern and whether that route is gated on getCoreCount() being above
     * zero. The patterns end in $ but have no ^, so find accepts any path ending with the pattern,
     * and the first matching entry in list order wins. For example, /ranking/daily matches the
     * entry with one extra segment, while bare /ranking falls through to the later /ranking$
     * entry.
     */
    val routes =
            listOf(
                    """/pay$""".toRegex() to true,
                    """/lottery$""".toRegex() to false,
                    """/reader/\d+(?:/\d+)?$""".toRegex() to false,
                    """/book/\d+$""".toRegex() to false,
                    """/novel/read/\d+(?:/\d+)?$""".toRegex() to
                            false,
                    """/novel/detail/\d+$""".toRegex() to false,
                    """/genre/detail$""".toRegex() to false,
                    """/genre$""".toRegex() to false,
                    """/ranking(?:/[^/]+)$""".toRegex() to false,
                    """/done$""".toRegex() to false,
                    """/log/premium$""".toRegex() to true,
                    """/log/pay$""".toRegex() to true,
                    """/cardbox$""".toRegex() to true,
                    """/notification$""".toRegex() to true,
                    """/search$""".toRegex() to false,
                    """/topic/\d+$""".toRegex() to false,
                    """/ranking$""".toRegex() to false,
                    """/free$""".toRegex() to false,
                    """/actcenter$""".toRegex() to false,
                    """/recommend/\d+$""".toRegex() to false,
                    """/more/\d+$""".toRegex() to false,
                    """/account/info$""".toRegex() to true,
                    """/settings$""".toRegex() to false,
                    """/topic$""".toRegex() to true,
                    """/account/link$""".toRegex() to true,
                    """/h5$""".toRegex() to false,
                    """/boutique$""".toRegex() to false,
                    """/tagbooks$""".toRegex() to false,
            )

    @JvmOverloads
    fun openUriString(context: Context, link: String?, source: String = ""): Boolean {
        if (link == null) return false
        val uri = Uri.parse(link.trim())
        return openUri(context, uri, source)
    }

    fun openUri(context: Context, uri: Uri, source: String = ""): Boolean {
        // The startsWith test is case-sensitive and also covers https.
        val trimmedLink = uri.toString().trim()
        if (trimmedLink.startsWith("http")) {
            if (uri.host == "h5") {
                val url = AppConstants.baseUrl
                ExternalWebActivity.REQUEST_CODE
                AccountBindNavigator.openExternalWeb(
                    context, trimmedLink.replace("https://h5/", "https://web.app.example/v1/", true), source
                )
            } else if (uri.host == "h5cdn") {
                val url = AppConstants.baseUrl
                ExternalWebActivity.REQUEST_CODE
                AccountBindNavigator.openExternalWeb(
                    context,
                    trimmedLink.replace("https://h5cdn/", "https://web.app.example/v1/", true),
                    source
                )
            } else {
                // A failure to start the VIEW handler is only printed, and the method still
                // returns true.
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        addCategory(Intent.CATEGORY_DEFAULT)
                        data = Uri.parse(trimmedLink)
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (uri.scheme == "tsyqapp") {
            // A missing path becomes empty, which matches no pattern and so leads to home.
            val path = uri.path ?: ""

            // Destructures the first matching entry; with no match the pair falls back to (false,
            // false), meaning home without the gate.
            val (pathMatched, hasPermission) =
                routes.firstNotNullOfOrNull { (pathTemplate, needPermission) ->
                    if (pathTemplate.find(path) != null) {
                        true to needPermission
                    } else {
                        null
                    }
                }
                    ?: (false to false)

            val finalUri =
                uri.buildUpon()
                    .scheme(context.getString(R.string.navigation_uri_scheme))
                    .authority("navigator")
                    .path(
                        if (!pathMatched) {
                            "home" // open the home
                        } else {
                            path
                        }
                    )
                    .build()

            // Ungated routes always launch. Gated ones launch only while getCoreCount() is
            // positive; otherwise nothing starts and false is returned.
            return if (!hasPermission || AppStores.getCoreCount() > 0) {
                try {
                    // setPackage confines this custom action to activities in this app. A failed
                    // start is printed but still reported as true.
                    val intent = Intent("elritix.intent.action.NAVIGATION").apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        data = finalUri
                        setPackage(context.packageName)
                    }
                    context.startActivity(intent)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    true
                }
            } else {
                false
            }
        }
        // Web links end here with true, and so do links with any other scheme, which are not
        // opened at all.
        return true
    }
}
