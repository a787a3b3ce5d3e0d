package com.dalnetec.ts.app.ui.common;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import java.util.List;

/**
 * Both fields are created once per instance and never reassigned, so every observer sees the same
 * objects.
 */
public final class CommonViewModel extends ViewModel {
    public final q0_2<List<Bundle>> loadingLiveData = new q0_2<>();

    public final q0_2<String> errorLiveData = new q0_2<>();
}
