/*
 * Lets a listener learn when a connection opens or is suspended.
 */
package app.client;

public interface ConnectionCallbacks {
    void onConnectionSuspended(int cause);

    void onConnected();
}
