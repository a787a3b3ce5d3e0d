// Stand-in for Play Core's InstallStateUpdatedListener: told how an in-app update install goes.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
