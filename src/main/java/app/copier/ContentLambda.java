/*
 * Holds many small composable bodies in one class and picks one by the integer given at
 * construction. invoke casts its three untyped arguments to the types that body expects and runs
 * it against the given UiComposer. One body renders the login-flow screen that matches the current
 * LoginDestination. The others draw trailing icons, spacers, labelled chips or a ticker panel, or
 * resolve a tab title. Most bodies read change flags from the third argument, ask the composer
 * whether to compose, and either emit content or call skipToGroupEnd. Two bodies return a String
 * and the rest return Unit.
 */
package app.copier;

import authflow.ChangeEmailState;
import authflow.ChatSupportState;
import authflow.CredentialsLoginState;
import authflow.EmailVerificationState;
import authflow.LoginDestination;
import authflow.LoginProviderState;
import authflow.OtpFlowState;
import authflow.PasswordRecoveryState;
import authflow.PinChangeState;
import authflow.PinConfirmState;
import authflow.PinLoginState;
import authflow.PinSetState;
import authflow.RestorePasswordSuccessState;
import authflow.SetNewPasswordState;
import backnav.BackNavigationHandler;
import chats.ChatsTab;
import com.litefinance.cabinet.R;
import components.Buttons;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.ViewState;
import app.util3.DashboardUtils;
import emailverification.EmailVerificationScreenKt;
import functions.ComposableContent;
import app.screen3.Icon2;
import instruments.InstrumentsTab;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.otp2.LoginScreenKt;
import app.auth7.ScreenHost;
import navigation.CreatedChild;
import newpassword.SetNewPasswordScreenKt;
import otp.ScreenContent;
import app.form4.BackNavigationScreenKt;
import pinchange.PinScreenKt;
import app.pinreset.PinResetScreens;
import app.login.SessionScreens;
import pinset.PinSetScreenKt;
import app.flow6.DrawableResources;
import app.auth6.RestorePasswordSuccessScreen;
import app.rooms.RoomScreen;
import runtime.UiComposer;
import slots.IconSlotScope;
import strings.StringResources;
import tabs.TabScope;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import util.MapHashing;

/**
 * Its only state is the selector, so two instances built with the same value behave identically.
 */
public final class ContentLambda implements ComposableContent {
    // Selects which of the composable bodies below this instance runs.
    public final int $arity;

