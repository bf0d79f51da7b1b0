/*
 * Read-only Set base giving equals and hashCode by the java.util.Set contract, built only on size,
 * containsAll and iteration; asList is transient, so default serialization leaves it out.
 */
package app.util3;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollectionBase implements Set {
    public transient ImmutableList asList;

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Sets are equal when their sizes match and this set contains every element of the
                // other; an NPE or ClassCastException raised by containsAll counts as unequal.
                if (size() == set.size()) {
                    return containsAll(set);
                }
                return false;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // The sum of element hashes, with null counting 0, does not depend on order, as the
            // Set contract requires; int overflow wraps.
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
