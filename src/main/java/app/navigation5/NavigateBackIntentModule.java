/*
 * View model whose receiver is a NavigateBackFilter and whose state machine comes from a single
 * screen spec. buildFlow keys that spec by the NavigateBackKey class and attaches one state holder
 * driven by the navigateBack intent property. It then converts the spec into a transition graph
 * wrapped in a MachineFlow.
 */
package app.navigation5;

import app.cabinet.copying.ProcessingContinuation;

import app.common.ScreenSpec;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.ui2.TransitionKt;

import de.MviIntentHolder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;

public final class NavigateBackIntentModule extends ViewModel {
    /**
     * Created together with the module, so getReceiver returns the same filter on every call.
     */
    public final NavigateBackFilter navigateBackReceiver = new NavigateBackFilter();

    @Override
    public final MviIntentHolder getReceiver() {
        return this.navigateBackReceiver;
    }

    @Override
    public final MachineFlow buildFlow() {
        KClass stateClass = Reflection.factory.getOrCreateKotlinClass(NavigateBackKey.class);
        ScreenSpec screenSpec = new ScreenSpec(stateClass);
        screenSpec.key = new Pair(NavigateBackKey.INSTANCE, null);
        StateHolder stateHolder = new StateHolder(stateOf(NavigateBackProperty.INSTANCE));
        // The holder's pending work is bound to this view model.
        stateHolder.pendingState = new ProcessingContinuation(this, null, 20);
        // Adds the holder to the list kept for the state class, creating the list on first use.
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlers;
        Object existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(stateHolder);
        // The holder is added to the handlers map before this line, so it is part of the spec the
        // graph is built from.
        return new MachineFlow(TransitionKt.buildTransitionGraph(screenSpec));
    }
}
