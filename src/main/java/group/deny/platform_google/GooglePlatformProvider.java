/*
 * Play platform implementation of PlatformProvider, with no members because the interface declares
 * none.
 */
package group.deny.platform_google;

import group.deny.platform_api.PlatformProvider;

public final class GooglePlatformProvider implements PlatformProvider {
}
