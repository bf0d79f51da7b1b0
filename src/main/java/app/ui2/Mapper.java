/*
 * Declares a function type that maps one object to another.
 */
package app.ui2;

public interface Mapper {
    Object apply(Object o);
}
