// Stand-in for Play Core's AppUpdateInfo: whether the store offers an update and of which kinds.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;

public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return InstallStatus.UNKNOWN;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
