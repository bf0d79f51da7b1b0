/*
 * Supplier that returns the same object on every get; equality, hashing and the
 * "Suppliers.ofInstance(...)" text all derive from that one object.
 */
package util.supplier;

import java.io.Serializable;
import java.util.Arrays;

import app.util3.EqualityHelper;

public final class InstanceSupplier implements Supplier, Serializable {
    private static final long serialVersionUID = 0;
    public final Object instance;

    public InstanceSupplier(Object obj) {
        this.instance = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            return EqualityHelper.equal(this.instance, ((InstanceSupplier) obj).instance);
        }
        return false;
    }

    @Override // util.supplier.Supplier
    public final Object get() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[1];
        objArr[0] = this.instance;
        // Equals 31 plus the object's hash, or 31 when the object is null.
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.instance);
        // Capacity 22 is the length of "Suppliers.ofInstance(" plus ")".
        return new StringBuilder(valueOf.length() + 22).append("Suppliers.ofInstance(").append(valueOf).append(")").toString();
    }
}
