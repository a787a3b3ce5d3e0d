// Stand-in for androidx.recyclerview.widget.DiffUtil (AndroidX RecyclerView): works out the insertions, removals and changes between two lists (longest common subsequence).
package androidx.recyclerview.widget;


public class DiffUtil {
    private DiffUtil() {
    }

    public static DiffResult calculateDiff(Callback cb) {
        return calculateDiff(cb, true);
    }

    /**
     * detectMoves is ignored: this stub never calls onMoved, so an item that changed place shows
     * as a removal plus an insertion, where the library can report a move when detectMoves is
     * true.
     */
    public static DiffResult calculateDiff(Callback cb, boolean detectMoves) {
        int oldSize = cb.getOldListSize();
        int newSize = cb.getNewListSize();
        int[][] lcs = new int[oldSize + 1][newSize + 1];
        for (int i = oldSize - 1; i >= 0; i--) {
            for (int j = newSize - 1; j >= 0; j--) {
                lcs[i][j] = cb.areItemsTheSame(i, j) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        int[] oldToNew = new int[oldSize];
        int[] newToOld = new int[newSize];
        java.util.Arrays.fill(oldToNew, RecyclerView.NO_POSITION);
        java.util.Arrays.fill(newToOld, RecyclerView.NO_POSITION);
        boolean[] changed = new boolean[oldSize];
        int i = 0;
        int j = 0;
        while (i < oldSize && j < newSize) {
            if (cb.areItemsTheSame(i, j) && lcs[i][j] == lcs[i + 1][j + 1] + 1) {
                oldToNew[i] = j;
                newToOld[j] = i;
                changed[i] = !cb.areContentsTheSame(i, j);
                i++;
                j++;
            } else if (lcs[i + 1][j] >= lcs[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        return new DiffResult(cb, oldToNew, newToOld, changed);
    }

    /** The two lists being compared. */
    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }

    /** Compares two items of a list. */
    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        public Object getChangePayload(T oldItem, T newItem) {
            return null;
        }
    }

    /** The outcome of a diff, to be handed to an adapter. */
    public static class DiffResult {
        public static final int NO_POSITION = -1;
        private final Callback mCallback;
        private final int[] mOldToNew;
        private final int[] mNewToOld;
        private final boolean[] mChanged;

        DiffResult(Callback callback, int[] oldToNew, int[] newToOld, boolean[] changed) {
            mCallback = callback;
            mOldToNew = oldToNew;
            mNewToOld = newToOld;
            mChanged = changed;
        }

        public int convertOldPositionToNew(int oldListPosition) {
            return mOldToNew[oldListPosition];
        }

        public int convertNewPositionToOld(int newListPosition) {
            return mNewToOld[newListPosition];
        }

        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
        }

        /** Walks both lists from the end, so each update's position holds in the list as updated so far. */
        public void dispatchUpdatesTo(ListUpdateCallback updateCallback) {
            // Each update covers one item here, whereas the library merges neighbouring updates of
            // one kind into a single ranged call.
            int i = mOldToNew.length;
            int j = mNewToOld.length;
            while (i > 0 || j > 0) {
                if (i > 0 && mOldToNew[i - 1] == RecyclerView.NO_POSITION) {
                    updateCallback.onRemoved(i - 1, 1);
                    i--;
                } else if (j > 0 && mNewToOld[j - 1] == RecyclerView.NO_POSITION) {
                    updateCallback.onInserted(i, 1);
                    j--;
                } else {
                    if (mChanged[i - 1]) {
                        updateCallback.onChanged(i - 1, 1, mCallback.getChangePayload(i - 1, j - 1));
                    }
                    i--;
                    j--;
                }
            }
        }
    }
}
