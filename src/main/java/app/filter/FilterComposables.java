/*
 * One ComposableContent class whose index picks one of 29 small UI bodies: button labels, fixed
 * spacers, captions, theme-coloured texts, palette copies and resolved strings. Each call casts
 * its three arguments to a receiver, the composer and a boxed change mask, so callers must pass
 * the types the chosen case expects. Otherwise a ClassCastException is thrown. Cases that draw ask
 * composer.shouldRun whether to render or skip the group. Cases that compute a value wrap the work
 * in a start/end group pair and return that value instead of Unit. FilterComposableKeys uses index
 * 0 as its apply button block.
 */
package app.filter;

import app.ui2.UploadScreens;

import app.ui.compose2.ButtonLabels;
import app.ui.compose2.ButtonPalette;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.ContentComposables;
import app.ui.compose2.ViewState;

import app.task.UiComposer;
import app.task.UiLocal;

import app.ui.widgets.ChangeHandlerDefault;
import app.ui.widgets.ServiceLocator;

import app.trade.PendingOrdersWidgetKt;
import app.trade.TradeIcons;

import app.talradex.StringRes;

import app.cabinet2.CardComponents;

import app.graphics.paint.ColorHolder;

import app.screen3.ContentColors;
import app.screen3.TextWidgets;

import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import com.litefinance.cabinet.R;

import app.function.ComposableContent;

import app.layout.TabScope;

import kotlin.Unit;

import app.tabs.TabKind;

import app.surface.FillColor;
import app.surface.SectionScope;

import app.strings.StringResources;

import app.palette.BaseColors;

import app.modifier.ModifierExt;

public final class FilterComposables implements ComposableContent {
    /**
     * Fixed in the constructor; invoke switches on it on every call.
     */
    public final int index;

