/*
 * Packs floats into longs tagged with a unit type, and checks that a packed value has a type. Also
 * remembers a TextMeasurer built from three composition locals.
 */
package app.util3;

import app.density.TextUnit;
import app.density.TextUnitUtil;
import app.density.UnitErrors;
import app.density.Density;
import app.density.ListItemState;
import app.fonts.FontResolver;
import app.locals.LocalDensityKey;
import androidx.compose.runtime.Composer;
import app.text3.TextMeasurer;

public abstract class UnitUtils {
    // The unit type is kept in bits 32..39; zero there means unspecified.
    public static final void checkSpecified(long packed) {
        TextUnitUtil[] values = TextUnit.TYPES;
        if ((packed & 1095216660480L) == 0) {
            UnitErrors.fail("Cannot perform operation for Unspecified type.");
        }
    }

    public static final long packDouble(double value) {
        // 4294967296 is 1 shifted left by 32, which puts type 1 in the type bits. The double is
        // narrowed to float first, so any precision beyond float is lost.
        return packWithFloat(4294967296L, (float) value);
    }

    public static final long packInt(int value) {
        return packWithFloat(4294967296L, value);
    }

    public static final long packWithFloat(long type, float value) {
        // Masking the float bits to 32 keeps a negative value's sign extension from overwriting
        // the type. For example, packInt(2) yields 0x140000000, since 2.0f is 0x40000000.
        long floatToRawIntBits = type | (Float.floatToRawIntBits(value) & 4294967295L);
        TextUnitUtil[] values = TextUnit.TYPES;
        return floatToRawIntBits;
    }

    public static final TextMeasurer rememberDensityAndLocale(Composer composer) {
        FontResolver fontResolver = (FontResolver) composer.consume(LocalDensityKey.LOCAL_FONT_RESOLVER);
        Density density = (Density) composer.consume(LocalDensityKey.LOCAL_DENSITY);
        ListItemState listItemState = (ListItemState) composer.consume(LocalDensityKey.LOCAL_LIST_ITEM_STATE);
        // A new TextMeasurer is built when the font resolver, density or list item state changed,
        // or on the first composition.
        boolean invalid = composer.changed(fontResolver) | composer.changed(density) | composer.changed(listItemState) | composer.changedInt(8);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new TextMeasurer(fontResolver, density, listItemState);
            composer.updateRememberedValue(remembered);
        }
        return (TextMeasurer) remembered;
    }
}
