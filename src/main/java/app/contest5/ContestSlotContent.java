/*
 * Draws one static part of the contest header from the NewYear resources, chosen by slot. Slot 0
 * shows the image at full width, slot 1 shows the title after a 24 spacer, and any other slot
 * shows the description after an 8 spacer. Title and description take their text style from the
 * consumed typography and their colour from the consumed theme colours.
 */
package app.contest5;

import app.competition.NewYear;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.text3.o0_2;

import app.screen3.a6_2;

public final class ContestSlotContent implements kotlin.jvm.functions.Function3 {
    public final int slot;
    public final NewYear resources;

    public ContestSlotContent(NewYear resources, int i) {
        this.slot = i;
        this.resources = resources;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object chg) {
        switch(slot) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int changed = (Integer) chg;

                // Skip check: (changed & 0x11) != 16 is false only when those bits equal 16. So
                // changed 16 yields false and, with bit 0 clear, lets the composer skip, while
                // changed 17 yields 17 and draws.
                if (composer2.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Modifier modifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f);
                    String image = resources.image;
                    l3.i_2 contentScale = l3.j_2.b;
                    t8.k_2.a(image, "new year contest image", modifier, o2.c_2.b, contentScale, composer2, 1769904, 920);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                int changed = (Integer) chg;

                if (composer2.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The 24 spacer separates the title from the image, which ContestContent adds
                    // just before it.
                    ComposeComponentsKt.FixedSpacer(24, null, composer2, 6);
                    Modifier modifier = androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.ui.Modifier.Companion);
                    String title = resources.title;
                    o0_2 style = ((ThemeTypography) composer2.consume(FontFamilies.typography)).titleStyle;
                    a6_2.b(title, modifier, ((ThemeColors) composer2.consume(ThemeTextStyles.localTextStyle)).titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer2, 48, 0, 65528);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Slot 2, and any value other than 0 and 1, lands in the description branch.
            default: {
                Composer composer2 = (Composer) composer;
                int changed = (Integer) chg;

                if (composer2.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // An 8 spacer sits between the title and the description.
                    ComposeComponentsKt.FixedSpacer(8, null, composer2, 6);
                    Modifier modifier = androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.ui.Modifier.Companion);
                    String description = resources.description;
                    o0_2 style = ((ThemeTypography) composer2.consume(FontFamilies.typography)).bodyStyle;
                    a6_2.b(description, modifier, ((ThemeColors) composer2.consume(ThemeTextStyles.localTextStyle)).bodyColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer2, 48, 0, 65528);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
