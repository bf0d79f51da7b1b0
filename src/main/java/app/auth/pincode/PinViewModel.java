/*
 * Builds the PIN screen's state machine. b() creates a ScreenSpec for ViewState, attaches one
 * transition per intent stream plus one over the internal state flow, binds the component's
 * pinRequest and pinCode operations with their error handlers, and compiles the spec into a
 * transition graph. f() exposes the PinStore whose factories the property references read. The
 * component, state flow and store are created once per view model and shared by these transitions.
 */
package app.auth.pincode;

import app.auth4.AuthViewModel;

import app.binding.IntentBinder;

import app.common.ScreenSpec;

import app.coroutine2.MapUtils;

import app.dashboard.StateUpdateLambda;
import app.dashboard.StateUpdater;
import app.dashboard.SuspendEffectLambda;

import app.tradehistory.ComposeLambda;

import app.compose4.ComposeSlotLambda;

import app.ui2.TransitionKt;

import account.repository.IndexedFlowCollector;

import jb0.n1_2;
import jb0.u_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class PinViewModel extends jd0.e_2 {
    public final AuthViewModel component;
    public final n1_2 stateFlow;
    public final PinStore store;

    @Override
    public final fd0.a_2 b() {
        KClass stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class);
        ScreenSpec spec = new ScreenSpec(stateClass);
        // The initial state holds an empty string, null, CurrentInput and two false flags, paired
        // with null.
        spec.initialState = new Pair<>(new ViewState("", null, PinInputStep.CurrentInput, false, false), null);
        n1_2 uiIntents = i(NavigateBackRef.instance);
        fd0.h_2 flow = new fd0.h_2(uiIntents);
        flow.b = new MetaTraderOption(3, null, 2);
        flow.c = new SuspendEffectLambda(this, null, 5);
        LinkedHashMap transitions = (LinkedHashMap) spec.transitions;
        // Every transition goes into the list stored under ViewState's class. The first lookup
        // finds nothing and putEmptyList creates the list, and later lookups reuse it, so the list
        // keeps the order of registration.
        Object existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putEmptyList(transitions, stateClass) : existing)).add(flow);
        uiIntents = i(AddDigitRef.instance);
        fd0.h_2 flow2 = new fd0.h_2(uiIntents);
        flow2.b = new StateUpdateLambda(3, null, 1);
        // After each added digit, CodeCheckLambda type 0 runs as the effect.
        flow2.c = new CodeCheckLambda(this, null, 0);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putEmptyList(transitions, stateClass) : existing)).add(flow2);
        // stateFlow is passed through u_2.o with 200L and wrapped by IndexedFlowCollector, then
        // checked by CodeCheckLambda type 1.
        IndexedFlowCollector processedFlow = new IndexedFlowCollector(u_2.o(this.stateFlow, 200L), 2);
        fd0.h_2 flow3 = new fd0.h_2(processedFlow);
        flow3.b = new MetaTraderOption(3, null, 3);
        flow3.c = new CodeCheckLambda(this, null, 1);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putEmptyList(transitions, stateClass) : existing)).add(flow3);
        // pinRequest failures go to ErrorHandler type 0, which can reset the session when no
        // attempts remain; pinCode failures go to type 1, which shows a snackbar.
        IntentBinder.bind(spec, this.component.pinRequest, new ErrorHandler(this, 0), new StateUpdater(20), null, new StateUpdater(21), new ComposeSlotLambda(15), new StateUpdater(22), 8);
        IntentBinder.bind(spec, this.component.pinCode, new ErrorHandler(this, 1), new StateUpdater(23), null, new StateUpdater(24), new ComposeLambda(6, this), null, 72);
        n1_2 uiIntents2 = i(DeleteDigitRef.instance);
        fd0.h_2 flow4 = new fd0.h_2(uiIntents2);
        flow4.b = new MetaTraderOption(3, null, 0);
        // Deleting a digit runs ResetPinSuspendLambda type 0, which launches EmitFlagLambda on the
        // view model.
        flow4.c = new ResetPinSuspendLambda(this, null, 0);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putEmptyList(transitions, stateClass) : existing)).add(flow4);
        n1_2 uiIntents3 = i(DismissMismatchRef.instance);
        fd0.h_2 flow5 = new fd0.h_2(uiIntents3);
        // Dismissing the mismatch only updates state; no effect is set.
        flow5.b = new MetaTraderOption(3, null, 1);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putEmptyList(transitions, stateClass) : existing)).add(flow5);
        n1_2 uiIntents4 = i(ResetPinRef.instance);
        fd0.h_2 flow6 = new fd0.h_2(uiIntents4);
        // resetPin has no state update; its effect passes pinFieldStyle to q.
        flow6.c = new ResetPinSuspendLambda(this, null, 1);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putEmptyList(transitions, stateClass) : existing)).add(flow6);
        n1_2 uiIntents5 = i(ConfirmLogoutRef.instance);
        fd0.h_2 flow7 = new fd0.h_2(uiIntents5);
        // confirmLogout resets the component and emits ResetSession, the same end result as
        // running out of attempts.
        flow7.c = new ResetPinSuspendLambda(this, null, 2);
        existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putEmptyList(transitions, stateClass) : existing)).add(flow7);
        return new fd0.a_2(TransitionKt.buildTransitionGraph(spec));
    }

    @Override
    public final de.l f() {
        return this.store;
    }

    public PinViewModel(AuthViewModel authViewModel) {
        this.component = authViewModel;
        // Created once here; b() reads it when it builds the state-flow transition.
        this.stateFlow = u_2.b(0, 7, null);
        this.store = new PinStore();
    }
}
