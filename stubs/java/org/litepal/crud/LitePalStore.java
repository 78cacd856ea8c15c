// Stand-in for LitePal (not served by any registry): the SQLite database behind
// DataSupport. One table per bean class (its simple name), an "id" key column and one column per
// non-static field of type String, number, boolean, char or Date.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class LitePalStore extends SQLiteOpenHelper {
    private static LitePalStore instance;
    private final Context context;
    private final Set<String> tables = new HashSet<>();

    private LitePalStore(Context context) {
        // The database name and version are fixed here and no litepal.xml is read, unlike LitePal,
        // which takes both, and the list of mapped classes, from that file.
        super(context, "litepal.db", null, 1);
        this.context = context;
    }

    /** The store of the running application (a new one when the application changes, as in tests). */
    static synchronized LitePalStore get() {
        Context app;
        try {
            // The application is taken from the running process here, whereas LitePal needs
            // LitePalApplication or LitePal.initialize to hand it a context.
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("LitePal needs a running application", e);
        }
        if (instance == null || instance.context != app) {
            if (instance != null) {
                instance.close();
            }
            instance = new LitePalStore(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    synchronized boolean save(DataSupport model) {
        String table = ensureTable(model.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                if (!isKey(field)) {
                    put(values, field.getName(), field.get(model));
                }
            }
            SQLiteDatabase db = getWritableDatabase();
            if (model.baseObjId > 0) {
                return db.update(table, values, "id = ?", new String[]{String.valueOf(model.baseObjId)}) > 0;
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            model.baseObjId = id;
            for (Field field : fields(model.getClass())) {
                if (isKey(field)) {
                    setValue(field, model, id);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    synchronized <T> List<T> find(Class<T> modelClass, String[] columns, String[] conditions, String orderBy, String limit) {
        String table = ensureTable(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(table, columns, clause(conditions), args(conditions), null, null, orderBy, limit);
        try {
            String[] names = cursor.getColumnNames();
            List<Field> fields = fields(modelClass);
            while (cursor.moveToNext()) {
                Constructor<T> constructor = modelClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                T model = constructor.newInstance();
                for (int i = 0; i < names.length; i++) {
                    if (cursor.isNull(i)) {
                        continue;
                    }
                    if ("id".equalsIgnoreCase(names[i]) && model instanceof DataSupport) {
                        ((DataSupport) model).baseObjId = cursor.getLong(i);
                    }
                    for (Field field : fields) {
                        if (field.getName().equalsIgnoreCase(names[i])) {
                            setValue(field, model, read(cursor, i, field.getType()));
                        }
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        } finally {
            cursor.close();
        }
        return result;
    }

    synchronized int delete(Class<?> modelClass, String[] conditions) {
        String table = ensureTable(modelClass);
        return getWritableDatabase().delete(table, clause(conditions), args(conditions));
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private String ensureTable(Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        // Tables are made on the first use of each class here, not for all mapped classes when
        // LitePal first opens the database.
        if (tables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                if (!isKey(field)) {
                    sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                }
            }
            getWritableDatabase().execSQL(sql.append(')').toString());
        }
        return table;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Fields of other model classes or of collections are skipped, so associations are
                // neither saved nor loaded, unlike LitePal, which maps one-to-one, many-to-one and
                // many-to-many links.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic() || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isKey(Field field) {
        Class<?> type = field.getType();
        return ("id".equalsIgnoreCase(field.getName()) || "_id".equals(field.getName()))
                && (type == int.class || type == Integer.class || type == long.class || type == Long.class);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void put(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(name, ((Date) value).getTime());
        } else if (value instanceof Double || value instanceof Float) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else {
            values.put(name, String.valueOf(value));
        }
    }

    private static Object read(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) return cursor.getString(i);
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(i);
            return s.isEmpty() ? null : s.charAt(0);
        }
        if (type == int.class || type == Integer.class) return cursor.getInt(i);
        if (type == long.class || type == Long.class) return cursor.getLong(i);
        if (type == short.class || type == Short.class) return cursor.getShort(i);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(i);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(i) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(i);
        if (type == double.class || type == Double.class) return cursor.getDouble(i);
        if (type == Date.class) return new Date(cursor.getLong(i));
        return null;
    }

    private static void setValue(Field field, Object model, Object value) throws IllegalAccessException {
        if (value == null && field.getType().isPrimitive()) {
            return;
        }
        Class<?> type = field.getType();
        if (value instanceof Long && (type == int.class || type == Integer.class)) {
            value = ((Long) value).intValue();
        }
        field.set(model, value);
    }
}
