/*
 * View model for the theme settings screen. createMachine starts from a ThemeViewState that lists
 * two mode groups: Day and Night, then Auto alone. It adds three holders to one list keyed by that
 * state type: the back intent, the settings view model's state flow and the night-mode intent. It
 * then binds the settings loader to the same builder before building the transition graph.
 */
package settings;

import analytics5.MarketUpdateContinuation;

import app.actions.TransformedFlow;
import app.auth.screen.StateTransforms;
import app.binding.IntentBinder;
import app.callbacks.FeatureCallback;
import app.common.ScreenSpec;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.form4.ScreenEffectCoroutine;
import app.accounttypes.ThemeMode;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.tradehistory.ComposeLambda;
import app.ui2.TransitionKt;
import app.viewmodel.TradeViewModel;

import de.MviIntentHolder;

import f80.j0_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class SettingsFeature extends ViewModel {

    /**
     * Supplies the state flow and the loader that createMachine wires into the machine.
     */
    public final TradeViewModel settings;
    public final SettingsIntents screen;

    public SettingsFeature(TradeViewModel settings) {
        this.settings = settings;
        this.screen = new SettingsIntents();
    }

    @Override
    public final MachineFlow createMachine() {

        KClass stateType = j0_2.a.b(ThemeViewState.class);
        ScreenSpec builder = new ScreenSpec(stateType);
        // Day and Night form the first group, and Auto stands alone in the second, in this order.
        List<ThemeMode> firstGroup = Arrays.<ThemeMode>asList(ThemeMode.Day, ThemeMode.Night);
        List<ThemeMode> secondGroup = Collections.singletonList(ThemeMode.Auto);
        List<List<ThemeMode>> modeGroups = Arrays.asList(firstGroup, secondGroup);
        // The initial state carries the mode groups, null for the second field and true for the
        // third.
        ThemeViewState initialState = new ThemeViewState(modeGroups, null, true);
        Pair initialPair = new Pair<>(initialState, null);
        builder.initial = initialPair;
        n1_2 navigateBackFlow = intentFlow(SettingsNavigateBackProperty.INSTANCE);
        StateHolder navigateBackHolder = new StateHolder(navigateBackFlow);
        navigateBackHolder.handler = new ScreenEffectCoroutine(this, null, 27);
        // All holders share the stateType key, so each get-or-create step returns one list and
        // holders are appended in registration order.
        LinkedHashMap logicMap = (LinkedHashMap) builder.transitions;
        Object handlerList = logicMap.get(stateType);
        if (handlerList == null) {
            handlerList = MapUtils.getOrCreateList(logicMap, stateType);
        }
        ((List) handlerList).add(navigateBackHolder);
        TradeViewModel settingsVm = this.settings;
        TransformedFlow stateFlow = settingsVm.stateFlow;
        StateHolder stateHolder = new StateHolder(stateFlow);
        // The settings state flow gets only a tag and no handler.
        stateHolder.tag = new MarketUpdateContinuation(3, null, 24);
        Object handlerList1 = logicMap.get(stateType);
        if (handlerList1 == null) {
            handlerList1 = MapUtils.getOrCreateList(logicMap, stateType);
        }
        ((List) handlerList1).add(stateHolder);
        n1_2 changeNightFlow = intentFlow(ChangeNightModeProperty.INSTANCE);
        StateHolder changeNightHolder = new StateHolder(changeNightFlow);
        // The night-mode intent is handled by a ComposeLambda bound to this feature.
        changeNightHolder.handler = new ComposeLambda(this, null, 27);
        Object handlerList2 = logicMap.get(stateType);
        if (handlerList2 == null) {
            handlerList2 = MapUtils.getOrCreateList(logicMap, stateType);
        }
        ((List) handlerList2).add(changeNightHolder);
        // The loader binding happens before buildTransitionGraph, so whatever it adds to the
        // builder is included in the built config.
        IntentBinder.bind(builder, settingsVm.loader, null, null, null, new StateTransforms(26), new FeatureCallback(24, this), null, 78);
        MachineConfig config = TransitionKt.buildTransitionGraph(builder);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.screen;
    }
}
