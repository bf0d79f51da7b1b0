/*
 * Content lambda that draws the stored text with the stored style and a colour read through the
 * composer. Both selector values run identical code, so $r8$classId does not change the result.
 * Text is drawn only when composer.T returns true; otherwise composer.W is called and nothing is
 * drawn.
 */
package app.ui.compose;

import app.ui.theme.ThemeColors;

import app.ui.theme.ThemeTextStyles;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final int $r8$classId;
    public final y3.o0_2 $style;
    public final String $text;

    public TextContent(String str, y3.o0_2 textStyle, int i) {
        this.$r8$classId = i;
        this.$text = str;
        this.$style = textStyle;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$r8$classId) {
            case 0:
                c2.n_2 composer = (c2.n_2) p0;
                int $changed$iv = (Integer) p1;
                // The second argument to T is false only when the low two bits of the change flags
                // equal 2. For example, 6 gives 6 & 3 = 2, so false, while 7 gives 3, so true.
                if (composer.T($changed$iv & 1, ($changed$iv & 3) != 2)) {
                    // The colour is the textColor of the value read with
                    // ThemeTextStyles.localTextStyle, cast to ThemeColors. $style is passed as the
                    // style argument.
                    z1.a6_2.b(this.$text, null, ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, this.$style, composer, 0, 0, 65530);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                c2.n_2 composer2 = (c2.n_2) p0;
                int $changed$iv2 = (Integer) p1;
                if (composer2.T($changed$iv2 & 1, ($changed$iv2 & 3) != 2)) {
                    z1.a6_2.b(this.$text, null, ((ThemeColors) composer2.k(ThemeTextStyles.localTextStyle)).textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, this.$style, composer2, 0, 0, 65530);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
        }
    }
}
