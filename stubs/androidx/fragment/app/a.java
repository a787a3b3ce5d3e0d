// Stand-in for a fragment transaction (AndroidX fragment) under the short name its callers use: e() puts a fragment in a container, h() commits.
package androidx.fragment.app;

public final class a {
    private final BackStackRecord record;

    public a(FragmentManager manager) {
        record = new BackStackRecord(manager);
    }

    /** Puts the fragment into the container, in place of any fragment there. */
    public a e(Fragment fragment, String tag, int containerViewId) {
        record.replace(containerViewId, fragment, tag);
        return this;
    }

    /** Commits the transaction; true allows the state to be lost. */
    public int h(boolean allowStateLoss) {
        return allowStateLoss ? record.commitAllowingStateLoss() : record.commit();
    }
}
