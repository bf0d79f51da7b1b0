/*
 * Composes one of two flow screens, chosen by kind: 0 uses MyFriendsComponent with
 * FlowStepMarker.streaks and a FlowStepHandler, and any other kind uses ChangeLocaleComponent with
 * ScreenMarker.dailyUpdate and a FlowNavigator. Both branches run the same steps. Each gets the
 * component through the store's compose and reads the registry, scope holder and default state
 * from the composer by key. It remembers a scope and a view model state keyed on the component,
 * launches the update effect and runs the step factory side effect. Finally it renders
 * ScreenContentLambda with the component provided through FlowAnimations.local. The slot reads
 * must keep this order on every composition, since each nextSlot call returns the next remembered
 * value.
 */
package app.widget.configure;

import app.coroutine.state.CoroutineScope;
import app.coroutine.state.Coroutines;
import app.di.ChangeLocaleComponent;
import app.di3.MyFriendsComponent;
import app.flow.FlowAnimations;
import app.flow.transform.CoroutineScopeHolder;
import app.flow.transform.CoroutineScopeHolderKey;
import app.flow.ui.FlowTransitionLambda;
import app.flow6.FlowStepHandler;
import app.flow6.FlowStepMarker;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import app.runtime.Composer;
import app.task.ComposerEmpty;
import app.screen.AccountSyncCoroutine;
import app.screen.StateUpdateLambda;
import app.screen.StepFactory;
import app.state2.DefaultStates;
import app.state2.DelegatingStore;
import app.state2.StateSource;
import app.state2.ViewModelState;
import app.ui.compose3.FlowNavigator;
import app.ui.compose3.ScreenContentLambda;
import app.ui.compose3.ScreenMarker;
import app.ui.lambda.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigureScreen implements Function2 {
    public final int kind;
    public final DelegatingStore stateHolder;

    public ConfigureScreen(DelegatingStore stateHolder, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        switch (this.kind) {
            case 0: {
                composer.startReplaceableGroup(-261606591);
                ViewModelState state;
                Object slot = composer.nextSlot();
                // The mapper is stored once and reused, so compose gets the same function instance
                // on every recomposition.
                if (slot == ComposerEmpty.INSTANCE) {
                    slot = ConfigureMapper.modelFactory;
                    composer.updateValue(slot);
                }
                MyFriendsComponent friendsComponent = (MyFriendsComponent)this.stateHolder.compose((Function1)slot, composer, 6);
                // The registry and scope holder are read from the composer by key on every
                // composition, not remembered.
                ViewModelRegistry vRegistry = (ViewModelRegistry)composer.consume(DefaultHolder.layouts);
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder)composer.consume(CoroutineScopeHolderKey.profileGroup);
                boolean scopeInputsChanged = composer.changed(friendsComponent);
                Object scopeSlot = composer.nextSlot();
                // The scope is recomputed only on first composition, when the slot is empty, or
                // when the component differs from the one recorded last time.
                if (scopeInputsChanged || scopeSlot == ComposerEmpty.INSTANCE) {
                    scopeSlot = friendsComponent.getScope();
                    composer.updateValue(scopeSlot);
                }
                CoroutineScope scope = (CoroutineScope)scopeSlot;
                StateSource defaultState = (StateSource)composer.consume(DefaultStates.DEFAULT_STATE);
                boolean stateInputsChanged = composer.changed(friendsComponent);
                Object stateSlot = composer.nextSlot();
                FlowStepMarker graph = FlowStepMarker.streaks;
                // Runs under the same condition as the scope. On first composition or when the
                // component changes, it launches a sync coroutine and creates a fresh state for
                // the streaks graph, so neither happens on every recomposition.
                if (stateInputsChanged || stateSlot == ComposerEmpty.INSTANCE) {
                    Coroutines.launch(new AccountSyncCoroutine(vRegistry, friendsComponent, null, 12));
                    stateSlot = friendsComponent.getAppComponent().createState(graph);
                    composer.updateValue(stateSlot);
                }
                ViewModelState viewModelState = (ViewModelState)stateSlot;
                // Bitwise OR rather than || so every changed call runs and records its input,
                // keeping the slot sequence the same whether or not an earlier check is true.
                boolean effectInputsChanged = composer.changed(viewModelState) | composer.changedInstance(graph);
                Object effectSlot = composer.nextSlot();
                if (effectInputsChanged || effectSlot == ComposerEmpty.INSTANCE) {
                    effectSlot = new StateUpdateLambda(viewModelState, graph, null, 12);
                    composer.updateValue(effectSlot);
                }
                ComposeUtils.launchedEffect(composer, graph, (Function2)effectSlot);
                // The factory is rebuilt if any of its five inputs change; all five checks run
                // because of the non-short-circuit OR.
                boolean factoryInputsChanged = composer.changedInstance(scope) | composer.changed(defaultState) | composer.changed(viewModelState) | composer.changedInstance(friendsComponent) | composer.changed(vRegistry);
                Object factorySlot = composer.nextSlot();
                if (factoryInputsChanged || factorySlot == ComposerEmpty.INSTANCE) {
                    factorySlot = new StepFactory(12, friendsComponent, viewModelState, defaultState, scope, vRegistry);
                    composer.updateValue(factorySlot);
                    // Both branches assign the same value, so state always equals viewModelState
                    // after this if.
                    state = viewModelState;
                } else {
                    state = viewModelState;
                }
                ComposeUtils.sideEffect(state, defaultState, (Function1)factorySlot, composer);
                Object handlerSlot = composer.nextSlot();
                // Unlike the other remembered values, the handler is created only once and is not
                // rebuilt when the component or state change, so it keeps the first component and
                // state it saw.
                if (handlerSlot == ComposerEmpty.INSTANCE) {
                    handlerSlot = new FlowStepHandler(friendsComponent, state, scopeHolder);
                    composer.updateValue(handlerSlot);
                }
                // The component is provided to FlowAnimations.local for the content. Apart from
                // the handler and component, the trailing 3 is the only argument to
                // ScreenContentLambda that differs from the other branch's call.
                ComposeUtils.renderContent(FlowAnimations.local.provides(friendsComponent), ComposableLambdaKt.rememberLambdaValue(1211473216, true, new ScreenContentLambda(state, (FlowStepHandler)handlerSlot, friendsComponent, 0, 3), composer), composer, 56);
                composer.endGroup(false);
                break;
            }
            // Every kind other than 0 takes this branch. It repeats the steps above with
            // ChangeLocaleComponent, the dailyUpdate graph, the value 2 where the first branch
            // passes 12, and a FlowNavigator handler.
            default: {
                composer.startReplaceableGroup(990729054);
                ViewModelState state;
                Object slot = composer.nextSlot();
                if (slot == ComposerEmpty.INSTANCE) {
                    // Uses the shared FlowTransitionLambda.previewThree as the mapper whose result
                    // is cast to ChangeLocaleComponent.
                    slot = FlowTransitionLambda.previewThree;
                    composer.updateValue(slot);
                }
                ChangeLocaleComponent changeLocaleComponent = (ChangeLocaleComponent)this.stateHolder.compose((Function1)slot, composer, 6);
                ViewModelRegistry vRegistry = (ViewModelRegistry)composer.consume(DefaultHolder.layouts);
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder)composer.consume(CoroutineScopeHolderKey.profileGroup);
                boolean scopeInputsChanged = composer.changed(changeLocaleComponent);
                Object scopeSlot = composer.nextSlot();
                if (scopeInputsChanged || scopeSlot == ComposerEmpty.INSTANCE) {
                    scopeSlot = changeLocaleComponent.getScope();
                    composer.updateValue(scopeSlot);
                }
                CoroutineScope scope = (CoroutineScope)scopeSlot;
                StateSource defaultState = (StateSource)composer.consume(DefaultStates.DEFAULT_STATE);
                boolean stateInputsChanged = composer.changed(changeLocaleComponent);
                Object stateSlot = composer.nextSlot();
                ScreenMarker graph = ScreenMarker.dailyUpdate;
                if (stateInputsChanged || stateSlot == ComposerEmpty.INSTANCE) {
                    Coroutines.launch(new AccountSyncCoroutine(vRegistry, changeLocaleComponent, null, 2));
                    stateSlot = changeLocaleComponent.getAppComponent().createState(graph);
                    composer.updateValue(stateSlot);
                }
                ViewModelState viewModelState = (ViewModelState)stateSlot;
                boolean effectInputsChanged = composer.changed(viewModelState) | composer.changedInstance(graph);
                Object effectSlot = composer.nextSlot();
                if (effectInputsChanged || effectSlot == ComposerEmpty.INSTANCE) {
                    effectSlot = new StateUpdateLambda(viewModelState, graph, null, 2);
                    composer.updateValue(effectSlot);
                }
                ComposeUtils.launchedEffect(composer, graph, (Function2)effectSlot);
                boolean factoryInputsChanged = composer.changedInstance(scope) | composer.changed(defaultState) | composer.changed(viewModelState) | composer.changedInstance(changeLocaleComponent) | composer.changed(vRegistry);
                Object factorySlot = composer.nextSlot();
                if (factoryInputsChanged || factorySlot == ComposerEmpty.INSTANCE) {
                    factorySlot = new StepFactory(2, changeLocaleComponent, viewModelState, defaultState, scope, vRegistry);
                    composer.updateValue(factorySlot);
                    state = viewModelState;
                } else {
                    state = viewModelState;
                }
                ComposeUtils.sideEffect(state, defaultState, (Function1)factorySlot, composer);
                Object handlerSlot = composer.nextSlot();
                if (handlerSlot == ComposerEmpty.INSTANCE) {
                    handlerSlot = new FlowNavigator(changeLocaleComponent, state, scopeHolder);
                    composer.updateValue(handlerSlot);
                }
                ComposeUtils.renderContent(FlowAnimations.local.provides(changeLocaleComponent), ComposableLambdaKt.rememberLambdaValue(1211473216, true, new ScreenContentLambda(state, (FlowNavigator)handlerSlot, changeLocaleComponent, 0, 0), composer), composer, 56);
                composer.endGroup(false);
                break;
            }
        }
        // Always returns null; the composed output goes through the composer rather than the
        // return value.
        return null;
    }
}
