// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox.model;

/**
 * The property flags generated models combine; only the ones this app uses.
 */
public final class PropertyFlags {
    public static final int ID = 1;
    public static final int NOT_NULL = 4;
    public static final int UNIQUE = 32;
    public static final int ID_SELF_ASSIGNABLE = 128;
    public static final int INDEX_HASH = 2048;

    private PropertyFlags() {
    }
}
