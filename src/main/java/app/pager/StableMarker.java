/*
 * Stateless marker whose instances are all equal to each other and share hash code 1.
 */
package app.pager;

public final class StableMarker {
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StableMarker) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
