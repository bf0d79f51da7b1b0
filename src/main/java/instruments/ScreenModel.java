/*
 * View model for the instruments screen that keeps the selected tab, a repository and a
 * ScreenState of intent factories, and turns them into a MachineFlow in buildMachine. The initial
 * state is an ApplicationModule holding that tab and a map with an entry for every InstrumentsTab
 * value. Four StateHolders are then registered under that state's class: three fed by intent flows
 * read through the property singletons, one fed by the repository's updates.
 * TransitionKt.buildTransitionGraph compiles the finished spec.
 */
package instruments;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.chat4.ActionSuspendLambda;
import app.common.ScreenSpec;
import app.cabinet.copying.ProcessingContinuation;
import app.cabinet.copying.TradeStateReducer;
import intents.MviIntentHolder;
import app.coroutine2.MapUtils;
import app.coroutine.ViewModel;
import app.profile.security.StateUpdateLambda;
import sync.InstrumentsRepository;
import tabs.InstrumentsTab;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;

import f80.j0_2;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import s70.f0_2;
import s70.n0;
import s70.w_2;

public final class ScreenModel extends ViewModel {
    public final InstrumentsTab tab;
    public final InstrumentsRepository repository;
    public final ScreenState state;

    public ScreenModel(InstrumentsTab instrumentsTab, InstrumentsRepository repository) {
        this.tab = instrumentsTab;
        this.repository = repository;
        this.state = new ScreenState();
    }

    /**
     * Builds a new ScreenSpec on each call. Holders are appended in a fixed order (back
     * navigation, repository updates, opening an instrument, tab selection) to the list keyed by
     * ApplicationModule's class, which is created on first use.
     */
    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        ScreenSpec screenSpec = new ScreenSpec(stateClass = j0_2.a.b(ApplicationModule.class));
        LinkedHashMap specMap = (LinkedHashMap) screenSpec.transitions;
        s70.c_2 entries = InstrumentsTab.entries;
        // The capacity is derived from the entries and raised to at least 16.
        int capacity = n0.a(w_2.m(entries, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(initialCapacity);
        // Every tab is mapped to the same f0_2.a value, and LinkedHashMap keeps the order of the
        // entries.
        for (Object entry : entries) {
            map.put(entry, f0_2.a);
        }
        InstrumentsTab tab = this.tab;
        ApplicationModule module = new ApplicationModule(tab, map);
        // The second element of the initial pair is null.
        screenSpec.initialState = new Pair<>(module, null);

        // Each holder is appended to the list registered for the state class
        n1_2 navigateBack = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder stateHolder = new StateHolder(navigateBack);
        // The navigateBack and openInstrument holders set pendingState, while the updates and
        // tab-selection holders set activeState.
        stateHolder.pendingState = new ProcessingContinuation(this, null, 23);
        Object bindings = specMap.get(stateClass);
        ((Collection) (List) (bindings == null ? MapUtils.putNewList(specMap, stateClass) : bindings)).add(stateHolder);

        jb0.i_2 updates = this.repository.updates;
        StateHolder stateHolder2 = new StateHolder(updates);
        stateHolder2.activeState = new TradeStateReducer(this, null, 16);
        Object bindings2 = specMap.get(stateClass);
        ((Collection) (List) (bindings2 == null ? MapUtils.putNewList(specMap, stateClass) : bindings2)).add(stateHolder2);

        n1_2 openInstrument = intentFlow(OpenInstrumentProperty.INSTANCE);
        StateHolder stateHolder3 = new StateHolder(openInstrument);
        stateHolder3.pendingState = new ActionSuspendLambda(this, null, 6);
        Object bindings3 = specMap.get(stateClass);
        ((Collection) (List) (bindings3 == null ? MapUtils.putNewList(specMap, stateClass) : bindings3)).add(stateHolder3);

        n1_2 selectTab = intentFlow(SelectInstrumentsTabProperty.INSTANCE);
        StateHolder stateHolder4 = new StateHolder(selectTab);
        stateHolder4.activeState = new StateUpdateLambda(3, null, 17);
        Object bindings4 = specMap.get(stateClass);
        ((Collection) (List) (bindings4 == null ? MapUtils.putNewList(specMap, stateClass) : bindings4)).add(stateHolder4);

        MachineConfig config = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(config);
    }

    /**
     * Returns the ScreenState created in the constructor, whose three intent factories the
     * property singletons read.
     */
    @Override
    public final MviIntentHolder getIntents() {
        return this.state;
    }
}
