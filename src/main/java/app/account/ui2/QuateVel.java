/*
 * A singleton event with no state: any two QuateVel objects are equal, and the hash code and
 * string are fixed, so instances can be compared and matched by value.
 */
package app.account.ui2;

public final class QuateVel implements QuateVelEntry {
    public static final QuateVel INSTANCE = new QuateVel();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuateVel)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1022639083;
    }

    @Override
    public final String toString() {
        return "QuateVel";
    }
}
