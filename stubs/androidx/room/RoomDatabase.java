// Stand-in for androidx.room.RoomDatabase (AndroidX room-runtime): a database on android.database.sqlite that generated code opens, queries and runs transactions on.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class RoomDatabase {
    public static final int MAX_BIND_PARAMETER_CNT = 999;

    protected volatile SupportSQLiteDatabase mDatabase;
    protected List<Callback> mCallbacks;
    private Executor mQueryExecutor;
    private Executor mTransactionExecutor;
    private SupportSQLiteOpenHelper mOpenHelper;
    private final InvalidationTracker mInvalidationTracker;
    private boolean mAllowMainThreadQueries;
    boolean mWriteAheadLoggingEnabled;
    private final ThreadLocal<Integer> mSuspendingTransactionId = new ThreadLocal<>();

    public RoomDatabase() {
        mInvalidationTracker = createInvalidationTracker();
    }

    /**
     * Only the open helper, callbacks, executors and journal flag are taken from the configuration
     * here; Room's init also throws on a type converter or auto-migration spec the database does
     * not declare and adds the auto-migrations to the migration container, while this stub ignores
     * all three.
     */
    public void init(DatabaseConfiguration configuration) {
        mOpenHelper = createOpenHelper(configuration);
        mCallbacks = configuration.callbacks;
        mQueryExecutor = configuration.queryExecutor;
        // The transaction executor is used as given here, unlike Room, which wraps it so its tasks
        // run one at a time.
        mTransactionExecutor = configuration.transactionExecutor;
        mAllowMainThreadQueries = configuration.allowMainThreadQueries;
        mWriteAheadLoggingEnabled = configuration.journalMode == JournalMode.WRITE_AHEAD_LOGGING;
        mOpenHelper.setWriteAheadLoggingEnabled(mWriteAheadLoggingEnabled);
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return mOpenHelper;
    }

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    protected abstract InvalidationTracker createInvalidationTracker();

    public abstract void clearAllTables();

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return Collections.emptyMap();
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return Collections.emptySet();
    }

    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Collections.emptyList();
    }

    public boolean isOpen() {
        SupportSQLiteDatabase db = mDatabase;
        return db != null && db.isOpen();
    }

    public void close() {
        if (isOpen()) {
            mOpenHelper.close();
        }
    }

    public Executor getQueryExecutor() {
        return mQueryExecutor;
    }

    public Executor getTransactionExecutor() {
        return mTransactionExecutor;
    }

    public InvalidationTracker getInvalidationTracker() {
        return mInvalidationTracker;
    }

    public void assertNotMainThread() {
        if (mAllowMainThreadQueries) {
            return;
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock "
                    + "the UI for a long period of time.");
        }
    }

    public void assertNotSuspendingTransaction() {
        if (!inTransaction() && mSuspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a "
                    + "suspending transaction.");
        }
    }

    public Cursor query(String query, Object[] args) {
        return query(new SimpleSQLiteQuery(query, args));
    }

    public Cursor query(SupportSQLiteQuery query) {
        return query(query, null);
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        if (signal != null) {
            return mOpenHelper.getWritableDatabase().query(query, signal);
        }
        return mOpenHelper.getWritableDatabase().query(query);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return mOpenHelper.getWritableDatabase().compileStatement(sql);
    }

    @Deprecated
    public void beginTransaction() {
        assertNotMainThread();
        SupportSQLiteDatabase database = mOpenHelper.getWritableDatabase();
        mInvalidationTracker.syncTriggers(database);
        if (mWriteAheadLoggingEnabled) {
            database.beginTransactionNonExclusive();
        } else {
            database.beginTransaction();
        }
    }

    @Deprecated
    public void endTransaction() {
        mOpenHelper.getWritableDatabase().endTransaction();
        if (!inTransaction()) {
            mInvalidationTracker.refreshVersionsAsync();
        }
    }

    @Deprecated
    public void setTransactionSuccessful() {
        mOpenHelper.getWritableDatabase().setTransactionSuccessful();
    }

    public void runInTransaction(Runnable body) {
        beginTransaction();
        try {
            body.run();
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public <V> V runInTransaction(Callable<V> body) {
        beginTransaction();
        try {
            V result = body.call();
            setTransactionSuccessful();
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // A checked exception from the body comes out wrapped in a RuntimeException here,
            // unlike Room, which rethrows it unwrapped.
            throw new RuntimeException("Exception in transaction", e);
        } finally {
            endTransaction();
        }
    }

    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        mInvalidationTracker.internalInit(db);
    }

    public boolean inTransaction() {
        return mOpenHelper.getWritableDatabase().inTransaction();
    }

    /** How the database keeps its journal. */
    public enum JournalMode {
        AUTOMATIC,
        TRUNCATE,
        WRITE_AHEAD_LOGGING;

        /**
         * The context is ignored and AUTOMATIC always becomes write-ahead logging in this stub,
         * unlike Room, which picks TRUNCATE on a low-RAM device.
         */
        JournalMode resolve(Context context) {
            return this == AUTOMATIC ? WRITE_AHEAD_LOGGING : this;
        }
    }

    /** Builds a RoomDatabase of a generated class. */
    public static class Builder<T extends RoomDatabase> {
        private final Class<T> mDatabaseClass;
        private final String mName;
        private final Context mContext;
        private final ArrayList<Callback> mCallbacks = new ArrayList<>();
        private final List<Object> mTypeConverters = new ArrayList<>();
        private final List<AutoMigrationSpec> mAutoMigrationSpecs = new ArrayList<>();
        private Executor mQueryExecutor;
        private Executor mTransactionExecutor;
        private SupportSQLiteOpenHelper.Factory mFactory;
        private boolean mAllowMainThreadQueries;
        private JournalMode mJournalMode = JournalMode.AUTOMATIC;
        private boolean mRequireMigration = true;
        private boolean mAllowDestructiveMigrationOnDowngrade;
        private final MigrationContainer mMigrationContainer = new MigrationContainer();
        private Set<Integer> mMigrationsNotRequiredFrom;

        Builder(Context context, Class<T> klass, String name) {
            mContext = context;
            mDatabaseClass = klass;
            mName = name;
        }

        public Builder<T> openHelperFactory(SupportSQLiteOpenHelper.Factory factory) {
            mFactory = factory;
            return this;
        }

        public Builder<T> addMigrations(Migration... migrations) {
            mMigrationContainer.addMigrations(migrations);
            return this;
        }

        public Builder<T> addAutoMigrationSpec(AutoMigrationSpec autoMigrationSpec) {
            mAutoMigrationSpecs.add(autoMigrationSpec);
            return this;
        }

        public Builder<T> allowMainThreadQueries() {
            mAllowMainThreadQueries = true;
            return this;
        }

        public Builder<T> setJournalMode(JournalMode journalMode) {
            mJournalMode = journalMode;
            return this;
        }

        public Builder<T> setQueryExecutor(Executor executor) {
            mQueryExecutor = executor;
            return this;
        }

        public Builder<T> setTransactionExecutor(Executor executor) {
            mTransactionExecutor = executor;
            return this;
        }

        /**
         * Nothing is enabled here, unlike Room, which turns on invalidation across instances of a
         * named database.
         */
        public Builder<T> enableMultiInstanceInvalidation() {
            return this;
        }

        public Builder<T> fallbackToDestructiveMigration() {
            mRequireMigration = false;
            mAllowDestructiveMigrationOnDowngrade = true;
            return this;
        }

        public Builder<T> fallbackToDestructiveMigrationOnDowngrade() {
            mRequireMigration = true;
            mAllowDestructiveMigrationOnDowngrade = true;
            return this;
        }

        public Builder<T> fallbackToDestructiveMigrationFrom(int... startVersions) {
            if (mMigrationsNotRequiredFrom == null) {
                mMigrationsNotRequiredFrom = new HashSet<>(startVersions.length);
            }
            for (int startVersion : startVersions) {
                mMigrationsNotRequiredFrom.add(startVersion);
            }
            return this;
        }

        public Builder<T> addCallback(Callback callback) {
            mCallbacks.add(callback);
            return this;
        }

        public Builder<T> addTypeConverter(Object typeConverter) {
            mTypeConverters.add(typeConverter);
            return this;
        }

        /**
         * No migration checks are made here, unlike Room, which throws when a supplied migration
         * starts or ends at a version passed to fallbackToDestructiveMigrationFrom.
         */
        public T build() {
            if (mContext == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            if (mDatabaseClass == null) {
                throw new IllegalArgumentException("Must provide an abstract class that extends RoomDatabase");
            }
            if (mQueryExecutor == null && mTransactionExecutor == null) {
                // Each build makes its own pool of four daemon threads, unlike Room, which
                // defaults to one I/O executor shared by the process.
                mQueryExecutor = mTransactionExecutor = Executors.newFixedThreadPool(4, runnable -> {
                    Thread thread = new Thread(runnable, "arch_disk_io");
                    thread.setDaemon(true);
                    return thread;
                });
            } else if (mQueryExecutor != null && mTransactionExecutor == null) {
                mTransactionExecutor = mQueryExecutor;
            } else if (mQueryExecutor == null) {
                mQueryExecutor = mTransactionExecutor;
            }
            if (mFactory == null) {
                mFactory = new FrameworkSQLiteOpenHelperFactory();
            }
            DatabaseConfiguration configuration = new DatabaseConfiguration(mContext, mName, mFactory,
                    mMigrationContainer, mCallbacks, mAllowMainThreadQueries, mJournalMode.resolve(mContext),
                    mQueryExecutor, mTransactionExecutor, mRequireMigration, mAllowDestructiveMigrationOnDowngrade,
                    mMigrationsNotRequiredFrom, mTypeConverters, mAutoMigrationSpecs);
            T db = Room.getGeneratedImplementation(mDatabaseClass, "_Impl");
            db.init(configuration);
            return db;
        }
    }

    /** The migrations a database knows, by start and end version. */
    public static class MigrationContainer {
        private final HashMap<Integer, TreeMap<Integer, Migration>> mMigrations = new HashMap<>();

        public void addMigrations(Migration... migrations) {
            for (Migration migration : migrations) {
                addMigration(migration);
            }
        }

        public void addMigrations(List<Migration> migrations) {
            for (Migration migration : migrations) {
                addMigration(migration);
            }
        }

        private void addMigration(Migration migration) {
            TreeMap<Integer, Migration> targetMap = mMigrations.get(migration.startVersion);
            if (targetMap == null) {
                targetMap = new TreeMap<>();
                mMigrations.put(migration.startVersion, targetMap);
            }
            targetMap.put(migration.endVersion, migration);
        }

        public Map<Integer, Map<Integer, Migration>> getMigrations() {
            return Collections.unmodifiableMap(mMigrations);
        }

        /** The migrations, in order, that lead from one version to another; null when no chain does. */
        public List<Migration> findMigrationPath(int start, int end) {
            if (start == end) {
                return Collections.emptyList();
            }
            boolean migrateUp = end > start;
            List<Migration> result = new ArrayList<>();
            while (migrateUp ? start < end : start > end) {
                TreeMap<Integer, Migration> targetNodes = mMigrations.get(start);
                if (targetNodes == null) {
                    return null;
                }
                Iterable<Integer> keys = migrateUp ? targetNodes.descendingKeySet() : targetNodes.keySet();
                boolean found = false;
                for (int targetVersion : keys) {
                    boolean shouldAdd = migrateUp ? targetVersion <= end && targetVersion > start
                            : targetVersion >= end && targetVersion < start;
                    if (shouldAdd) {
                        result.add(targetNodes.get(targetVersion));
                        start = targetVersion;
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return null;
                }
            }
            return result;
        }
    }

    /** Told when the database is created, opened or dropped by a destructive migration. */
    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }

        public void onDestructiveMigration(SupportSQLiteDatabase db) {
        }
    }
}
