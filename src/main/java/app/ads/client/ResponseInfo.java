/*
 * Binder interface exposing details of an ad response: adapter names, the response id, a list of
 * adapter responses, zzu extras and a Bundle.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzu;

import java.util.List;

public interface ResponseInfo extends IInterface {
    String getMediationAdapterClassName();

    zzu getResponseExtras();
    String getMediationAdapterName();
    String getResponseId();
    List getAdapterResponses();
    Bundle getResponseBundle();
}
