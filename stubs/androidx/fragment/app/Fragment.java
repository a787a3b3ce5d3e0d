// Stand-in for androidx.fragment.app.Fragment (AndroidX fragment): a piece of a screen with its own lifecycle, view, child fragments and view models, run by a FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import java.util.UUID;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory,
        ActivityResultCaller, View.OnCreateContextMenuListener {
    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int VIEW_CREATED = 3;
    static final int ACTIVITY_CREATED = 4;
    static final int STARTED = 5;
    static final int RESUMED = 6;

    int mState = INITIALIZING;
    final String mWho = UUID.randomUUID().toString();
    Bundle mArguments;
    Bundle mSavedFragmentState;
    FragmentActivity mHost;
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    Fragment mParentFragment;
    int mContainerId;
    int mFragmentId;
    String mTag;
    boolean mAdded;
    boolean mRemoving;
    boolean mHidden;
    boolean mDetached;
    boolean mFromLayout;
    boolean mInLayout;
    boolean mRetainInstance;
    boolean mKeptByBackStack;
    boolean mHasMenu;
    boolean mMenuVisible = true;
    boolean mUserVisibleHint = true;
    boolean mCalled;
    ViewGroup mContainer;
    View mView;
    LayoutInflater mLayoutInflater;
    Fragment mTarget;
    int mTargetRequestCode;
    Lifecycle.State mMaxState = Lifecycle.State.RESUMED;
    private final int mContentLayoutId;
    LifecycleRegistry mLifecycleRegistry;
    FragmentViewLifecycleOwner mViewLifecycleOwner;
    final MutableLiveData<LifecycleOwner> mViewLifecycleOwnerLiveData = new MutableLiveData<>();
    private ViewModelStore mViewModelStore;

    public Fragment() {
        this(0);
    }

    public Fragment(int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
        mLifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null "
                    + "i.e., before onCreateView() or after onDestroyView()");
        }
        return mViewLifecycleOwner;
    }

    public LiveData<LifecycleOwner> getViewLifecycleOwnerLiveData() {
        return mViewLifecycleOwnerLiveData;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Can't access ViewModels from detached fragment");
        }
        // The store is held on this object, not in the FragmentManager as AndroidX does, so a
        // recreated fragment starts with a new, empty store.
        if (mViewModelStore == null) {
            mViewModelStore = new ViewModelStore();
        }
        return mViewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Only ViewModels with a no-argument constructor can be made by this factory. AndroidX
        // gives a SavedStateViewModelFactory, which can also pass the Application and a
        // SavedStateHandle.
        return ViewModelProvider.NewInstanceFactory.getInstance();
    }

    public static Fragment instantiate(Context context, String fname) {
        return instantiate(context, fname, null);
    }

    public static Fragment instantiate(Context context, String fname, Bundle args) {
        try {
            Fragment f = (Fragment) context.getClassLoader().loadClass(fname).getConstructor().newInstance();
            if (args != null) {
                args.setClassLoader(f.getClass().getClassLoader());
                f.setArguments(args);
            }
            return f;
        } catch (ReflectiveOperationException e) {
            throw new InstantiationException("Unable to instantiate fragment " + fname, e);
        }
    }

    /** Thrown when a fragment class cannot be made. */
    public static class InstantiationException extends RuntimeException {
        public InstantiationException(String msg, Exception cause) {
            super(msg, cause);
        }
    }

    public final int getId() {
        return mFragmentId;
    }

    public final String getTag() {
        return mTag;
    }

    public void setArguments(Bundle args) {
        if (mFragmentManager != null && isStateSaved()) {
            throw new IllegalStateException("Fragment already added and state has been saved");
        }
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final Bundle requireArguments() {
        if (mArguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return mArguments;
    }

    public final boolean isStateSaved() {
        return mFragmentManager != null && mFragmentManager.isStateSaved();
    }

    public void setTargetFragment(Fragment fragment, int requestCode) {
        mTarget = fragment;
        mTargetRequestCode = requestCode;
    }

    public final Fragment getTargetFragment() {
        return mTarget;
    }

    public final int getTargetRequestCode() {
        return mTargetRequestCode;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public final Object getHost() {
        return mHost;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    @Deprecated
    public final FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    public final FragmentManager getChildFragmentManager() {
        // Once a child manager exists, it is returned even after detach. AndroidX throws whenever
        // the fragment has no host.
        if (mChildFragmentManager == null && mHost == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return getChildFragmentManagerOrNull();
    }

    public final Fragment getParentFragment() {
        return mParentFragment;
    }

    public final Fragment requireParentFragment() {
        if (mParentFragment == null) {
            throw new IllegalStateException("Fragment " + this + " is not a child Fragment, it is directly attached to "
                    + getContext());
        }
        return mParentFragment;
    }

    public final boolean isAdded() {
        return mHost != null && mAdded;
    }

    public final boolean isDetached() {
        return mDetached;
    }

    public final boolean isRemoving() {
        return mRemoving;
    }

    public final boolean isInLayout() {
        return mInLayout;
    }

    public final boolean isResumed() {
        return mState >= RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !isHidden() && mView != null && mView.getWindowToken() != null
                && mView.getVisibility() == View.VISIBLE;
    }

    public final boolean isHidden() {
        return mHidden || (mParentFragment != null && mParentFragment.isHidden());
    }

    public void onHiddenChanged(boolean hidden) {
    }

    /**
     * Only stores the flag, while AndroidX also has the FragmentManager keep or release the
     * instance as retained.
     */
    @Deprecated
    public void setRetainInstance(boolean retain) {
        mRetainInstance = retain;
    }

    @Deprecated
    public final boolean getRetainInstance() {
        return mRetainInstance;
    }

    /**
     * Only stores the flag, while AndroidX also asks the host to rebuild its options menu when the
     * value changes and the fragment is added and not hidden.
     */
    public void setHasOptionsMenu(boolean hasMenu) {
        mHasMenu = hasMenu;
    }

    /**
     * Only stores the flag, while AndroidX invalidates the host's options menu on a change when
     * the fragment has a menu and is added and not hidden.
     */
    public void setMenuVisibility(boolean menuVisible) {
        mMenuVisible = menuVisible;
    }

    @Deprecated
    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
    }

    @Deprecated
    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void startActivity(Intent intent) {
        startActivity(intent, null);
    }

    public void startActivity(Intent intent, Bundle options) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivity(intent, options);
    }

    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    @Deprecated
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.startActivityFromFragment(this, intent, requestCode, options);
    }

    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Deprecated
    public final void requestPermissions(String[] permissions, int requestCode) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.requestPermissionsFromFragment(this, permissions, requestCode);
    }

    @Deprecated
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost != null && mHost.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // Registration waits for the first launch here, and a call in any state is accepted.
        // AndroidX throws once the fragment is past CREATED and registers while the fragment
        // attaches.
        FragmentLauncher<I, O> launcher = new FragmentLauncher<>(contract, callback);
        return launcher;
    }

    /** Registers with the host activity once the fragment is attached to one. */
    /** A context menu for v is being built: handed to the host activity, as the library does. */
    @Override
    public void onCreateContextMenu(android.view.ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
        requireActivity().onCreateContextMenu(menu, v, menuInfo);
    }

    private final class FragmentLauncher<I, O> extends ActivityResultLauncher<I> {
        private final ActivityResultContract<I, O> mContract;
        private final ActivityResultCallback<O> mCallback;
        private ActivityResultLauncher<I> mDelegate;

        FragmentLauncher(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            mContract = contract;
            mCallback = callback;
        }

        @Override
        public void launch(I input, android.app.ActivityOptions options) {
            if (mDelegate == null) {
                mDelegate = requireActivity().getActivityResultRegistry().register(mContract, mCallback);
            }
            mDelegate.launch(input, options);
        }

        @Override
        public void unregister() {
            if (mDelegate != null) {
                mDelegate.unregister();
            }
        }

        @Override
        public ActivityResultContract<I, ?> getContract() {
            return mContract;
        }
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (mHost == null) {
            throw new IllegalStateException("onGetLayoutInflater() cannot be executed until the Fragment is attached "
                    + "to the FragmentManager.");
        }
        // No factory is set on the clone. AndroidX installs the child manager's factory so that
        // fragment tags in this fragment's layouts become child fragments.
        return mHost.getLayoutInflater().cloneInContext(mHost);
    }

    public final LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) {
            mLayoutInflater = onGetLayoutInflater(null);
        }
        return mLayoutInflater;
    }

    public void onAttach(Context context) {
        mCalled = true;
        if (mHost != null) {
            mCalled = false;
            onAttach((Activity) mHost);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
        mCalled = true;
    }

    public void onAttachFragment(Fragment childFragment) {
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentLayoutId != 0) {
            return inflater.inflate(mContentLayoutId, container, false);
        }
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this "
                    + "was called before onCreateView().");
        }
        return view;
    }

    @Deprecated
    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onStop() {
        mCalled = true;
    }

    public void onLowMemory() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onDetach() {
        mCalled = true;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void onOptionsMenuClosed(Menu menu) {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append(getClass().getSimpleName()).append('{').append(Integer.toHexString(System.identityHashCode(this)))
                .append("} (").append(mWho);
        if (mFragmentId != 0) {
            sb.append(" id=0x").append(Integer.toHexString(mFragmentId));
        }
        if (mTag != null) {
            sb.append(" tag=").append(mTag);
        }
        return sb.append(')').toString();
    }

    // ---- driven by FragmentManager ----

    void performAttach() {
        mChildFragmentManager = getChildFragmentManagerOrNull();
        // mCalled is cleared, but no perform method checks it afterwards. AndroidX throws
        // SuperNotCalledException when an overridden callback skips calling super.
        mCalled = false;
        onAttach((Context) mHost);
        if (mParentFragment != null) {
            mParentFragment.onAttachFragment(this);
        }
    }

    FragmentManager getChildFragmentManagerOrNull() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mHost, this);
        }
        return mChildFragmentManager;
    }

    void performCreate(Bundle savedInstanceState) {
        mState = CREATED;
        onCreate(savedInstanceState);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mChildFragmentManager.dispatchState(CREATED);
    }

    void performCreateView(ViewGroup container, Bundle savedInstanceState) {
        mContainer = container;
        mViewLifecycleOwner = new FragmentViewLifecycleOwner(this);
        mView = onCreateView(getLayoutInflater(), container, savedInstanceState);
        // No ViewTree lifecycle, view-model or saved-state owner is set on the view, while
        // AndroidX sets them before publishing the view lifecycle owner.
        if (mView != null) {
            mViewLifecycleOwner.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            mViewLifecycleOwnerLiveData.setValue(mViewLifecycleOwner);
            placeView(container);
            if (mHidden) {
                mView.setVisibility(View.GONE);
            }
            onViewCreated(mView, savedInstanceState);
        } else {
            mViewLifecycleOwner = null;
        }
        mState = VIEW_CREATED;
        mChildFragmentManager.dispatchState(VIEW_CREATED);
    }

    /** Puts the fragment's view into its container; a DialogFragment shows it in its dialog instead. */
    void placeView(ViewGroup container) {
        if (container != null) {
            if (mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            container.addView(mView);
        }
    }

    void performActivityCreated(Bundle savedInstanceState) {
        mState = ACTIVITY_CREATED;
        onActivityCreated(savedInstanceState);
        onViewStateRestored(savedInstanceState);
        mChildFragmentManager.dispatchState(ACTIVITY_CREATED);
    }

    void performStart() {
        mState = STARTED;
        onStart();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
        mChildFragmentManager.dispatchState(STARTED);
    }

    void performResume() {
        mState = RESUMED;
        onResume();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        mChildFragmentManager.dispatchState(RESUMED);
    }

    void performPause() {
        mChildFragmentManager.dispatchState(STARTED);
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        mState = STARTED;
        onPause();
    }

    void performStop() {
        mChildFragmentManager.dispatchState(ACTIVITY_CREATED);
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        mState = ACTIVITY_CREATED;
        onStop();
    }

    void performDestroyView() {
        mChildFragmentManager.dispatchState(CREATED);
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        mState = CREATED;
        onDestroyView();
        removeView();
        mContainer = null;
        mView = null;
        mViewLifecycleOwner = null;
        mViewLifecycleOwnerLiveData.setValue(null);
        mInLayout = false;
    }

    /** Takes the fragment's view out of its container. */
    void removeView() {
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    void performDestroy() {
        mChildFragmentManager.dispatchState(INITIALIZING);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mState = ATTACHED;
        onDestroy();
        // Runs on every destroy, while AndroidX keeps the store when the fragment is only being
        // recreated for a configuration change.
        if (mViewModelStore != null) {
            mViewModelStore.clear();
            mViewModelStore = null;
        }
    }

    void performDetach() {
        mState = INITIALIZING;
        onDetach();
        // The child manager is kept for a later attach, while AndroidX destroys it here and starts
        // a new one.
        mLayoutInflater = null;
    }

    void performHiddenChanged(boolean hidden) {
        if (mView != null) {
            mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        onHiddenChanged(hidden);
    }
}
