// Stands in for ObjectBox 2.9.1 (io.objectbox:objectbox-java) on machines with no native library (aarch64).
package io.objectbox.exception;

public class ConstraintViolationException extends DbException {
    public ConstraintViolationException(String message) {
        super(message);
    }
}
