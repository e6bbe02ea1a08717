/*
 * Declares an empty public class with no fields or methods.
 */
package com.h3c.genshu;

public class EmptyStub {
}
