/*
 * Republishes the generated R.styleable arrays and indices under this class, so widgets read their
 * layout attributes through it.
 */
package res;

import com.dalnetec.ts.app.R;

/** The attribute sets the custom widgets read from their layouts, with each attribute's index. */
public final class StyleableAttrs {
    public static final int[] GridFlowLayout = R.styleable.GridFlowLayout;
    /**
     * An index into the GridFlowLayout array, used with TypedArray getters after
     * obtainStyledAttributes is called with that array.
     */
    public static final int GridFlowLayout_span_count = R.styleable.GridFlowLayout_span_count;

    public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
    public static final int ExpandableTextView_android_textColor = R.styleable.ExpandableTextView_android_textColor;
    public static final int ExpandableTextView_android_textSize = R.styleable.ExpandableTextView_android_textSize;
    public static final int ExpandableTextView_android_maxLines = R.styleable.ExpandableTextView_android_maxLines;
    public static final int ExpandableTextView_android_text = R.styleable.ExpandableTextView_android_text;

    /**
     * Private, so the class holds only constants and cannot be instantiated from outside.
     */
    private StyleableAttrs() {
    }
}
