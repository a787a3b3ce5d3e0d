// Stand-in for Qiyu's NetworkBroadcastReceiver: a connectivity receiver (the chat link it would watch is absent).
package com.qiyukf.nimlib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {}
}
