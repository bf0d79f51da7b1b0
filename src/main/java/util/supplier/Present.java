/*
 * Optional that always holds a value: isPresent is true and get returns the reference. equals and
 * hashCode call the reference's own methods, so a null reference throws NullPointerException
 * there.
 */
package util.supplier;

public final class Present extends Optional {
    private static final long serialVersionUID = 0;
    public final Object reference;

    public Present(Object obj) {
        this.reference = obj;
    }

    @Override // util.supplier.Optional
    public final Object get() {
        return this.reference;
    }

    @Override // util.supplier.Optional
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Present) {
            return this.reference.equals(((Present) obj).reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.reference);
        // Capacity 13 is the length of "Optional.of(" plus ")".
        return new StringBuilder(valueOf.length() + 13).append("Optional.of(").append(valueOf).append(")").toString();
    }
}
