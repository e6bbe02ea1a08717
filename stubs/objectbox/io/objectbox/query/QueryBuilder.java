// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Gathers conditions, all of which an object must meet; each reads the entity field named by its Property. */
public class QueryBuilder<T> {
    public enum StringOrder {
        CASE_INSENSITIVE, CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();

    /**
     * storeHandle and entityName are ignored here, unlike ObjectBox, which builds a native query
     * from them.
     */
    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(entity -> {
            Object field = Query.valueOf(entity, property);
            return field instanceof String && (order == StringOrder.CASE_SENSITIVE
                    ? field.equals(value) : ((String) field).equalsIgnoreCase(value));
        });
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }
}
