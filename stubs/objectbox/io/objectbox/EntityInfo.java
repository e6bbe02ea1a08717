// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.io.Serializable;

/** The static metadata of an entity (the generated *_ classes). */
public interface EntityInfo<T> extends Serializable {
    String getEntityName();
    String getDbName();
    Class<T> getEntityClass();
    int getEntityId();
    Property<T>[] getAllProperties();
    Property<T> getIdProperty();
    IdGetter<T> getIdGetter();
    CursorFactory<T> getCursorFactory();
}
