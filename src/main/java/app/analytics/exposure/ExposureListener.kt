/*
 * Records and filters exposure events for views set up by ExposureViewModel. Type 1 listeners let
 * an identifier through only until it is added to the view model's shared exposedIds set, while
 * type 0 listeners never block.
 */
package app.analytics.exposure

import android.view.View
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureListener
import java.util.Objects

class ExposureListener(val viewModel: ExposureViewModel, val type: Int) : SAExposureListener {
    override fun didExposure(view: View, data: SAExposureData) {
        when (type) {
            0 -> {
                val s = viewModel.tag
                Objects.toString(data.properties)
            }
            else -> {
                // Adding the identifier here is what makes shouldExposure refuse it from then on.
                viewModel.exposedIds.add(data.identifier)
                Objects.toString(data.properties)
            }
        }
    }

    override fun shouldExposure(view: View, exposureData: SAExposureData): Boolean {
        return when (type) {
            0 -> true
            else -> {
                val id: String = exposureData.identifier
                // Returns false for any identifier already recorded, so each type 1 identifier is
                // reported at most once per view model.
                !viewModel.exposedIds.contains(id)
            }
        }
    }
}
