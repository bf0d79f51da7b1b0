/*
 * Wraps a Supplier so its get runs at most once, using double-checked locking on the volatile
 * flag, and later calls return the cached value. Value and flag are transient, so a deserialized
 * copy recomputes from the delegate.
 */
package util.supplier;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    private static final long serialVersionUID = 0;
    public final Supplier delegate;
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(Supplier supplier) {
        this.delegate = supplier;
    }

    @Override // util.supplier.Supplier
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                // Re-checking under the lock keeps two racing threads from both calling the
                // delegate. value is written before the volatile flag, so a reader that sees true
                // also sees it. If the delegate throws, the flag stays false and the next call
                // retries.
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            obj = new StringBuilder(valueOf.length() + 25).append("<supplier that returned ").append(valueOf).append(">").toString();
        } else {
            obj = this.delegate;
        }
        String valueOf2 = String.valueOf(obj);
        return new StringBuilder(valueOf2.length() + 19).append("Suppliers.memoize(").append(valueOf2).append(")").toString();
    }
}
