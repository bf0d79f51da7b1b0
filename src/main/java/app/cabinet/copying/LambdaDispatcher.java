/*
 * Each call to invoke picks a body by the stored index, casts the stored receiver and the two
 * arguments to the types that body expects, and returns either Unit, a value or null. Most bodies
 * are Compose content lambdas that take a Composer and a changed-flags int and draw a back or
 * close button bound to an intent on the receiver. Other bodies turn a (state, Throwable) pair
 * into a snackbar or an updated state, or build a ScreenModel from a dependency component. The
 * index and receiver are set once in a constructor, and invoke keeps no other state between calls.
 */
package app.cabinet.copying;

import app.chart.flow.TradeIntents;

import app.chat.WalletIntents;
import app.chat.WalletViewModel;
import app.chat.WalletsViewState;

import app.compose.lambdas.IntentFactories;

import app.core.VisibilityHolder;

import app.zalmevik.ui.ZalmeVikFeature;
import app.zalmevik.ui.ZalmeVikIntents;
import app.zalmevik.ui.ZalmeVikState;

import app.deposit.ReceiveActions;

import app.deposit2.DepositIntents;

import app.di.AuthFlowComponent;

import app.di6.FinancesComponent;

import app.di7.AppComponentProvider;
import app.di7.BaseModule;

import app.error.presentation.ErrorStateMapper;
import app.error.presentation.ErrorToNullMapper;

import app.feature.FeatureAction;
import app.feature.VerifyCardAction;

import app.feedback2.SnackbarContent;

import app.flow3.AuthState;
import app.flow3.ScreenModel;

import app.form.FormHeader;
import app.form.ProviderFactory;
import app.form.ToolbarModule;

import app.form.state.SupportState;

import app.menu.ErrorResult;
import app.menu.UiError;

import app.navigation2.NavigationState;

import app.profile.settings.SettingsIntents;

import app.mellenix.sheet.TradeUiIntents;
import app.mellenix.sheet.TradeViewModel;
import app.mellenix.sheet.ViewState;

import app.screens.ScreenIntents;

import app.sessions.SessionDetailsModel;

import app.tasks.BannerComponents;

import app.ui.compose2.ButtonColors;
import app.ui.compose2.ButtonComposeView;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.ButtonStyles;
import app.ui.compose2.BottomSheetContent;
import app.ui.compose2.CabinetComposables;
import app.ui.compose2.ZalmeVikSettings;

import app.ui.content2.SupportKey;

import app.ui2.ScreenFlows;
import app.ui2.StatusTextKt;

import app.ui5.DocumentUploadContent;

import app.util3.NavigationFlowKt;

import app.wallet.intents.Verify;
import app.wallet.intents.VerifyAction;

import app.auth2.NavigationIntents;
import app.auth2.PageLayouts;

import androidx.compose.runtime.Composer;

import app.coroutine.state.b0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import visible.NavigationSource;

// Several two-argument lambdas in one class; index selects the body that runs on receiver.
public final class LambdaDispatcher implements Function2 {
    /**
     * Values 0 to 28 select their own case; any other value, negative ones included, falls to the
     * default back-button body for a NavigationState receiver.
     */
    public final int index;
    /**
     * Its required runtime type depends on index; a receiver of the wrong type only fails when
     * invoke casts it, with a ClassCastException.
     */
    public final Object receiver;

    /**
     * Stores both values as given; no check ties the index to the receiver's type.
     */
    public LambdaDispatcher(int index, Object receiver) {
        this.index = index;
        this.receiver = receiver;
    }

