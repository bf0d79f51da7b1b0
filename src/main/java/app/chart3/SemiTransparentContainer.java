/*
 * A singleton Function3 that takes button colours and a composer, and returns a copy of the
 * colours with two slots replaced by theme colours read through ThemeTextStyles.localTextStyle.
 */
package app.chart3;

import app.ui.compose2.ButtonColors;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;

public final class SemiTransparentContainer implements kotlin.jvm.functions.Function3 {

    public static final SemiTransparentContainer INSTANCE = new SemiTransparentContainer();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonColors colors = (ButtonColors) obj;
        c2.n_2 composer = (c2.n_2) obj2;
        ((Number) obj3).intValue();
        composer.d0(-99677478);
        c2.z_2 localTextStyle = ThemeTextStyles.localTextStyle;
        // Primary colour, and the same colour at 40% alpha
        ButtonColors copied = ButtonColors.copy(colors, 0L, 0L, ((ThemeColors) composer.k(
                        localTextStyle)).primary, 0L, v2.r_2.b(
                        ((ThemeColors) composer.k(localTextStyle)).primary, 0.4f), 475);
        composer.q(false);
        return copied;
    }
}
