// Stand-in for the Audience Network mediation adapter class, named when passing network extras.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
