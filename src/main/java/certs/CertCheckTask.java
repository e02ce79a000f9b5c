/*
 * Produces a text report for one package's certificate when the task is called. It first decides
 * whether to show the certificate: this is true only when debugAllowed is false and the result
 * from c_2.a reports true. It then hex-encodes the SHA-1 digest of the certificate bytes. All of
 * these values are passed to String.format.
 */
package certs;

import java.security.MessageDigest;
import java.util.concurrent.Callable;

public final class CertCheckTask implements Callable {

    public final boolean debugAllowed;
    public final String packageName;
    public final CertificateBase certificate;

    public CertCheckTask(boolean debugAllowed, String packageName, CertificateBase certificate) {
        this.debugAllowed = debugAllowed;
        this.packageName = packageName;
        this.certificate = certificate;
    }

    @Override 
    public final Object call() {
        // && short-circuits, so c_2.a runs only when debugAllowed is false. Whenever debug is
        // allowed, show is false and the reason becomes "not whitelisted".
        boolean show = !debugAllowed && com.google.android.gms.common.c_2.a(packageName, certificate, true, false).a;
        String showReason = show ? "debug cert rejected" : "not whitelisted";
        byte[] certBytes = certificate.getCertBytes();
        MessageDigest messageDigest = com.google.android.gms.common.util.a_2.b("SHA-1");
        byte[] sha1 = messageDigest.digest(certBytes);
        // Hex-encode the digest, two characters per byte
        char[] chars = new char[sha1.length << 1];
        int charIndex = 0;
        for (int i = 0; i < sha1.length; i++) {
            // The & 0xFF mask turns the signed byte into 0..255. For example, byte -1 becomes 255,
            // which splits into nibbles 15 (v >>> 4) and 15 (v & 0x0F), and each nibble indexes
            // CHARS.
            int v = sha1[i] & 0xFF;
            chars[charIndex++] = encoding.HexDigits.CHARS[v >>> 4];
            chars[charIndex++] = encoding.HexDigits.CHARS[v & 0x0F];
        }
        String sha1Hex = new String(chars);
        return String.format("", showReason, packageName, sha1Hex, debugAllowed, "12451009.false");
    }
}
