/*
 * Client-side ResponseInfo that fetches each value from a remote object. A getter passes a parcel
 * from T2 to v3 with a code, reads one value from the reply and recycles the reply before
 * returning. The codes match ResponseInfoStub.W3: 1 adapter name, 2 response id, 3 adapter
 * responses, 4 extras, 5 bundle and 6 adapter class name.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzu;
import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.f9_2;

import java.util.ArrayList;
import java.util.List;

public final class ResponseInfoProxy extends d9_2 implements ResponseInfo {
    public ResponseInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IResponseInfo", 0);
    }

    @Override
    public final zzu getResponseExtras() {
        Parcel reply = v3(T2(), 4);
        // zzu and Bundle replies are decoded through f9_2.a with the type's CREATOR, which pairs
        // with the stub writing them through f9_2.d.
        zzu responseExtras = (zzu)f9_2.a(reply, zzu.CREATOR);
        reply.recycle();
        return responseExtras;
    }

    @Override
    public final String getMediationAdapterClassName() {
        Parcel reply = v3(T2(), 6);
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final String getResponseId() {
        Parcel reply = v3(T2(), 2);
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final List getAdapterResponses() {
        Parcel reply = v3(T2(), 3);
        // Builds a new ArrayList of zzu from the typed list that the stub wrote with
        // writeTypedList.
        ArrayList responses = reply.createTypedArrayList(zzu.CREATOR);
        reply.recycle();
        return responses;
    }

    @Override
    public final String getMediationAdapterName() {
        Parcel reply = v3(T2(), 1);
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final Bundle getResponseBundle() {
        Parcel reply = v3(T2(), 5);
        Bundle bundle = (Bundle)f9_2.a(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }
}
