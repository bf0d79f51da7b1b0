/*
 * Composable content that renders one line of header text in the theme's body typography and
 * onSurface colour. Index 0 shows the label of the state's selected sort type, and any other index
 * shows the selected sort period. Both branches run the same skip check first: when the composer
 * reports there is nothing to do, they call skipToGroupEnd instead of emitting text.
 */
package app.trading3;

import app.functions.ComposableContent;
import app.layout.ContentScope;
import app.screen3.TextKt;
import app.resources.StringResources;
import app.task.Composer;
import app.text3.TextStyle2;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import kotlin.Unit;

public final class TradeHeaderContent implements ComposableContent {

    public final int index;
    public final ViewState state;

    public TradeHeaderContent(ViewState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int index = this.index;
        final ContentScope scope = (ContentScope) p0;
        final Composer composer = (Composer) p1;
        // p2 is the integer of change bits from the composer; it decides whether the body runs.
        int i = (Integer) p2;
        switch (index) {
            case 0:
                // shouldExecute receives bit 0 of i and whether bits 0 and 4 taken together differ
                // from 16. For i = 16 that second value is false; for i = 0 or i = 17 it is true.
                if (composer.shouldExecute(i & 1, (i & 0x11) != 16)) {
                    String str = StringResources.stringResource(this.state.selectedSortType.label, composer);
                    TextStyle2 textStyle = ((ThemeTypography) composer.consume(FontFamilies.typography)).body;
                    // Colour comes from the ThemeColors provided under
                    // ThemeTextStyles.localTextStyle, and style comes from
                    // FontFamilies.typography. Only the text, colour and style vary here; the
                    // remaining arguments are fixed.
                    TextKt.Text(str, null, ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).onSurface,
                            0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Mirrors case 0 but reads selectedSortPeriod, so any index other than 0, such as 1,
            // shows the period label.
            default:
                if (composer.shouldExecute(i & 1, (i & 0x11) != 16)) {
                    String str = StringResources.stringResource(this.state.selectedSortPeriod.label, composer);
                    TextStyle2 textStyle = ((ThemeTypography) composer.consume(FontFamilies.typography)).body;
                    TextKt.Text(str, null, ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).onSurface,
                            0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
