/*
 * Three composable slots chosen by kind, all reading the same ViewState. Kind 0 shows the selected
 * sort period's label, kind 1 computes a count badge for a tab, and any other kind shows the
 * selected sort type's label. Both text branches use the theme's text color and body style.
 */
package analytics5;

import app.ui.compose2.CountState;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import app.task.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import markets.AnalyticsTab;

import app.screen3.a6_2;

public final class ScreenContentLambda implements Function3 {
    public final int kind;
    public final ViewState owner;

    public ScreenContentLambda(ViewState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                n_2 composer = (n_2) p2;
                int flags = (Integer) p3;
                // The body runs only when T returns true. Its second argument is false just when
                // flags & 0x11 equals 16: for example, flags 16 gives false while 17 gives true.
                // Otherwise only W is called and nothing is drawn.
                if (composer.T(flags & 1, (flags & 0x11) != 16)) {
                    a6_2.b(v20.a_2.c(this.owner.selectedSortPeriod.labelRes, composer),
                            null,
                            ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).textColor,
                            0L, null, 0L, null, null, 0L,
                            0, false, 0, 0,
                            ((ThemeTypography) composer.k(FontFamilies.typography)).bodyStyle,
                            composer, 0, 0, 65530);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;

            case 1:
                AnalyticsTab tab = (AnalyticsTab) p1;
                n_2 composer2 = (n_2) p2;
                ((Integer) p3).intValue();
                composer2.d0(-299987519);
                // A badge exists only for the Favorite tab, and only when favoritesCount is
                // non-null; every other case returns null. The d0 and q calls bracket this step
                // with a fixed key.
                CountState countState = (tab == AnalyticsTab.Favorite && this.owner.favoritesCount != null)
                        ? new CountState(this.owner.favoritesCount) : null;
                composer2.q(false);
                return countState;

            default:
                n_2 composer3 = (n_2) p2;
                int flags2 = (Integer) p3;
                if (composer3.T(flags2 & 1, (flags2 & 0x11) != 16)) {
                    a6_2.b(v20.a_2.c(this.owner.selectedSortType.labelRes, composer3),
                            null,
                            ((ThemeColors) composer3.k(ThemeTextStyles.localTextStyle)).textColor,
                            0L, null, 0L, null, null, 0L,
                            0, false, 0, 0,
                            ((ThemeTypography) composer3.k(FontFamilies.typography)).bodyStyle,
                            composer3, 0, 0, 65530);
                } else {
                    composer3.W();
                }
                return Unit.INSTANCE;
        }
    }
}
