/*
 * Builds Rect2 values from packed float pairs, and queries a DescriptorScope with an optional
 * default kind filter.
 */
package app.util3;

import java.util.Collection;

import app.graphics.Rect2;
import app.scopes.DescriptorScope;
import app.scopes.KindFilter;
import app.scopes.NameFilters;

public abstract class RectUtils {
    // Each long packs x in its high 32 bits and y in its low 32 bits.
    public static final Rect2 rectFromPackedCorners(long packed1, long packed2) {
        // packed1 gives left and top, and packed2 gives right and bottom. The int cast drops the
        // sign bits that the arithmetic shift brings in.
        return new Rect2(Float.intBitsToFloat((int) (packed1 >> 32)), Float.intBitsToFloat((int) (packed1 & 0xFFFFFFFFL)), Float.intBitsToFloat((int) (packed2 >> 32)), Float.intBitsToFloat((int) (packed2 & 0xFFFFFFFFL)));
    }

    // The far corner is the offset moved by the size.
    public static final Rect2 rectFromPackedOffsetSize(long packedOffset, long packedSize) {
        float left = Float.intBitsToFloat((int) (packedOffset >> 32));
        float top = Float.intBitsToFloat((int) (packedOffset & 0xFFFFFFFFL));

        // Example: offset (10, 20) and size (30, 40) give left 10, top 20, right 40 and bottom 60.
        float right = Float.intBitsToFloat((int) (packedSize >> 32)) + Float.intBitsToFloat((int) (packedOffset >> 32));
        float bottom = Float.intBitsToFloat((int) (packedSize & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (packedOffset & 0xFFFFFFFFL));

        return new Rect2(left, top, right, bottom);
    }

    public static Collection queryWithDefaultScope(DescriptorScope query, KindFilter scope, int defaultMask) {
        // Bit 1 of defaultMask discards the given scope and uses KindFilter.ALL; names are never
        // filtered.
        int mask = defaultMask & 1;

        if (mask != 0) {
            scope = KindFilter.ALL;
        }

        return query.getDescriptors(scope, NameFilters.ALL_NAMES);
    }
}
