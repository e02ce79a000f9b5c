/*
 * Base for certificate values that are compared by content. The constructor passes a length-25
 * check to i_2.a and stores the array's content hash, which both hashCode and b return. equals
 * accepts any m_2, rejects it on a hash mismatch, then unwraps the other side's a() handle to
 * bytes and compares them with getCertBytes(). A RemoteException is logged and treated as unequal.
 */
package certs;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateBase extends com.google.android.gms.common.internal.o_2 {

    public int hash;

    public CertificateBase(byte[] sha1sig) {
        com.google.android.gms.common.internal.i_2.a(sha1sig.length == 25);
        // Arrays.hashCode depends only on content, so equal arrays give equal hashes. The value is
        // computed once here and never updated.
        hash = Arrays.hashCode(sha1sig);
    }

    @Override  // Wraps the certificate bytes in a handle.
    public final handles.Handle a() {
        byte[] certBytes = getCertBytes();
        return new handles.ValueHandle<>(certBytes);
    }

    public abstract byte[] getCertBytes();

    @Override
    public final int b() {
        return hash;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof com.google.android.gms.common.internal.m_2)) {
            try {
                com.google.android.gms.common.internal.m_2 other = (com.google.android.gms.common.internal.m_2)obj;
                // This cheap hash comparison comes first, so a mismatch returns before the other
                // side's bytes are fetched or unwrapped.
                if (other.b() != hash) {
                    return false;
                } else {
                    handles.Handle otherA = other.a();
                    if (otherA == null) {
                        return false;
                    } else {
                        byte[] otherCertBytes = (byte[]) handles.ValueHandle.unwrap(otherA);
                        byte[] certBytes = getCertBytes();
                        return Arrays.equals(certBytes, otherCertBytes);
                    }
                }
            } catch (RemoteException ex) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", ex);
                return false;
            }
        } else {
            return false;
        }
    }

    public static byte[] toLatin1Bytes(String string) {
        try {
            // ISO-8859-1 maps each char 0..255 to one byte of the same value. Java requires this
            // charset on every platform, so the AssertionError path is not expected to run.
            return string.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException ex) {
            throw new AssertionError(ex);
        }
    }
}
