// Stand-in for androidx.fragment.app.BackStackRecord (AndroidX fragment): the transaction a FragmentManager runs, and keeps on its back stack when asked.
package androidx.fragment.app;

public final class BackStackRecord extends FragmentTransaction implements FragmentManager.BackStackEntry {
    final FragmentManager mManager;
    boolean mCommitted;
    int mIndex = -1;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    @Override
    public int getId() {
        return mIndex;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int commit() {
        return commitInternal(false);
    }

    @Override
    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    @Override
    public void commitNow() {
        mManager.checkStateLoss(false);
        commitNowAllowingStateLoss();
    }

    @Override
    public void commitNowAllowingStateLoss() {
        disallowAddToBackStack();
        mCommitted = true;
        mManager.executeNow(this);
    }

    private int commitInternal(boolean allowStateLoss) {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mManager.checkStateLoss(allowStateLoss);
        mCommitted = true;
        mIndex = mAddToBackStack ? mManager.allocBackStackIndex() : -1;
        mManager.enqueue(this);
        return mIndex;
    }

    @Override
    public String toString() {
        return "BackStackEntry{" + Integer.toHexString(System.identityHashCode(this))
                + (mIndex >= 0 ? " #" + mIndex : "") + (mName != null ? " " + mName : "") + "}";
    }
}
