// Stand-in for AppsFlyer's DeepLinkResult: the deep link found, or why none was.
package com.appsflyer.deeplink;

public class DeepLinkResult {
    public enum Status {
        FOUND,
        NOT_FOUND,
        ERROR
    }

    private final DeepLink deepLink;
    /**
     * Unlike AppsFlyer's result, no getError reason is kept here, only the status.
     */
    private final Status status;

    public DeepLinkResult(DeepLink deepLink, Status status) {
        this.deepLink = deepLink;
        this.status = status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "DeepLinkResult{status=" + status + ", deepLink=" + deepLink + "}";
    }
}
