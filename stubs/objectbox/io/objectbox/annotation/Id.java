// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    /** The app sets the id itself; kept in the model as ID_SELF_ASSIGNABLE (MyObjectBox flags 129). */
    boolean assignable() default false;
}
