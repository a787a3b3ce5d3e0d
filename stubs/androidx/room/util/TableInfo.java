// Stand-in for androidx.room.util.TableInfo (AndroidX room-runtime): a table's columns, foreign keys and indices, as declared or as read from the database, for schema checks.
package androidx.room.util;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class TableInfo {
    public static final int CREATED_FROM_UNKNOWN = 0;
    public static final int CREATED_FROM_ENTITY = 1;
    public static final int CREATED_FROM_DATABASE = 2;

    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = Collections.unmodifiableMap(columns);
        this.foreignKeys = Collections.unmodifiableSet(foreignKeys);
        this.indices = indices == null ? null : Collections.unmodifiableSet(indices);
    }

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys) {
        this(name, columns, foreignKeys, Collections.emptySet());
    }

    public static TableInfo read(SupportSQLiteDatabase database, String tableName) {
        return new TableInfo(tableName, readColumns(database, tableName), readForeignKeys(database, tableName),
                readIndices(database, tableName));
    }

    private static Map<String, Column> readColumns(SupportSQLiteDatabase database, String tableName) {
        Cursor cursor = database.query("PRAGMA table_info(`" + tableName + "`)");
        Map<String, Column> columns = new HashMap<>();
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int pkIndex = cursor.getColumnIndex("pk");
            int defaultValueIndex = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                columns.put(name, new Column(name, cursor.getString(typeIndex), cursor.getInt(notNullIndex) != 0,
                        cursor.getInt(pkIndex), cursor.getString(defaultValueIndex), CREATED_FROM_DATABASE));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static Set<ForeignKey> readForeignKeys(SupportSQLiteDatabase database, String tableName) {
        Set<ForeignKey> foreignKeys = new HashSet<>();
        Cursor cursor = database.query("PRAGMA foreign_key_list(`" + tableName + "`)");
        try {
            int idIndex = cursor.getColumnIndex("id");
            int seqIndex = cursor.getColumnIndex("seq");
            int tableIndex = cursor.getColumnIndex("table");
            int onDeleteIndex = cursor.getColumnIndex("on_delete");
            int onUpdateIndex = cursor.getColumnIndex("on_update");
            int fromIndex = cursor.getColumnIndex("from");
            int toIndex = cursor.getColumnIndex("to");
            Map<Integer, TreeMap<Integer, String[]>> byId = new TreeMap<>();
            Map<Integer, String[]> meta = new HashMap<>();
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                byId.computeIfAbsent(id, k -> new TreeMap<>())
                        .put(cursor.getInt(seqIndex), new String[] {cursor.getString(fromIndex), cursor.getString(toIndex)});
                meta.put(id, new String[] {cursor.getString(tableIndex), cursor.getString(onDeleteIndex),
                        cursor.getString(onUpdateIndex)});
            }
            for (Map.Entry<Integer, TreeMap<Integer, String[]>> entry : byId.entrySet()) {
                List<String> from = new ArrayList<>();
                List<String> to = new ArrayList<>();
                for (String[] pair : entry.getValue().values()) {
                    from.add(pair[0]);
                    to.add(pair[1]);
                }
                String[] m = meta.get(entry.getKey());
                foreignKeys.add(new ForeignKey(m[0], m[1], m[2], from, to));
            }
        } finally {
            cursor.close();
        }
        return foreignKeys;
    }

    private static Set<Index> readIndices(SupportSQLiteDatabase database, String tableName) {
        Cursor cursor = database.query("PRAGMA index_list(`" + tableName + "`)");
        try {
            int nameColumnIndex = cursor.getColumnIndex("name");
            int originColumnIndex = cursor.getColumnIndex("origin");
            int uniqueIndex = cursor.getColumnIndex("unique");
            if (nameColumnIndex == -1 || originColumnIndex == -1 || uniqueIndex == -1) {
                return null;
            }
            Set<Index> indices = new HashSet<>();
            while (cursor.moveToNext()) {
                if (!"c".equals(cursor.getString(originColumnIndex))) {
                    continue;
                }
                Index index = readIndex(database, cursor.getString(nameColumnIndex), cursor.getInt(uniqueIndex) == 1);
                if (index == null) {
                    return null;
                }
                indices.add(index);
            }
            return indices;
        } finally {
            cursor.close();
        }
    }

    private static Index readIndex(SupportSQLiteDatabase database, String name, boolean unique) {
        Cursor cursor = database.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoColumnIndex = cursor.getColumnIndex("seqno");
            int cidColumnIndex = cursor.getColumnIndex("cid");
            int nameColumnIndex = cursor.getColumnIndex("name");
            int descColumnIndex = cursor.getColumnIndex("desc");
            if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> columnsMap = new TreeMap<>();
            TreeMap<Integer, String> ordersMap = new TreeMap<>();
            while (cursor.moveToNext()) {
                if (cursor.getInt(cidColumnIndex) < 0) {
                    continue;
                }
                int seq = cursor.getInt(seqnoColumnIndex);
                columnsMap.put(seq, cursor.getString(nameColumnIndex));
                ordersMap.put(seq, cursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC");
            }
            return new Index(name, unique, new ArrayList<>(columnsMap.values()), new ArrayList<>(ordersMap.values()));
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        if (!Objects.equals(name, other.name) || !Objects.equals(columns, other.columns)
                || !Objects.equals(foreignKeys, other.foreignKeys)) {
            return false;
        }
        if (indices == null || other.indices == null) {
            return true;
        }
        return indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices="
                + indices + '}';
    }

    /** One column: its name, type, nullability, place in the primary key and default. */
    public static final class Column {
        public final String name;
        public final String type;
        public final int affinity;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        private final int mCreatedFrom;

        @Deprecated
        public Column(String name, String type, boolean notNull, int primaryKeyPosition) {
            this(name, type, notNull, primaryKeyPosition, null, CREATED_FROM_UNKNOWN);
        }

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.affinity = findAffinity(type);
            this.defaultValue = defaultValue;
            this.mCreatedFrom = createdFrom;
        }

        /** SQLite's type affinity of a declared type: 1 NUMERIC, 2 TEXT, 3 INTEGER, 4 REAL, 5 BLOB. */
        private static int findAffinity(String type) {
            if (type == null) {
                return 5;
            }
            String uppercaseType = type.toUpperCase(Locale.US);
            if (uppercaseType.contains("INT")) {
                return 3;
            }
            if (uppercaseType.contains("CHAR") || uppercaseType.contains("CLOB") || uppercaseType.contains("TEXT")) {
                return 2;
            }
            if (uppercaseType.contains("BLOB")) {
                return 5;
            }
            if (uppercaseType.contains("REAL") || uppercaseType.contains("FLOA") || uppercaseType.contains("DOUB")) {
                return 4;
            }
            return 1;
        }

        public boolean isPrimaryKey() {
            return primaryKeyPosition > 0;
        }

        private static boolean defaultValueEquals(String current, String other) {
            if (other == null) {
                return false;
            }
            if (current.equals(other)) {
                return true;
            }
            return unwrap(current).equals(unwrap(other));
        }

        private static String unwrap(String value) {
            String trimmed = value.trim();
            while (trimmed.length() >= 2 && trimmed.startsWith("(") && trimmed.endsWith(")")) {
                trimmed = trimmed.substring(1, trimmed.length() - 1).trim();
            }
            return trimmed;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Column)) {
                return false;
            }
            Column other = (Column) o;
            // This stub compares the primary-key position on every platform level, unlike Room,
            // which does so only from API 20 and below that compares only whether both columns are
            // in the primary key.
            if (primaryKeyPosition != other.primaryKeyPosition || !name.equals(other.name) || notNull != other.notNull) {
                return false;
            }
            if (mCreatedFrom == CREATED_FROM_ENTITY && other.mCreatedFrom == CREATED_FROM_DATABASE && defaultValue != null
                    && !defaultValueEquals(defaultValue, other.defaultValue)) {
                return false;
            }
            if (mCreatedFrom == CREATED_FROM_DATABASE && other.mCreatedFrom == CREATED_FROM_ENTITY
                    && other.defaultValue != null && !defaultValueEquals(other.defaultValue, defaultValue)) {
                return false;
            }
            if (mCreatedFrom != CREATED_FROM_UNKNOWN && mCreatedFrom == other.mCreatedFrom
                    && (defaultValue != null ? !defaultValueEquals(defaultValue, other.defaultValue) : other.defaultValue != null)) {
                return false;
            }
            return affinity == other.affinity;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, affinity, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key of the table. */
    public static final class ForeignKey {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = Collections.unmodifiableList(columnNames);
            this.referenceColumnNames = Collections.unmodifiableList(referenceColumnNames);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ForeignKey)) {
                return false;
            }
            ForeignKey that = (ForeignKey) o;
            return referenceTable.equals(that.referenceTable) && onDelete.equals(that.onDelete)
                    && onUpdate.equals(that.onUpdate) && columnNames.equals(that.columnNames)
                    && referenceColumnNames.equals(that.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + '}';
        }
    }

    /** An index of the table. */
    public static final class Index {
        public static final String DEFAULT_PREFIX = "index_";
        public final String name;
        public final boolean unique;
        public final List<String> columns;
        public final List<String> orders;

        @Deprecated
        public Index(String name, boolean unique, List<String> columns) {
            this(name, unique, columns, null);
        }

        public Index(String name, boolean unique, List<String> columns, List<String> orders) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
            List<String> filled = new ArrayList<>();
            for (int i = 0; i < columns.size(); i++) {
                filled.add(orders == null || orders.size() <= i ? "ASC" : orders.get(i));
            }
            this.orders = filled;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Index)) {
                return false;
            }
            Index index = (Index) o;
            if (unique != index.unique || !columns.equals(index.columns) || !orders.equals(index.orders)) {
                return false;
            }
            if (name.startsWith(DEFAULT_PREFIX)) {
                return index.name.startsWith(DEFAULT_PREFIX);
            }
            return name.equals(index.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name.startsWith(DEFAULT_PREFIX) ? DEFAULT_PREFIX : name, unique, columns, orders);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "'}";
        }
    }
}
