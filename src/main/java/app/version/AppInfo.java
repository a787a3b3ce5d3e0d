/*
 * One shared INSTANCE reports a version number obtained from a static helper call.
 */
package app.version;

import androidx.core.view.v2_2;

public final class AppInfo {
    public static final AppInfo INSTANCE = new AppInfo();
    public final int getVersion() {
        return v2_2.u();
    }
}
