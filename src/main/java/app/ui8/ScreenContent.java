/*
 * Packs many small Compose content lambdas into one class: the int given to the constructor picks
 * the branch that invoke runs, and the types of invoke's three untyped arguments depend on that
 * branch. Most branches receive a scope, a Composer and change flags, then either emit a fixed
 * gap, a themed text, an icon-and-text link row or a labelled chip, or skip their group when the
 * flags and composer allow it. One branch picks the screen for the current registration step from
 * a Created value, one resolves a text resource and returns the String, and two ignore their
 * arguments. Theme colours and typography are read from composition locals through the composer at
 * render time, and the class keeps no state besides the branch index.
 */
package app.ui8;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.ViewState;

import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import androidx.compose.runtime.Composer;
import app.task.CompositionLocal;

import app.graphics.Painter;

import app.flow6.DrawableResources;

import app.registration2.BasicRegistration;
import app.registration2.ChangeEmail;
import app.registration2.ChangePhone;
import app.registration2.ChatSupportFlow;
import app.registration2.OtpFlow;
import app.registration2.RegistrationComposer;
import app.registration2.RegistrationForm;
import app.registration2.Signup;
import app.registration2.SkipRegistration;
import app.registration2.SumSub;
import app.registration2.Submit;

import app.form6.RegistrationScreenKt;

import app.form3.Form;

import app.history3.HistoryViewState;

import app.contests.RankingComposables;

import app.navigation6.NavigationHostKt;

import app.screens3.FormScreensKt;

import app.kyc.KycScreenHost;

import app.proceed.ProceedHost;

import payment.ui.RegistrationScreens;

import settings.navigation.ChangeEmailHost;

import signup.SignupScreenKt;

import support.ChatSupportScreenKt;

import otp.OtpScreenKt;

import app.screen3.Icon2;
import app.screen3.TextKt;

import app.text3.TextStyle2;

import lifecycle.state.Created;

import resources.StringResources;

import labels.TextResource;

import common.MapHashing;

import functions.ComposableContent;

import layout.TabScope;

import com.litefinance.cabinet.R;

import kotlin.Unit;

/**
 * Each instance keeps one branch index for its whole life, so a single class can serve as many
 * distinct fixed content callbacks.
 */
public final class ScreenContent implements ComposableContent {
    /**
     * Branch selector read by invoke on every call: 0 to 28 pick their own case, and any other
     * value, negatives included, falls through to the default feature toggles chip.
     */
    public final int a;

