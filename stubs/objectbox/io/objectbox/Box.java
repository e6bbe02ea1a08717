// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.Collection;
import java.util.List;

/** The objects of one entity in a BoxStore. Each object read is a new copy built from the stored values. */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    /** All objects, in id order. */
    public List<T> getAll() {
        return store.readAll(entityInfo);
    }

    /** Puts entity through its generated Cursor, which sets the id on it when it was 0; returns the id. */
    public long put(T entity) {
        return store.inTx(() -> {
            Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(new Transaction(store, 0, 0),
                    Cursor.newHandle(), store);
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        });
    }

    /** Puts all entities in one transaction: none is kept if one fails. */
    public void put(Collection<T> entities) {
        // A null collection throws here, whereas the library returns without writing.
        store.runInTx(() -> {
            for (T entity : entities) {
                put(entity);
            }
        });
    }

    public void removeAll() {
        store.removeAll(entityInfo);
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, 0, entityInfo.getDbName());
    }
}
