/*
 * Wraps one frame's recognised lines in an untyped list; equality and hashing go to that list, so
 * two frames are equal when their lines are equal in the same order.
 */
package app.cardscan;

import java.util.ArrayList;

public final class OcrFrame {
    /**
     * Kept as passed in, so later changes to the caller's list show up here and change the hash
     * code.
     */
    public final ArrayList lines;

    public OcrFrame(ArrayList lines) {
        this.lines = lines;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OcrFrame) {
            if (this.lines.equals(((OcrFrame) other).lines)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        return this.lines.hashCode();
    }

    public final String toString() {
        return "OcrFrame(lines=" + this.lines + ")";
    }
}
