/*
 * Renders a title, taken from a MenuItem2's name through UploadScreens.resolveText, as
 * three-argument composable content: a ViewState, the Composer and a changed mask. Mode 4 draws
 * plain text styled from the theme and ignores the ViewState; every other mode, including any out
 * of range, calls chipWithLabel with the ViewState and the resolved text. Each branch decides from
 * the mask whether to draw or to call skipToGroupEnd, so an unchanged ViewState lets the whole
 * body be skipped.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import lambdas.ComposableContent;
import app.menu.MenuItem2;
import app.text3.TextStyle2;
import texts.TextComposables;
import app.ui.theme.FontFamilies;
import theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.ui2.UploadScreens;

import kotlin.Unit;

public final class TitleComposable implements ComposableContent {
    // Selects which title layout is rendered.
    public final int mode;
    /**
     * Only the name is read, and it is resolved again on every invocation that is not skipped.
     */
    public final MenuItem2 title;

    public TitleComposable(MenuItem2 menuItem2, int mode) {
        this.mode = mode;
        this.title = menuItem2;
    }

    @Override // lambdas.ComposableContent
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Modes 0 to 3, 5, 6, 7 and the default carry identical bodies, so a change to the chip
        // layout has to be copied into each of them.
        switch (this.mode) {
            case 0: {
                ViewState viewState = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                // When the caller left the ViewState bits (mask 6) at zero, the composer is asked
                // whether the ViewState changed, and the mask records 4 for changed or 2 for
                // unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(viewState) ? 4 : 2;
                }
                // Drawing is skipped only when the masked value equals 18, that is values 16 and 2
                // set and 1 clear: a mask of 18 skips, while 20, where the ViewState was reported
                // changed, masks to 16 and draws.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // Only the ViewState bits (changed & 14) are forwarded to chipWithLabel; the
                    // two null arguments and the final 6 are fixed at this call.
                    LayoutComposablesKt.chipWithLabel(viewState, UploadScreens.resolveText(this.title.getName(), composer), null, null, composer, changed & 14, 6);
                } else {
                    // Skipping leaves the previous output in place instead of drawing it again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ViewState viewState = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(viewState) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    LayoutComposablesKt.chipWithLabel(viewState, UploadScreens.resolveText(this.title.getName(), composer), null, null, composer, changed & 14, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ViewState viewState = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(viewState) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    LayoutComposablesKt.chipWithLabel(viewState, UploadScreens.resolveText(this.title.getName(), composer), null, null, composer, changed & 14, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ViewState viewState = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(viewState) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    LayoutComposablesKt.chipWithLabel(viewState, UploadScreens.resolveText(this.title.getName(), composer), null, null, composer, changed & 14, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                // With no ViewState to check, the test uses mask 17: a value of 16 skips drawing,
                // while 17, or any value lacking 16, draws.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The text style and colour are read from composition locals, so the title
                    // follows the current theme's typography and text colour.
                    TextStyle2 textStyle2 = ((ThemeTypography) composer.consume(FontFamilies.typography)).appearance;
                    long color = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).color;
                    // Only the text, colour and style are supplied; the remaining arguments are
                    // zero, null or false values passed alongside constant masks.
                    TextComposables.Text(UploadScreens.resolveText(this.title.getName(), composer), null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ViewState viewState = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(viewState) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    LayoutComposablesKt.chipWithLabel(viewState, UploadScreens.resolveText(this.title.getName(), composer), null, null, composer, changed & 14, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ViewState viewState = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(viewState) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    LayoutComposablesKt.chipWithLabel(viewState, UploadScreens.resolveText(this.title.getName(), composer), null, null, composer, changed & 14, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ViewState viewState = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(viewState) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    LayoutComposablesKt.chipWithLabel(viewState, UploadScreens.resolveText(this.title.getName(), composer), null, null, composer, changed & 14, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Negative modes and modes above 7 also render the chip.
            default: {
                ViewState viewState = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                if ((changed & 6) == 0) {
                    changed |= composer.changed(viewState) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    LayoutComposablesKt.chipWithLabel(viewState, UploadScreens.resolveText(this.title.getName(), composer), null, null, composer, changed & 14, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
