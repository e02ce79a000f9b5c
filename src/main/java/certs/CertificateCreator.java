/*
 * Rebuilds a d_2 from a parcel in SafeParcel layout. It reads the end position, then loops over
 * field headers until dataPosition reaches it. Fields 1 to 4 fill text, binder and two booleans;
 * any other id is skipped. Fields that are absent keep null or false. After the loop, e is called
 * with the end position, then the four values go to d_2.
 */
package certs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CertificateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.l(parcel);
        String text = null;
        IBinder iBinder = null;
        boolean booleanField3 = false;
        boolean booleanField4 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field id. For example, header 0x00080003 &
            // 65535 is 3, so the first boolean is read.
            switch (65535 & header) {
                default:
                    SafeParcelReader.k(parcel, header);
                    break;
                case 1:
                    text = SafeParcelReader.c(parcel, header);
                    break;
                case 2:
                    iBinder = SafeParcelReader.g(parcel, header);
                    break;
                case 3:
                    booleanField3 = SafeParcelReader.f(parcel, header);
                    break;
                case 4:
                    booleanField4 = SafeParcelReader.f(parcel, header);
                    break;
            }
        }
        SafeParcelReader.e(parcel, end);
        return new com.google.android.gms.common.d_2(text, iBinder, booleanField3, booleanField4);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots, typed as d_2.
        return new com.google.android.gms.common.d_2[i];
    }
}
