/*
 * Single-method source of a value, returned by get without arguments.
 */
package util.supplier;

public interface Supplier {
    Object get();
}
