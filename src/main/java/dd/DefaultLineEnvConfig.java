package dd;

import com.linecorp.linesdk.api.LineEnvConfig;

/**
 * The LINE server addresses used when the app's manifest names none.
 */
public class DefaultLineEnvConfig implements LineEnvConfig {
    @Override
    public String getOpenIdDiscoveryDocumentUrl() {
        return "https://access.line.me/.well-known/openid-configuration";
    }

    @Override
    public String getApiServerBaseUri() {
        return "https://api.line.me/";
    }

    @Override
    public String getWebLoginPageUrl() {
        return "https://access.line.me/oauth2/v2.1/login";
    }
}
