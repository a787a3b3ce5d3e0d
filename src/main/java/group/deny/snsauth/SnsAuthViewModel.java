/*
 * View model exposing a single MutableLiveData field that observers can watch.
 */
package group.deny.snsauth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SnsAuthViewModel extends ViewModel {
    public final MutableLiveData authLiveData = new MutableLiveData();
}
