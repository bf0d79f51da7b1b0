/*
 * Stateless profile action with a shared INSTANCE. Its hash is a fixed constant.
 */
package app.account5;

public final class TopUpAction implements ProfileAction {
    public static final TopUpAction INSTANCE = new TopUpAction();

    @Override
    public final int hashCode() {
        return -673789373;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any TopUpAction counts as equal, so a separately constructed one still matches INSTANCE
        // and hashes the same.
        return obj instanceof TopUpAction;
    }

    @Override
    public final String toString() {
        return "TopUp";
    }
}
