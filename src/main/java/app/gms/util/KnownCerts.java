/*
 * Holds the two CatalogAdapter certificates that count as known, primary first.
 */
package app.gms.util;

/**
 * Known {@link CertData} certificates.
 */
public abstract class KnownCerts {

    public static final CertData[] KNOWN_CERTS = new CertData[]{
        CatalogAdapter.PRIMARY_CERT,
        CatalogAdapter.SECONDARY_CERT};
}
