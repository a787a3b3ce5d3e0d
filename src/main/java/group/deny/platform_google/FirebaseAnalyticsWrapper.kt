/*
 * Holds the shared FirebaseAnalytics instance, obtained with the application context rather than
 * the Context passed in.
 */
package group.deny.platform_google

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsWrapper(context: Context) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
}
