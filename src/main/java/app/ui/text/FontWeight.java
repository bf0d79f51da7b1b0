/*
 * Value wrapper for a font weight number whose equality and hash depend only on that number, so
 * two instances with the same weight are interchangeable as map keys.
 */
package app.ui.text;

public final class FontWeight {

    public final int value;

    public FontWeight(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof FontWeight) && this.value == ((FontWeight) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        return "FontWeight(value=" + this.value + ')';
    }
}
