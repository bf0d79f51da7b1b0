/*
 * Immutable holder for two values of any type, compared and hashed by content so a pair can serve
 * as a map key.
 */
package app.pool;

import j$.util.Objects;

/**
 * Container for a pair of objects.
 */
public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 p = (Pair2) obj;
        // Objects.equals is null-safe, so two pairs with null in the same slots are equal.
        return Objects.equals(p.first, this.first) && Objects.equals(p.second, this.second);
    }

    @Override
    public int hashCode() {
        Object obj = this.first;
        int secondHash = 0;
        int firstHash = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        if (obj2 != null) {
            secondHash = obj2.hashCode();
        }
        // Null counts as 0 and the two hashes are XORed, so swapped pairs hash alike; member
        // hashes 5 and 5 give 0.
        return firstHash ^ secondHash;
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
