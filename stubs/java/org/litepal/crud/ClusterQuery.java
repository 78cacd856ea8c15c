// Stand-in for LitePal (not served by any registry): a query built from
// select/where/order/limit and run by find.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    String[] columns;
    String[] conditions;
    String orderBy;
    String limit;

    ClusterQuery() {
    }

    /** conditions[0] is the where clause with ? marks, the rest are its values. */
    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalStore.get().find(modelClass, columns, conditions, orderBy, limit);
    }
}
