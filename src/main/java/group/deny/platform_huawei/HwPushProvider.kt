// Stand-in for the Huawei push provider: the Huawei push SDK is not available, so it only marks the
// platform; no push token or message ever arrives through it.
package group.deny.platform_huawei

import group.deny.platform_api.PlatformProvider

class HwPushProvider : PlatformProvider
