package app.util3;

import app.input.InputSource;

public abstract class ScrollableStateBase {

    /**
     * By default every input source may scroll. Subclasses can narrow this.
     */
    public boolean canScroll(InputSource source) {
        return true;
    }

    /**
     * Packs the same float into both halves of a {@code long}.
     */
    public static long packFloat(float f) {
        // Example: 1.0f has bits 0x3F800000, giving 0x3F8000003F800000.
        return ((long) Float.floatToRawIntBits(f)) << 32
                | Float.floatToRawIntBits(f) & 0xffffffffL;
    }

    public abstract void report(String message);
}
