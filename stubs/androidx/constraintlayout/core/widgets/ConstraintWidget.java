// Stand-in for androidx.constraintlayout.core.widgets.ConstraintWidget (AndroidX constraintlayout-core): how a widget's size is set along one axis.
package androidx.constraintlayout.core.widgets;

public class ConstraintWidget {
    /** How a dimension is sized. */
    public enum DimensionBehaviour {
        FIXED,
        WRAP_CONTENT,
        MATCH_CONSTRAINT,
        MATCH_PARENT
    }
}
