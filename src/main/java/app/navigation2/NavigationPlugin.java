/*
 * View model that owns one NavigationState and builds the state machine for a screen whose state
 * class is ViewState. b fills a ScreenSpec with an initial ViewState paired with an ActionEntry,
 * then files three StateHolders under the ViewState class: one fed from the navigateBack property
 * reference, one from the openPlayStore property reference, and one from a source built from the
 * task environment. The spec is then registered through HandlerRegistry, turned into a
 * MachineConfig by TransitionKt.c, and wrapped in a MachineFlow. f returns the same
 * NavigationState created in the constructor, so the holder it exposes is the one whose factories
 * b reads.
 */
package app.navigation2;

import app.actions.ActionEntry;

import app.cabinet.copying.ProcessingContinuation;
import app.cabinet.ui.PaymentActionDispatcher;

import app.common.ScreenSpec;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.form.ProviderFactory;

import app.menu.Currency2;

import lorlato.HandlerRegistry;

import app.navigation.SwitchFunction;

import app.profile.settings.CoroutineLambda;
import app.profile.settings.StateUpdateStep;

import app.share.ShareLauncher;

import app.tasks2.TaskEnvironment;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.ui2.StateSourceFactory;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import de.MviIntentHolder;

import kotlin.jvm.internal.Reflection;

import jb0.Flow2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class NavigationPlugin extends ViewModel {
    public final TaskEnvironment environment;
    public final ShareLauncher registry;
    /**
     * Created once per plugin and returned unchanged by every call to f.
     */
    public final NavigationState state;

    public NavigationPlugin(TaskEnvironment taskEnvironment, ShareLauncher shareLauncher) {
        this.registry = shareLauncher;
        this.environment = taskEnvironment;
        this.state = new NavigationState();
    }

    @Override // app.coroutine.ViewModel
    public final MviIntentHolder f() {
        return this.state;
    }

    @Override // app.coroutine.ViewModel
    public final MachineFlow b() {
        KClass stateClass;
        // The ViewState KClass is kept in stateClass because it is both the spec's state type and
        // the key for every handler filed below.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = Reflection.a.b(ViewState.class));
        ViewState viewState = new ViewState(Currency2.a, null);
        ActionEntry actionEntry = new ActionEntry(this, null, 12);
        screenSpec.c = new Pair<>(viewState, actionEntry);
        Flow2 filterByProperty = i(NavigateBackProperty.INSTANCE);
        StateHolder stateHolder = new StateHolder(filterByProperty);
        // The two property-driven holders set pendingState, while the environment-driven holder
        // further down sets activeState instead.
        stateHolder.pendingState = new ProcessingContinuation(this, null, 2);
        // Handlers are grouped per state class; the list is created on first use.
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.d;
        Object existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.s(handlers, stateClass) : existing)).add(stateHolder);
        Flow2 filterByProperty2 = i(OpenPlayStoreProperty.INSTANCE);
        StateHolder stateHolder2 = new StateHolder(filterByProperty2);
        stateHolder2.pendingState = new CoroutineLambda(this, null, 1);
        Object existing2 = handlers.get(stateClass);
        ((Collection) (List) (existing2 == null ? MapUtils.s(handlers, stateClass) : existing2)).add(stateHolder2);
        // The environment's w field supplies both the third holder's source and the
        // HandlerRegistry call below.
        TaskEnvironment compositeTransition = this.environment;
        an.l source = StateSourceFactory.a(compositeTransition.w.a, false);
        StateHolder stateHolder3 = new StateHolder(source);
        stateHolder3.activeState = new StateUpdateStep(3, null, 7);
        Object existing3 = handlers.get(stateClass);
        ((Collection) (List) (existing3 == null ? MapUtils.s(handlers, stateClass) : existing3)).add(stateHolder3);
        // Runs after all three holders are filed and before TransitionKt.c reads the spec; the
        // ProviderFactory built here receives this plugin.
        HandlerRegistry.b(screenSpec, compositeTransition.w, new PaymentActionDispatcher(9), new SwitchFunction(1), new e4_2(new ProviderFactory(15, this)), 48);
        MachineConfig buildMachine = TransitionKt.c(screenSpec);
        return new MachineFlow(buildMachine);
    }
}
