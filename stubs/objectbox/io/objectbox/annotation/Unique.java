// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox.annotation;

import java.lang.annotation.*;

/** Kept in the model as the UNIQUE flag (32), which BoxStore checks on every put. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Unique {}
