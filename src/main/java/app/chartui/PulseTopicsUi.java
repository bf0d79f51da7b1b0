/*
 * Immutable wrapper around a list of posts whose equality, hash and string form all come from that
 * list. Two wrappers match when their lists hold equal elements in the same order.
 */
package app.chartui;

import java.util.ArrayList;

public final class PulseTopicsUi {
    public final ArrayList posts;

    public PulseTopicsUi(ArrayList posts) {
        this.posts = posts;
    }

    /**
     * posts must not be null, because equals and hashCode call methods on it directly.
     */
    @Override
    public final boolean equals(Object other) {
        boolean same;
        if (this == other) {
            return true;
        }
        if (!(other instanceof PulseTopicsUi)) {
            return false;
        }
        if (this.posts.equals(((PulseTopicsUi) other).posts)) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        return this.posts.hashCode();
    }

    @Override
    public final String toString() {
        return "PulseTopicsUI(posts=" + this.posts + ")";
    }
}
