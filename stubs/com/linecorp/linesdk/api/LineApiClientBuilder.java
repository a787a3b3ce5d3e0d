// Stand-in for LINE SDK's LineApiClientBuilder: makes a client for a LINE channel; the client calls no server.
package com.linecorp.linesdk.api;

import android.content.Context;

public class LineApiClientBuilder {
    private final String channelId;

    public LineApiClientBuilder(Context context, String channelId) {
        if (channelId == null || channelId.isEmpty()) {
            throw new IllegalArgumentException("channel id is empty");
        }
        this.channelId = channelId;
    }

    public LineApiClient build() {
        return new LineApiClient() { };
    }
}
