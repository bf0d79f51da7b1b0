/*
 * Supplies the content for a set of composable slots from a single Function3 whose constant branch
 * field picks one of thirty switch arms on every call. Most arms draw something and return
 * Unit.INSTANCE: a localized label with an icon through DetailScreensKt.showTextWithIcon, a
 * fixed-size spacer, an empty-state block, a row of coloured text with a spacer and tinted icon, a
 * button chip label, or a form's title and description. Arms 9, 18 and 21 instead return a String
 * title for a ChartKind, MainTab or ConfigureTab receiver. Each drawing arm first derives two
 * arguments for composer.T from the Integer third argument, and calls composer.W when T returns
 * false.
 */
package app.instrument.detail;

import app.chart.model.ChartKind;

import app.copy.config.MainTab;

import app.dialogs.InterruptDialogs;

import app.flow6.DrawableResources;

import app.form3.Form;

import app.ui.compose2.ButtonContentScope;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeComponentsKt;

import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import app.ui2.UiTextKt;
import app.ui2.UploadScreens;

import app.widget.state2.ConfigureTab;

import com.litefinance.cabinet.R;

import kotlin.Unit;

import resources.StringResources;

/**
 * Composable slot content for the instrument detail actions; {@code branch} selects which content is drawn.
 */
public final class OrderActionsLambda implements kotlin.jvm.functions.Function3 {

    /**
     * Set once in the constructor and never changed. Values 0 to 28 select their matching case,
     * and any other value, negative ones included, falls into the default arm, so one instance
     * always draws or returns the same kind of content.
     */
    public final int branch;

    public OrderActionsLambda(int branch) {

        this.branch = branch;

    }

