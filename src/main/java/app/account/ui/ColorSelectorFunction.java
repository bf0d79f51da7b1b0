/*
 * Maps a ThemeColors value to a ColorKt that wraps one of two theme colors. The constructor fixes
 * a kind selector and an Account2. Each invoke casts its argument to ThemeColors and picks a pair
 * of colors by kind. It returns the second color of the pair when the account's primary flag is
 * true, and the first otherwise. primary is read on each call, not at construction.
 */
package app.account.ui;

import app.account5.Account2;

import app.graphics.paint.ColorKt;

import app.ui.theme.ThemeColors;

import kotlin.jvm.functions.Function1;

public final class ColorSelectorFunction implements Function1 {
    public final Account2 instrument;
    /**
     * Chooses which color pair invoke reads: 0 to 6 pick fixed pairs, and any other value falls to
     * the default branch.
     */
    public final int kind;

    public ColorSelectorFunction(Account2 account,  int kind) {
        this.kind = kind;
        this.instrument = account;
    }

    /**
     * The argument must be a ThemeColors, or every branch fails with ClassCastException. Example:
     * with kind 2, primary false gives negativeColor and primary true gives positiveColor.
     */
    @Override
    public final Object invoke(Object value) {
        ThemeColors colors;
        long l;
        Object colorKt = null;

        switch (kind) {
            case 0:
                colors = (ThemeColors) value;
                l = colors.textColor;
                if (instrument.primary) {
                    l = colors.primaryColor;
                }
                colorKt = new ColorKt(l);
                break;
            case 1:
                colors = (ThemeColors) value;
                l = colors.textColor;
                if (instrument.primary) {
                    l = colors.starColor;
                }
                colorKt = new ColorKt(l);
                break;
            case 2:
                colors = (ThemeColors) value;
                l = colors.negativeColor;
                if (instrument.primary) {
                    l = colors.positiveColor;
                }
                // Returns here instead of breaking; the value is the same as the shared return
                // below would give.
                return new ColorKt(l);
            case 3:
                colors = (ThemeColors) value;
                l = colors.mutedColor;
                if (instrument.primary) {
                    l = colors.highlightColor;
                }
                colorKt = new ColorKt(l);
                break;
            case 4:
                colors = (ThemeColors) value;
                l = colors.otherColor;
                if (instrument.primary) {
                    l = colors.selectedColor;
                }
                colorKt = new ColorKt(l);
                break;
            case 5:
                colors = (ThemeColors) value;
                l = colors.starColor;
                if (instrument.primary) {
                    l = colors.highlightColor;
                }
                colorKt = new ColorKt(l);
                break;
            case 6:
                colors = (ThemeColors) value;
                l = colors.inactiveColor;
                if (instrument.primary) {
                    l = colors.activeColor;
                }
                colorKt = new ColorKt(l);
                break;
            // Negative kinds and kinds above 6 land here and choose between fallbackColor and
            // highlightColor.
            default:
                colors = (ThemeColors) value;
                l = colors.fallbackColor;
                if (instrument.primary) {
                    l = colors.highlightColor;
                }
                colorKt = new ColorKt(l);
                break;
        }

        return colorKt;
    }
}
