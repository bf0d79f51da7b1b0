/*
 * Builds the state machine for the back-navigation sheet model. buildFlow declares one state type,
 * BaseOption, starting at BaseOption(Currency2.DEFAULT). It attaches a StateHolder that reacts to
 * the navigateBack intent by running ScreenEffectCoroutine with classId 0, which calls goBack. The
 * intent itself comes from the NavigateBackHandler returned by getBackHandler.
 */
package app.form4;

import actions.Transitions;

import app.auth4.AuthViewModel;

import app.cabinet.ui3.ContentLambda;

import app.coroutine2.MapUtils;

import app.ralvovo.ActionCoroutine;

import app.details.BaseViewModel;
import app.details.NoOpViewModel;

import app.screens2.ActionDispatcher;

import flows.Flow2;

import intents.MviIntentHolder;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import machine.TransitionGraph;

import mappers.DefaultMapper;

import app.menu.Currency2;

import kotlin.jvm.internal.Reflection;

import app.common.ScreenSpec;

public final class NavigateBackFlow extends NoOpViewModel {
    public final NavigateBackHandler navigateBackHandler;

    public NavigateBackFlow(AuthViewModel authViewModel) {
        super(authViewModel.context);
        this.navigateBackHandler = new NavigateBackHandler();
    }

    @Override
    public final MachineFlow buildFlow() {
        KClass kClass;
        // kClass is kept in a local because it is also the key under which handlers for BaseOption
        // are stored in typeMap below.
        ScreenSpec screenSpec = new ScreenSpec(kClass = Reflection.factory.getOrCreateKotlinClass(BaseOption.class));
        screenSpec.pair = new Pair<>(new BaseOption(Currency2.DEFAULT), new ActionCoroutine(this, null, 28));
        Flow2 backIntents = intentFlow(NavigateBackReference.navigateBackProperty);
        StateHolder stateHolder = new StateHolder(backIntents);
        stateHolder.pendingState = new ScreenEffectCoroutine(this, null, 0);
        LinkedHashMap typeMap = (LinkedHashMap) screenSpec.typeMap;
        Object handlers = typeMap.get(kClass);
        ((List) (handlers == null ? MapUtils.newListFor(typeMap, kClass) : handlers)).add(stateHolder);
        BaseViewModel.setupScreen(this, screenSpec, new ContentLambda(25), new DefaultMapper(1), new ActionDispatcher(15, this), null, null, null, null, 248);
        // Built from screenSpec after the handler list has been filled, so the graph includes the
        // back-intent handler.
        TransitionGraph transitionGraph = Transitions.buildTransitionGraph(screenSpec);
        return new MachineFlow(transitionGraph);
    }

    @Override
    public final MviIntentHolder getBackHandler() {
        return this.navigateBackHandler;
    }
}
