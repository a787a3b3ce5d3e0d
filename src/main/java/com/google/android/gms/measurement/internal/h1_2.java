package com.google.android.gms.measurement.internal;

import java.util.EnumMap;

/**
 * The consent a user gave for each storage type. A consent string is "G1" followed by one
 * character per storage type in zzin.zza order: '1' granted, '0' denied, anything else unset. An
 * unset type counts as granted.
 */
public final class h1_2 {

    private final EnumMap<zzin.zza, Boolean> consent = new EnumMap<>(zzin.zza.class);
    public final int source;

    private h1_2(int source) {
        this.source = source;
    }

    /** The consent read from a consent string, given by source; null or other strings set none. */
    public static h1_2 c(int source, String consentString) {
        h1_2 settings = new h1_2(source);
        if (consentString != null && consentString.startsWith("G1")) {
            zzin.zza[] types = zzin.zza.values();
            for (int i = 0; i < types.length && i + 2 < consentString.length(); i++) {
                char c = consentString.charAt(i + 2);
                if (c == '1') {
                    settings.consent.put(types[i], Boolean.TRUE);
                } else if (c == '0') {
                    settings.consent.put(types[i], Boolean.FALSE);
                }
            }
        }
        return settings;
    }

    /** Whether the storage type may be used: true unless it was denied. */
    public boolean i(zzin.zza type) {
        return !Boolean.FALSE.equals(consent.get(type));
    }
}
