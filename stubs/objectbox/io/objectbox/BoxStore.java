// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox;

import io.objectbox.exception.DbException;
import io.objectbox.exception.UniqueViolationException;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * An in-memory store: per entity, its objects as property id to value maps (written by the Cursors' collect
 * calls) under their ids, in id order. Nothing is kept past the store's life.
 */
public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entities = new HashMap<>();
    private final Map<Class<?>, Set<Integer>> uniqueIds = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private Map<Class<?>, Table> tables = new HashMap<>();
    private int txDepth;

    /** The objects of one entity and the highest id it has handed out or been given. */
    private static final class Table {
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;
    }

    BoxStore(BoxStoreBuilder builder) {
        Map<String, Set<Integer>> unique = new HashMap<>();
        for (String line : new String(builder.model, StandardCharsets.UTF_8).split("\n")) {
            if (!line.isEmpty()) {
                String[] parts = line.split("\t");
                unique.computeIfAbsent(parts[0], name -> new HashSet<>()).add(Integer.parseInt(parts[1]));
            }
        }
        for (EntityInfo<?> info : builder.entityInfoList) {
            entities.put(info.getEntityClass(), info);
            uniqueIds.put(info.getEntityClass(), unique.getOrDefault(info.getDbName(), new HashSet<>()));
            tables.put(info.getEntityClass(), new Table());
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity. Please add it and trigger generation again.");
        }
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, info));
    }

    /** Runs body in one transaction: no other thread sees the store in between, and a throw undoes all its writes. */
    public void runInTx(Runnable body) {
        inTx(() -> {
            body.run();
            return null;
        });
    }

    synchronized <R> R inTx(Supplier<R> body) {
        if (txDepth > 0) {
            return body.get();
        }
        Map<Class<?>, Table> before = new HashMap<>();
        for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
            Table copy = new Table();
            copy.rows.putAll(entry.getValue().rows);
            copy.lastId = entry.getValue().lastId;
            before.put(entry.getKey(), copy);
        }
        txDepth++;
        try {
            return body.get();
        } catch (RuntimeException | Error e) {
            tables = before;
            throw e;
        } finally {
            txDepth--;
        }
    }

    /** Stores the values collected for one object under id, or under a new id when id is 0; returns the id. */
    synchronized long write(EntityInfo<?> info, long id, Map<Integer, Object> values) {
        Table table = tables.get(info.getEntityClass());
        for (int propertyId : uniqueIds.get(info.getEntityClass())) {
            Object value = values.get(propertyId);
            for (Map.Entry<Long, Map<Integer, Object>> row : table.rows.entrySet()) {
                if (value != null && row.getKey() != id && value.equals(row.getValue().get(propertyId))) {
                    throw new UniqueViolationException("Unique constraint for " + info.getEntityName()
                            + " property " + propertyId + " would be violated by putting value '" + value + "'");
                }
            }
        }
        if (id == 0) {
            id = ++table.lastId;
        } else {
            table.lastId = Math.max(table.lastId, id);
        }
        table.rows.put(id, values);
        return id;
    }

    synchronized <T> List<T> readAll(EntityInfo<T> info) {
        List<T> objects = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : tables.get(info.getEntityClass()).rows.entrySet()) {
            objects.add(create(info, row.getKey(), row.getValue()));
        }
        return objects;
    }

    synchronized void removeAll(EntityInfo<?> info) {
        tables.get(info.getEntityClass()).rows.clear();
    }

    /** Builds an object through the entity's all-properties constructor, parameters in property order. */
    private static <T> T create(EntityInfo<T> info, long id, Map<Integer, Object> values) {
        Property<T>[] properties = info.getAllProperties();
        Class<?>[] types = new Class<?>[properties.length];
        Object[] args = new Object[properties.length];
        for (Property<T> property : properties) {
            Object value = property.isId ? (Object) id : values.get(property.id);
            types[property.ordinal] = property.type;
            if (value == null && property.type.isPrimitive()) {
                value = Array.get(Array.newInstance(property.type, 1), 0);
            } else if (property.type == int.class || property.type == Integer.class) {
                value = ((Number) value).intValue();
            }
            args[property.ordinal] = value;
        }
        try {
            // Only the all-properties constructor is tried. The library can also build through a
            // no-arg constructor and set the fields, as Entity.useNoArgConstructor asks, and this
            // stub ignores that.
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor(types);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new DbException("Cannot create " + info.getEntityName() + " from its properties", e);
        }
    }
}
