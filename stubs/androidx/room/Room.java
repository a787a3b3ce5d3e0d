// Stand-in for androidx.room.Room (AndroidX room-runtime): makes builders of generated databases.
package androidx.room;

import android.content.Context;

public class Room {
    public static final String MASTER_TABLE_NAME = "room_master_table";

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to "
                    + "create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new RoomDatabase.Builder<>(context, klass, name);
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> inMemoryDatabaseBuilder(Context context, Class<T> klass) {
        return new RoomDatabase.Builder<>(context, klass, null);
    }

    /** Makes the generated class of a database: its package, its name with dots as underscores, and the suffix. */
    @SuppressWarnings("unchecked")
    static <T, C> T getGeneratedImplementation(Class<C> klass, String suffix) {
        // A class whose getPackage() is null is treated here as being in the default package; Room
        // reads the package name without this check and so fails with a NullPointerException.
        String fullPackage = klass.getPackage() == null ? "" : klass.getPackage().getName();
        String name = klass.getCanonicalName();
        String postPackageName = fullPackage.isEmpty() ? name : name.substring(fullPackage.length() + 1);
        String implName = postPackageName.replace('.', '_') + suffix;
        try {
            String fullClassName = fullPackage.isEmpty() ? implName : fullPackage + "." + implName;
            Class<T> aClass = (Class<T>) Class.forName(fullClassName, true, klass.getClassLoader());
            return aClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + klass.getCanonicalName() + ". " + implName
                    + " does not exist");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to create an instance of " + klass.getCanonicalName(), e);
        }
    }
}
