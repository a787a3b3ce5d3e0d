package androidx.work.impl.model

import android.content.Context
import com.elritix.common.network.ApiClient

/**
 * The splash and preference store (RepositoryProvider.splashStore): the application context whose
 * caches the preference settings are kept in, and the API client their requests go through.
 */
class e_2(context: Context, val apiClient: ApiClient) {
    val context: Context = context.applicationContext ?: context
}
