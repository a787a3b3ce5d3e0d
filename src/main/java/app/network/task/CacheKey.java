/*
 * Immutable key for a connection target whose equals and hashCode both use only secure, fromCache,
 * port and host, so two equal keys always hash alike.
 */
package app.network.task;

import java.util.Map;

public final class CacheKey {
    public final String[] names;
    public final boolean secure ;
    public final boolean fromCache ;
    public final String host;
    public final int port;
    public final Map headers;

    public CacheKey(boolean secure, boolean fromCache, int port, String host, Map headers, String[] names) {
        this.secure = secure;
        this.fromCache = fromCache;
        this.port = port;
        this.host = host;
        this.headers = headers;
        this.names = names;
    }

    // headers and names take no part in equality
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        CacheKey other = (CacheKey) obj;

        if (secure != other.secure) return false;
        if (fromCache != other.fromCache) return false;
        if (port != other.port) return false;

        // host is dereferenced without a null check, here and in hashCode, so every key must be
        // built with a non-null host.
        return host.equals(other.host);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash. For example, secure=true, fromCache=false, port=443 gives
        // ((1*31+0)*31+443)*31 = 43524, plus host.hashCode().
        int result = (secure ? 1 : 0);
        result = 31 * result + (fromCache ? 1 : 0);
        result = 31 * result + port;
        result = 31 * result + host.hashCode();
        return result;
    }
}
