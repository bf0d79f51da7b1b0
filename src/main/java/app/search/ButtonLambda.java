/*
 * Function2 that draws one of several small controls for a Composer, picked by the variant number
 * given at construction, with every control wired to the same onClick. Variants 0, 1 and 5 draw a
 * Quinary CloseButton, variant 3 draws a reset text link, and 2, 4 or any other number draw a
 * Quinary Panel. Each branch first asks shouldExecute whether to draw and otherwise calls
 * composer.W(); every branch returns Unit.a.
 */
package app.search;

import app.screen3.TextKt;
import androidx.compose.runtime.Composer;
import app.text3.TextStyle2;
import app.ui.compose2.CabinetComposables;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import com.litefinance.cabinet.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import resources.StringResources;

public final class ButtonLambda implements Function2 {
    public final int variant;
    public final Function0 onClick;

    /**
     * Arguments come in the order onClick, variant, which is the reverse of the field order.
     */
    public ButtonLambda(Function0 onClick, int variant) {
        this.variant = variant;
        this.onClick = onClick;
    }

    @Override 
    public final Object invoke(Object model, Object onChange) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) model;
                int number = (Integer) onChange;
                // For flags 2, (2 & 3) == 2, so the first shouldExecute argument is false and the
                // second is 0; for flags 3 the arguments are true and 1.
                if (composer.shouldExecute((number & 3) != 2, number & 1)) {
                    // Variants 0 and 1 pass identical arguments, so they render the same button.
                    CabinetComposables variantThemeColors = CabinetComposables.Quinary;
                    Modifier padding = androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.Modifier.Companion, 6, 0.0f, 0.0f, 0.0f, 14);
                    variantThemeColors.CloseButton(this.onClick, padding, null, 0L, composer, 48, 12);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) model;
                int number = (Integer) onChange;
                if (composer.shouldExecute((number & 3) != 2, number & 1)) {
                    CabinetComposables variantThemeColors = CabinetComposables.Quinary;
                    Modifier padding = androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.Modifier.Companion, 6, 0.0f, 0.0f, 0.0f, 14);
                    variantThemeColors.CloseButton(this.onClick, padding, null, 0L, composer, 48, 12);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
            // Variant 2 matches variant 4 and the default branch exactly.
            case 2: {
                Composer composer = (Composer) model;
                int number = (Integer) onChange;
                if (composer.shouldExecute((number & 3) != 2, number & 1)) {
                    CabinetComposables.Quinary.Panel(this.onClick, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
            case 3: {
                Composer composer = (Composer) model;
                int number = (Integer) onChange;
                if (composer.shouldExecute((number & 3) != 2, number & 1)) {
                    // onClick goes into the modifier chain through a_2.d instead of to a button,
                    // and a_2.q then receives 16 in its third position.
                    Modifier padding = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.a_2.d(androidx.compose.ui.Modifier.Companion,
                            false, null, null, this.onClick, 7), 0.0f, 0.0f, 16, 0.0f, 11);
                    String text = StringResources.c(R.string.reset, composer);
                    // The text colour is linkColor from the ThemeColors read via
                    // ThemeTextStyles.localTextStyle, and the style is linkStyle from the
                    // ThemeTypography read via FontFamilies.typography.
                    TextStyle2 linkStyle = ((ThemeTypography) composer.k(FontFamilies.typography)).linkStyle;
                    TextKt.b(text, padding, ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).linkColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, linkStyle,
                            composer, 0, 0, 65528);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
            case 4: {
                Composer composer = (Composer) model;
                int number = (Integer) onChange;
                if (composer.shouldExecute((number & 3) != 2, number & 1)) {
                    CabinetComposables.Quinary.Panel(this.onClick, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
            case 5: {
                Composer composer = (Composer) model;
                int number = (Integer) onChange;
                if (composer.shouldExecute((number & 3) != 2, number & 1)) {
                    CabinetComposables variantThemeColors = CabinetComposables.Quinary;
                    // Unlike variants 0 and 1, this branch passes 8 instead of 6 to a_2.q, the
                    // theme's iconTint instead of 0L, and 4 instead of 12 as the last argument.
                    Modifier padding = androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.Modifier.Companion, 8, 0.0f, 0.0f, 0.0f, 14);
                    long iconTint = ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).iconTint;
                    variantThemeColors.CloseButton(this.onClick, padding, null, iconTint, composer, 48, 4);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
            // Any variant number not listed above, negative ones included, lands here and draws
            // the Panel.
            default: {
                Composer composer = (Composer) model;
                int number = (Integer) onChange;
                if (composer.shouldExecute((number & 3) != 2, number & 1)) {
                    CabinetComposables.Quinary.Panel(this.onClick, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
        }
    }
}