    /**
     * The index is stored without a range check, so an out-of-range value is never rejected and
     * only shows up when invoke renders the default chip.
     */
    public ScreenContent(int i) {
        this.a = i;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object arg1, Object arg2) {
        switch (this.a) {
            case 0:
                TabScope tabItem = (TabScope) obj;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                // Skip check: the first argument is false only when the flags masked with 0x11
                // equal 16, so flags 0x10 give false while 0x11 or 0 give true; bit 0 is passed as
                // well, and when shouldExecute returns false skipToGroupEnd passes over the group
                // without emitting anything new.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // Case 0 emits an 8-unit gap; the scope is cast but never read, so only the
                    // flags decide whether it runs.
                    ComposeComponentsKt.FixedSpacer(8, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                TabScope tabItem1 = (TabScope) obj;
                Composer composer1 = (Composer) arg1;
                int intValue1 = (Integer) arg2;
                if (composer1.shouldExecute((intValue1 & 0x11) != 16, intValue1 & 1)) {
                    // Theme values are read with composer.consume on each run, so the description
                    // colour and small body style follow whatever theme is provided at this point
                    // of the composition.
                    TextKt.Text(StringResources.stringResource(R.string.agentInformation_description, composer1), null, ((ThemeColors) composer1.consume(ThemeTextStyles.localTextStyle)).descriptionColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer1.consume(FontFamilies.typography)).smallBodyStyle, composer1, 0, 0, 65530);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                TabScope tabItem2 = (TabScope) obj;
                Composer composer2 = (Composer) arg1;
                int intValue2 = (Integer) arg2;
                if (composer2.shouldExecute((intValue2 & 0x11) != 16, intValue2 & 1)) {
                    // Cases 2, 3 and 4 emit the same 24-unit gap and differ only by index.
                    ComposeComponentsKt.FixedSpacer(24, null, composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                TabScope tabItem3 = (TabScope) obj;
                Composer composer3 = (Composer) arg1;
                int intValue3 = (Integer) arg2;
                if (composer3.shouldExecute((intValue3 & 0x11) != 16, intValue3 & 1)) {
                    ComposeComponentsKt.FixedSpacer(24, null, composer3, 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                TabScope tabItem4 = (TabScope) obj;
                Composer composer4 = (Composer) arg1;
                int intValue4 = (Integer) arg2;
                if (composer4.shouldExecute((intValue4 & 0x11) != 16, intValue4 & 1)) {
                    ComposeComponentsKt.FixedSpacer(24, null, composer4, 6);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                TabScope tabItem5 = (TabScope) obj;
                Composer composer5 = (Composer) arg1;
                int intValue5 = (Integer) arg2;
                if (composer5.shouldExecute((intValue5 & 0x11) != 16, intValue5 & 1)) {
                    // Case 5 gives a 16-unit gap, the same as cases 16 to 20 and 22.
                    ComposeComponentsKt.FixedSpacer(16, null, composer5, 6);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                // Case 6 takes a ViewState but never reads it, so like the spacer cases it relies
                // only on the flag check and never compares the state with the previous
                // composition.
                ViewState chip = (ViewState) obj;
                Composer $composer = (Composer) arg1;
                int intValue6 = (Integer) arg2;
                if ($composer.shouldExecute((intValue6 & 0x11) != 16, intValue6 & 1)) {
                    String resetLabel = StringResources.stringResource(R.string.reset, $composer);
                    TextStyle2 buttonStyle = ((ThemeTypography) $composer.consume(FontFamilies.typography)).buttonStyle;
                    TextKt.Text(resetLabel, null, ((ThemeColors) $composer.consume(ThemeTextStyles.localTextStyle)).buttonColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, buttonStyle, $composer, 0, 0, 65530);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ViewState chip2 = (ViewState) obj;
                Composer applyComposer = (Composer) arg1;
                int intValue7 = (Integer) arg2;
                // When bits 1-2 (mask 6) carry no change state for the chip, it is compared with
                // the previous composition: 4 marks it changed, 2 unchanged. For example, flags
                // 0x10 become 0x12 for an unchanged chip and 0x14 for a changed one.
                if ((intValue7 & 6) == 0) {
                    intValue7 |= applyComposer.changed(chip2) ? 4 : 2;
                }
                // Mask 0x13 adds the chip's unchanged bit to the usual check, so 0x12 yields 18
                // and passes false, letting the group be skipped, while 0x14 yields 0x10 and
                // passes true.
                if (applyComposer.shouldExecute((intValue7 & 0x13) != 18, intValue7 & 1)) {
                    // Only bits 1-3 (0xe) are forwarded, carrying the chip's change state into
                    // chipWithLabel; the label is looked up from resources on every run.
                    ButtonKt.chipWithLabel(chip2, StringResources.stringResource(R.string.apply, applyComposer), null, null, applyComposer, intValue7 & 0xe, 6);
                } else {
                    applyComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 8 to 11 and 15 repeat case 7's chip pattern exactly and differ only in the
            // string resource used as the label.
            case 8:
                ViewState chip3 = (ViewState) obj;
                Composer composer6 = (Composer) arg1;
                int intValue8 = (Integer) arg2;
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer6.changed(chip3) ? 4 : 2;
                }
                if (composer6.shouldExecute((intValue8 & 0x13) != 18, intValue8 & 1)) {
                    ButtonKt.chipWithLabel(chip3, StringResources.stringResource(R.string.applicationInfo_action_sendAgain, composer6), null, null, composer6, intValue8 & 0xe, 6);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ViewState chip4 = (ViewState) obj;
                Composer composer7 = (Composer) arg1;
                int intValue9 = (Integer) arg2;
                if ((intValue9 & 6) == 0) {
                    intValue9 |= composer7.changed(chip4) ? 4 : 2;
                }
                if (composer7.shouldExecute((intValue9 & 0x13) != 18, intValue9 & 1)) {
                    ButtonKt.chipWithLabel(chip4, StringResources.stringResource(R.string.applicationInfo_action_support, composer7), null, null, composer7, intValue9 & 0xe, 6);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ViewState chip5 = (ViewState) obj;
                Composer composer8 = (Composer) arg1;
                int intValue10 = (Integer) arg2;
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer8.changed(chip5) ? 4 : 2;
                }
                if (composer8.shouldExecute((intValue10 & 0x13) != 18, intValue10 & 1)) {
                    ButtonKt.chipWithLabel(chip5, StringResources.stringResource(R.string.contests_newYearChallenge_toPromoPage, composer8), null, null, composer8, intValue10 & 0xe, 6);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                ViewState chip6 = (ViewState) obj;
                Composer composer9 = (Composer) arg1;
                int intValue11 = (Integer) arg2;
                if ((intValue11 & 6) == 0) {
                    intValue11 |= composer9.changed(chip6) ? 4 : 2;
                }
                if (composer9.shouldExecute((intValue11 & 0x13) != 18, intValue11 & 1)) {
                    ButtonKt.chipWithLabel(chip6, StringResources.stringResource(R.string.later_button, composer9), null, null, composer9, intValue11 & 0xe, 6);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                // Case 12 renders an icon, an 8-unit padded gap and the profile link text, in that
                // order, with icon and text tinted by the same link colour.
                ViewState TextButton = (ViewState) obj;
                Composer composer10 = (Composer) arg1;
                int intValue12 = (Integer) arg2;
                if (composer10.shouldExecute((intValue12 & 0x11) != 16, intValue12 & 1)) {
                    Painter linkIcon = DrawableResources.painterResource(R.drawable.ic_link_24, 0, composer10);
                    // The colours local is held once and consumed twice, for the icon tint and the
                    // text colour, so a change to linkColor affects both.
                    CompositionLocal colorsLocal = ThemeTextStyles.localTextStyle;
                    Icon2.Icon(linkIcon, null, null, ((ThemeColors) composer10.consume(colorsLocal)).linkColor, composer10, 48, 4);
                    ComposeComponentsKt.PaddedSpacer(8, null, composer10, 6);
                    TextKt.Text(StringResources.stringResource(R.string.traders_myProfile_profileLink, composer10), null, ((ThemeColors) composer10.consume(colorsLocal)).linkColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer10.consume(FontFamilies.typography)).buttonStyle, composer10, 0, 0, 65530);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                ViewState TextButton2 = (ViewState) obj;
                Composer composer11 = (Composer) arg1;
                int intValue13 = (Integer) arg2;
                if (composer11.shouldExecute((intValue13 & 0x11) != 16, intValue13 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.traders_myProfile_changeData, composer11), null, ((ThemeColors) composer11.consume(ThemeTextStyles.localTextStyle)).buttonColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer11.consume(FontFamilies.typography)).buttonStyle, composer11, 0, 0, 65530);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                // Case 14 frames the login title between two equal gaps in the accent colour and
                // login style.
                Form LogoAndTitle = (Form) obj;
                Composer loginComposer = (Composer) arg1;
                int loginFlags = (Integer) arg2;
                if (loginComposer.shouldExecute((loginFlags & 0x11) != 16, loginFlags & 1)) {
                    // Declared once so the gaps before and after the title stay equal; the int
                    // literal 16 widens to 16.0f, so changing it alters both gaps.
                    float spacerSize = 16;
                    ComposeComponentsKt.FixedSpacer(spacerSize, null, loginComposer, 6);
                    TextKt.Text(StringResources.stringResource(R.string.login, loginComposer), null, ((ThemeColors) loginComposer.consume(ThemeTextStyles.localTextStyle)).accentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTypography) loginComposer.consume(FontFamilies.typography)).loginStyle, loginComposer, 0, 0, 65530);
                    ComposeComponentsKt.FixedSpacer(spacerSize, null, loginComposer, 6);
                } else {
                    loginComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                ViewState chip7 = (ViewState) obj;
                Composer composer12 = (Composer) arg1;
                int intValue14 = (Integer) arg2;
                if ((intValue14 & 6) == 0) {
                    intValue14 |= composer12.changed(chip7) ? 4 : 2;
                }
                if (composer12.shouldExecute((intValue14 & 0x13) != 18, intValue14 & 1)) {
                    ButtonKt.chipWithLabel(chip7, StringResources.stringResource(R.string.loginForm_forgetPasswordButton_title, composer12), null, null, composer12, intValue14 & 0xe, 6);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                // Cases 16 to 20 each emit the same 16-unit gap through the standard skip check.
                TabScope tabItem6 = (TabScope) obj;
                Composer composer13 = (Composer) arg1;
                int intValue15 = (Integer) arg2;
                if (composer13.shouldExecute((intValue15 & 0x11) != 16, intValue15 & 1)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer13, 6);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                TabScope tabItem7 = (TabScope) obj;
                Composer composer14 = (Composer) arg1;
                int intValue16 = (Integer) arg2;
                if (composer14.shouldExecute((intValue16 & 0x11) != 16, intValue16 & 1)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer14, 6);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                TabScope tabItem8 = (TabScope) obj;
                Composer composer15 = (Composer) arg1;
                int intValue17 = (Integer) arg2;
                if (composer15.shouldExecute((intValue17 & 0x11) != 16, intValue17 & 1)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer15, 6);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                TabScope tabItem9 = (TabScope) obj;
                Composer composer16 = (Composer) arg1;
                int intValue18 = (Integer) arg2;
                if (composer16.shouldExecute((intValue18 & 0x11) != 16, intValue18 & 1)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer16, 6);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                TabScope tabItem10 = (TabScope) obj;
                Composer composer17 = (Composer) arg1;
                int intValue19 = (Integer) arg2;
                if (composer17.shouldExecute((intValue19 & 0x11) != 16, intValue19 & 1)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer17, 6);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                // Case 21 reads only obj and arg1: the flags are ignored and there is no skip
                // path, so a screen is chosen on every call. The Created value must hold a
                // RegistrationComposer, or the cast throws ClassCastException.
                Created Registration = (Created) obj;
                Composer registrationComposer = (Composer) arg1;
                // Shows the screen that belongs to the current registration step
                RegistrationComposer registration = (RegistrationComposer) Registration.value;
                // Types are tested in this order and the first match wins. Each screen sits in its
                // own replaceable group with a distinct key, so moving from one step to another
                // replaces the previous screen's slots instead of reusing them for a different
                // composable.
                if (registration instanceof Signup) {
                    // Every startReplaceableGroup is matched by endReplaceableGroup inside the
                    // same branch, which keeps the composer's group stack balanced whichever
                    // branch runs.
                    registrationComposer.startReplaceableGroup(1999042519);
                    SignupScreenKt.SignupScreen(((Signup) registration).feature, registrationComposer, 0);
                    registrationComposer.endReplaceableGroup(false);
                } else if (registration instanceof BasicRegistration) {
                    registrationComposer.startReplaceableGroup(1999045122);
                    NavigationHostKt.NavigationHost(((BasicRegistration) registration).feature, registrationComposer, 0);
                    registrationComposer.endReplaceableGroup(false);
                } else if (registration instanceof ChatSupportFlow) {
                    registrationComposer.startReplaceableGroup(1999048033);
                    ChatSupportScreenKt.ChatSupportScreen(((ChatSupportFlow) registration).feature, registrationComposer, 0);
                    registrationComposer.endReplaceableGroup(false);
                } else if (registration instanceof RegistrationForm) {
                    registrationComposer.startReplaceableGroup(1999050583);
                    FormScreensKt.showAccountContent(((RegistrationForm) registration).feature, registrationComposer, 0);
                    registrationComposer.endReplaceableGroup(false);
                } else if (registration instanceof SumSub) {
                    registrationComposer.startReplaceableGroup(1999052835);
                    KycScreenHost.renderScreen(((SumSub) registration).feature, registrationComposer, 0);
                    registrationComposer.endReplaceableGroup(false);
                } else if (registration instanceof Submit) {
                    registrationComposer.startReplaceableGroup(1999055777);
                    ProceedHost.ProceedScreen(((Submit) registration).feature, registrationComposer, 0);
                    registrationComposer.endReplaceableGroup(false);
                } else if (registration instanceof SkipRegistration) {
                    registrationComposer.startReplaceableGroup(1999058492);
                    RegistrationScreens.Content(((SkipRegistration) registration).feature, registrationComposer, 0);
                    registrationComposer.endReplaceableGroup(false);
                } else if (registration instanceof ChangeEmail) {
                    registrationComposer.startReplaceableGroup(1999061052);
                    ChangeEmailHost.showContent(((ChangeEmail) registration).feature, registrationComposer, 0);
                    registrationComposer.endReplaceableGroup(false);
                } else if (registration instanceof ChangePhone) {
                    registrationComposer.startReplaceableGroup(1999063494);
                    RegistrationScreenKt.RegistrationScreen(((ChangePhone) registration).feature, registrationComposer, 0);
                    registrationComposer.endReplaceableGroup(false);
                } else {
                    // OtpFlow is the last type accepted; any other value throws the result of
                    // noWhenBranchMatched, which is given a group key and the composer.
                    if (!(registration instanceof OtpFlow)) {
                        throw MapHashing.noWhenBranchMatched(1999041244, registrationComposer, false);
                    }
                    registrationComposer.startReplaceableGroup(1999065480);
                    OtpScreenKt.OtpScreen(((OtpFlow) registration).feature, registrationComposer, 0);
                    registrationComposer.endReplaceableGroup(false);
                }
                return Unit.INSTANCE;
            case 22:
                TabScope tabItem11 = (TabScope) obj;
                Composer composer18 = (Composer) arg1;
                int intValue20 = (Integer) arg2;
                // Case 22 comes after the registration branch but is another 16-unit gap like
                // cases 16 to 20.
                if (composer18.shouldExecute((intValue20 & 0x11) != 16, intValue20 & 1)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer18, 6);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                // Case 23 repeats the 24-unit gap of cases 2 to 4.
                TabScope itemScope = (TabScope) obj;
                Composer itemComposer = (Composer) arg1;
                int itemFlags = (Integer) arg2;
                if (itemComposer.shouldExecute((itemFlags & 0x11) != 16, itemFlags & 1)) {
                    ComposeComponentsKt.FixedSpacer(24, null, itemComposer, 6);
                } else {
                    itemComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                // Case 24 acts as a label resolver rather than content: arg2 is never read, and
                // the String for the label's resource id is returned instead of Unit.
                TextResource label = (TextResource) obj;
                Composer labelComposer = (Composer) arg1;
                // The start and end calls must stay paired around the lookup; dropping either one
                // leaves the group stack unbalanced.
                labelComposer.startReplaceableGroup(-1911805000);
                String text = StringResources.stringResource(label.resId, labelComposer);
                labelComposer.endReplaceableGroup(false);
                return text;
            case 25:
                // Case 25 draws a ColoredBox with its leading arguments left null or zero.
                TabScope tabItem12 = (TabScope) obj;
                Composer composer19 = (Composer) arg1;
                int intValue21 = (Integer) arg2;
                if (composer19.shouldExecute((intValue21 & 0x11) != 16, intValue21 & 1)) {
                    ButtonKt.ColoredBox(null, 0.0f, 0.0f, 0L, composer19, 0, 31);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                // Case 26 tracks the scope itself with the same changed and skip logic as the chip
                // cases, but PreviousRatingStub receives flags 0, so the scope's change state is
                // not passed on.
                TabScope TabContainer = (TabScope) obj;
                Composer comp = (Composer) arg1;
                int cmp_TabContainer = (Integer) arg2;
                if ((cmp_TabContainer & 6) == 0) {
                    cmp_TabContainer |= comp.changed(TabContainer) ? 4 : 2;
                }
                if (comp.shouldExecute((cmp_TabContainer & 0x13) != 18, cmp_TabContainer & 1)) {
                    RankingComposables.PreviousRatingStub(androidx.compose.foundation.lazy.a_2.b(TabContainer), comp, 0);
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                // Cases 27 and 28 accept two HistoryViewState values and a Unit but do nothing
                // with them; only the casts run before Unit is returned, so an argument of the
                // wrong type still throws ClassCastException.
                HistoryViewState previousState = (HistoryViewState) obj;
                HistoryViewState newState = (HistoryViewState) arg1;
                Unit unit = (Unit) arg2;
                return Unit.INSTANCE;
            case 28:
                HistoryViewState previousState2 = (HistoryViewState) obj;
                HistoryViewState newState2 = (HistoryViewState) arg1;
                Unit unit2 = (Unit) arg2;
                return Unit.INSTANCE;
            default:
                ViewState chip8 = (ViewState) obj;
                Composer composer20 = (Composer) arg1;
                int intValue22 = (Integer) arg2;
                if ((intValue22 & 6) == 0) {
                    intValue22 |= composer20.changed(chip8) ? 4 : 2;
                }
                if (composer20.shouldExecute((intValue22 & 0x13) != 18, intValue22 & 1)) {
                    // The label is a fixed literal rather than a string resource, and 0x30 is
                    // OR-ed next to the chip's bits in the forwarded flags, so 0x14 becomes 0x34.
                    ButtonKt.chipWithLabel(chip8, "Feature toggles", null, null, composer20, intValue22 & 0xe | 0x30, 6);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
