/*
 * Holds eight packed color values for a switch, covering the thumb, thumb border, active track and
 * inactive track in both the enabled and disabled state. Instances compare by value: equals checks
 * each color pair with ColorKt.colorEquals, hashCode folds the same eight fields in declaration
 * order, and toString prints them all. All fields are final, so an instance never changes after
 * construction.
 */
package app.ui.compose2;

import app.animation.SpecialEffectsUtil;
import glance.GlanceUtils;
import app.graphics.paint.ColorKt;
import app.internal.LongHashing;
import app.text.StringBuilders;
import app.util.MapHashing;

public final class SwitchColors {

    public final long thumbColor;
    public final long thumbBorderColor;
    public final long activeTrackColor;
    public final long inactiveTrackColor;
    public final long disabledThumbColor;
    public final long disabledThumbBorderColor;
    public final long disabledActiveTrackColor;
    public final long disabledInactiveTrackColor;

    public SwitchColors(long thumbColor, long thumbBorderColor, long activeTrackColor, long inactiveTrackColor, long disabledThumbColor,
                        long disabledThumbBorderColor, long disabledActiveTrackColor, long disabledInactiveTrackColor) {
        this.thumbColor = thumbColor;
        this.thumbBorderColor = thumbBorderColor;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.disabledThumbColor = disabledThumbColor;
        this.disabledThumbBorderColor = disabledThumbBorderColor;
        this.disabledActiveTrackColor = disabledActiveTrackColor;
        this.disabledInactiveTrackColor = disabledInactiveTrackColor;
    }

    /**
     * A reference match returns true at once. The pattern match returns false for null or any
     * other type, then the pairs are compared in declaration order and the first mismatch returns
     * false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchColors switchColors)) {
            return false;
        }
        boolean thumbColor = ColorKt.colorEquals(this.thumbColor, switchColors.thumbColor);
        if (!thumbColor) {
            return false;
        }
        boolean thumbBorderColor = ColorKt.colorEquals(this.thumbBorderColor, switchColors.thumbBorderColor);
        if (!thumbBorderColor) {
            return false;
        }
        boolean activeTrackColor = ColorKt.colorEquals(this.activeTrackColor, switchColors.activeTrackColor);
        if (!activeTrackColor) {
            return false;
        }
        boolean inactiveTrackColor = ColorKt.colorEquals(this.inactiveTrackColor, switchColors.inactiveTrackColor);
        if (!inactiveTrackColor) {
            return false;
        }
        boolean disabledThumbColor = ColorKt.colorEquals(this.disabledThumbColor, switchColors.disabledThumbColor);
        if (!disabledThumbColor) {
            return false;
        }
        boolean disabledThumbBorderColor = ColorKt.colorEquals(this.disabledThumbBorderColor, switchColors.disabledThumbBorderColor);
        if (!disabledThumbBorderColor) {
            return false;
        }
        boolean disabledActiveTrackColor = ColorKt.colorEquals(this.disabledActiveTrackColor, switchColors.disabledActiveTrackColor);
        if (!disabledActiveTrackColor) {
            return false;
        }
        boolean disabledInactiveTrackColor = ColorKt.colorEquals(this.disabledInactiveTrackColor, switchColors.disabledInactiveTrackColor);
        if (!disabledInactiveTrackColor) {
            return false;
        }
        return true;
    }

    /**
     * Starts from LongHashing.hash of thumbColor times 31 and folds the next six colors through
     * MapHashing.combine with the running value and 31. The last color's LongHashing.hash is then
     * added without a further multiplier. A field added to equals must also be folded in here.
     */
    @Override
    public final int hashCode() {
        int seed = ColorKt.hashSeed;
        long thumbColor = this.thumbColor;
        int hash = LongHashing.hash(thumbColor);
        int base = hash * 31;
        long thumbBorderColor = this.thumbBorderColor;
        int combined = MapHashing.combine(thumbBorderColor, base, 31);
        long activeTrackColor = this.activeTrackColor;
        int combined1 = MapHashing.combine(activeTrackColor, combined, 31);
        long inactiveTrackColor = this.inactiveTrackColor;
        int combined2 = MapHashing.combine(inactiveTrackColor, combined1, 31);
        long disabledThumbColor = this.disabledThumbColor;
        int combined3 = MapHashing.combine(disabledThumbColor, combined2, 31);
        long disabledThumbBorderColor = this.disabledThumbBorderColor;
        int combined4 = MapHashing.combine(disabledThumbBorderColor, combined3, 31);
        long disabledActiveTrackColor = this.disabledActiveTrackColor;
        int combined5 = MapHashing.combine(disabledActiveTrackColor, combined4, 31);
        long disabledInactiveTrackColor = this.disabledInactiveTrackColor;
        int hash1 = LongHashing.hash(disabledInactiveTrackColor);
        return combined5 + hash1;
    }

    /**
     * Each color is first turned into text with ColorKt.colorToString. The helper arguments, in
     * order, spell Colors(thumbColor=..., thumbBorderColor=..., ...,
     * disabledInactiveTrackColor=...), so the printed label is Colors.
     */
    @Override
    public final String toString() {
        long thumbColor = this.thumbColor;
        String colorToString = ColorKt.colorToString(thumbColor);
        long thumbBorderColor = this.thumbBorderColor;
        String colorToString1 = ColorKt.colorToString(thumbBorderColor);
        long activeTrackColor = this.activeTrackColor;
        String colorToString2 = ColorKt.colorToString(activeTrackColor);
        long inactiveTrackColor = this.inactiveTrackColor;
        String colorToString3 = ColorKt.colorToString(inactiveTrackColor);
        long disabledThumbColor = this.disabledThumbColor;
        String colorToString4 = ColorKt.colorToString(disabledThumbColor);
        long disabledThumbBorderColor = this.disabledThumbBorderColor;
        String colorToString5 = ColorKt.colorToString(disabledThumbBorderColor);
        long disabledActiveTrackColor = this.disabledActiveTrackColor;
        String colorToString6 = ColorKt.colorToString(disabledActiveTrackColor);
        long disabledInactiveTrackColor = this.disabledInactiveTrackColor;
        String colorToString7 = ColorKt.colorToString(disabledInactiveTrackColor);
        // Labels and values alternate across the four helper calls, so a new field needs its label
        // and value inserted at the matching position, and the closing parenthesis must stay last.
        StringBuilder sb = StringBuilders.of("Colors(thumbColor=", colorToString, ", thumbBorderColor=", colorToString1, ", activeTrackColor=");
        GlanceUtils.appendStrings(sb, colorToString2, ", inactiveTrackColor=", colorToString3, ", disabledThumbColor=");
        GlanceUtils.appendStrings(sb, colorToString4, ", disabledThumbBorderColor=", colorToString5, ", disabledActiveTrackColor=");
        String join = SpecialEffectsUtil.appendFour(sb, colorToString6, ", disabledInactiveTrackColor=", colorToString7, ")");
        return join;
    }
}