    /**
     * The receiver is the scope or item object for arms that read it; arms 0-4, 19, 20, 23 and 24
     * ignore it, so it may be anything there. input2 is always cast to c2.n_2 and input3 to
     * Integer, except that arms 9, 18 and 21 never touch input3; a value of another type throws
     * ClassCastException. The result is Unit.INSTANCE except in those three String-returning arms.
     */
    @Override
    public final Object invoke(Object receiver, Object input2, Object input3) {

        switch (this.branch) {
            case 0: {
                c2.n_2 composer2 = (c2.n_2) input2;
                // Only bits 0 and 4 of this value are inspected below, and this arm does not check
                // a receiver, so no extra bits are ORed in.
                int i4 = ((Integer) input3).intValue();

                // The second argument is false only when bit 4 is set and bit 0 is clear. For
                // example, 16 gives 16 & 17 = 16, so the argument is false, while 17 and 0 both
                // make it true. Bit 0 is passed separately as the first argument.
                if (composer2.T(i4 & 1, (i4 & 17) != 16)) {
                    // The copy_link string is resolved before drawing and paired with ic_link_24;
                    // the 0 and the trailing null are passed unchanged in arms 0 to 2.
                    String c = StringResources.stringResource(R.string.copy_link, composer2);
                    DetailScreensKt.showTextWithIcon(R.drawable.ic_link_24, 0, composer2, c, null);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                c2.n_2 composer3 = (c2.n_2) input2;
                int i6 = ((Integer) input3).intValue();

                if (composer3.T(i6 & 1, (i6 & 17) != 16)) {
                    String c2 = StringResources.stringResource(R.string.share, composer3);
                    // Same shape as arm 0, with share text and ic_share_24; arm 7 shows the same
                    // string as a coloured row instead.
                    DetailScreensKt.showTextWithIcon(R.drawable.ic_share_24, 0, composer3, c2, null);
                } else {
                    composer3.W();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                c2.n_2 composer4 = (c2.n_2) input2;
                int i8 = ((Integer) input3).intValue();

                if (composer4.T(i8 & 1, (i8 & 17) != 16)) {
                    // The save text is drawn beside the ic_download_24 icon.
                    String c3 = StringResources.stringResource(R.string.save, composer4);
                    DetailScreensKt.showTextWithIcon(R.drawable.ic_download_24, 0, composer4, c3, null);
                } else {
                    composer4.W();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                c2.n_2 composer5 = (c2.n_2) input2;
                int i10 = ((Integer) input3).intValue();

                if (composer5.T(1 & i10, (i10 & 17) != 16)) {
                    // Draws a spacer of 24 through PaddedSpacer; arms 20 and 24 use 8 with the
                    // same trailing 6.
                    ComposeComponentsKt.PaddedSpacer(24, null, composer5, 6);
                } else {
                    composer5.W();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                c2.n_2 composer6 = (c2.n_2) input2;
                int i11 = ((Integer) input3).intValue();

                if (composer6.T(1 & i11, (i11 & 17) != 16)) {
                    // The modifier is built inside out from Modifier.Companion: d_2.c with 1.0f,
                    // then a_2.q with 62 among its arguments, then a_2.o with 16. Changing one
                    // step changes only that part of the chain handed to CommunityEmptyState.
                    DetailScreensKt.CommunityEmptyState(androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2,
                            androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion,
                            1.0f), 0.0f, 62, 0.0f, 0.0f, 13)), composer6, 6);
                } else {
                    composer6.W();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                i1.j1_2 rowScope4 = (i1.j1_2) receiver;
                c2.n_2 composer7 = (c2.n_2) input2;
                int intValue = ((Integer) input3).intValue();
                // Fills the receiver's field only when the caller left bits 1 and 2 empty. The
                // field gets 4 when composer7.g(rowScope4) is true and 2 otherwise; a value the
                // caller already supplied in those bits is kept.
                if ((intValue & 6) == 0) {
                    intValue |= composer7.g(rowScope4) ? 4 : 2;
                }
                // Mask 19 covers bits 0, 1 and 4. With an incoming 16 and g returning false, the
                // value becomes 18, so 18 & 19 = 18 and the second argument is false. If g returns
                // true, the value becomes 20, 20 & 19 = 16, and the argument is true.
                if (composer7.T(intValue & 1, (intValue & 19) != 18)) {
                    String c4 = StringResources.stringResource(R.string.edit, composer7);
                    // The text style is the bodyStyle of the ThemeTypography returned for
                    // FontFamilies.typography; the colours are fetched separately with localKey.
                    y3.o0_2 typographyStyle = ((ThemeTypography) composer7.k(FontFamilies.typography)).bodyStyle;

                    c2.z_2 localKey = ThemeTextStyles.localTextStyle;

                    // The accent colour is fetched here and again for the icon, so text and icon
                    // get the same tint. The remaining arguments are zeros, nulls and false, with
                    // 65530 last.
                    z1.a6_2.b(c4, null, ((ThemeColors) composer7.k(localKey)).accent, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, typographyStyle, composer7, 0, 0, 65530);
                    // intValue & 14 keeps bits 1 to 3, which hold the receiver field computed
                    // above, and passes it on with the same rowScope4.
                    ComposeComponentsKt.ColumnScopeContent(rowScope4, null, composer7, intValue & 14);
                    // A gap of 16 separates the text block from the trailing icon.
                    ComposeComponentsKt.RowSpacer(16, null, composer7, 6);
                    // The painter for ic_edit_24 is tinted with accent; 48 and 4 are passed as the
                    // last two integers.
                    z1.z1_2.a(DrawableResources.painterResource(R.drawable.ic_edit_24, 0, composer7), null, null, ((ThemeColors) composer7.k(localKey)).accent, composer7, 48, 4);
                } else {
                    composer7.W();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                i1.j1_2 rowScope5 = (i1.j1_2) receiver;
                c2.n_2 composer8 = (c2.n_2) input2;
                int intValue2 = ((Integer) input3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer8.g(rowScope5) ? 4 : 2;
                }
                if (composer8.T(intValue2 & 1, (intValue2 & 19) != 18)) {
                    // Delete uses the danger colour for both its text and ic_trash_24, unlike the
                    // accent used in arms 5 and 7.
                    String c5 = StringResources.stringResource(R.string.delete, composer8);
                    y3.o0_2 typographyStyle2 = ((ThemeTypography) composer8.k(FontFamilies.typography)).bodyStyle;

                    c2.z_2 localKey2 = ThemeTextStyles.localTextStyle;

                    z1.a6_2.b(c5, null, ((ThemeColors) composer8.k(localKey2)).danger, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, typographyStyle2, composer8, 0, 0, 65530);
                    ComposeComponentsKt.ColumnScopeContent(rowScope5, null, composer8, intValue2 & 14);
                    ComposeComponentsKt.RowSpacer(16, null, composer8, 6);
                    z1.z1_2.a(DrawableResources.painterResource(R.drawable.ic_trash_24, 0, composer8), null, null, ((ThemeColors) composer8.k(localKey2)).danger, composer8, 48, 4);
                } else {
                    composer8.W();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                i1.j1_2 rowScope6 = (i1.j1_2) receiver;
                c2.n_2 composer9 = (c2.n_2) input2;
                int intValue3 = ((Integer) input3).intValue();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer9.g(rowScope6) ? 4 : 2;
                }
                if (composer9.T(intValue3 & 1, (intValue3 & 19) != 18)) {
                    // Same share string as arm 1, laid out here as an accent-coloured row with
                    // ic_share_24 at the end.
                    String c6 = StringResources.stringResource(R.string.share, composer9);
                    y3.o0_2 typographyStyle3 = ((ThemeTypography) composer9.k(FontFamilies.typography)).bodyStyle;

                    c2.z_2 localKey3 = ThemeTextStyles.localTextStyle;

                    z1.a6_2.b(c6, null, ((ThemeColors) composer9.k(localKey3)).accent, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, typographyStyle3, composer9, 0, 0, 65530);
                    ComposeComponentsKt.ColumnScopeContent(rowScope6, null, composer9, intValue3 & 14);
                    ComposeComponentsKt.RowSpacer(16, null, composer9, 6);
                    z1.z1_2.a(DrawableResources.painterResource(R.drawable.ic_share_24, 0, composer9), null, null, ((ThemeColors) composer9.k(localKey3)).accent, composer9, 48, 4);
                } else {
                    composer9.W();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                i1.j1_2 rowScope7 = (i1.j1_2) receiver;
                c2.n_2 composer10 = (c2.n_2) input2;
                int intValue4 = ((Integer) input3).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer10.g(rowScope7) ? 4 : 2;
                }
                if (composer10.T(intValue4 & 1, (intValue4 & 19) != 18)) {
                    // Report pairs danger-coloured text with ic_warning_error_24; the rest matches
                    // arm 6.
                    String c7 = StringResources.stringResource(R.string.report, composer10);
                    y3.o0_2 typographyStyle4 = ((ThemeTypography) composer10.k(FontFamilies.typography)).bodyStyle;

                    c2.z_2 localKey4 = ThemeTextStyles.localTextStyle;

                    z1.a6_2.b(c7, null, ((ThemeColors) composer10.k(localKey4)).danger, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, typographyStyle4, composer10, 0, 0, 65530);
                    ComposeComponentsKt.ColumnScopeContent(rowScope7, null, composer10, intValue4 & 14);
                    ComposeComponentsKt.RowSpacer(16, null, composer10, 6);
                    z1.z1_2.a(DrawableResources.painterResource(R.drawable.ic_warning_error_24, 0, composer10), null, null, ((ThemeColors) composer10.k(localKey4)).danger, composer10, 48, 4);
                } else {
                    composer10.W();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ChartKind chartKind = (ChartKind) receiver;
                c2.n_2 composer11 = (c2.n_2) input2;

                // Arm 9 draws nothing. It places the label read between composer11.d0, called with
                // a fixed number, and composer11.q(false), then returns the String itself instead
                // of Unit.INSTANCE.
                composer11.d0(659618262);

                // The label is read straight from the receiver, so a null ChartKind throws
                // NullPointerException; it is returned as stored, with no resource lookup.
                String str5 = chartKind.label;
                composer11.q(false);
                return str5;
            }
            case 10: {
                ButtonContentScope receiver3 = (ButtonContentScope) receiver;
                c2.n_2 composer12 = (c2.n_2) input2;
                int i13 = ((Integer) input3).intValue();

                // The button arms (10 to 16, 22, 25 to 28 and the default) build the receiver
                // field from ButtonContentScope the same way the row arms do.
                if ((i13 & 6) == 0) {
                    i13 |= composer12.g(receiver3) ? 4 : 2;
                }
                if (composer12.T(i13 & 1, (i13 & 19) != 18)) {
                    // The chip gets the resolved enterPin_forgotButton_title text. i13 & 14
                    // forwards the receiver field, and 6 is the last argument. Arm 22 draws the
                    // identical chip.
                    ButtonKt.chipWithLabel(receiver3, StringResources.stringResource(R.string.enterPin_forgotButton_title, composer12), null, null, composer12, i13 & 14, 6);
                } else {
                    composer12.W();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ButtonContentScope receiver4 = (ButtonContentScope) receiver;
                c2.n_2 composer13 = (c2.n_2) input2;
                int i16 = ((Integer) input3).intValue();

                if ((i16 & 6) == 0) {
                    i16 |= composer13.g(receiver4) ? 4 : 2;
                }
                if (composer13.T(i16 & 1, (i16 & 19) != 18)) {
                    // Replenish label; only the string resource differs from arm 10.
                    ButtonKt.chipWithLabel(receiver4, StringResources.stringResource(R.string.replenish, composer13), null, null, composer13, i16 & 14, 6);
                } else {
                    composer13.W();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ButtonContentScope receiver5 = (ButtonContentScope) receiver;
                c2.n_2 composer14 = (c2.n_2) input2;
                int i19 = ((Integer) input3).intValue();

                if ((i19 & 6) == 0) {
                    i19 |= composer14.g(receiver5) ? 4 : 2;
                }
                if (composer14.T(i19 & 1, (i19 & 19) != 18)) {
                    // repeatOperation label, used by no other arm.
                    ButtonKt.chipWithLabel(receiver5, StringResources.stringResource(R.string.repeatOperation, composer14), null, null, composer14, i19 & 14, 6);
                } else {
                    composer14.W();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                ButtonContentScope receiver6 = (ButtonContentScope) receiver;
                c2.n_2 composer15 = (c2.n_2) input2;
                int i22 = ((Integer) input3).intValue();

                if ((i22 & 6) == 0) {
                    i22 |= composer15.g(receiver6) ? 4 : 2;
                }
                if (composer15.T(i22 & 1, (i22 & 19) != 18)) {
                    // Done label, also drawn by arm 25.
                    ButtonKt.chipWithLabel(receiver6, StringResources.stringResource(R.string.done, composer15), null, null, composer15, i22 & 14, 6);
                } else {
                    composer15.W();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ButtonContentScope receiver7 = (ButtonContentScope) receiver;
                c2.n_2 composer16 = (c2.n_2) input2;
                int i25 = ((Integer) input3).intValue();

                if ((i25 & 6) == 0) {
                    i25 |= composer16.g(receiver7) ? 4 : 2;
                }
                if (composer16.T(i25 & 1, (i25 & 19) != 18)) {
                    // continue_action label, also drawn by the default arm and, as plain text, by
                    // arm 23.
                    ButtonKt.chipWithLabel(receiver7, StringResources.stringResource(R.string.continue_action, composer16), null, null, composer16, i25 & 14, 6);
                } else {
                    composer16.W();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ButtonContentScope receiver8 = (ButtonContentScope) receiver;
                c2.n_2 composer17 = (c2.n_2) input2;
                int i28 = ((Integer) input3).intValue();

                if ((i28 & 6) == 0) {
                    i28 |= composer17.g(receiver8) ? 4 : 2;
                }
                if (composer17.T(i28 & 1, (i28 & 19) != 18)) {
                    ButtonKt.chipWithLabel(receiver8, StringResources.stringResource(R.string.skip, composer17), null, null, composer17, i28 & 14, 6);
                } else {
                    composer17.W();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ButtonContentScope receiver9 = (ButtonContentScope) receiver;
                c2.n_2 composer18 = (c2.n_2) input2;
                int i31 = ((Integer) input3).intValue();

                if ((i31 & 6) == 0) {
                    i31 |= composer18.g(receiver9) ? 4 : 2;
                }
                if (composer18.T(i31 & 1, (i31 & 19) != 18)) {
                    // Support action label, also used by arm 27.
                    ButtonKt.chipWithLabel(receiver9, StringResources.stringResource(R.string.applicationInfo_action_support, composer18), null, null, composer18, i31 & 14, 6);
                } else {
                    composer18.W();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Form form = (Form) receiver;
                c2.n_2 composer19 = (c2.n_2) input2;
                int intValue5 = ((Integer) input3).intValue();
                if ((intValue5 & 6) == 0) {
                    intValue5 |= composer19.g(form) ? 4 : 2;
                }
                if (composer19.T(1 & intValue5, (intValue5 & 19) != 18)) {
                    // A null title becomes the empty string, and the description is treated the
                    // same way inline, so showTitledText always receives two non-null strings.
                    String str13 = form.title;
                    if (str13 == null) {
                        str13 = "";
                    }
                    String str14 = form.description;
                    InterruptDialogs.showTitledText(str13, str14 == null ? "" : str14, composer19, 0);
                } else {
                    composer19.W();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                MainTab mainTab = (MainTab) receiver;
                c2.n_2 composer20 = (c2.n_2) input2;

                // As in arm 9, the text is produced between composer20.d0, called with its own
                // fixed number, and composer20.q(false), and the String is returned.
                composer20.d0(-619279139);

                // Unlike arm 9, the title passes through UploadScreens.resolveText with composer20
                // instead of being returned as stored.
                String str15 = UploadScreens.resolveText(mainTab.title, composer20);
                composer20.q(false);
                return str15;
            }
            case 19: {
                c2.n_2 composer21 = (c2.n_2) input2;
                int i33 = ((Integer) input3).intValue();

                if (composer21.T(i33 & 1, (i33 & 17) != 16)) {
                    // The empty pending-orders message is drawn in the secondary colour with
                    // bodyStyle and no icon.
                    String c8 = StringResources.stringResource(R.string.widgets_pendingOrders_configure_emptyOrders_message, composer21);
                    y3.o0_2 typographyStyle5 = ((ThemeTypography) composer21.k(FontFamilies.typography)).bodyStyle;

                    z1.a6_2.b(c8, null, ((ThemeColors) composer21.k(ThemeTextStyles.localTextStyle)).secondary, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, typographyStyle5, composer21, 0, 0, 65530);
                } else {
                    composer21.W();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                c2.n_2 composer22 = (c2.n_2) input2;
                int i34 = ((Integer) input3).intValue();

                if (composer22.T(1 & i34, (i34 & 17) != 16)) {
                    // Same 8 spacer as the one that opens arm 24.
                    ComposeComponentsKt.PaddedSpacer(8, null, composer22, 6);
                } else {
                    composer22.W();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                ConfigureTab configureTab = (ConfigureTab) receiver;
                c2.n_2 composer23 = (c2.n_2) input2;

                composer23.d0(-1468125590);

                // Same pattern as arm 18, applied to a ConfigureTab title; a null receiver throws
                // NullPointerException.
                String str16 = UploadScreens.resolveText(configureTab.title, composer23);
                composer23.q(false);
                return str16;
            }
            case 22: {
                ButtonContentScope receiver10 = (ButtonContentScope) receiver;
                c2.n_2 composer24 = (c2.n_2) input2;
                int i36 = ((Integer) input3).intValue();

                if ((i36 & 6) == 0) {
                    i36 |= composer24.g(receiver10) ? 4 : 2;
                }
                if (composer24.T(i36 & 1, (i36 & 19) != 18)) {
                    ButtonKt.chipWithLabel(receiver10, StringResources.stringResource(R.string.enterPin_forgotButton_title, composer24), null, null, composer24, i36 & 14, 6);
                } else {
                    composer24.W();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                c2.n_2 composer25 = (c2.n_2) input2;
                int i38 = ((Integer) input3).intValue();

                if (composer25.T(i38 & 1, (i38 & 17) != 16)) {
                    String c9 = StringResources.stringResource(R.string.continue_action, composer25);
                    // Plain text rather than a chip: the continue_action string uses labelStyle
                    // and the muted colour instead of bodyStyle.
                    y3.o0_2 typographyStyle6 = ((ThemeTypography) composer25.k(FontFamilies.typography)).labelStyle;

                    z1.a6_2.b(c9, null, ((ThemeColors) composer25.k(ThemeTextStyles.localTextStyle)).muted, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, typographyStyle6, composer25, 0, 0, 65530);
                } else {
                    composer25.W();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                c2.n_2 composer26 = (c2.n_2) input2;
                int i40 = ((Integer) input3).intValue();

                if (composer26.T(i40 & 1, (i40 & 17) != 16)) {
                    ComposeComponentsKt.PaddedSpacer(8, null, composer26, 6);
                    // modifier14 applies a_2.o with 16 to Modifier.Companion. It is the only
                    // modifier passed to a text call in this class.
                    androidx.compose.ui.Modifier modifier14 = androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.ui.Modifier.Companion);
                    // The description is formatted with a single argument, the literal string
                    // "30".
                    String c10 = StringResources.stringResourceFormatted(R.string.changeReferralGroup_description, new Object[]{"30"}, composer26);

                    y3.o0_2 typographyStyle7 = ((ThemeTypography) composer26.k(FontFamilies.typography)).bodyStyle;

                    // Because a modifier is supplied, the integers after composer26 are 48 and 0
                    // with 65528 last. The calls that pass a null modifier use 0, 0 and 65530.
                    z1.a6_2.b(c10, modifier14, ((ThemeColors) composer26.k(ThemeTextStyles.localTextStyle)).secondary, 0L, null, 0L, null,
                            null, 0L, 0, false, 0, 0, typographyStyle7, composer26, 48, 0, 65528);
                    // LoadingDots comes last in the arm, after the description text.
                    UiTextKt.LoadingDots(0, composer26);
                } else {
                    composer26.W();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ButtonContentScope receiver13 = (ButtonContentScope) receiver;
                c2.n_2 composer28 = (c2.n_2) input2;
                int i45 = ((Integer) input3).intValue();

                if ((i45 & 6) == 0) {
                    i45 |= composer28.g(receiver13) ? 4 : 2;
                }
                if (composer28.T(i45 & 1, (i45 & 19) != 18)) {
                    // Same done chip as arm 13.
                    ButtonKt.chipWithLabel(receiver13, StringResources.stringResource(R.string.done, composer28), null, null, composer28, i45 & 14, 6);
                } else {
                    composer28.W();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ButtonContentScope receiver14 = (ButtonContentScope) receiver;
                c2.n_2 composer29 = (c2.n_2) input2;
                int i48 = ((Integer) input3).intValue();

                if ((i48 & 6) == 0) {
                    i48 |= composer29.g(receiver14) ? 4 : 2;
                }
                if (composer29.T(i48 & 1, (i48 & 19) != 18)) {
                    // sendAgain label, repeated in arm 28.
                    ButtonKt.chipWithLabel(receiver14, StringResources.stringResource(R.string.applicationInfo_action_sendAgain, composer29), null, null, composer29, i48 & 14, 6);
                } else {
                    composer29.W();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ButtonContentScope receiver15 = (ButtonContentScope) receiver;
                c2.n_2 composer30 = (c2.n_2) input2;
                int i51 = ((Integer) input3).intValue();

                if ((i51 & 6) == 0) {
                    i51 |= composer30.g(receiver15) ? 4 : 2;
                }
                if (composer30.T(i51 & 1, (i51 & 19) != 18)) {
                    // Same support chip as arm 16.
                    ButtonKt.chipWithLabel(receiver15, StringResources.stringResource(R.string.applicationInfo_action_support, composer30), null, null, composer30, i51 & 14, 6);
                } else {
                    composer30.W();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ButtonContentScope receiver2 = (ButtonContentScope) receiver;
                c2.n_2 composer = (c2.n_2) input2;
                int i2 = ((Integer) input3).intValue();

                if ((i2 & 6) == 0) {
                    i2 |= composer.g(receiver2) ? 4 : 2;
                }
                if (composer.T(i2 & 1, (i2 & 19) != 18)) {
                    // Same sendAgain chip as arm 26; arm 28 is the last explicit case.
                    ButtonKt.chipWithLabel(receiver2, StringResources.stringResource(R.string.applicationInfo_action_sendAgain, composer), null, null, composer, i2 & 14, 6);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            // Taken for every branch value outside 0 to 28. It draws the continue_action chip, the
            // same as arm 14.
            default: {
                ButtonContentScope receiver12 = (ButtonContentScope) receiver;
                c2.n_2 composer27 = (c2.n_2) input2;
                int i42 = ((Integer) input3).intValue();

                if ((i42 & 6) == 0) {
                    i42 |= composer27.g(receiver12) ? 4 : 2;
                }
                if (composer27.T(i42 & 1, (i42 & 19) != 18)) {
                    ButtonKt.chipWithLabel(receiver12, StringResources.stringResource(R.string.continue_action, composer27), null, null, composer27, i42 & 14, 6);
                } else {
                    composer27.W();
                }
                return Unit.INSTANCE;
            }
        }

    }

}
