/*
 * Pairs an int array with named positions in it: each index constant picks one entry of
 * PlainTextView, from 0 for textSize to 7 for paragraphSpacingExtra, so reordering the array
 * breaks every index.
 */
package fg;

public abstract class PlainTextViewAttrs {
    public static final int[] PlainTextView = {16842901, 16842904, 16843087, 16843092, 16843287, 2130969585, 2130969586, 2130969587
    };
    public static final int PlainTextView_android_lineSpacingExtra = 4;
    public static final int PlainTextView_android_lines = 3;
    public static final int PlainTextView_android_text = 2;
    public static final int PlainTextView_android_textColor = 1;
    public static final int PlainTextView_android_textSize = 0;
    public static final int PlainTextView_ptv_indent = 5;
    public static final int PlainTextView_ptv_justify = 6;
    public static final int PlainTextView_ptv_paragraphSpacingExtra = 7;
}
