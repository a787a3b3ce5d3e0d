/*
 * Holds two observable values that screens can share: a list of bundles for loading state and an
 * error message, both unset until first posted.
 */
package com.dalnetec.ts.app.ui.common;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class CommonViewModel extends ViewModel {
    public final MutableLiveData<List<Bundle>> loadingLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
}
