/*
 * Value wrapper for a text alignment code, compared and hashed by the code alone and printed by a
 * readable name.
 */
package app.ui.text;

public final class TextAlign {

    public final int value;

    public TextAlign(int value) {
        this.value = value;
    }

    /**
     * Codes 1 to 5 map to Left, Right, Center, Start and End; any other code, including 0, prints
     * as Invalid.
     */
    public static String alignName(int value) {
        return value == 1 ? "Left" : value == 2 ? "Right" : value == 3 ? "Center" : value == 4 ? "Start" : value == 5 ? "End" : "Invalid";
    }

    public final boolean equals(Object obj) {
        return (obj instanceof TextAlign) && this.value == ((TextAlign) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        return alignName(this.value);
    }
}
