package androidx.recyclerview.widget;

/**
 * Spacing of a grid, in dp: a at the outer left and right edges, d between columns, b above the
 * first row, e above every other row, c below the last row.
 */
public final class a3_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    /** kind names the grid the spacing is for; every kind starts with all spacings 0. */
    public a3_2(int kind) {
    }
}
