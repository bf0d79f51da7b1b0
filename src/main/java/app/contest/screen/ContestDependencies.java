/*
 * Provides a screen view model that exposes the contest navigation intents and builds the screen's
 * state machine. createMachine starts a ScreenSpec for ContestState with its initial value. It
 * then attaches one transition per intent, navigateBack and then update, each with its own
 * handler. Both transitions go into the list stored under the state class in the spec's transition
 * map. The finished spec becomes a transition graph wrapped in a MachineFlow, while the share
 * launcher and a fixed environment are kept as fields.
 */
package app.contest.screen;

import app.ui2.TransitionKt;

import app.chat.SuspendTask;

import app.mvi.MviIntentHolder;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import app.common.ScreenSpec;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.coroutine2.MapUtils;

import app.coroutine.ViewModel;

import app.share.ShareLauncher;

import app.environment.AppEnvironment;

import app.form4.ScreenEffectCoroutine;

public final class ContestDependencies extends ViewModel {

public final ShareLauncher shareLauncher;

public final AppEnvironment environment;

public final boolean enabled;

public final ContestNavigation navigation;

    public ContestDependencies(ShareLauncher deps) {
        super();
        this.shareLauncher = deps;
        // The environment is always Cabinet, whatever the caller passes in.
        this.environment = AppEnvironment.Cabinet;
        this.enabled = true;
        this.navigation = new ContestNavigation();
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.navigation;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final MachineFlow createMachine() {
        KClass stateClass;
        // The same stateClass is both the spec's state type and the key under which transitions
        // are listed.
        ScreenSpec spec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContestState.class));
        spec.initial = new Pair<>(ContestState.initial, null);
        // Each intent gets a transition registered under the screen's state class.
        n1_2 navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder navigateBackTransition = new StateHolder(navigateBackFlow);
        navigateBackTransition.handler = new SuspendTask(this, null, 28);
        LinkedHashMap transitions = (LinkedHashMap) spec.transitions;
        // Reuses the list for stateClass when one exists and creates it on first use, so
        // transitions are appended rather than replaced.
        Object existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(transitions, stateClass) : existing)).add(navigateBackTransition);
        n1_2 updateFlow = intentFlow(UpdateProperty.INSTANCE);
        StateHolder updateTransition = new StateHolder(updateFlow);
        updateTransition.handler = new ScreenEffectCoroutine(this, null, 8);
        // Read again after the first add, so the update transition joins the same list, after
        // navigateBack.
        Object existingUpdate = transitions.get(stateClass);
        ((Collection) (List) (existingUpdate == null ? MapUtils.putNewList(transitions, stateClass) : existingUpdate)).add(updateTransition);
        MachineConfig config = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(config);
    }
}
