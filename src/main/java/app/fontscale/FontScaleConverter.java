/*
 * Converts a font size between sp and dp using two paired tables, handing both directions to the
 * same helper with the tables swapped. Equality, hashing and the text form all go by the table
 * contents.
 */
package app.fontscale;

import cg.f_2;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaleCurve {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    /**
     * Both arrays must have the same nonzero length, else IllegalArgumentException is thrown; they
     * are kept by reference, so later writes by the caller change the conversion.
     */
    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        if (fromSpValues.length == toDpValues.length && fromSpValues.length != 0) {
            this.fromSpValues = fromSpValues;
            this.toDpValues = toDpValues;
        } else {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
    }

    @Override
    public final float dpToSp(float f) {
        // Same helper as spToDp with the arrays in reverse order, so toDpValues serves as the
        // input table here.
        return f_2.h(f, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float spToDp(float f) {
        return f_2.h(f, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter fontScaleConverter = (FontScaleConverter) other;
        return Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues);
    }

    @Override
    public final int hashCode() {
        // Content hash of toDpValues plus 31 times that of fromSpValues, consistent with the
        // Arrays.equals check above.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }

    @Override
    public final String toString() {
        return "FontScaleConverter{fromSpValues=" + Arrays.toString(this.fromSpValues) + ", toDpValues=" + Arrays.toString(this.toDpValues) + '}';
    }
}
