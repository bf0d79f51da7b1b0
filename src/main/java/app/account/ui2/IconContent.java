/*
 * Composable content for three fixed images chosen by kind. Kind 0 draws the more-grid icon and
 * kind 1 the search icon, both tinted with the iconTint taken from the localTextStyle composition
 * local. Any other kind draws a full image whose resource depends on the isLight flag from that
 * same local. Each branch first asks the composer whether it must run, and if not it skips to the
 * group end instead of emitting anything.
 */
package app.account.ui2;

import app.flow6.DrawableResources;
import app.screen3.Icon2;
import androidx.compose.runtime.Composer;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui2.ImageComposables;
import com.litefinance.cabinet.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final int kind;

    public IconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (kind) {
            case 0: {
                Composer $receiver = (Composer) $composer;
                int changed = ((Integer) $changed).intValue();
                // The low two bits of changed decide whether this call may be skipped: for
                // example, changed = 2 makes (2 & 3) != 2 false and bit 0 zero, so the composer
                // may skip it.
                boolean shouldExecute = ($receiver.shouldExecute(changed & 1, (changed & 3) != 2));
                if (shouldExecute) {
                    int iconRes = R.drawable.ic_more_grid_24;
                    Icon2.icon(DrawableResources.painterResource(iconRes, 0, $receiver), "more grid icon", null,
                            ((ThemeColors) $receiver.consume(ThemeTextStyles.localTextStyle)).iconTint, $receiver, 48, 4);
                } else {
                    // Skipping has to move the composer past this group's slots, or the next
                    // composition would read mismatched slots.
                    $receiver.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $receiver2 = (Composer) $composer;
                int changed2 = ((Integer) $changed).intValue();
                boolean shouldExecute2 = ($receiver2.shouldExecute(changed2 & 1, (changed2 & 3) != 2));
                if (shouldExecute2) {
                    int iconRes2 = R.drawable.ic_search_24;
                    Icon2.icon(DrawableResources.painterResource(iconRes2, 0, $receiver2), "search icon", null,
                            ((ThemeColors) $receiver2.consume(ThemeTextStyles.localTextStyle)).iconTint, $receiver2, 48, 4);
                } else {
                    $receiver2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $receiver3 = (Composer) $composer;
                int changed3 = ((Integer) $changed).intValue();
                boolean shouldExecute3 = ($receiver3.shouldExecute(changed3 & 1, (changed3 & 3) != 2));
                if (shouldExecute3) {
                    // The image follows the theme: a light theme picks the light resource and any
                    // other theme the dark one, and the choice is made again on every run of this
                    // branch.
                    int imageRes = ((ThemeColors) $receiver3.consume(ThemeTextStyles.localTextStyle)).isLight
                            ? R.drawable.img_atom_light_1024
                            : R.drawable.img_atom_dark_1024;
                    // No content description, modifier or other optional arguments are passed, and
                    // the trailing mask tells the callee to use its own defaults for them.
                    ImageComposables.PainterImage(DrawableResources.painterResource(imageRes, 0, $receiver3), null, null, null, null, 0.0f, null, $receiver3, 48, 124);
                } else {
                    $receiver3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
