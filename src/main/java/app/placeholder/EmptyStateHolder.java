/*
 * Holds one shared static r2_2 built with NullSupplier.INSTANCE as its argument.
 */
package app.placeholder;

import app.task.r2_2;

public abstract class EmptyStateHolder {
    public static final r2_2 key = new r2_2(NullSupplier.INSTANCE);
}
