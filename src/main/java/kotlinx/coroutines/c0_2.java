package kotlinx.coroutines;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** The app's own small helpers: queries, checks, identity strings and trace points. */
public final class c0_2 {

    private c0_2() {
    }

    /** Runs query on db (the cursor copied into memory when maybeCopy asks it). */
    public static Cursor v(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy);
    }

    /** Throws if value is null. */
    public static void k(Object value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /** The identity hash of value in hex, as object addresses are shown. */
    public static String q(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /** Trace point where a stored event list is returned; nothing is recorded in this build. */
    public static void c() {
    }

    /** Trace point of a failed event removal; nothing is recorded in this build. */
    public static void g() {
    }

    /** Trace point of a queue flush; nothing is recorded in this build. */
    public static void l() {
    }

    /** Re-reads the ad debug logging setting; ads are a stand-in here, so there is none to read. */
    public static void A(Context context) {
    }
}
