/*
 * Renders the small UI pieces of the wallet screens through one ComposableContent whose fixed
 * index picks the body that invoke runs. Most bodies take a scope, a Composer and an int of change
 * flags, ask the composer whether to run, and then emit a title, a spacer, an icon, a text sign, a
 * chip or a star, or else skip their group. Cases 7 and 23 to 27 instead compute a value, a string
 * or a ButtonColors copy, inside their own replace group and return it. Cases 3 and 28 and the
 * default branch return Unit and do nothing else.
 */
package app.profile.security;

import app.actions2.AnimatedValueNode;
import app.copier.ComponentHolder;
import app.flow6.DrawableResources;
import app.functions.ComposableContent;
import app.graphics.paint.ColorKt;
import app.resources.StringResources;
import app.scope.TabScope;
import app.screen3.Icon2;
import app.screen3.TextKt;
import app.sheet.BottomSheetState;
import androidx.compose.runtime.Composer;
import app.task.CompositionLocal;
import app.text3.TextStyle2;
import app.ui.compose2.ButtonColors;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.CabinetComposables;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.ViewState;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.ui2.UploadScreens;

import com.litefinance.cabinet.R;

import kotlin.Unit;

// Composable lambdas of the wallet screens, chosen by index.
public final class WalletComposableLambda implements ComposableContent {
    /**
     * Final and set once in the constructor, so an instance always runs the same branch;
     * WalletScreens builds instances with indexes 0, 1 and 2.
     */
    public final int index;

    /**
     * Any int is accepted here; an index outside 0 to 28 is not rejected and simply falls to the
     * default branch, which returns Unit.
     */
    public WalletComposableLambda(int i) {
        this.index = i;
    }

