/*
 * Lazily computes a value from delegate once, caches it and then drops the delegate. A null
 * delegate afterwards is how toString knows the value is ready.
 */
package util.supplier;

import j$.util.Objects;

public final class OnceSupplier implements Supplier {
    public volatile Supplier delegate;
    public volatile boolean initialized;
    public Object value;

    @Override // util.supplier.Supplier
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Supplier obj = this.delegate;
                    // The delegate must be assigned before the first get, or requireNonNull throws
                    // here and the flag stays false.
                    Objects.requireNonNull(obj);
                    Object obj2 = obj.get();
                    this.value = obj2;
                    this.initialized = true;
                    // Release the delegate once its value is cached.
                    this.delegate = null;
                    return obj2;
                }
            }
        }
        // Reading initialized as true through the volatile field makes the earlier write to the
        // plain value field visible.
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        if (obj == null) {
            String valueOf = String.valueOf(this.value);
            obj = new StringBuilder(valueOf.length() + 25).append("<supplier that returned ").append(valueOf).append(">").toString();
        }
        String valueOf2 = String.valueOf(obj);
        return new StringBuilder(valueOf2.length() + 19).append("Suppliers.memoize(").append(valueOf2).append(")").toString();
    }
}
