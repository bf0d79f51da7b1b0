package app.ui.text;

public final class TextAlign {

    public final int value;

    public TextAlign(int i) {
        this.value = i;
    }

    public static String alignName(int i) {
        // Only values 1 to 5 have names, and any other value, including 0, prints "Invalid".
        return i == 1 ? "Left" : i == 2 ? "Right" : i == 3 ? "Center" : i == 4 ? "Start" : i == 5 ? "End" : "Invalid";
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
