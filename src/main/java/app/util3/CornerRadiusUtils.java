/*
 * Compares and formats corner radii packed as two float bit patterns in one long, and maps a
 * visibility value to its mapped form.
 */
package app.util3;

public abstract class CornerRadiusUtils {
    public static final boolean isPackedEqual(long j, long j2) {
        // Compares raw bits, not float values, so 0.0 and -0.0 differ and two identical NaN
        // patterns are equal.
        return j == j2;
    }

    public static final special.MappedVisibility lookupOrCreateShape(declarations.Visibility visibility) {
        if (visibility == null) {
            // A null visibility is reported and then ends in an exception.
            special.VisibilityMappings.reportNullArgument(4);
            throw null;
        }
        special.MappedVisibility mapped = (special.MappedVisibility) special.VisibilityMappings.MAPPING.get(visibility);
        // The mapping table is tried first, and conversion is used only when it has no entry.
        return mapped == null ? declarations.VisibilityConverter.convert(visibility) : mapped;
    }

    public static String cornerRadiusToString(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        int i = (int) (j & 4294967295L);
        // Equal halves print the circular form with one value; a high half of 4.0 and a low half
        // of 2.0 take the elliptical form with both values.
        if (intBitsToFloat == Float.intBitsToFloat(i)) {
            return "CornerRadius.circular(" + ChangeHandlerDefault.formatFloat(Float.intBitsToFloat((int) (j >> 32))) + ")";
        }
        return "CornerRadius.elliptical(" + ChangeHandlerDefault.formatFloat(Float.intBitsToFloat((int) (j >> 32))) + ", "
                + ChangeHandlerDefault.formatFloat(Float.intBitsToFloat(i)) + ")";
    }
}
