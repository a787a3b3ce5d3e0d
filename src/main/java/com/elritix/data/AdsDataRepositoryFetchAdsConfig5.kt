/*
 * Handles a failed ad config fetch by deleting all of the current user's stored configs when the
 * first stored row has a versionId of zero or less.
 */
package com.elritix.data

internal class AdsDataRepositoryFetchAdsConfig5(private val adsDataRepository: AdsDataRepository) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        adsDataRepository.coreStore.let { dataSource ->
            val userId = dataSource.getUserId()
            val localItems = dataSource.database.localDatabase.appDatabase.adsConfigDao().getAdsConfigItem(userId)
            // An empty result leaves everything as it is, and only the first row's versionId is
            // checked.
            if (localItems.isNotEmpty()) {
                if (localItems[0].versionId <= 0) {
                    dataSource.database.deleteLibraryByUser(userId)
                }
            }
        }
    }

}
