// Stand-in for LINE SDK's LineEnvConfig: the LINE server addresses the SDK uses.
package com.linecorp.linesdk.api;

public interface LineEnvConfig {
    String getOpenIdDiscoveryDocumentUrl();

    String getApiServerBaseUri();

    String getWebLoginPageUrl();
}
