/*
 * Immutable holder for an id, a show time and a close flag, with equals and hashCode built from
 * all three fields and a toString for logging.
 */
package ff;

import auth.FragmentTransactions;

import androidx.work.impl.f0_2;

public final class UserActionDialogTime {
    public final int id;
    public final int showTime;
    public final boolean floatDialogClose;

    public UserActionDialogTime(int id, int showTime, boolean floatDialogClose) {
        this.id = id;
        this.showTime = showTime;
        this.floatDialogClose = floatDialogClose;
    }

    /**
     * The class is final, so the instanceof check keeps equals symmetric; fields are compared id,
     * showTime, then the flag, returning false at the first mismatch.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserActionDialogTime)) {
            return false;
        }
        UserActionDialogTime userActionDialogTime = (UserActionDialogTime) object;
        if (this.id != userActionDialogTime.id) {
            return false;
        }
        if (this.showTime != userActionDialogTime.showTime) {
            return false;
        }
        return this.floatDialogClose == userActionDialogTime.floatDialogClose;
    }

    public final int hashCode() {
        // Uses the same three fields equals compares; Integer.hashCode(id) is id itself, so id 3
        // enters the helper as 93.
        return Boolean.hashCode(this.floatDialogClose) + f0_2.b(this.showTime, Integer.hashCode(this.id) * 31, 31);
    }

    public final String toString() {
        // The text starts with UserActionDialogTimeEntity, not the class name, so log searches
        // must use that label.
        StringBuilder sb = new StringBuilder("UserActionDialogTimeEntity(id=");
        sb.append(this.id);
        sb.append(", showTime=");
        sb.append(this.showTime);
        sb.append(", floatDialogClose=");
        return FragmentTransactions.appendAndToString(sb, this.floatDialogClose, ")");
    }
}
