package com.dalnetec.ts.app.ui.common;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

/**
 * Both fields are created once per instance and never reassigned, so every observer sees the same
 * objects.
 */
public final class CommonViewModel extends ViewModel {
    public final q0_2 loadingLiveData = new q0_2();

    public final q0_2 errorLiveData = new q0_2();
}