    /**
     * The selector is stored as given, with no range check; invoke decides what an out-of-range
     * value does.
     */
    public ContentLambda(int i) {
        this.$arity = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$arity) {
            // Body 0 only casts its arguments and returns Unit, emitting nothing.
            case 0:
                ComponentHolder it = (ComponentHolder) obj;
                ComponentHolder it2 = (ComponentHolder) obj2;
                Unit it3 = (Unit) obj3;
                return Unit.INSTANCE;
            case 1:
                CreatedChild created = (CreatedChild) obj;
                UiComposer composer2 = (UiComposer) obj2;
                ((Integer) obj3).intValue();
                // The destination is the instance held by the created child. Each branch below
                // matches one destination type and hands its view model, component or provider to
                // the screen function for that type.
                LoginDestination destination = (LoginDestination) created.instance;
                if (destination instanceof CredentialsLoginState) {
                    // Each branch opens a group with its own fixed key and closes it right after
                    // the screen call. This keeps each screen's content in a separately keyed
                    // group, and every startGroup is paired with an endGroup before the branch
                    // exits.
                    composer2.startGroup(-1905136343);
                    LoginScreenKt.LoginScreen(((CredentialsLoginState) destination).viewModel, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof EmailVerificationState) {
                    composer2.startGroup(-1905133814);
                    EmailVerificationScreenKt.EmailVerificationScreen(((EmailVerificationState) destination).viewModel, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof OtpFlowState) {
                    composer2.startGroup(-1905113446);
                    // The OTP flow passes its component rather than a view model to the shared
                    // content renderer.
                    ScreenContent.renderContent(((OtpFlowState) destination).component, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof PinChangeState) {
                    composer2.startGroup(-1905123742);
                    PinScreenKt.PinScreen(((PinChangeState) destination).viewModel, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof PinConfirmState) {
                    composer2.startGroup(-1905121661);
                    PinResetScreens.Content(((PinConfirmState) destination).viewModel, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof PinSetState) {
                    composer2.startGroup(-1905117697);
                    PinSetScreenKt.PinSetScreen(((PinSetState) destination).viewModel, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof PinLoginState) {
                    composer2.startGroup(-1905119615);
                    SessionScreens.showResetSession(((PinLoginState) destination).viewModel, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof ChangeEmailState) {
                    composer2.startGroup(-1905139211);
                    // Change email hands both its scheme and its view model to the back-navigation
                    // handler, which draws the screen for this state.
                    ChangeEmailState changeEmailState = (ChangeEmailState) destination;
                    BackNavigationHandler.handle(changeEmailState.scheme, changeEmailState.viewModel, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof ChatSupportState) {
                    composer2.startGroup(-1905111460);
                    RoomScreen.Content(((ChatSupportState) destination).component, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof LoginProviderState) {
                    composer2.startGroup(-1905131367);
                    // The provider state passes two values, the login provider and the view model,
                    // to the screen host.
                    ScreenHost.ScreenContent(((LoginProviderState) destination).provider, ((LoginProviderState) destination).viewModel, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof PasswordRecoveryState) {
                    composer2.startGroup(-1905128375);
                    BackNavigationScreenKt.content(((PasswordRecoveryState) destination).viewModel, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof SetNewPasswordState) {
                    composer2.startGroup(-1905115577);
                    SetNewPasswordScreenKt.SetNewPasswordScreen(((SetNewPasswordState) destination).viewModel, composer2, 0);
                    composer2.endGroup(false);
                } else if (destination instanceof RestorePasswordSuccessState) {
                    composer2.startGroup(-1905125666);
                    // The success screen reads nothing from the destination and gets only the
                    // flags and the composer.
                    RestorePasswordSuccessScreen.showRestorePasswordSuccess(0, composer2);
                    composer2.endGroup(false);
                } else {
                    // Any other destination type ends here, including a null instance, because
                    // instanceof is false for null. The error built by unknownStateError is
                    // thrown, so this body never returns normally for an unmatched state.
                    throw MapHashing.unknownStateError(-1905140501, composer2, false);
                }
                return Unit.INSTANCE;
            case 2:
                // Icon slot bodies 2, 3 and 4 ignore the slot scope and draw one drawable with a
                // fixed content description.
                IconSlotScope slotScope = (IconSlotScope) obj;
                UiComposer composer3 = (UiComposer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                // shouldCompose gets the lowest flag bit and whether the flags under mask 17
                // differ from 16. For changed = 16 that second value is false, while 0 or 17 give
                // true. When shouldCompose returns false, the body calls skipToGroupEnd instead of
                // drawing.
                if (composer3.shouldCompose(changed2 & 1, (changed2 & 17) != 16)) {
                    // The tint is the iconTint of the value consumed from
                    // ThemeTextStyles.LocalTextStyle. It is read from the composer on each
                    // composition, so the icon follows whatever that local currently supplies.
                    Icon2.Icon(DrawableResources.painterResource(R.drawable.ic_calendar_24, 0, composer3), "expand date picker", null, ((ThemeColors) composer3.consume(ThemeTextStyles.LocalTextStyle)).iconTint, composer3, 48, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                IconSlotScope slotScope2 = (IconSlotScope) obj;
                UiComposer composer4 = (UiComposer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                if (composer4.shouldCompose(changed3 & 1, (changed3 & 17) != 16)) {
                    // Same shape as body 2, with the chevron drawable and the card-method
                    // description.
                    Icon2.Icon(DrawableResources.painterResource(R.drawable.ic_chevron_up_and_down_24, 0, composer4), "select card method", null, ((ThemeColors) composer4.consume(ThemeTextStyles.LocalTextStyle)).iconTint, composer4, 48, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                IconSlotScope slotScope3 = (IconSlotScope) obj;
                UiComposer composer5 = (UiComposer) obj2;
                int changed4 = ((Integer) obj3).intValue();
                if (composer5.shouldCompose(changed4 & 1, (changed4 & 17) != 16)) {
                    // Same shape as body 2, with the clock drawable and the time-picker
                    // description.
                    Icon2.Icon(DrawableResources.painterResource(R.drawable.ic_clock_circle_24, 0, composer5), "expand time picker", null, ((ThemeColors) composer5.consume(ThemeTextStyles.LocalTextStyle)).iconTint, composer5, 48, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                // Tab-scope bodies ignore the scope argument. Most of them emit one spacer, using
                // the same flag test as the icon bodies.
                TabScope tabScope = (TabScope) obj;
                UiComposer composer6 = (UiComposer) obj2;
                int changed5 = ((Integer) obj3).intValue();
                if (composer6.shouldCompose(1 & changed5, (17 & changed5) != 16)) {
                    // Bodies 5, 6 and 7 are identical, each emitting FixedSpacer(24). Editing one
                    // case leaves the others unchanged.
                    ComposeComponentsKt.FixedSpacer(24, null, composer6, 6);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                TabScope tabScope2 = (TabScope) obj;
                UiComposer composer7 = (UiComposer) obj2;
                int changed6 = ((Integer) obj3).intValue();
                if (composer7.shouldCompose(1 & changed6, (17 & changed6) != 16)) {
                    ComposeComponentsKt.FixedSpacer(24, null, composer7, 6);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                TabScope tabScope3 = (TabScope) obj;
                UiComposer composer8 = (UiComposer) obj2;
                int changed7 = ((Integer) obj3).intValue();
                if (composer8.shouldCompose(1 & changed7, (17 & changed7) != 16)) {
                    ComposeComponentsKt.FixedSpacer(24, null, composer8, 6);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                // Chip bodies first work out whether the view-state argument changed. If bits 2
                // and 4 (mask 6) are both clear, the caller gave no answer, so composer.changed
                // decides: it ORs in 4 when the state differs and 2 when it does not.
                ViewState it4 = (ViewState) obj;
                UiComposer composer9 = (UiComposer) obj2;
                int changed8 = ((Integer) obj3).intValue();
                if ((changed8 & 6) == 0) {
                    changed8 |= composer9.changed(it4) ? 4 : 2;
                }
                // The skip test then compares mask 19 against 18. With changed = 0 and an
                // unchanged state the flags become 2, and 2 & 19 = 2 is not 18, so the result is
                // true. Flags of 18 give false and the chip is skipped.
                if (composer9.shouldCompose(changed8 & 1, (changed8 & 19) != 18)) {
                    // Only bits 2, 4 and 8 (mask 14) are forwarded, which covers the bits this
                    // body set for the view state. The label is looked up from the save string on
                    // each composition.
                    Buttons.chipWithLabel(it4, StringResources.stringResource(R.string.save, composer9), null, null, composer9, 14 & changed8, 6);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                TabScope tabScope4 = (TabScope) obj;
                UiComposer composer10 = (UiComposer) obj2;
                int changed9 = ((Integer) obj3).intValue();
                if (composer10.shouldCompose(1 & changed9, (17 & changed9) != 16)) {
                    // Bodies 9, 10, 23, 25, 27, 28 and the default all emit FixedSpacer(16), while
                    // bodies 5 to 7 use 24.
                    ComposeComponentsKt.FixedSpacer(16, null, composer10, 6);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                TabScope tabScope5 = (TabScope) obj;
                UiComposer composer11 = (UiComposer) obj2;
                int changed10 = ((Integer) obj3).intValue();
                if (composer11.shouldCompose(1 & changed10, (17 & changed10) != 16)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer11, 6);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                InstrumentsTab it5 = (InstrumentsTab) obj;
                UiComposer composer12 = (UiComposer) obj2;
                ((Integer) obj3).intValue();
                // Title bodies 11 and 17 return the resolved string instead of Unit. The lookup
                // sits in its own keyed group, and the flags are unboxed but never used.
                composer12.startGroup(-818481770);
                // The title comes from the tab's own titleRes, so each InstrumentsTab value yields
                // its own text.
                String stringResource2 = StringResources.stringResource(it5.titleRes, composer12);
                composer12.endGroup(false);
                return stringResource2;
            case 12:
                TabScope tabScope6 = (TabScope) obj;
                UiComposer composer13 = (UiComposer) obj2;
                int changed11 = ((Integer) obj3).intValue();
                if (composer13.shouldCompose(1 & changed11, (17 & changed11) != 16)) {
                    // Bodies 12 to 15 and 26 use PaddedSpacer(16) rather than FixedSpacer.
                    ComposeComponentsKt.PaddedSpacer(16, null, composer13, 6);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                TabScope tabScope7 = (TabScope) obj;
                UiComposer composer14 = (UiComposer) obj2;
                int changed12 = ((Integer) obj3).intValue();
                if (composer14.shouldCompose(1 & changed12, (17 & changed12) != 16)) {
                    ComposeComponentsKt.PaddedSpacer(16, null, composer14, 6);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                TabScope tabScope8 = (TabScope) obj;
                UiComposer composer15 = (UiComposer) obj2;
                int changed13 = ((Integer) obj3).intValue();
                if (composer15.shouldCompose(1 & changed13, (17 & changed13) != 16)) {
                    ComposeComponentsKt.PaddedSpacer(16, null, composer15, 6);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                TabScope tabScope9 = (TabScope) obj;
                UiComposer composer16 = (UiComposer) obj2;
                int changed14 = ((Integer) obj3).intValue();
                if (composer16.shouldCompose(1 & changed14, (17 & changed14) != 16)) {
                    ComposeComponentsKt.PaddedSpacer(16, null, composer16, 6);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                ViewState it6 = (ViewState) obj;
                UiComposer composer17 = (UiComposer) obj2;
                int changed15 = ((Integer) obj3).intValue();
                if ((changed15 & 6) == 0) {
                    changed15 |= composer17.changed(it6) ? 4 : 2;
                }
                if (composer17.shouldCompose(changed15 & 1, (changed15 & 19) != 18)) {
                    // Same chip logic as body 8, labelled with the all string.
                    Buttons.chipWithLabel(it6, StringResources.stringResource(R.string.all, composer17), null, null, composer17, 14 & changed15, 6);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                ChatsTab it7 = (ChatsTab) obj;
                UiComposer composer18 = (UiComposer) obj2;
                ((Integer) obj3).intValue();
                composer18.startGroup(-1733973553);
                // Same as body 11, but for a ChatsTab, whose titleRes picks the text.
                String stringResource3 = StringResources.stringResource(it7.titleRes, composer18);
                composer18.endGroup(false);
                return stringResource3;
            case 18:
                ViewState it8 = (ViewState) obj;
                UiComposer composer19 = (UiComposer) obj2;
                int changed16 = ((Integer) obj3).intValue();
                if ((changed16 & 6) == 0) {
                    changed16 |= composer19.changed(it8) ? 4 : 2;
                }
                if (composer19.shouldCompose(changed16 & 1, (changed16 & 19) != 18)) {
                    // Same chip logic as body 8, labelled with the close string.
                    Buttons.chipWithLabel(it8, StringResources.stringResource(R.string.close, composer19), null, null, composer19, 14 & changed16, 6);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                ViewState it9 = (ViewState) obj;
                UiComposer composer20 = (UiComposer) obj2;
                int changed17 = ((Integer) obj3).intValue();
                if ((changed17 & 6) == 0) {
                    changed17 |= composer20.changed(it9) ? 4 : 2;
                }
                if (composer20.shouldCompose(changed17 & 1, (changed17 & 19) != 18)) {
                    // Bodies 19 and 20 both label their chip with continue_action and are
                    // otherwise identical.
                    Buttons.chipWithLabel(it9, StringResources.stringResource(R.string.continue_action, composer20), null, null, composer20, 14 & changed17, 6);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                ViewState it10 = (ViewState) obj;
                UiComposer composer21 = (UiComposer) obj2;
                int changed18 = ((Integer) obj3).intValue();
                if ((changed18 & 6) == 0) {
                    changed18 |= composer21.changed(it10) ? 4 : 2;
                }
                if (composer21.shouldCompose(changed18 & 1, (changed18 & 19) != 18)) {
                    Buttons.chipWithLabel(it10, StringResources.stringResource(R.string.continue_action, composer21), null, null, composer21, 14 & changed18, 6);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                TabScope tabScope10 = (TabScope) obj;
                UiComposer composer22 = (UiComposer) obj2;
                int changed19 = ((Integer) obj3).intValue();
                if (composer22.shouldCompose(1 & changed19, (17 & changed19) != 16)) {
                    // Body 21 is the only tab-scope body that calls into Buttons, drawing a
                    // PaddedRow instead of a spacer.
                    Buttons.PaddedRow(24, 0.0f, composer22, 6, 2);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                ViewState it11 = (ViewState) obj;
                UiComposer composer23 = (UiComposer) obj2;
                int changed20 = ((Integer) obj3).intValue();
                if ((changed20 & 6) == 0) {
                    changed20 |= composer23.changed(it11) ? 4 : 2;
                }
                if (composer23.shouldCompose(changed20 & 1, (changed20 & 19) != 18)) {
                    // Same chip logic as body 8, labelled with the retry string.
                    Buttons.chipWithLabel(it11, StringResources.stringResource(R.string.retry, composer23), null, null, composer23, 14 & changed20, 6);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                TabScope tabScope11 = (TabScope) obj;
                UiComposer composer24 = (UiComposer) obj2;
                int changed21 = ((Integer) obj3).intValue();
                if (composer24.shouldCompose(1 & changed21, (17 & changed21) != 16)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer24, 6);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                TabScope tabScope12 = (TabScope) obj;
                UiComposer composer25 = (UiComposer) obj2;
                int changed22 = ((Integer) obj3).intValue();
                if (composer25.shouldCompose(1 & changed22, (17 & changed22) != 16)) {
                    // The option is created once per call site. The first composition finds the
                    // empty marker, builds BaseOption(19) and stores it, and later compositions
                    // get that stored instance back, so TickerPanel receives the same callback
                    // object each time.
                    Object rememberedValue = composer25.rememberedValue();
                    if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new BaseOption(19);
                        composer25.updateRememberedValue(rememberedValue);
                    }
                    // All other TickerPanel arguments are null or false. The stored option is cast
                    // to Function1, so if BaseOption did not implement it this line would throw
                    // ClassCastException.
                    DashboardUtils.TickerPanel(null, null, null, null, null, null, false, null, (Function1) rememberedValue, composer25, 805306368, 511);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                TabScope tabScope13 = (TabScope) obj;
                UiComposer composer26 = (UiComposer) obj2;
                int changed23 = ((Integer) obj3).intValue();
                if (composer26.shouldCompose(1 & changed23, (17 & changed23) != 16)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer26, 6);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                TabScope tabScope14 = (TabScope) obj;
                UiComposer composer27 = (UiComposer) obj2;
                int changed24 = ((Integer) obj3).intValue();
                if (composer27.shouldCompose(1 & changed24, (17 & changed24) != 16)) {
                    ComposeComponentsKt.PaddedSpacer(16, null, composer27, 6);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                TabScope tabScope15 = (TabScope) obj;
                UiComposer composer28 = (UiComposer) obj2;
                int changed25 = ((Integer) obj3).intValue();
                if (composer28.shouldCompose(1 & changed25, (17 & changed25) != 16)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer28, 6);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                TabScope tabScope16 = (TabScope) obj;
                UiComposer composer29 = (UiComposer) obj2;
                int changed26 = ((Integer) obj3).intValue();
                if (composer29.shouldCompose(1 & changed26, (17 & changed26) != 16)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer29, 6);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The default case also catches every selector outside 0 to 28, including negative
            // ones, so an unexpected value renders a 16 spacer instead of failing.
            default:
                TabScope tabScope17 = (TabScope) obj;
                UiComposer composer30 = (UiComposer) obj2;
                int changed27 = ((Integer) obj3).intValue();
                if (composer30.shouldCompose(1 & changed27, (17 & changed27) != 16)) {
                    ComposeComponentsKt.FixedSpacer(16, null, composer30, 6);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