    public FilterComposables(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                ViewState $this$Button = (ViewState) obj;
                UiComposer composer = (UiComposer) obj2;
                // obj3 only has to be a Number; intValue unboxes it into the mask that the
                // following checks read and update.
                int $changed = ((Number) obj3).intValue();
                // Bits 1 and 2 (value 6) are both clear when the caller did not report on the
                // receiver, so the composer is asked and 4 (changed) or 2 (same) is ORed in.
                // Example: mask 0 with an unchanged receiver becomes 2.
                if (($changed & 6) == 0) {
                    $changed |= composer.changed($this$Button) ? 4 : 2;
                }
                // The second argument is false only when the bits kept by 0x13 equal 18: bit 4 and
                // value 2 set, bit 0 clear. Traced: mask 2 gives 2, not 18, so true. Mask 18 gives
                // 18, so false. The else branch skips the group when shouldRun returns false.
                if (composer.shouldRun($changed & 1, ($changed & 0x13) != 18)) {
                    // The text is the apply string resource. Only the bits kept by 0xe, the
                    // receiver's state, are forwarded to Label.
                    ButtonLabels.Label($this$Button, StringResources.get(R.string.apply, composer), null, null, composer, $changed & 0xe, 6);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            // Same mask handling as case 0, but draws an icon label with the link drawable and the
            // about-app string. It passes more null arguments and a different last argument than
            // the text-only labels.
            case 1:
                ViewState $this$Button1 = (ViewState) obj;
                UiComposer composer1 = (UiComposer) obj2;
                int $changed1 = ((Number) obj3).intValue();
                if (($changed1 & 6) == 0) {
                    $changed1 |= composer1.changed($this$Button1) ? 4 : 2;
                }
                if (composer1.shouldRun($changed1 & 1, ($changed1 & 0x13) != 18)) {
                    ButtonLabels.IconLabel($this$Button1, StringResources.get(R.string.more_aboutApp_button, composer1), R.drawable.ic_link_24, null, null, null, composer1, $changed1 & 0xe, 28);
                } else {
                    composer1.skipGroup();
                }
                return Unit.INSTANCE;
            case 2:
                SectionScope $this$Card2 = (SectionScope) obj;
                UiComposer $this$FixedSpacer2 = (UiComposer) obj2;
                ((Number) obj3).intValue();
                // Draws two placeholder rows. Only the second pass (0 < i2) draws a divider first,
                // so one divider sits between the rows and none at the ends.
                for (int i2 = 0; i2 < 2; i2 = 1 + i2) {
                    if (0 < i2) {
                        // Each branch opens a group with its own key and closes it before the
                        // placeholder, so the divider and no-divider passes occupy different
                        // groups.
                        $this$FixedSpacer2.startGroup(-859390942);
                        ServiceLocator.divider(TradeIcons.separatorStyle, 6, $this$FixedSpacer2, null);
                    } else {
                        $this$FixedSpacer2.startGroup(-882016779);
                    }
                    $this$FixedSpacer2.endGroup(false);
                    // Each row is a placeholder whose background is the base fill colour in the
                    // pending-orders item shape.
                    ChangeHandlerDefault.placeholder(0.0f, 0, $this$FixedSpacer2, ModifierExt.background(new FillColor(BaseColors.fill), PendingOrdersWidgetKt.itemShape));
                }
                return Unit.INSTANCE;
            case 3:
                ButtonPalette $this$copy3 = (ButtonPalette) obj;
                UiComposer composer3 = (UiComposer) obj2;
                ((Number) obj3).intValue();
                // Reads the content colour local inside its own group. It returns a copy of the
                // receiving palette with that colour as the second argument and 0L in the other
                // colour slots.
                composer3.startGroup(2121632732);
                ButtonPalette copy3 = ButtonPalette.copy($this$copy3, 0L, ((ColorHolder) composer3.consume(ContentColors.local)).value, 0L, 0L, 0L, 509);
                composer3.endGroup(false);
                // Returns the palette copy rather than Unit. The group is closed before returning.
                return copy3;
            case 4:
                ButtonPalette $this$copy4 = (ButtonPalette) obj;
                UiComposer composer4 = (UiComposer) obj2;
                ((Number) obj3).intValue();
                // Identical to case 3 apart from the group key, so either index yields the same
                // palette.
                composer4.startGroup(466333144);
                ButtonPalette copy4 = ButtonPalette.copy($this$copy4, 0L, ((ColorHolder) composer4.consume(ContentColors.local)).value, 0L, 0L, 0L, 509);
                composer4.endGroup(false);
                return copy4;
            case 5:
                ViewState $this$Button5 = (ViewState) obj;
                UiComposer composer5 = (UiComposer) obj2;
                int $changed5 = ((Number) obj3).intValue();
                if (($changed5 & 6) == 0) {
                    $changed5 |= composer5.changed($this$Button5) ? 4 : 2;
                }
                // Close label. It differs from case 0 only in the string resource.
                if (composer5.shouldRun($changed5 & 1, ($changed5 & 0x13) != 18)) {
                    ButtonLabels.Label($this$Button5, StringResources.get(R.string.close, composer5), null, null, composer5, $changed5 & 0xe, 6);
                } else {
                    composer5.skipGroup();
                }
                return Unit.INSTANCE;
            case 6:
                ViewState $this$Text = (ViewState) obj;
                UiComposer composer6 = (UiComposer) obj2;
                int $changed6 = ((Number) obj3).intValue();
                // Text cases never examine the receiver, so only bits 0 and 4 matter. Mask 16
                // makes the flag false, and any other combination of those bits keeps it true.
                if (composer6.shouldRun($changed6 & 1, ($changed6 & 0x11) != 16)) {
                    // Unlike cases 18 to 20, this text passes an explicit style, the theme's
                    // labelStyle, and is coloured with supportTextColor.
                    TextWidgets.Text(StringResources.get(R.string.techSupport, composer6), null, ((ThemeColors) composer6.consume(ThemeTextStyles.LOCAL)).supportTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer6.consume(FontFamilies.LOCAL)).labelStyle, composer6, 0, 0, 65530);
                } else {
                    composer6.skipGroup();
                }
                return Unit.INSTANCE;
            // Cases 7, 8, 10, 11 and 13 repeat case 0 with other string resources: cancel
            // operation, repeat operation, skip, send again and support.
            case 7:
                ViewState $this$Button7 = (ViewState) obj;
                UiComposer composer7 = (UiComposer) obj2;
                int $changed7 = ((Number) obj3).intValue();
                if (($changed7 & 6) == 0) {
                    $changed7 |= composer7.changed($this$Button7) ? 4 : 2;
                }
                if (composer7.shouldRun($changed7 & 1, ($changed7 & 0x13) != 18)) {
                    ButtonLabels.Label($this$Button7, StringResources.get(R.string.cancelOperation, composer7), null, null, composer7, $changed7 & 0xe, 6);
                } else {
                    composer7.skipGroup();
                }
                return Unit.INSTANCE;
            case 8:
                ViewState $this$Button8 = (ViewState) obj;
                UiComposer composer8 = (UiComposer) obj2;
                int $changed8 = ((Number) obj3).intValue();
                if (($changed8 & 6) == 0) {
                    $changed8 |= composer8.changed($this$Button8) ? 4 : 2;
                }
                if (composer8.shouldRun($changed8 & 1, ($changed8 & 0x13) != 18)) {
                    ButtonLabels.Label($this$Button8, StringResources.get(R.string.repeatOperation, composer8), null, null, composer8, $changed8 & 0xe, 6);
                } else {
                    composer8.skipGroup();
                }
                return Unit.INSTANCE;
            case 9:
                ButtonPalette $this$copy9 = (ButtonPalette) obj;
                UiComposer composer9 = (UiComposer) obj2;
                ((Number) obj3).intValue();
                // Reads the theme colours twice through the same local. It copies the palette with
                // buttonBackground as the first colour and buttonContent as the third, leaving the
                // other colour slots at 0L.
                composer9.startGroup(-88110460);
                UiLocal colorsLocal = ThemeTextStyles.LOCAL;
                ButtonPalette copy9 = ButtonPalette.copy($this$copy9, ((ThemeColors) composer9.consume(colorsLocal)).buttonBackground, 0L, ((ThemeColors) composer9.consume(colorsLocal)).buttonContent, 0L, 0L, 506);
                composer9.endGroup(false);
                return copy9;
            case 10:
                ViewState $this$Button10 = (ViewState) obj;
                UiComposer composer10 = (UiComposer) obj2;
                int $changed10 = ((Number) obj3).intValue();
                if (($changed10 & 6) == 0) {
                    $changed10 |= composer10.changed($this$Button10) ? 4 : 2;
                }
                if (composer10.shouldRun($changed10 & 1, ($changed10 & 0x13) != 18)) {
                    ButtonLabels.Label($this$Button10, StringResources.get(R.string.skip, composer10), null, null, composer10, $changed10 & 0xe, 6);
                } else {
                    composer10.skipGroup();
                }
                return Unit.INSTANCE;
            case 11:
                ViewState $this$Button11 = (ViewState) obj;
                UiComposer composer11 = (UiComposer) obj2;
                int $changed11 = ((Number) obj3).intValue();
                if (($changed11 & 6) == 0) {
                    $changed11 |= composer11.changed($this$Button11) ? 4 : 2;
                }
                if (composer11.shouldRun($changed11 & 1, ($changed11 & 0x13) != 18)) {
                    ButtonLabels.Label($this$Button11, StringResources.get(R.string.otp_sendAgain_title, composer11), null, null, composer11, $changed11 & 0xe, 6);
                } else {
                    composer11.skipGroup();
                }
                return Unit.INSTANCE;
            case 12:
                ContentComposables $this$captionText = (ContentComposables) obj;
                UiComposer composer12 = (UiComposer) obj2;
                int $changed12 = ((Number) obj3).intValue();
                if (($changed12 & 6) == 0) {
                    // When the receiver's state is unknown, bit 3 (value 8) picks the comparison:
                    // clear uses changed, set uses changedInstance. Either way 4 or 2 is ORed in,
                    // as in case 0.
                    $changed12 |= (($changed12 & 8) == 0 ? composer12.changed($this$captionText) : composer12.changedInstance($this$captionText)) ? 4 : 2;
                }
                if (composer12.shouldRun($changed12 & 1, ($changed12 & 0x13) != 18)) {
                    // Shifting left by 3 and masking with 0x70 moves the receiver bits from
                    // positions 1 to 3 up to 4 to 6. Example: 4 << 3 = 32, and 32 & 0x70 = 32.
                    $this$captionText.drawCaption(StringResources.get(R.string.attention, composer12), composer12, $changed12 << 3 & 0x70);
                } else {
                    composer12.skipGroup();
                }
                return Unit.INSTANCE;
            case 13:
                ViewState $this$Button13 = (ViewState) obj;
                UiComposer composer13 = (UiComposer) obj2;
                int $changed13 = ((Number) obj3).intValue();
                if (($changed13 & 6) == 0) {
                    $changed13 |= composer13.changed($this$Button13) ? 4 : 2;
                }
                if (composer13.shouldRun($changed13 & 1, ($changed13 & 0x13) != 18)) {
                    ButtonLabels.Label($this$Button13, StringResources.get(R.string.support, composer13), null, null, composer13, $changed13 & 0xe, 6);
                } else {
                    composer13.skipGroup();
                }
                return Unit.INSTANCE;
            case 14:
                // The tab-row spacer cases 14, 16, 17 and 23 to 25 ignore the scope and differ
                // only in the size given to FixedSpacer: 40, 8, or 24.
                TabScope $this$TabRow = (TabScope) obj;
                UiComposer $this$FixedSpacer3 = (UiComposer) obj2;
                int $changed14 = ((Number) obj3).intValue();
                if ($this$FixedSpacer3.shouldRun($changed14 & 1, ($changed14 & 0x11) != 16)) {
                    ComposeComponentsKt.FixedSpacer(40, null, $this$FixedSpacer3, 6);
                } else {
                    $this$FixedSpacer3.skipGroup();
                }
                return Unit.INSTANCE;
            case 15:
                StringRes $this$getText = (StringRes) obj;
                UiComposer composer15 = (UiComposer) obj2;
                ((Number) obj3).intValue();
                // Returns the string for the receiver's resId, not Unit, so only callers that
                // expect a String should use this index.
                composer15.startGroup(-1763579453);
                String text10 = StringResources.get($this$getText.resId, composer15);
                composer15.endGroup(false);
                return text10;
            case 16:
                TabScope $this$TabRow2 = (TabScope) obj;
                UiComposer $this$FixedSpacer4 = (UiComposer) obj2;
                int $changed16 = ((Number) obj3).intValue();
                if ($this$FixedSpacer4.shouldRun($changed16 & 1, ($changed16 & 0x11) != 16)) {
                    ComposeComponentsKt.FixedSpacer(8, null, $this$FixedSpacer4, 6);
                } else {
                    $this$FixedSpacer4.skipGroup();
                }
                return Unit.INSTANCE;
            case 17:
                TabScope $this$TabRow3 = (TabScope) obj;
                UiComposer $this$FixedSpacer5 = (UiComposer) obj2;
                int $changed17 = ((Number) obj3).intValue();
                if ($this$FixedSpacer5.shouldRun($changed17 & 1, ($changed17 & 0x11) != 16)) {
                    ComposeComponentsKt.FixedSpacer(24, null, $this$FixedSpacer5, 6);
                } else {
                    $this$FixedSpacer5.skipGroup();
                }
                return Unit.INSTANCE;
            case 18:
                // Cases 18, 19 and 20 are identical: the R.string.all text in actionTextColor,
                // with no explicit style.
                ViewState $this$Text2 = (ViewState) obj;
                UiComposer composer18 = (UiComposer) obj2;
                int $changed18 = ((Number) obj3).intValue();
                if (composer18.shouldRun($changed18 & 1, ($changed18 & 0x11) != 16)) {
                    TextWidgets.Text(StringResources.get(R.string.all, composer18), null, ((ThemeColors) composer18.consume(ThemeTextStyles.LOCAL)).actionTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 131066);
                } else {
                    composer18.skipGroup();
                }
                return Unit.INSTANCE;
            case 19:
                ViewState $this$Text3 = (ViewState) obj;
                UiComposer composer19 = (UiComposer) obj2;
                int $changed19 = ((Number) obj3).intValue();
                if (composer19.shouldRun($changed19 & 1, ($changed19 & 0x11) != 16)) {
                    TextWidgets.Text(StringResources.get(R.string.all, composer19), null, ((ThemeColors) composer19.consume(ThemeTextStyles.LOCAL)).actionTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 131066);
                } else {
                    composer19.skipGroup();
                }
                return Unit.INSTANCE;
            case 20:
                ViewState $this$Text4 = (ViewState) obj;
                UiComposer composer20 = (UiComposer) obj2;
                int $changed20 = ((Number) obj3).intValue();
                if (composer20.shouldRun($changed20 & 1, ($changed20 & 0x11) != 16)) {
                    TextWidgets.Text(StringResources.get(R.string.all, composer20), null, ((ThemeColors) composer20.consume(ThemeTextStyles.LOCAL)).actionTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 131066);
                } else {
                    composer20.skipGroup();
                }
                return Unit.INSTANCE;
            case 21:
                TabKind $this$getTabTitle = (TabKind) obj;
                UiComposer composer21 = (UiComposer) obj2;
                ((Number) obj3).intValue();
                // Cases 21 and 22 return the tab's title resolved through UploadScreens, each
                // inside a group with its own key.
                composer21.startGroup(1525310147);
                String text11 = UploadScreens.resolveText($this$getTabTitle.title, composer21);
                composer21.endGroup(false);
                return text11;
            case 22:
                TabKind $this$getTabTitle2 = (TabKind) obj;
                UiComposer composer22 = (UiComposer) obj2;
                ((Number) obj3).intValue();
                composer22.startGroup(1305633944);
                String text12 = UploadScreens.resolveText($this$getTabTitle2.title, composer22);
                composer22.endGroup(false);
                return text12;
            case 23:
                TabScope $this$TabRow4 = (TabScope) obj;
                UiComposer $this$FixedSpacer6 = (UiComposer) obj2;
                int $changed23 = ((Number) obj3).intValue();
                if ($this$FixedSpacer6.shouldRun($changed23 & 1, ($changed23 & 0x11) != 16)) {
                    ComposeComponentsKt.FixedSpacer(24, null, $this$FixedSpacer6, 6);
                } else {
                    $this$FixedSpacer6.skipGroup();
                }
                return Unit.INSTANCE;
            case 24:
                TabScope $this$TabRow5 = (TabScope) obj;
                UiComposer $this$FixedSpacer7 = (UiComposer) obj2;
                int $changed24 = ((Number) obj3).intValue();
                if ($this$FixedSpacer7.shouldRun($changed24 & 1, ($changed24 & 0x11) != 16)) {
                    ComposeComponentsKt.FixedSpacer(24, null, $this$FixedSpacer7, 6);
                } else {
                    $this$FixedSpacer7.skipGroup();
                }
                return Unit.INSTANCE;
            case 25:
                TabScope $this$TabRow6 = (TabScope) obj;
                UiComposer $this$FixedSpacer8 = (UiComposer) obj2;
                int $changed25 = ((Number) obj3).intValue();
                if ($this$FixedSpacer8.shouldRun($changed25 & 1, ($changed25 & 0x11) != 16)) {
                    ComposeComponentsKt.FixedSpacer(24, null, $this$FixedSpacer8, 6);
                } else {
                    $this$FixedSpacer8.skipGroup();
                }
                return Unit.INSTANCE;
            case 26:
                TabScope $this$TabRow7 = (TabScope) obj;
                UiComposer $this$renderCaption = (UiComposer) obj2;
                int $changed26 = ((Number) obj3).intValue();
                // Caption cases 26 to 28 each render a card caption from one fixed string resource
                // and ignore the tab scope.
                if ($this$renderCaption.shouldRun($changed26 & 1, ($changed26 & 0x11) != 16)) {
                    CardComponents.renderCaption(StringResources.get(R.string.myWallets, $this$renderCaption), null, $this$renderCaption, 0);
                } else {
                    $this$renderCaption.skipGroup();
                }
                return Unit.INSTANCE;
            case 27:
                TabScope $this$TabRow8 = (TabScope) obj;
                UiComposer $this$renderCaption2 = (UiComposer) obj2;
                int $changed27 = ((Number) obj3).intValue();
                if ($this$renderCaption2.shouldRun($changed27 & 1, ($changed27 & 0x11) != 16)) {
                    CardComponents.renderCaption(StringResources.get(R.string.popular, $this$renderCaption2), null, $this$renderCaption2, 0);
                } else {
                    $this$renderCaption2.skipGroup();
                }
                return Unit.INSTANCE;
            case 28:
                TabScope $this$TabRow9 = (TabScope) obj;
                UiComposer $this$renderCaption3 = (UiComposer) obj2;
                int $changed28 = ((Number) obj3).intValue();
                if ($this$renderCaption3.shouldRun($changed28 & 1, ($changed28 & 0x11) != 16)) {
                    CardComponents.renderCaption(StringResources.get(R.string.selectFinancialMethod_deposit_group_all_title, $this$renderCaption3), null, $this$renderCaption3, 0);
                } else {
                    $this$renderCaption3.skipGroup();
                }
                return Unit.INSTANCE;
            // Any index below 0 or above 28 lands here and returns Unit without touching the
            // composer.
            default:
                return Unit.INSTANCE;
        }
    }
}
