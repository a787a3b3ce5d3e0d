// Stand-in for Play Billing's ProxyBillingActivityV2: the activity that hands a billing screen's result back through
// its result receivers (d: external offer, e: alternative billing); no billing screen is shown here.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver d;
    public ResultReceiver e;
}
