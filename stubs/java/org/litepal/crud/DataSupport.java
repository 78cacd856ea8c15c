// Stand-in for LitePal (not served by any registry): base class of locally stored
// beans. save() writes the bean's plain fields to a SQLite table named after its class; the static
// queries read and delete rows. Values always go in as SQL parameters.
package org.litepal.crud;

import java.util.List;

public class DataSupport {
    long baseObjId;

    public synchronized boolean save() {
        return LitePalStore.get().save(this);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery().find(modelClass);
    }

    /** conditions[0] is the where clause with ? marks, the rest are its values. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalStore.get().delete(modelClass, conditions);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery select(String... columns) {
        ClusterQuery query = new ClusterQuery();
        query.columns = columns;
        return query;
    }
}
