/*
 * Resolves the LINE endpoint URIs for one channel. The constructor rejects an empty channel id. It
 * reads an environment config from the manifest when a context is given, and falls back to
 * DefaultLineEnvConfig when there is no context or nothing is parsed. It then parses the
 * discovery, API and web-login URLs into final Uri fields.
 */
package fd;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.linecorp.linesdk.ManifestParser;
import com.linecorp.linesdk.api.LineEnvConfig;

import dd.DefaultLineEnvConfig;

// A simple data class which stores Line end points.
public final class ChannelEndpoints {
    public final String channelId;
    public final Uri openIdDiscoveryUri;
    public final Uri apiServerUri;
    public final Uri webLoginUri;
    /**
     * ready is the only mutable field; the constructor never sets it, so it starts false.
     */
    public boolean ready;

    public ChannelEndpoints(final String channelId, final Context context) {
        final ManifestParser manifestParser = new ManifestParser();

        if (TextUtils.isEmpty(channelId)) {
            throw new IllegalArgumentException("channelId is empty.");
        }

        this.channelId = channelId;

        final LineEnvConfig config = (context != null)
                ? manifestParser.parse(context)
                : null;

        final LineEnvConfig lineEnvConfig =
                (config != null) ? config : new DefaultLineEnvConfig();

        openIdDiscoveryUri = Uri.parse(lineEnvConfig.getOpenIdDiscoveryDocumentUrl());
        apiServerUri = Uri.parse(lineEnvConfig.getApiServerBaseUri());
        webLoginUri = Uri.parse(lineEnvConfig.getWebLoginPageUrl());
    }
}
