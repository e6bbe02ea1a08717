// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.exception.DbException;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

/** Runs its conditions over the box's objects, in id order, each time it is asked. */
public class Query<T> {
    private final Box<T> box;
    private final List<Predicate<T>> conditions;

    Query(Box<T> box, List<Predicate<T>> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    /** The object with the lowest id that meets every condition, or null. */
    public T findFirst() {
        for (T entity : box.getAll()) {
            if (conditions.stream().allMatch(condition -> condition.test(entity))) {
                return entity;
            }
        }
        return null;
    }

    /**
     * A property whose field sits in a superclass throws DbException here; the library queries
     * stored values and supports inherited fields.
     */
    static Object valueOf(Object entity, Property<?> property) {
        try {
            Field field = entity.getClass().getDeclaredField(property.name);
            field.setAccessible(true);
            return field.get(entity);
        } catch (ReflectiveOperationException e) {
            throw new DbException("Cannot read " + property.name + " of " + entity.getClass().getSimpleName(), e);
        }
    }
}
