// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