    /**
     * The three arguments mean different things per index; each branch casts them to the types it
     * expects, so a non-null argument of another type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.index) {
            // Title for the wallet list: draws the myWallets string in the typography title style
            // and the theme's primary color.
            case 0:
                {
                    TabScope scope = (TabScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    // shouldExecute gets false only when (flags & 0x11) is exactly 16; for example
                    // flags 16 may let the composer skip this title, while 17 or 0 give true and
                    // the text is drawn.
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        String title = StringResources.getString(R.string.myWallets, composer);
                        // Both theme values are read through composer.consume, which ties this
                        // group to those composition locals, so a change in either makes the title
                        // draw again.
                        TextStyle2 titleStyle = ((ThemeTypography) composer.consume(FontFamilies.typography)).titleStyle;
                        long color = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).primaryColor;
                        TextKt.text(title,
                                androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion,
                                1.0F), 16, 8), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528);
                    } else {
                        // On a skip the composer moves past this group without running it, leaving
                        // the text drawn by the last run in place.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Emits a spacer of size 24 and nothing else; the flags check alone decides whether it
            // runs.
            case 1:
                {
                    TabScope scope = (TabScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        ComposeComponentsKt.FixedSpacer(24, null, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same title layout as case 0, but with the heading string for the new payment method
            // group; keep both in step if the title styling changes.
            case 2:
                {
                    TabScope scope = (TabScope) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        String title = StringResources.getString(R.string.selectFinancialMethod_group_new_payment_method, composer);
                        TextStyle2 titleStyle = ((ThemeTypography) composer.consume(FontFamilies.typography)).titleStyle;
                        long color = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).primaryColor;
                        TextKt.text(title,
                                androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion,
                                1.0F), 16, 8), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Takes two MetaTraderOption values and a Unit and returns Unit without touching any
            // Composer; only the casts can fail.
            case 3:
                {
                    MetaTraderOption condition = (MetaTraderOption) first;
                    MetaTraderOption advanced = (MetaTraderOption) second;
                    Unit unit = (Unit) third;
                    return Unit.INSTANCE;
                }
            // Chip labelled with the support string; the scope is the one argument whose change
            // state decides the skip.
            case 4:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    // When the caller left the scope's change bits (mask 6) empty, they are filled
                    // in here: 4 if composer.changed reports a different scope, 2 if it is the
                    // same.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    // Worked example: flags 16 with an unchanged scope becomes 18, and 18 & 0x13
                    // is 18, so shouldExecute gets false and the chip may be skipped; a changed
                    // scope gives 20, whose masked value 16 is not 18, so it is drawn.
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        // flags & 0xe forwards only the scope's change bits, bits 1 to 3, to
                        // chipWithLabel, dropping bit 0 and any higher bits.
                        ButtonKt.chipWithLabel(scope, StringResources.getString(R.string.support, composer), null, null, composer, flags & 0xe, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Chip labelled with the all string, with the same change handling as case 4.
            case 5:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        ButtonKt.chipWithLabel(scope, StringResources.getString(R.string.all, composer), null, null, composer, flags & 0xe, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Chip labelled with the retry string, with the same change handling as case 4.
            case 6:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        ButtonKt.chipWithLabel(scope, StringResources.getString(R.string.retry, composer), null, null, composer, flags & 0xe, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Chip labelled with the close string, with the same change handling as case 4.
            case 7:
                {
                    // Unlike the drawing cases this returns the resolved text of node.value, so
                    // callers get a String here, not Unit.
                    AnimatedValueNode node = (AnimatedValueNode) first;
                    Composer composer = (Composer) second;
                    // The replace group with its constant key brackets the resolveText call;
                    // endReplaceGroup must run before the return or the composer's group nesting
                    // is left open.
                    composer.startReplaceGroup(-43305454);
                    String text = UploadScreens.resolveText(node.value, composer);
                    composer.endReplaceGroup();
                    return text;
                }
            // Favorite star for a bottom-sheet state; the state's change bits are computed and
            // tested exactly as the scope's are in case 4.
            case 8:
                {
                    BottomSheetState state = (BottomSheetState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(state) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        // 0x30 is ORed onto the forwarded change bits, alongside the explicit
                        // androidx.compose.ui.Modifier.Companion argument.
                        CabinetComposables.Quaternary.FavoriteStar(state, androidx.compose.ui.Modifier.Companion, composer, flags & 0xe | 0x30, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        ButtonKt.chipWithLabel(scope, StringResources.getString(R.string.close, composer), null, null, composer, flags & 0xe, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Chip labelled with the clear string, same change handling as case 4.
            case 10:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        ButtonKt.chipWithLabel(scope, StringResources.getString(R.string.clear, composer), null, null, composer, flags & 0xe, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Chip labelled with the apply_trade_condition string, same change handling as case 4.
            case 11:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        ButtonKt.chipWithLabel(scope, StringResources.getString(R.string.apply_trade_condition, composer), null, null, composer, flags & 0xe, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Chip labelled with the change string, same change handling as case 4.
            case 12:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        ButtonKt.chipWithLabel(scope, StringResources.getString(R.string.change, composer), null, null, composer, flags & 0xe, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Draws the ic_arrow_right_20 drawable as an icon tinted with the theme primary color;
            // only the flags test decides whether it runs, since no change check is made on the
            // String.
            case 13:
                {
                    String action = (String) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        Icon2.icon(DrawableResources.painter(R.drawable.ic_arrow_right_20, 0, composer), null, null,
                                ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).primaryColor, composer, 48, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Draws an en dash in the typography label style and primary color; this is plain
            // text, not the hyphen chip of case 16.
            case 14:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        TextStyle2 labelStyle = ((ThemeTypography) composer.consume(FontFamilies.typography)).labelStyle;
                        TextKt.text("\u2013", null, ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).primaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0,
                                0, labelStyle, composer, 6, 0, 65530);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Draws a plus sign as plain text in the label style and primary color, the partner of
            // case 14.
            case 15:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        TextStyle2 labelStyle = ((ThemeTypography) composer.consume(FontFamilies.typography)).labelStyle;
                        TextKt.text("+", null, ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).primaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                labelStyle, composer, 6, 0, 65530);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Chip with a literal hyphen label, checked for changes like case 4.
            case 16:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        // 0x30 is ORed onto the forwarded scope bits to supply the change bits of
                        // the second argument, the fixed label, instead of leaving them at zero.
                        ButtonKt.chipWithLabel(scope, "-", null, null, composer, flags & 0xe | 0x30, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Chip with a literal plus label; flags are handled exactly as in case 16, including
            // the added 0x30.
            case 17:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        ButtonKt.chipWithLabel(scope, "+", null, null, composer, flags & 0xe | 0x30, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Draws the same en dash text as case 14.
            case 18:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        TextStyle2 labelStyle = ((ThemeTypography) composer.consume(FontFamilies.typography)).labelStyle;
                        TextKt.text("\u2013", null, ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).primaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0,
                                0, labelStyle, composer, 6, 0, 65530);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Draws the same plus text as case 15.
            case 19:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                        TextStyle2 labelStyle = ((ThemeTypography) composer.consume(FontFamilies.typography)).labelStyle;
                        TextKt.text("+", null, ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).primaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                labelStyle, composer, 6, 0, 65530);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same close chip as case 9.
            case 20:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        ButtonKt.chipWithLabel(scope, StringResources.getString(R.string.close, composer), null, null, composer, flags & 0xe, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same clear chip as case 10.
            case 21:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        ButtonKt.chipWithLabel(scope, StringResources.getString(R.string.clear, composer), null, null, composer, flags & 0xe, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same apply_trade_condition chip as case 11.
            case 22:
                {
                    ViewState scope = (ViewState) first;
                    Composer composer = (Composer) second;
                    int flags = (Integer) third;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                        ButtonKt.chipWithLabel(scope, StringResources.getString(R.string.apply_trade_condition, composer), null, null, composer, flags & 0xe, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Returns a ButtonColors copy whose third color argument is the theme secondary color
            // and whose fifth is that same color at alpha 0.4.
            case 23:
                {
                    ButtonColors colors = (ButtonColors) first;
                    Composer composer = (Composer) second;
                    // startReplaceGroup and endReplaceGroup bracket the theme reads; each colors
                    // case uses its own key, and the copy is returned only after the group is
                    // closed.
                    composer.startReplaceGroup(-1824727313);
                    CompositionLocal colorsLocal = ThemeTextStyles.localTextStyle;
                    ButtonColors copy = ButtonColors.copy(colors, 0L, 0L, ((ThemeColors) composer.consume(colorsLocal)).secondaryColor, 0L,
                            ColorKt.withAlpha(((ThemeColors) composer.consume(colorsLocal)).secondaryColor, 0.4F), 475);
                    composer.endReplaceGroup();
                    return copy;
                }
            // Like case 23 but built from the theme primary color: the third argument is the
            // primary color and the fifth is that color at alpha 0.4.
            case 24:
                {
                    ButtonColors colors = (ButtonColors) first;
                    Composer composer = (Composer) second;
                    composer.startReplaceGroup(-2036585793);
                    CompositionLocal colorsLocal = ThemeTextStyles.localTextStyle;
                    ButtonColors copy = ButtonColors.copy(colors, 0L, 0L, ((ThemeColors) composer.consume(colorsLocal)).primaryColor, 0L,
                            ColorKt.withAlpha(((ThemeColors) composer.consume(colorsLocal)).primaryColor, 0.4F), 475);
                    composer.endReplaceGroup();
                    return copy;
                }
            // Same result as case 23, the secondary color and its 0.4 alpha variant, under a
            // different group key.
            case 25:
                {
                    ButtonColors colors = (ButtonColors) first;
                    Composer composer = (Composer) second;
                    composer.startReplaceGroup(-292290904);
                    CompositionLocal colorsLocal = ThemeTextStyles.localTextStyle;
                    ButtonColors copy = ButtonColors.copy(colors, 0L, 0L, ((ThemeColors) composer.consume(colorsLocal)).secondaryColor, 0L,
                            ColorKt.withAlpha(((ThemeColors) composer.consume(colorsLocal)).secondaryColor, 0.4F), 475);
                    composer.endReplaceGroup();
                    return copy;
                }
            // Like case 24, but the fifth color is the primary color at full alpha instead of 0.4.
            case 26:
                {
                    ButtonColors colors = (ButtonColors) first;
                    Composer composer = (Composer) second;
                    composer.startReplaceGroup(1391733451);
                    CompositionLocal colorsLocal = ThemeTextStyles.localTextStyle;
                    ButtonColors copy = ButtonColors.copy(colors, 0L, 0L, ((ThemeColors) composer.consume(colorsLocal)).primaryColor, 0L,
                            ((ThemeColors) composer.consume(colorsLocal)).primaryColor, 475);
                    composer.endReplaceGroup();
                    return copy;
                }
            // Same result as case 26 under another group key.
            case 27:
                {
                    ButtonColors colors = (ButtonColors) first;
                    Composer composer = (Composer) second;
                    composer.startReplaceGroup(1763757122);
                    CompositionLocal colorsLocal = ThemeTextStyles.localTextStyle;
                    ButtonColors copy = ButtonColors.copy(colors, 0L, 0L, ((ThemeColors) composer.consume(colorsLocal)).primaryColor, 0L,
                            ((ThemeColors) composer.consume(colorsLocal)).primaryColor, 475);
                    composer.endReplaceGroup();
                    return copy;
                }
            // Takes two ComponentHolder values and a Unit and returns Unit; nothing is drawn or
            // computed.
            case 28:
                {
                    ComponentHolder hosting = (ComponentHolder) first;
                    ComponentHolder receiver = (ComponentHolder) second;
                    Unit unit = (Unit) third;
                    return Unit.INSTANCE;
                }
            // Any index not matched above, including negatives and values over 28, lands here and
            // returns Unit after the casts.
            default:
                {
                    ComponentHolder hosting = (ComponentHolder) first;
                    ComponentHolder receiver = (ComponentHolder) second;
                    Unit unit = (Unit) third;
                    return Unit.INSTANCE;
                }
        }
    }
}
