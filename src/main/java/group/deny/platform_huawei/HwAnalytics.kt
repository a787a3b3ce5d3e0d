// Stand-in for the Huawei analytics client: the Huawei SDK is not available, so nothing is recorded.
package group.deny.platform_huawei

import android.content.Context

class HwAnalytics(context: Context) {
    val context: Context = context.applicationContext
}
