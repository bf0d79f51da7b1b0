/*
 * Packs one composable call into a Function2 that Compose invokes with a Composer and an Integer
 * of changed flags. Each instance carries a kind code, two untyped objects and a boolean, and
 * invoke casts the objects to the types that kind needs before calling the matching composable.
 * Most kinds forward at once with fixed flags and ignore the incoming Integer. Kinds 3, 4, 5 and 9
 * read it and skip their body with skipToEnd when the composer reports nothing to redraw. Kind 9
 * also builds the registration flow: it remembers a scope, a view-model state and two effects,
 * then provides the component to the registration screen.
 */
package app.ui.compose2;

import app.cabinet.application.ActionDispatcher;
import app.cabinet3.CabinetActivity2;
import camera.CameraActions;
import camera.CameraViewState;
import app.cabinet2.CardComponents;
import applicationinfo.ApplicationCells;
import app.ui2.AccountSelectorItems;
import app.ui2.UiUtils;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine.state.Coroutines;
import app.di7.AppComponent;
import app.ui.compose5.ComposeLambdaDispatcher;
import app.continuation.NetworkEventReducer;
import app.ui.filter.FilterComposablesKt;
import app.finance.Transaction;
import form.FormComponents;
import app.locale2.AppLocaleUM;
import localeui.LocaleItems;
import locals.AppComponentLocals;
import app.network.model.Deposit;
import app.onboarding3.FlowContent;
import app.onboarding3.OnboardingFlowKt;
import app.onboarding3.RegistrationFlowScreen;
import app.onboarding3.RegistrationStatus;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.screen.StepFactory;
import selection.SelectorAccount;
import settings.ThemeSettings;
import app.state2.DefaultStates;
import app.state2.StateSource;
import app.state2.ViewModelState;
import app.screen.AccountSyncCoroutine;
import sync.DisposeCallback;
import app.accounttypes.ThemeMode;
import app.ui.compose.ToggleAction;
import app.traders.state.FilterSections;
import app.ui.transaction.TransactionComponents;
import app.ui.components.TransactionUiKt;
import app.flow.transform.CoroutineScopeHolder;
import transform.CoroutineScopeHolderKey;
import androidx.compose.ui.Modifier;
import app.ui.compose7.WidgetContentKt;
import app.withdrawal.Withdrawal;

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable call-site lambda with a boolean flag; kind selects which composable is invoked.
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Cases cover 0 through 14, and any other value falls to the
     * default theme-item branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind. For kind 9 it picks Registered over NotRegistered, for kind 5
     * it decides whether the torch chip is shown, and for kind 3 it picks which callback the panel
     * gets. Elsewhere it is passed straight to the composable.
     */
    public final boolean flag;
    /**
     * First and second are cast only inside invoke, so an instance built with a kind that does not
     * fit its objects fails with ClassCastException when invoked, not when constructed.
     */
    public final Object first;
    public final Object second;

    /**
     * Takes kind as the first argument, while the next two constructors take it last, so the
     * argument order must match the constructor being called.
     */
    public ScreenContentLambda(int n, Object object, Object object2, boolean bl) {
        this.kind = n;
        this.flag = bl;
        this.first = object;
        this.second = object2;
    }

    public ScreenContentLambda(Object object, Object object2, boolean bl, int n, int n2) {
        this.kind = n2;
        this.first = object;
        this.second = object2;
        this.flag = bl;
    }

    public ScreenContentLambda(Object object, boolean bl, Object object2, int n, int n2) {
        this.kind = n2;
        this.first = object;
        this.flag = bl;
        this.second = object2;
    }

    /**
     * Fixes kind 9, the registration flow, with the component in first and the activity in second.
     */
    public ScreenContentLambda(AppComponent appComponent, boolean bl, CabinetActivity2 cabinetActivity2) {
        this.kind = 9;
        this.first = appComponent;
        this.flag = bl;
        this.second = cabinetActivity2;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        // Sentinel that rememberedValue returns for a slot never written; the branches below
        // compare against it to detect first composition.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        Object second = this.second;
        boolean flag = this.flag;
        Object first = this.first;
        switch (kind) {
            case 14: {
                List list = (List) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObject;
                ApplicationCells.DividedItemList(list, flag, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            }
            case 13: {
                QuotesSnapshot snapshot = (QuotesSnapshot) first;
                Composer composer = (Composer) composerObject;
                // Both widget branches cast second to Map, which checks only the interface and not
                // its key or value types.
                WidgetContentKt.QuotesContent(snapshot, flag, (Map) second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                OpenPositionsSnapshot snapshot = (OpenPositionsSnapshot) first;
                Composer composer = (Composer) composerObject;
                WidgetContentKt.OpenPositionsContent(snapshot, flag, (Map) second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                Withdrawal withdrawal = (Withdrawal) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObject;
                TransactionComponents.TransactionRow(withdrawal, flag, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                String text = (String) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObject;
                FilterComposablesKt.ToggleRow(text, flag, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                AppComponent component = (AppComponent) first;
                CabinetActivity2 activity = (CabinetActivity2) second;
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                // shouldExecute gets whether the low two bits of flags differ from 2, plus the low
                // bit. When it returns false the whole body is skipped and skipToEnd keeps the
                // composer's slots aligned.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    RegistrationStatus status;
                    // Example: flag true yields Registered, which keys the launched effect below.
                    // Flipping flag restarts that effect but does not rebuild the remembered state
                    // unless the component also changes.
                    if (flag) {
                        status = RegistrationStatus.Registered;
                    } else {
                        status = RegistrationStatus.NotRegistered;
                    }
                    // Built fresh each time this branch executes, not remembered, and handed to
                    // the registration screen.
                    ComposeLambdaDispatcher dispatcher = new ComposeLambdaDispatcher(6, activity);
                    StepFactory stepFactory = OnboardingFlowKt.defaultStepFactory;
                    ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
                    CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) composer.consume(CoroutineScopeHolderKey.KEY);
                    // Each changed/rememberedValue/updateRememberedValue group below uses the next
                    // slot in order. The groups must run in the same sequence on every
                    // composition, because reordering or skipping one shifts every later
                    // remembered value.
                    boolean componentChanged = composer.changed(component);
                    Object scopeValue = composer.rememberedValue();
                    if (componentChanged || scopeValue == empty) {
                        // The component's settings object serves as the coroutine scope. It is
                        // reread only on first composition or when the component changes.
                        scopeValue = component.getSettings();
                        composer.updateRememberedValue(scopeValue);
                    }
                    CoroutineScope scope = (CoroutineScope) scopeValue;
                    StateSource stateSource = (StateSource) composer.consume(DefaultStates.DEFAULT_STATE);
                    boolean componentChangedForState = composer.changed(component);
                    Object stateValue = composer.rememberedValue();
                    if (componentChangedForState || stateValue == empty) {
                        // The account sync task is launched inside this block, so it starts once
                        // per remembered state: on first composition and again only when the
                        // component changes, not on every recomposition.
                        Coroutines.launchTask(new AccountSyncCoroutine(registry, component, null, 3));
                        // The mapper builds the state from the status current at that moment, so a
                        // later status change alone does not rebuild it.
                        stateValue = component.getMapper().create(status);
                        composer.updateRememberedValue(stateValue);
                    }
                    ViewModelState viewModelState = (ViewModelState) stateValue;
                    // Uses | rather than || so both comparisons always run, since each changed
                    // call consumes a comparison slot in the composer.
                    boolean effectKeysChanged = composer.changed(viewModelState) | composer.changedInstance(status);
                    Object effect = composer.rememberedValue();
                    if (effectKeysChanged || effect == empty) {
                        effect = new NetworkEventReducer(viewModelState, status, null, 21);
                        composer.updateRememberedValue(effect);
                    }
                    // Keyed on status, so the effect restarts whenever flag flips between
                    // invocations.
                    ComposeUtils.launchedEffect(composer, status, (Function2) effect);
                    // All five values the callback closes over are compared, so a new dispose
                    // callback is captured whenever any of them changes.
                    boolean disposeKeysChanged = composer.changedInstance(scope) | composer.changed(stateSource) | composer.changed(viewModelState) | composer.changedInstance(component) | composer.changed(registry);
                    Object disposeEffect = composer.rememberedValue();
                    if (disposeKeysChanged || disposeEffect == empty) {
                        disposeEffect = new DisposeCallback(3, component, viewModelState, stateSource, scope, registry);
                        composer.updateRememberedValue(disposeEffect);
                    }
                    // Tied to viewModelState and stateSource only, fewer than the five keys that
                    // rebuild the callback above.
                    ComposeUtils.disposableEffect(viewModelState, stateSource, (Function1) disposeEffect, composer);
                    Object flowValue = composer.rememberedValue();
                    // Remembered with no keys, so the FlowContent is built once per call site. It
                    // keeps the component, state and scope holder from its first composition even
                    // if they change later.
                    if (flowValue == empty) {
                        flowValue = new FlowContent(component, viewModelState, scopeHolder);
                        composer.updateRememberedValue(flowValue);
                    }
                    FlowContent flowContent = (FlowContent) flowValue;
                    // Provides the component through AppComponentLocals.LOCAL so the registration
                    // screen and its children can read it. The screen lambda goes through
                    // rememberComposableLambda so its identity stays stable across recompositions.
                    ComposeUtils.provideLocal(AppComponentLocals.LOCAL.provides(component), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1211473216, true, new RegistrationFlowScreen(viewModelState, flowContent, component, 0, component, status, dispatcher), composer, 0)),
                            composer, 56);
                } else {
                    composer.skipToEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Transaction transaction = (Transaction) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObject;
                TransactionUiKt.TransactionDetails(transaction, flag, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 7: {
                Deposit deposit = (Deposit) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObject;
                CardComponents.renderDetailRow(deposit, flag, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                String text = (String) first;
                Function0 onClick = (Function0) second;
                Composer composer = (Composer) composerObject;
                FormComponents.WeightedButtonRow(text, flag, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                CameraViewState cameraState = (CameraViewState) first;
                CameraActions actions = (CameraActions) second;
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // When flag is false only an empty replace group is written. The two branches
                    // use different group keys, so slots from one branch are never reused for the
                    // other.
                    if (flag) {
                        composer.startReplaceGroup(913449242);
                        ProgressCircularLayout layout = ProgressCircularLayout.Quinary;
                        boolean torchOn = cameraState.isTorchOn;
                        // Example: with the torch on, the chip shows active_on_24 and offers to
                        // turn the flashlight off; with it off, it shows the opposite icon and
                        // description.
                        int icon = torchOn ? com.litefinance.cabinet.R.drawable.active_on_24
                                : com.litefinance.cabinet.R.drawable.active_off_24;
                        String description = torchOn ? "Turn off flashlight" : "Turn on flashlight";
                        boolean actionsChanged = composer.changedInstance(actions);
                        Object onClick = composer.rememberedValue();
                        // The click handler wrapping actions is recreated only when a different
                        // actions instance arrives, so the chip's onClick stays stable otherwise.
                        if (actionsChanged || onClick == empty) {
                            onClick = new ActionDispatcher(5, actions);
                            composer.updateRememberedValue(onClick);
                        }
                        layout.TextChip(icon, description, (Function0) onClick, null, false, 0L, composer, 0, 56);
                    } else {
                        composer.startReplaceGroup(911358881);
                    }
                    // Closes whichever replace group was started above, so each branch must open
                    // exactly one.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 onClick = (Function0) first;
                MutableState alphaState = (MutableState) second;
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Reading the MutableState during composition subscribes this scope to it, so
                    // a new alpha recomposes the button with the updated transparency.
                    float alpha = ((Number) alphaState.getValue()).floatValue();
                    Modifier buttonModifier = androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, UiUtils.withAlpha(androidx.compose.ui.Modifier.Companion, alpha));
                    Magnitude magnitude = Magnitude.Medium;
                    // Rebuilt when either flag or onClick changes, so the action always closes
                    // over the current pair.
                    boolean keysChanged = composer.changed(flag) | composer.changed(onClick);
                    Object action = composer.rememberedValue();
                    if (keysChanged || action == empty) {
                        action = new ToggleAction(flag, onClick);
                        composer.updateRememberedValue(action);
                    }
                    ButtonKt.styledButton((Function0) action, buttonModifier, false, false, magnitude, null, null, null, FilterSections.filterLambdaThree, composer, 100687872, 236);
                } else {
                    composer.skipToEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 function = (Function0) first;
                Function0 function1 = (Function0) second;
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Example: flag true hands first to the panel and false hands second; the
                    // other callback goes unused for that call.
                    ProgressCircularLayout.Quinary.Panel(flag ? function : function1, null, 0L, 0, composer, 3072, 6);
                } else {
                    composer.skipToEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AppLocaleUM locale = (AppLocaleUM) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObject;
                LocaleItems.LocaleItem(locale, flag, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                SelectorAccount account = (SelectorAccount) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObject;
                // The modifier comes before flag here, unlike the neighbouring branches.
                AccountSelectorItems.AccountItem(account, modifier, flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                ProgressComponents progress = (ProgressComponents) first;
                SwitchColors colors = (SwitchColors) second;
                Composer composer = (Composer) composerObject;
                // Calls an instance method on the captured ProgressComponents, with colors and
                // flag as arguments, rather than a static composable.
                progress.drawTrack(colors, flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every kind not matched above, so an unexpected kind casts first to
                // ThemeMode and fails there if the type does not fit.
                ThemeMode themeMode = (ThemeMode) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerObject;
                ThemeSettings.ThemeItem(themeMode, flag, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
