// Part of the Fragment stand-in (androidx.fragment.app): the lifecycle of a fragment's view, from onCreateView to onDestroyView.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

class FragmentViewLifecycleOwner implements LifecycleOwner, ViewModelStoreOwner {
    final LifecycleRegistry mRegistry = new LifecycleRegistry(this);
    private final Fragment mFragment;

    FragmentViewLifecycleOwner(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return mFragment.getViewModelStore();
    }
}
