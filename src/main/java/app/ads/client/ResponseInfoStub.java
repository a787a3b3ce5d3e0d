/*
 * Receiving end of ResponseInfo calls. asInterface returns null for a null binder, the in-process
 * ResponseInfo when the binder holds one, or otherwise a ResponseInfoProxy. W3 answers each known
 * code with the no-exception marker followed by one value taken from this object viewed as a kz,
 * and returns false for unknown codes.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzu;
import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.f9_2;
import com.google.android.gms.internal.ads.kz;

import java.util.List;

public abstract class ResponseInfoStub extends e9_2 implements ResponseInfo {
    public static ResponseInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
        return queryLocalInterface instanceof ResponseInfo ? (ResponseInfo) queryLocalInterface : new ResponseInfoProxy(iBinder);
    }

    public ResponseInfoStub(String str) {
        super(str);
    }

    /**
     * Every case casts this to kz, so a subclass that is not a kz throws ClassCastException on its
     * first call. Values are read straight from the kz fields a, b, e, i and c and from its U
     * method, not through the ResponseInfo getters.
     */
    @Override
    public final boolean W3(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                String mediationAdapterName = ((kz)this).a;
                parcel2.writeNoException();
                parcel2.writeString(mediationAdapterName);
                return true;
            case 2:
                String responseId = ((kz)this).b;
                parcel2.writeNoException();
                parcel2.writeString(responseId);
                return true;
            case 3:
                List adapterResponses = ((kz)this).e;
                parcel2.writeNoException();
                parcel2.writeTypedList(adapterResponses);
                return true;
            case 4:
                zzu responseExtras = ((kz)this).U();
                parcel2.writeNoException();
                // The extras here and the bundle in case 5 go through f9_2.d, which pairs with
                // f9_2.a and the type's CREATOR on the proxy side.
                f9_2.d(parcel2, responseExtras);
                return true;
            case 5:
                Bundle responseBundle = ((kz)this).i;
                parcel2.writeNoException();
                f9_2.d(parcel2, responseBundle);
                return true;
            case 6:
                String mediationAdapterClassName = ((kz)this).c;
                parcel2.writeNoException();
                parcel2.writeString(mediationAdapterClassName);
                return true;
            default:
                // Codes outside 1 to 6 leave the reply untouched.
                return false;
        }
    }
}
