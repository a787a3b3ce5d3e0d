/*
 * Passes the given API host to ApiClient$httpClient$2.configure unchanged.
 */
package com.elritix.common.network;

public final class ApiClientBridge {
    public static void configureHttpClient(String apiHost) {
        ApiClient$httpClient$2.configure(apiHost);
    }
}
