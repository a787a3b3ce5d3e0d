package androidx.recyclerview.widget;

/** The state of a list's layout pass, as the app's item decorations are handed it. */
public class j2_2 {
    public final RecyclerView.State state;

    public j2_2(RecyclerView.State state) {
        this.state = state;
    }

    public int getItemCount() {
        return state == null ? 0 : state.getItemCount();
    }
}
