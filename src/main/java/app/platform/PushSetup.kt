/*
 * Registers one push provider with the shared PushProviderRegistry instance. platformName is fixed
 * to "Google", so each call registers a new GooglePlatformProvider and the Huawei branch never
 * runs.
 */
package app.platform

import group.deny.platform_api.PlatformProvider
import group.deny.platform_api.PushProviderRegistry
import group.deny.platform_google.GooglePlatformProvider
import group.deny.platform_huawei.HwPushProvider

object PushSetup {
    fun registerPushProvider() {
        val platformName = "Google"
        if (platformName == "Google") {
            PushProviderRegistry.instance.registerProvider(GooglePlatformProvider())
        } else if (platformName == "Huawei") {
            PushProviderRegistry.instance.registerProvider(HwPushProvider() as PlatformProvider)
        }
    }
}
