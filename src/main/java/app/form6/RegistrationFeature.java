/*
 * View model for the registration screen that builds its state machine and exposes a
 * RegistrationStore of user intents. createFeature declares a single AccountRowLambda state
 * starting from DefaultContent, attaches suspend handlers for the cancel and skip intents to it,
 * configures the screen through BaseViewModel.setupScreen, and turns the finished spec into a
 * MachineFlow. The store is created with the feature and returned by getStore, so intents fired by
 * the UI and the handlers see the same instance.
 */
package app.form6;

import app.details.BaseViewModel;
import app.details.NoOpViewModel;

import app.compose4.ActionRouter;
import app.compose4.ValueMapper;

import app.coroutine2.MapUtils;

import app.contest2.ContestIntentHandler;

import content.DefaultContent;

import app.registration.RegistrationViewModel;

import intents.MviIntentHolder;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.common.ScreenSpec;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import twofactor.ComposeLambdaDispatcher;

import app.ui2.TransitionKt;

public final class RegistrationFeature extends NoOpViewModel {
    public final RegistrationStore store = new RegistrationStore();

    public RegistrationFeature(RegistrationViewModel registrationViewModel) {
        super(registrationViewModel.config);
    }

    @Override
    public final MachineFlow createFeature() {
        KClass stateClass;
        // stateClass is kept because it is the key under which both intent handlers are filed in
        // handlersByState.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountRowLambda.class));
        AccountRowLambda initialState = new AccountRowLambda(DefaultContent.INSTANCE);
        ContestIntentHandler intentHandler = new ContestIntentHandler(this, null, 20);
        screenSpec.initial = new Pair<>(initialState, intentHandler);
        StateHolder cancelHolder = new StateHolder(intentFlow(CancelRegistrationProperty.INSTANCE));
        cancelHolder.handler = new RegistrationSuspendLambda(this, null, 0);
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlersByState;
        // Handlers are grouped in a list per state class; when none exists yet MapUtils.putNewList
        // supplies one. The second lookup then finds the list created by the first, so both
        // holders share one list, cancel before skip.
        Object existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(cancelHolder);
        StateHolder skipHolder = new StateHolder(intentFlow(SkipRegistrationProperty.INSTANCE));
        skipHolder.handler = new RegistrationSuspendLambda(this, null, 1);
        Object existing2 = handlers.get(stateClass);
        ((List) (existing2 == null ? MapUtils.putNewList(handlers, stateClass) : existing2)).add(skipHolder);
        BaseViewModel.setupScreen(this, screenSpec, new ComposeLambdaDispatcher(4), new ValueMapper(15), new ActionRouter(3, this), null, null, null, null, 248);
        // The graph is built only after both handlers are registered and setupScreen has run, so
        // it reads the completed spec.
        MachineConfig buildTransitionGraph = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(buildTransitionGraph);
    }

    @Override
    public final MviIntentHolder getStore() {
        return this.store;
    }
}
