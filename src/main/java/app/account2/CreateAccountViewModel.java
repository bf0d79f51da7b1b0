/*
 * Builds the state machine behind the account-creation screen. buildStore starts from a fixed
 * TradingViewState and adds one TransitionHandler per intent flow, plus one for the sort signal.
 * It then registers the sort loader and the form, and compiles everything into a MachineFlow. All
 * handlers share one list keyed by the TradingViewState class. buildRequest turns the currently
 * selected account category into the request and refuses to proceed when none is chosen.
 */
package app.account2;

import app.account.ui2.ListenerRegistry;
import app.account4.AccountViewModel;
import app.account5.AccountsAvailability;
import app.account5.Availability;
import app.account5.Category;
import app.account5.TradingMode;
import app.actions.ActionHandlerContinuation;
import app.account2.ViewModelAction;
import app.analytics.AnalyticsTracker;
import app.coroutine2.MapUtils;
import app.details.BaseViewModel;
import app.flows.Flow2;
import app.flows.MutableStateFlow;
import lorlato.HandlerRegistry;
import app.loading.ListLoader;
import app.machine.MachineBuilder;
import app.menu.Analytics;
import app.menu.Currency;
import app.mvi.MviIntentHolder;
import app.profile.settings.StateUpdateStep;
import app.reflect.Reflection;
import app.retry.RetryPolicy;
import app.signals.Signal;
import app.store.RequestContext;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.TransitionHandler;
import app.ui2.ProfitLossMapping;
import app.ui2.TransitionKt;
import com.google.android.gms.internal.measurement.e4_2;
import kotlin.Pair;
import kotlin.reflect.KClass;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class CreateAccountViewModel extends BaseViewModel {

    public final Analytics analytics;
    public final AccountViewModel component;
    public final ListenerRegistry listenerRegistry;

    /**
     * The component's form goes to the base class, and the component itself is kept because
     * buildStore reads its sort state.
     */
    public CreateAccountViewModel(AccountViewModel component,
                                  ListenerRegistry listenerRegistry,
                                  AnalyticsTracker analytics) {
        super(component.createAccountForm);
        this.component = component;
        this.listenerRegistry = listenerRegistry;
        this.analytics = analytics;
    }

    /**
     * Created once per view model and returned by getIntents; Java runs this initializer right
     * after the base constructor returns, before the assignments in the constructor body.
     */
    public final CreateAccountIntents intents = new CreateAccountIntents();

    @Override
    public final MviIntentHolder getIntents() {
        return intents;
    }

    /**
     * Each call creates a new builder and new TransitionHandler objects, so the handlers in one
     * returned machine are never reused by another call.
     */
    @Override
    public final MachineFlow buildStore() {
        KClass stateClass;
        // The Kotlin class of TradingViewState serves both as the builder's state type and as the
        // single key under which every handler below is stored.
        MachineBuilder builder = new MachineBuilder(stateClass = Reflection.factory.kotlinClass(TradingViewState.class));
        // The initial state has the Availability filter, Real trading mode, default currency in
        // all three currency slots, an AccountsAvailability built from two fresh Availability
        // objects, and null in the three remaining slots.
        TradingViewState initialState = new TradingViewState(
                FilterCategory.Availability,
                TradingMode.Real,
                null,
                Currency.DEFAULT,
                Currency.DEFAULT,
                Currency.DEFAULT,
                new AccountsAvailability(new Availability(), new Availability()),
                null,
                null);
        ViewModelAction initialAction = new ViewModelAction(this, null, 17);
        // The builder's entry pairs the initial state with the initial action, so both are fixed
        // before any handler is added.
        builder.entry = new Pair<>(initialState, initialAction);

        // Every handler is appended to the list kept for the state class.
        Flow2 navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
        // The handlers below differ in which stages they fill. Navigate back, create real, create
        // demo and select category set both whenActive and whenInactive. The sort handler sets
        // only whenActive. Done, top up, update form and open trading mode description set only
        // whenInactive.
        TransitionHandler navigateBackHandler = new TransitionHandler(navigateBackFlow);
        navigateBackHandler.whenActive = new ModeSwitchCoroutine(3, null, 0);
        navigateBackHandler.whenInactive = new AccountSetupCoroutine(this, null, 1);
        // Each handler repeats the same lookup: fetch the list stored for stateClass and, when
        // nothing is stored yet, get one from MapUtils.putNewList. Because every handler uses the
        // same key, they go into one list in the order of the add calls.
        LinkedHashMap handlers = (LinkedHashMap) builder.handlers;
        Object navigateBackHandlers = handlers.get(stateClass);
        ((Collection) (List) (navigateBackHandlers == null ? MapUtils.putNewList(handlers, stateClass) : navigateBackHandlers)).add(navigateBackHandler);

        // Unlike the other handlers, this one is driven by a signal mapped from the component's
        // sort state rather than by a UI intent.
        Signal sortSignal = ProfitLossMapping.mapProfitLoss(component.sortState.state, false);
        TransitionHandler sortHandler = new TransitionHandler(sortSignal);
        sortHandler.whenActive = new StateUpdateStep(3, null, 19);
        Object sortHandlers = handlers.get(stateClass);
        ((Collection) (List) (sortHandlers == null ? MapUtils.putNewList(handlers, stateClass) : sortHandlers)).add(sortHandler);

        Flow2 createRealAccountFlow = intentFlow(CreateRealAccountProperty.INSTANCE);
        TransitionHandler createRealAccountHandler = new TransitionHandler(createRealAccountFlow);
        createRealAccountHandler.whenActive = new ModeSwitchCoroutine(3, null, 1);
        createRealAccountHandler.whenInactive = new AccountSetupCoroutine(this, null, 2);
        Object createRealAccountHandlers = handlers.get(stateClass);
        ((Collection) (List) (createRealAccountHandlers == null ? MapUtils.putNewList(handlers, stateClass) : createRealAccountHandlers)).add(createRealAccountHandler);

        Flow2 createDemoAccountFlow = intentFlow(CreateDemoAccountProperty.INSTANCE);
        TransitionHandler createDemoAccountHandler = new TransitionHandler(createDemoAccountFlow);
        createDemoAccountHandler.whenActive = new ModeSwitchCoroutine(3, null, 2);
        createDemoAccountHandler.whenInactive = new AccountSetupCoroutine(this, null, 3);
        Object createDemoAccountHandlers = handlers.get(stateClass);
        ((Collection) (List) (createDemoAccountHandlers == null ? MapUtils.putNewList(handlers, stateClass) : createDemoAccountHandlers)).add(createDemoAccountHandler);

        Flow2 doneFlow = intentFlow(DoneProperty.INSTANCE);
        TransitionHandler doneHandler = new TransitionHandler(doneFlow);
        doneHandler.whenInactive = new TradingFlowSuspend(this, null, 0);
        Object doneHandlers = handlers.get(stateClass);
        ((Collection) (List) (doneHandlers == null ? MapUtils.putNewList(handlers, stateClass) : doneHandlers)).add(doneHandler);

        Flow2 topUpFlow = intentFlow(TopUpProperty.INSTANCE);
        TransitionHandler topUpHandler = new TransitionHandler(topUpFlow);
        topUpHandler.whenInactive = new AccountSetupCoroutine(this, null, 0);
        Object topUpHandlers = handlers.get(stateClass);
        ((Collection) (List) (topUpHandlers == null ? MapUtils.putNewList(handlers, stateClass) : topUpHandlers)).add(topUpHandler);

        Flow2 selectCategoryFlow = intentFlow(SelectCategoryProperty.INSTANCE);
        TransitionHandler selectCategoryHandler = new TransitionHandler(selectCategoryFlow);
        selectCategoryHandler.whenActive = new StateUpdateStep(3, null, 18);
        selectCategoryHandler.whenInactive = new ActionHandlerContinuation(this, null, 20);
        Object selectCategoryHandlers = handlers.get(stateClass);
        ((Collection) (List) (selectCategoryHandlers == null ? MapUtils.putNewList(handlers, stateClass) : selectCategoryHandlers)).add(selectCategoryHandler);

        Flow2 updateFormFlow = intentFlow(UpdateFormProperty.INSTANCE);
        TransitionHandler updateFormHandler = new TransitionHandler(updateFormFlow);
        updateFormHandler.whenInactive = new TradingFlowSuspend(this, null, 1);
        Object updateFormHandlers = handlers.get(stateClass);
        ((Collection) (List) (updateFormHandlers == null ? MapUtils.putNewList(handlers, stateClass) : updateFormHandlers)).add(updateFormHandler);

        // The sort loader is registered with its own retry policy, a state lambda and a callback
        // bound to this view model. The form is then set up with further lambdas, some of them
        // bound to this view model, and a separate retry policy.
        ListLoader sortState = component.sortState;
        e4_2 callback = new e4_2(new CreateAccountCallback(this, 0));
        HandlerRegistry.register(builder, sortState, new RetryPolicy(16), new StateLambda(0, (byte) 0), callback, 32);
        BaseViewModel.setupForm(this, builder, new StateLambda(1, (byte) 0), new RetryPolicy(17),
                new CreateAccountLambda(this, 0), null, new CreateAccountLambda(this, 1),
                new StateLambda(2, (byte) 0), null, 200);

        // This handler is registered after the form setup but goes into the same stateClass list
        // as all the earlier handlers.
        Flow2 openTradingModeDescriptionFlow = intentFlow(OpenTradingModeDescriptionProperty.INSTANCE);
        TransitionHandler openTradingModeDescriptionHandler = new TransitionHandler(openTradingModeDescriptionFlow);
        openTradingModeDescriptionHandler.whenInactive = new TradingFlowSuspend(this, null, 2);
        Object openTradingModeDescriptionHandlers = handlers.get(stateClass);
        ((Collection) (List) (openTradingModeDescriptionHandlers == null ? MapUtils.putNewList(handlers, stateClass) : openTradingModeDescriptionHandlers)).add(openTradingModeDescriptionHandler);

        // Compiles the builder, with every handler and the form registered above, into the config
        // wrapped by the returned MachineFlow.
        MachineConfig config = TransitionKt.buildTransitionGraph(builder);
        return new MachineFlow(config);
    }

    /**
     * Reads the current value of the view model's state flow and returns its selectedCategory as
     * the request object.
     */
    @Override
    public final Object buildRequest(Object state, RequestContext context) {
        Category category = ((TradingViewState) ((MutableStateFlow) getStateFlow()).getValue()).selectedCategory;
        // No request is built without a category: a null selectedCategory ends the call with
        // IllegalStateException instead of returning.
        if (category == null) {
            throw new IllegalStateException("Account category must be selected before creating account");
        }
        return category;
    }
}
