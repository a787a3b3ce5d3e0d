// Stand-in for Play services' TelemetryData: usage records that would be logged to Play services (none are sent).
package com.google.android.gms.common.internal;

public class TelemetryData {
}
