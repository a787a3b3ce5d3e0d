/*
 * Marker interface with no methods, implemented by GooglePlatformProvider.
 */
package group.deny.platform_api;

public interface PlatformProvider {
}
