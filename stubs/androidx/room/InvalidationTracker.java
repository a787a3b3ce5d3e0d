// Stand-in for androidx.room.InvalidationTracker (AndroidX room-runtime): learns through temporary triggers which tables a write changed and tells the observers of those tables.
package androidx.room;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidationTracker {
    private static final String[] TRIGGERS = {"UPDATE", "DELETE", "INSERT"};
    private static final String UPDATE_TABLE_NAME = "room_table_modification_log";
    private static final String TABLE_ID_COLUMN_NAME = "table_id";
    private static final String INVALIDATED_COLUMN_NAME = "invalidated";

    final Map<String, Integer> mTableIdLookup = new HashMap<>();
    final String[] mTableNames;
    private final Map<String, String> mShadowTableLookup;
    private final Map<String, Set<String>> mViewTables;
    final RoomDatabase mDatabase;
    final AtomicBoolean mPendingRefresh = new AtomicBoolean(false);
    private volatile boolean mInitialized;
    private final Map<Observer, int[]> mObserverMap = new LinkedHashMap<>();
    private final Set<Integer> mTriggeredTables = new HashSet<>();

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        this(database, new HashMap<>(), Collections.emptyMap(), tableNames);
    }

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        mDatabase = database;
        mShadowTableLookup = new HashMap<>();
        mViewTables = new HashMap<>();
        for (Map.Entry<String, Set<String>> view : viewTables.entrySet()) {
            mViewTables.put(view.getKey().toLowerCase(Locale.US), view.getValue());
        }
        mTableNames = new String[tableNames.length];
        for (int id = 0; id < tableNames.length; id++) {
            String tableName = tableNames[id].toLowerCase(Locale.US);
            mTableIdLookup.put(tableName, id);
            String shadowTableName = shadowTablesMap.get(tableNames[id]);
            mTableNames[id] = shadowTableName != null ? shadowTableName.toLowerCase(Locale.US) : tableName;
        }
        for (Map.Entry<String, String> shadow : shadowTablesMap.entrySet()) {
            String shadowTableName = shadow.getValue().toLowerCase(Locale.US);
            if (mTableIdLookup.containsKey(shadowTableName)) {
                mTableIdLookup.put(shadow.getKey().toLowerCase(Locale.US), mTableIdLookup.get(shadowTableName));
            }
        }
    }

    void internalInit(SupportSQLiteDatabase database) {
        synchronized (this) {
            if (mInitialized) {
                return;
            }
            database.execSQL("PRAGMA temp_store = MEMORY;");
            database.execSQL("PRAGMA recursive_triggers='ON';");
            database.execSQL("CREATE TEMP TABLE IF NOT EXISTS " + UPDATE_TABLE_NAME + "(" + TABLE_ID_COLUMN_NAME
                    + " INTEGER PRIMARY KEY, " + INVALIDATED_COLUMN_NAME + " INTEGER NOT NULL DEFAULT 0)");
            mTriggeredTables.clear();
            mInitialized = true;
        }
        syncTriggers(database);
    }

    private static String triggerName(String tableName, String triggerType) {
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`";
    }

    /** Makes sure each observed table has its triggers on this connection. */
    void syncTriggers(SupportSQLiteDatabase database) {
        if (!mInitialized || database.inTransaction()) {
            return;
        }
        Set<Integer> wanted = new HashSet<>();
        synchronized (mObserverMap) {
            for (int[] ids : mObserverMap.values()) {
                for (int id : ids) {
                    wanted.add(id);
                }
            }
        }
        synchronized (this) {
            if (wanted.equals(mTriggeredTables)) {
                return;
            }
            database.beginTransaction();
            try {
                for (int tableId : wanted) {
                    if (mTriggeredTables.contains(tableId)) {
                        continue;
                    }
                    database.execSQL("INSERT OR IGNORE INTO " + UPDATE_TABLE_NAME + " VALUES(" + tableId + ", 0)");
                    String tableName = mTableNames[tableId];
                    for (String trigger : TRIGGERS) {
                        database.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS " + triggerName(tableName, trigger)
                                + " AFTER " + trigger + " ON `" + tableName + "` BEGIN UPDATE " + UPDATE_TABLE_NAME
                                + " SET " + INVALIDATED_COLUMN_NAME + " = 1 WHERE " + TABLE_ID_COLUMN_NAME + " = "
                                + tableId + " AND " + INVALIDATED_COLUMN_NAME + " = 0; END");
                    }
                }
                for (int tableId : new ArrayList<>(mTriggeredTables)) {
                    if (!wanted.contains(tableId)) {
                        for (String trigger : TRIGGERS) {
                            database.execSQL("DROP TRIGGER IF EXISTS " + triggerName(mTableNames[tableId], trigger));
                        }
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            mTriggeredTables.clear();
            mTriggeredTables.addAll(wanted);
        }
    }

    public void addObserver(Observer observer) {
        String[] tableNames = resolveViews(observer.mTables);
        int[] tableIds = new int[tableNames.length];
        for (int i = 0; i < tableNames.length; i++) {
            Integer tableId = mTableIdLookup.get(tableNames[i].toLowerCase(Locale.US));
            if (tableId == null) {
                throw new IllegalArgumentException("There is no table with name " + tableNames[i]);
            }
            tableIds[i] = tableId;
        }
        synchronized (mObserverMap) {
            if (mObserverMap.containsKey(observer)) {
                return;
            }
            mObserverMap.put(observer, tableIds);
        }
        syncTriggersIfOpen();
    }

    /**
     * The observer is held strongly here like any other, unlike Room, which keeps only a weak
     * reference so that an observer nothing else references can be collected and dropped.
     */
    public void addWeakObserver(Observer observer) {
        addObserver(observer);
    }

    public void removeObserver(Observer observer) {
        synchronized (mObserverMap) {
            if (mObserverMap.remove(observer) == null) {
                return;
            }
        }
        syncTriggersIfOpen();
    }

    private void syncTriggersIfOpen() {
        if (mDatabase.isOpen() && mInitialized) {
            mDatabase.getQueryExecutor().execute(() -> {
                try {
                    syncTriggers(mDatabase.getOpenHelper().getWritableDatabase());
                } catch (IllegalStateException ignored) {
                    // the database was closed meanwhile
                }
            });
        }
    }

    private String[] resolveViews(String[] names) {
        Set<String> tables = new HashSet<>();
        for (String name : names) {
            String lowercase = name.toLowerCase(Locale.US);
            if (mViewTables.containsKey(lowercase)) {
                tables.addAll(mViewTables.get(lowercase));
            } else {
                tables.add(name);
            }
        }
        return tables.toArray(new String[0]);
    }

    public void refreshVersionsAsync() {
        if (mPendingRefresh.compareAndSet(false, true) && mDatabase.getQueryExecutor() != null) {
            mDatabase.getQueryExecutor().execute(this::refreshVersions);
        }
    }

    public void refreshVersionsSync() {
        syncTriggers(mDatabase.getOpenHelper().getWritableDatabase());
        refreshVersions();
    }

    /** Reads and clears the tables the triggers marked, then tells their observers. */
    void refreshVersions() {
        mPendingRefresh.set(false);
        if (!mInitialized || !mDatabase.isOpen()) {
            return;
        }
        Set<Integer> invalidated = new HashSet<>();
        SupportSQLiteDatabase db = mDatabase.getOpenHelper().getWritableDatabase();
        synchronized (this) {
            if (db.inTransaction()) {
                return;
            }
            db.beginTransaction();
            try {
                Cursor cursor = db.query("SELECT * FROM " + UPDATE_TABLE_NAME + " WHERE " + INVALIDATED_COLUMN_NAME + " = 1;");
                try {
                    while (cursor.moveToNext()) {
                        invalidated.add(cursor.getInt(0));
                    }
                } finally {
                    cursor.close();
                }
                if (!invalidated.isEmpty()) {
                    db.execSQL("UPDATE " + UPDATE_TABLE_NAME + " SET " + INVALIDATED_COLUMN_NAME + " = 0 WHERE "
                            + INVALIDATED_COLUMN_NAME + " = 1;");
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        if (!invalidated.isEmpty()) {
            notifyByIds(invalidated);
        }
    }

    private void notifyByIds(Set<Integer> tableIds) {
        List<Map.Entry<Observer, int[]>> entries;
        synchronized (mObserverMap) {
            entries = new ArrayList<>(mObserverMap.entrySet());
        }
        for (Map.Entry<Observer, int[]> entry : entries) {
            Set<String> changed = new HashSet<>();
            for (int i = 0; i < entry.getValue().length; i++) {
                if (tableIds.contains(entry.getValue()[i])) {
                    // The names passed on are the tracker's lower-cased names, or the shadow table
                    // where one is mapped, unlike Room, which passes the names the observer itself
                    // gave.
                    changed.add(mTableNames[entry.getValue()[i]]);
                }
            }
            if (!changed.isEmpty()) {
                entry.getKey().onInvalidated(changed);
            }
        }
    }

    public void notifyObserversByTableNames(String... tables) {
        Set<Integer> ids = new HashSet<>();
        for (String table : tables) {
            Integer id = mTableIdLookup.get(table.toLowerCase(Locale.US));
            if (id != null) {
                ids.add(id);
            }
        }
        notifyByIds(ids);
    }

    /** Told when one of its tables changes. */
    public abstract static class Observer {
        final String[] mTables;

        protected Observer(String firstTable, String... rest) {
            mTables = Arrays.copyOf(rest, rest.length + 1);
            mTables[rest.length] = firstTable;
        }

        public Observer(String[] tables) {
            mTables = Arrays.copyOf(tables, tables.length);
        }

        public abstract void onInvalidated(Set<String> tables);

        boolean isRemote() {
            return false;
        }
    }
}
