/*
 * Composable lambda that draws a date as text. It formats dateValue with the shared date formatter
 * and renders the result in the theme's default typography style and primary text colour. Every
 * variant takes the same path, and when the composer reports nothing to redo, the group is skipped
 * instead.
 */
package app.ui.compose5;

import app.form3.DateFormatter;

import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import app.util3.UiFormatUtils;

import androidx.compose.runtime.Composer;

import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.text3.o0_2;

import app.screen3.a6_2;

public final class DateValueText implements Function2 {
    public final int variant;
    public final DateFormatter dateValue;

    public DateValueText(DateFormatter dateValue, int variant) {
        this.variant = variant;
        this.dateValue = dateValue;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (variant) {
            case 0:
                return invoke((Composer) param1, ((Integer) param2).intValue());
            default:
                return invoke((Composer) param1, ((Integer) param2).intValue());
        }
    }

    public Unit invoke(Composer composer, int changed) {
        // The body runs unless the low two bits of changed read 2, which marks the inputs as
        // unchanged; for example, changed = 2 skips, while changed = 0 or 3 runs. Bit 0 is passed
        // on as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            DateTimeFormatter formatter = UiFormatUtils.dateFormatter();
            String text = this.dateValue.format(formatter);
            o0_2 style = ((ThemeTypography) composer.consume(FontFamilies.typography)).defaultStyle;
            // The colour comes from the ThemeColors provided under ThemeTextStyles.localTextStyle,
            // separately from the typography style above.
            long color = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).textPrimary;
            a6_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                    65530);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
