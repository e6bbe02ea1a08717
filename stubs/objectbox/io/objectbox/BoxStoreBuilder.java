// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

/** Gathers the model and the entities (MyObjectBox.builder) for a new in-memory BoxStore. */
public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    /** The store keeps nothing on disk, so the Context only has to be there, as the real builder asks. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    /**
     * Each call gives a separate empty store, while the library refuses to open a second store on
     * a directory that already has one open.
     */
    public BoxStore build() {
        return new BoxStore(this);
    }
}
