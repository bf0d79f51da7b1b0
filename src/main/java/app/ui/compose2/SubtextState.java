/*
 * Stateless ScreenMarker in which every instance equals every other, so the fixed hashCode stays
 * consistent with equals.
 */
package app.ui.compose2;

public final class SubtextState implements ScreenMarker {
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubtextState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 78208;
    }

    public final String toString() {
        return "Subtext(value=New)";
    }
}
