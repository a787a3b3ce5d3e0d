// Stand-in for the Google Mobile Ads base mediation adapter (no mediation runs here).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
