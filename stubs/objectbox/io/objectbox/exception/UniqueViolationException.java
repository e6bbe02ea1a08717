// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox.exception;

/** Thrown by a put that would give a @Unique property a value another object of the box holds. */
public class UniqueViolationException extends ConstraintViolationException {
    public UniqueViolationException(String message) {
        super(message);
    }
}
