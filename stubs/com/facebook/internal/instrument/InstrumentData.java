// Stand-in for the Facebook SDK's InstrumentData: the kinds of crash and analysis report it keeps (none are sent).
package com.facebook.internal.instrument;

public final class InstrumentData {
    public enum Type {
        Unknown,
        Analysis,
        AnrReport,
        CrashReport,
        CrashShield,
        ThreadCheck
    }

    private InstrumentData() {}
}
