/*
 * Holds the nine packed long colors a button uses: a background, icon and text color for each of
 * the normal, disabled and loading states. Instances do not change once built; copy derives a new
 * instance from an existing one plus replacement values, choosing each field by a bit mask. equals
 * compares all nine fields with ColorKt.colorEquals, hashCode folds the same nine fields in
 * declaration order, and toString lists them by name. A field added to one of these three must be
 * added to the other two, or equal instances can stop hashing alike.
 */
package app.ui.compose2;

import app.animation.SpecialEffectsUtil;
import app.graphics.paint.ColorKt;
import app.numbers.LongHashing;
import app.support.MapHashing;
import app.text.StringConcat;
import glance.GlanceUtils;

/**
 * Color configuration for button states.
 */
public final class ButtonColors {
    /** Background color in normal state */
    public final long backgroundColor;

    /** Icon color in normal state */
    public final long iconColor;

    /** Text color in normal state */
    public final long textColor;

    /** Background color when disabled */
    public final long disabledBackgroundColor;

    /** Icon color when disabled */
    public final long disabledIconColor;

    /** Text color when disabled */
    public final long disabledTextColor;

    /** Background color when loading */
    public final long loadingBackgroundColor;

    /** Icon color when loading */
    public final long loadingIconColor;

    /** Text color when loading */
    public final long loadingTextColor;

    /**
     * Stores the arguments as given, in field order; no color is checked or adjusted here.
     */
    public ButtonColors(
            long backgroundColor,
            long iconColor,
            long textColor,
            long disabledBackgroundColor,
            long disabledIconColor,
            long disabledTextColor,
            long loadingBackgroundColor,
            long loadingIconColor,
            long loadingTextColor
    ) {
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.textColor = textColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        this.disabledIconColor = disabledIconColor;
        this.disabledTextColor = disabledTextColor;
        this.loadingBackgroundColor = loadingBackgroundColor;
        this.loadingIconColor = loadingIconColor;
        this.loadingTextColor = loadingTextColor;
    }

    /**
     * Copies {@code colors}; each value whose bit is set in {@code mask} is taken from {@code colors}
     * instead of the argument.
     */
    public static ButtonColors copy(
            ButtonColors colors,
            long backgroundColor,
            long iconColor,
            long textColor,
            long disabledIconColor,
            long disabledTextColor,
            int mask
    ) {
        // Bit 0x1 keeps the background of colors, 0x2 the icon, 0x4 the text, 0x10 the disabled
        // icon and 0x20 the disabled text; a clear bit takes the matching argument instead. For
        // example, mask 5 (0x1 | 0x4) keeps background and text from colors, while icon, disabled
        // icon and disabled text come from the arguments.
        long background = (mask & 1) != 0 ? colors.backgroundColor : backgroundColor;
        long icon = (mask & 2) != 0 ? colors.iconColor : iconColor;
        long text = (mask & 4) != 0 ? colors.textColor : textColor;
        // The disabled background and all three loading colors have no argument and are always
        // taken from colors, so bit 0x8 and bits above 0x20 change nothing.
        long disabledBackground = colors.disabledBackgroundColor;
        long disabledIcon = (mask & 0x10) != 0 ? colors.disabledIconColor : disabledIconColor;
        long disabledText = (mask & 0x20) != 0 ? colors.disabledTextColor : disabledTextColor;
        long loadingBackground = colors.loadingBackgroundColor;
        long loadingIcon = colors.loadingIconColor;
        long loadingText = colors.loadingTextColor;
        return new ButtonColors(background, icon, text, disabledBackground, disabledIcon, disabledText,
                loadingBackground, loadingIcon, loadingText);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ButtonColors)) {
            return false;
        }
        ButtonColors other = (ButtonColors) o;
        // Fields are compared one at a time through ColorKt.colorEquals rather than ==, and the
        // method returns at the first difference.
        if (!ColorKt.colorEquals(backgroundColor, other.backgroundColor)) {
            return false;
        }
        if (!ColorKt.colorEquals(iconColor, other.iconColor)) {
            return false;
        }
        if (!ColorKt.colorEquals(textColor, other.textColor)) {
            return false;
        }
        if (!ColorKt.colorEquals(disabledBackgroundColor, other.disabledBackgroundColor)) {
            return false;
        }
        if (!ColorKt.colorEquals(disabledIconColor, other.disabledIconColor)) {
            return false;
        }
        if (!ColorKt.colorEquals(disabledTextColor, other.disabledTextColor)) {
            return false;
        }
        if (!ColorKt.colorEquals(loadingBackgroundColor, other.loadingBackgroundColor)) {
            return false;
        }
        if (!ColorKt.colorEquals(loadingIconColor, other.loadingIconColor)) {
            return false;
        }
        if (!ColorKt.colorEquals(loadingTextColor, other.loadingTextColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stability = ColorKt.stability;
        // The fold starts from the background hash times 31. Each of the seven middle colors then
        // goes through MapHashing.combineHash with multiplier 31, and the loading text hash is
        // added at the end without a further multiplication. The order of these calls decides the
        // result, so reordering them changes every hash.
        int hash = LongHashing.hash(backgroundColor) * 31;
        hash = MapHashing.combineHash(iconColor, hash, 31);
        hash = MapHashing.combineHash(textColor, hash, 31);
        hash = MapHashing.combineHash(disabledBackgroundColor, hash, 31);
        hash = MapHashing.combineHash(disabledIconColor, hash, 31);
        hash = MapHashing.combineHash(disabledTextColor, hash, 31);
        hash = MapHashing.combineHash(loadingBackgroundColor, hash, 31);
        hash = MapHashing.combineHash(loadingIconColor, hash, 31);
        return LongHashing.hash(loadingTextColor) + hash;
    }

    @Override
    public final String toString() {
        String background = ColorKt.colorToString(backgroundColor);
        String icon = ColorKt.colorToString(iconColor);
        String text = ColorKt.colorToString(textColor);
        String disabledBackground = ColorKt.colorToString(disabledBackgroundColor);
        String disabledIcon = ColorKt.colorToString(disabledIconColor);
        String disabledText = ColorKt.colorToString(disabledTextColor);
        String loadingBackground = ColorKt.colorToString(loadingBackgroundColor);
        String loadingIcon = ColorKt.colorToString(loadingIconColor);
        String loadingText = ColorKt.colorToString(loadingTextColor);
        // Labels and values are appended alternately; each label ends with '=' and is followed by
        // its own value. The builder is finished with the loading text and a closing parenthesis.
        StringBuilder builder = StringConcat.builderOf("ButtonColors(backgroundColor=", background, ", iconColor=", icon, ", textColor=");
        GlanceUtils.appendPairs(builder, text, ", disabledBackgroundColor=", disabledBackground, ", disabledIconColor=");
        GlanceUtils.appendPairs(builder, disabledIcon, ", disabledTextColor=", disabledText, ", loadingBackgroundColor=");
        GlanceUtils.appendPairs(builder, loadingBackground, ", loadingIconColor=", loadingIcon, ", loadingTextColor=");
        return SpecialEffectsUtil.appendAndBuild(builder, loadingText, ")");
    }
}
