/*
 * Static helpers that add a border element to a modifier, check that a precision argument is in
 * range, and shrink a size stored as two floats packed into one long.
 */
package app.ui2;

import androidx.compose.foundation.BorderModifierNodeElement;
import app.graphics.paint.ItemBackground;
import app.graphics.paint.SolidBrush;
import androidx.compose.ui.Modifier;

public abstract class BorderMath {
    /**
     * Chains a border element after the given modifier, wrapping j in a SolidBrush; the original
     * modifier's elements stay in front.
     */
    public static final Modifier applyBorder(Modifier modifier, float f, long j, ItemBackground itemBackground) {
        return modifier.then(new BorderModifierNodeElement(f, new SolidBrush(j), itemBackground));
    }

    public static final void checkPrecision(int i) {
        // Accepts 0 through 15 inclusive; a negative value or 16 and above throws.
        if (i < 0 || i >= 16) {
            throw new IllegalArgumentException("precision must be between 0 and 15");
        }
    }

    // Subtracts f from both floats packed into j, clamping each at zero.
    public static final long insetPackedSize(long j, float f) {
        float width = Math.max(0.0f, Float.intBitsToFloat((int) (j >> 32)) - f);
        float height = Math.max(0.0f, Float.intBitsToFloat((int) (j & 4294967295L)) - f);
        // Width goes back into the high 32 bits and height into the low 32; the mask stops a
        // height with its sign bit set from spreading into the width bits. Example: (10.0, 3.0)
        // inset by 4 gives (6.0, 0.0).
        return (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
    }
}
