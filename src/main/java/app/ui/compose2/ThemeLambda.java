/*
 * Composable lambdas keyed by classId that derive button visuals from one stored
 * AnimatedValueNode. Case 0 draws a close drawable tinted by ButtonKt.resolveAccentColor and
 * returns Unit. The other cases build and return a ButtonColors from ButtonStyles.colors, copied
 * with a color taken from the variant or from the theme. Every color branch opens with d0 and
 * closes with q(false) before returning.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {
    public final int classId;
    public final AnimatedValueNode variant;

    public ThemeLambda(AnimatedValueNode variant, int classId) {
        this.classId = classId;
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                c2.n_2 composer = (c2.n_2) composerArg;
                int intValue = (Integer) changedArg;
                // Same two-bit test as in IconLambda: for a mask of 2, T receives (0, false); for
                // 3, it receives (1, true). The icon is drawn only when T returns true; otherwise
                // W runs.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    z1.z1_2.a(resources.PainterResources.painter(com.litefinance.cabinet.R.drawable.ic_banner_close_24, 0, composer), null, null, ButtonKt.resolveAccentColor(this.variant, composer), composer, 48, 4);
                    return Unit.INSTANCE;
                }
                composer.W();
                return Unit.INSTANCE;
            case 1:
                c2.n_2 it = (c2.n_2) composerArg;
                it.d0(283990517);
                AnimatedValueNode animatedValueNode = this.variant;
                float minHeight = ButtonStyles.minHeight;
                // The Primary colors are copied with ButtonKt.contentColor for the variant as the
                // supplied value; the default branch repeats this under a different d0 key.
                ButtonColors primaryColors = ButtonColors.copy$default(ButtonStyles.colors(ZalmeVikSettings.Primary, it), ButtonKt.contentColor(animatedValueNode, it), 0L, 0L, 0L, 0L, 510);
                it.q(false);
                return primaryColors;
            case 2:
                c2.n_2 it2 = (c2.n_2) composerArg;
                it2.d0(-890660770);
                AnimatedValueNode animatedValueNode2 = this.variant;
                float minHeight2 = ButtonStyles.minHeight;
                ButtonColors secondaryColors = ButtonStyles.colors(ZalmeVikSettings.Secondary, it2);
                // Ordinals 0 to 4 each read textPrimary from the ThemeColors returned by it2.k, so
                // all five give the same color; each one sits in its own d0/q pair with a distinct
                // key.
                int ordinal = animatedValueNode2.ordinal();
                long textColor;
                if (ordinal == 0) {
                    it2.d0(1613940065);
                    textColor = ((theme.ThemeColors) it2.k(app.ui.theme.ThemeTextStyles.localTextStyle)).textPrimary;
                    it2.q(false);
                } else if (ordinal == 1) {
                    it2.d0(1613942113);
                    textColor = ((theme.ThemeColors) it2.k(app.ui.theme.ThemeTextStyles.localTextStyle)).textPrimary;
                    it2.q(false);
                } else if (ordinal == 2) {
                    it2.d0(1613944225);
                    textColor = ((theme.ThemeColors) it2.k(app.ui.theme.ThemeTextStyles.localTextStyle)).textPrimary;
                    it2.q(false);
                } else if (ordinal == 3) {
                    it2.d0(1613946305);
                    textColor = ((theme.ThemeColors) it2.k(app.ui.theme.ThemeTextStyles.localTextStyle)).textPrimary;
                    it2.q(false);
                } else if (ordinal == 4) {
                    it2.d0(1613948417);
                    textColor = ((theme.ThemeColors) it2.k(app.ui.theme.ThemeTextStyles.localTextStyle)).textPrimary;
                    it2.q(false);
                } else {
                    // An ordinal of 5 or above throws whatever b8.u_2.o returns, before the outer
                    // q(false) is reached.
                    throw b8.u_2.o(1613938406, it2, false);
                }
                // The Secondary colors are copied with textPrimary in the position that the
                // Primary branches fill from contentColor.
                ButtonColors colors = ButtonColors.copy$default(secondaryColors, textColor, 0L, 0L, 0L, 0L, 510);
                it2.q(false);
                return colors;
            default:
                c2.n_2 it3 = (c2.n_2) composerArg;
                it3.d0(-1543075282);
                AnimatedValueNode animatedValueNode3 = this.variant;
                float minHeight3 = ButtonStyles.minHeight;
                ButtonColors defaultColors = ButtonColors.copy$default(ButtonStyles.colors(ZalmeVikSettings.Primary, it3), ButtonKt.contentColor(animatedValueNode3, it3), 0L, 0L, 0L, 0L, 510);
                it3.q(false);
                return defaultColors;
        }
    }
}
