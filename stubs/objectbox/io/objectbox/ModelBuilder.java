// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox;

import io.objectbox.model.PropertyFlags;

import java.nio.charset.StandardCharsets;

/**
 * Builds the model bytes BoxStoreBuilder takes. The in-memory store needs no id or uid sequences (it keeps no
 * files to match them against), so the bytes hold only what it uses: one "entity name, tab, property id" line per
 * property flagged UNIQUE. As in generated code, a property's id is given before its flags.
 */
public class ModelBuilder {
    private final StringBuilder uniqueProperties = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return uniqueProperties.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        final String name;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this.name);
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final String entityName;
        private int id;

        PropertyBuilder(String entityName) {
            this.entityName = entityName;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }

        /**
         * Only the UNIQUE bit is read here; the other flags, the property type and all ids and
         * uids are dropped, where the library writes them all into the model it builds.
         */
        public PropertyBuilder flags(int flags) {
            if ((flags & PropertyFlags.UNIQUE) != 0) {
                uniqueProperties.append(entityName).append('\t').append(id).append('\n');
            }
            return this;
        }
    }
}
