/*
 * Value holder for one int count; its equality, hash and text form all come from that count alone.
 */
package app.counter;

import support.MapHashing;

public final class DeltaCounter {

    public int count;

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        } else {
            if (!(obj instanceof DeltaCounter)) {
                equal = false;
            } else {
                DeltaCounter other = (DeltaCounter) obj;
                equal = count == other.count;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // The count itself is the hash, so a counter kept in a hashed collection must not have its
        // public count changed while it is stored there.
        return count;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeltaCounter(count=");
        return MapHashing.appendWithSuffix(sb, count, ')');
    }
}
