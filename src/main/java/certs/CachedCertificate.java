package certs;

import java.lang.ref.WeakReference;

public abstract class CachedCertificate extends CertificateBase {
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference<byte[]>(null);

    /** Cached buffer for getCertBytes(). Used within synchronized(this) */
    public WeakReference<byte[]> cachedBytes;

    public CachedCertificate(byte[] certBytes) {
        super(certBytes);
        cachedBytes = EMPTY_REF;
    }

    @Override
    public final byte[] getCertBytes() {
        synchronized (this) {
            byte[] bytes = cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                this.cachedBytes = new WeakReference<byte[]>(bytes);
            }
            return bytes;
        }
    }

    /** Called by {@link #getCertBytes()} within synchronized(this) when the cache is empty */
    public abstract byte[] computeBytes();
}
