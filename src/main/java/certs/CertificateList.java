/*
 * Holds a shared array of two certificates, primary then secondary, built once when the class
 * loads.
 */
package certs;

public final class CertificateList {

    public static final CertificateBase[] KNOWN_CERTIFICATES;

    static {
        KNOWN_CERTIFICATES = new CertificateBase[] {
                new PrimaryCertificate(CertificateBase.toLatin1Bytes("")),
                new SecondaryCertificate(CertificateBase.toLatin1Bytes(""))
        };
    }
}
