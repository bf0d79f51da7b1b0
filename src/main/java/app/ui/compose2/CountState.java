/*
 * Value holder for an int count used as a ScreenMarker; equality, hashing and text all depend only
 * on that int.
 */
package app.ui.compose2;

import app.util.StringConcat;

public final class CountState implements ScreenMarker {
    public final int value;

    public CountState(int count) {
        this.value = count;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountState)) {
            return false;
        }
        return this.value == ((CountState)other).value;
    }

    /**
     * Integer's hash is the int itself, so equal counts hash alike; value 3 hashes to 3.
     */
    public final int hashCode() {
        return ((Integer)this.value).hashCode();
    }

    public final String toString() {
        // The text is built by StringConcat.wrap from the value and the two literal pieces.
        return StringConcat.wrap(this.value, "Count(value=", ")");
    }
}
