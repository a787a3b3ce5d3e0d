package vf

import android.content.Context
import cache.BaseCacheClient

/**
 * The local cache of the ads store (RepositoryProvider.adsStore): bound to the application context,
 * it reads and writes the ads data it keeps as JSON with the base client's serializer.
 */
class AdsCache(context: Context) : BaseCacheClient(context)
