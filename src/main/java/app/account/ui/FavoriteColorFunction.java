/*
 * Maps a ThemeColors value to a ColorKt holding primaryColor, or altColor when useAlt was set at
 * construction. kind is stored, but both switch branches take the same steps, so any kind gives
 * the same result.
 */
package app.account.ui;

import app.graphics.paint.ColorKt;

import app.ui.theme.ThemeColors;

import kotlin.jvm.functions.Function1;

public final class FavoriteColorFunction implements Function1 {
    /**
     * Fixed at construction, so every call makes the same choice between altColor and
     * primaryColor.
     */
    public final boolean useAlt;
    public final int kind;

    public FavoriteColorFunction(int kind, boolean useAlt) {
        this.kind = kind;
        this.useAlt = useAlt;
    }

    @Override
    public final Object invoke(Object value) {
        Object colorKt;
        long primaryColor;
        switch (kind) {
            case 0:
                ThemeColors colors = (ThemeColors) value;
                primaryColor = colors.primaryColor;
                if (useAlt) {
                    primaryColor = colors.altColor;
                }
                colorKt = new ColorKt(primaryColor);
                break;
            default:
                colors = (ThemeColors) value;
                primaryColor = colors.primaryColor;
                if (useAlt) {
                    primaryColor = colors.altColor;
                }
                colorKt = new ColorKt(primaryColor);
                break;
        }
        return colorKt;
    }
}