    /**
     * The middle int is discarded, so this form differs from the other constructor only in
     * argument order.
     */
    public LambdaDispatcher(Object receiver, int ignored, int index) {
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Object captured = this.receiver;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // The low two bits of the changed flags equal 2 only when nothing this body reads
                // has changed, so for flags 2 the composer may skip, while 0, 1 or 3 always report
                // a change; bit 0 is passed on as the force flag.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Only the receiver's navigateBack intent is supplied; the null and zero
                    // arguments are left to the defaults chosen by the trailing mask.
                    CabinetComposables.Quinary.backButton(((TradeLimitsIntents) captured).navigateBack, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    // Skipping the body still needs this call so the composer's current group is
                    // closed and the slot table stays aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                AppScope appScope = (AppScope) captured;
                // The state argument is cast but not used; only the error decides the snackbar
                // text.
                CopyingViewState copyingViewState = (CopyingViewState) obj;
                Throwable error = (Throwable) obj2;
                appScope.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(error), null, null, 54));
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    CabinetComposables.Quinary.backButton(((FormHeader) captured).navigateBack, null, 0L, 0.0f, composer2, 0, 14);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                app.form.ViewState viewState = (app.form.ViewState) obj;
                Throwable error2 = (Throwable) obj2;
                // Unlike the snackbar cases, this one returns a new form state: the error is
                // mapped to a UI error with a ProviderFactory over the captured ToolbarModule,
                // wrapped in an ErrorResult and written through copy.
                return app.form.ViewState.copy(viewState, null, new ErrorResult(ErrorStateMapper.toUiError(error2, new ProviderFactory(0, (ToolbarModule) captured), ErrorToNullMapper.instance)), 1);
            case 4:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    // Same skip rule as the back-button cases, but draws a close button wired to
                    // the receiver's navigateBack.
                    CabinetComposables.Quinary.closeButton(((ReceiveActions) captured).navigateBack, null, null, 0L, composer3, 0, 14);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed flags from the caller are ignored; passing updateChangedFlags(1)
                // sets the same bit 0 that other cases read as the force flag.
                BannerComponents.BannerContent((VisibilityHolder) captured, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                NavigationIntents navigationIntents = (NavigationIntents) captured;
                Composer composer5 = (Composer) obj;
                int flags4 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    // Builds the button's modifier from the empty Modifier companion; 16 is the
                    // only non-zero value handed to it.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 16, 0.0f, 11);
                    // The click goes to the receiver's primaryAction, and the row content comes
                    // from a shared lambda on PageLayouts rather than a captured value.
                    ButtonKt.styledButton(navigationIntents.primaryAction, modifier, false, false, null, null, null, null, PageLayouts.rowContentLambdaA, composer5, 100663344, 252);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer6 = (Composer) obj;
                int flags5 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((flags5 & 3) != 2, flags5 & 1)) {
                    CabinetComposables.Quinary.backButton(((SupportState) captured).navigateBackIntent, null, 0L, 0.0f, composer6, 0, 14);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in case 5, the incoming flags are dropped and bit 0 is forced when drawing
                // the status text for the captured UiError.
                StatusTextKt.StatusText((UiError) captured, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                AuthFlowComponent authFlowComponent = (AuthFlowComponent) captured;
                b0_2 scope = (b0_2) obj;
                AuthState authState = (AuthState) obj2;
                AppComponentProvider appComponentProvider;
                BaseModule baseModule;
                // Java evaluates arguments left to right, so appComponentProvider and then
                // baseModule are assigned inside the fourth argument before the fifth and sixth
                // read them; moving those reads earlier would use unassigned locals.
                return new ScreenModel(scope, authState, authFlowComponent.getBlockingErrorSink(), (baseModule = (appComponentProvider = authFlowComponent.appComponent.provider).module).dependencyScope, baseModule.component.get(), appComponentProvider.module.getAppUiActionsMediator());
            case 10:
                Composer composer8 = (Composer) obj;
                int flags6 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((flags6 & 3) != 2, flags6 & 1)) {
                    CabinetComposables.Quinary.backButton(((TradeIntents) captured).navigateBack, null, 0L, 0.0f, composer8, 0, 14);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer9 = (Composer) obj;
                int flags7 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((flags7 & 3) != 2, flags7 & 1)) {
                    CabinetComposables.Quinary.backButton(((TradeUiIntents) captured).navigateBack, null, 0L, 0.0f, composer9, 0, 14);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                TradeViewModel tradeViewModel = (TradeViewModel) captured;
                ViewState viewState2 = (ViewState) obj;
                Throwable error3 = (Throwable) obj2;
                // Same pattern as case 1, for a TradeViewModel: the state argument is unused and
                // the error message becomes a snackbar.
                tradeViewModel.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(error3), null, null, 54));
                return Unit.INSTANCE;
            case 13:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The replace group wraps only the colors lookup, and its key must stay paired
                // with the endReplaceGroup below on every path.
                composer10.startReplaceGroup(-1924922992);
                ButtonColors colors = ButtonStyles.colors((ZalmeVikSettings) captured, composer10);
                composer10.endReplaceGroup();
                // This body returns the ButtonColors, not Unit, so callers of this index read a
                // real value from invoke.
                return colors;
            case 14:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ButtonComposeView) captured).content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer11);
                return Unit.INSTANCE;
            case 15:
                c2.d1_2 floatState = (c2.d1_2) captured;
                // The first float is forwarded to the captured state object; the second is only
                // unboxed, so it matters only in that a null throws.
                float value = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                float f = BottomSheetContent.offset;
                floatState.h(value);
                return Unit.INSTANCE;
            case 16:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                composer12.startReplaceGroup(-1363174129);
                // The receiver is cast down from VerifyAction to Verify, so any other VerifyAction
                // subtype throws; this body returns null, not Unit.
                DocumentUploadContent.ScreenHost(((Verify) ((VerifyAction) captured)).walletId, null, composer12, 2);
                composer12.endReplaceGroup();
                return null;
            case 17:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                composer13.startReplaceGroup(2052820685);
                // Same as case 16, but the receiver must be a VerifyCardAction reached through
                // FeatureAction.
                DocumentUploadContent.ScreenHost(((VerifyCardAction) ((FeatureAction) captured)).walletId, null, composer13, 2);
                composer13.endReplaceGroup();
                return null;
            case 18:
                NavigationSource navigationSource = (NavigationSource) captured;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes 7 as the changed flags instead of the 1 used by cases 5, 8 and 14.
                ScreenFlows.renderScreenState(navigationSource, composer14, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 19:
                FinancesComponent financesComponent = (FinancesComponent) captured;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                composer15.startReplaceGroup(-1576206887);
                // Observes the screen state of the component's parent under SupportKey, inside its
                // own replace group, and returns null.
                NavigationFlowKt.ObserveScreenState(financesComponent.parent.getScreenState(), SupportKey.INSTANCE, composer15, 48);
                composer15.endReplaceGroup();
                return null;
            case 20:
                Composer composer16 = (Composer) obj;
                int flags8 = ((Integer) obj2).intValue();
                if (composer16.shouldExecute((flags8 & 3) != 2, flags8 & 1)) {
                    // Back button wired to the deposit intents.
                    CabinetComposables.Quinary.backButton(((DepositIntents) captured).navigateBack, null, 0L, 0.0f, composer16, 0, 14);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer17 = (Composer) obj;
                int flags9 = ((Integer) obj2).intValue();
                if (composer17.shouldExecute((flags9 & 3) != 2, flags9 & 1)) {
                    // Back button wired to the wallet intents.
                    CabinetComposables.Quinary.backButton(((WalletIntents) captured).navigateBack, null, 0L, 0.0f, composer17, 0, 14);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                WalletsViewState walletsViewState = (WalletsViewState) obj;
                ((WalletViewModel) captured).showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage((Throwable) obj2), null, null, 54));
                return Unit.INSTANCE;
            case 23:
                Composer composer18 = (Composer) obj;
                int flags10 = ((Integer) obj2).intValue();
                if (composer18.shouldExecute((flags10 & 3) != 2, flags10 & 1)) {
                    // Back button wired to the IntentFactories receiver.
                    CabinetComposables.Quinary.backButton(((IntentFactories) captured).navigateBack, null, 0L, 0.0f, composer18, 0, 14);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer19 = (Composer) obj;
                int flags11 = ((Integer) obj2).intValue();
                if (composer19.shouldExecute((flags11 & 3) != 2, flags11 & 1)) {
                    // Back button wired to the settings intents.
                    CabinetComposables.Quinary.backButton(((SettingsIntents) captured).navigateBack, null, 0L, 0.0f, composer19, 0, 14);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer20 = (Composer) obj;
                int flags12 = ((Integer) obj2).intValue();
                if (composer20.shouldExecute((flags12 & 3) != 2, flags12 & 1)) {
                    // This receiver exposes its back action as navigateBackIntent rather than
                    // navigateBack.
                    CabinetComposables.Quinary.backButton(((ScreenIntents) captured).navigateBackIntent, null, 0L, 0.0f, composer20, 0, 14);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer21 = (Composer) obj;
                int flags13 = ((Integer) obj2).intValue();
                if (composer21.shouldExecute((flags13 & 3) != 2, flags13 & 1)) {
                    // Same navigateBackIntent form, for the ZalmeVikIntents receiver.
                    CabinetComposables.Quinary.backButton(((ZalmeVikIntents) captured).navigateBackIntent, null, 0L, 0.0f, composer21, 0, 14);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                ZalmeVikFeature zalmeVikFeature = (ZalmeVikFeature) captured;
                ZalmeVikState zalmeVikState = (ZalmeVikState) obj;
                Throwable error4 = (Throwable) obj2;
                // Error handler for the ZalmeVik feature; the state argument is ignored.
                zalmeVikFeature.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(error4), null, null, 54));
                return Unit.INSTANCE;
            case 28:
                Composer composer22 = (Composer) obj;
                int flags14 = ((Integer) obj2).intValue();
                if (composer22.shouldExecute((flags14 & 3) != 2, flags14 & 1)) {
                    // Back button wired to the session details model.
                    CabinetComposables.Quinary.backButton(((SessionDetailsModel) captured).navigateBack, null, 0L, 0.0f, composer22, 0, 14);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached for every index outside 0 to 28, so a mistyped index silently lands here
                // and fails only if the receiver is not a NavigationState.
                Composer composer23 = (Composer) obj;
                int flags15 = ((Integer) obj2).intValue();
                if (composer23.shouldExecute((flags15 & 3) != 2, flags15 & 1)) {
                    CabinetComposables.Quinary.backButton(((NavigationState) captured).navigateBack, null, 0L, 0.0f, composer23, 0, 14);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
