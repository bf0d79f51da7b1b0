/*
 * Enum of three constants, DEFAULT, SIGNED and FIXED, with ordinals 0 to 2.
 */
package app.ui2;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED;

    IntEncoding() {
    }
}
