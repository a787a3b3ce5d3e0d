package com.google.android.gms.ads.nonagon.signalgeneration;

/**
 * The ads SDK's click-signal source. The ad service is not rebuilt here: it gathers no signals,
 * so the signals of any click are empty.
 */
public class a {
    public String getClickSignals(String clickString) {
        return "";
    }
}
