/*
 * Wires two one-way event paths between a StateSource and a ViewModelState inside a coroutine
 * scope. When run, it registers the view model's subscribers with the navigator. It then pairs the
 * navigator's flow with a reference to the view model's onEvent method. It also pairs the view
 * model's events, wrapped in a TransformFlow together with the TradeScreen, with a reference to
 * the navigator's accept method; each pairing goes into a FlowOperator that is handed with the
 * scope to u_2.B. One class serves eighteen branches chosen by caseIndex, and control runs invoke,
 * then create, then invokeSuspend, which finishes in one pass without suspending.
 */
package app.screen;

import app.profile.DispatchingFunction2;
import app.profile.settings.FlowOperator;
import app.state2.StateSource;
import app.state2.ViewModelState;
import app.trade.ui.TradeScreen;
import kotlinx.coroutines.CoroutineScope;
import jb0.n1_2;
import jb0.u_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Binds the navigator's flow to the view model's event handler and routes the view model's
 * events back to the navigator; the case index selects the screen variant.
 */
public final class FlowBindingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create sets this, on the copy it returns; the constructor leaves it null. invokeSuspend
     * reads it as the CoroutineScope for both wirings, so the body expects to run on an instance
     * produced by create.
     */
    public Object scope;
    /**
     * Picks the branch in create, invoke and invokeSuspend. Values 0 to 16 have their own
     * branches; any other value, such as -1 or 40, takes the default branch, and the copy create
     * builds there carries 17.
     */
    public final int caseIndex;
    /**
     * Serves as the source of the flow delivered to the view model, and as the target of the
     * accept reference that receives the transformed view-model events.
     */
    public final StateSource navigator;
    /**
     * Supplies the subscribers registered with the navigator, the onEvent target and the events
     * flow that feeds TransformFlow.
     */
    public final ViewModelState viewModel;
    /**
     * Used only as an argument to TransformFlow alongside the view-model events; no method is
     * called on it in this class.
     */
    public final TradeScreen navigationHandler;

    /**
     * The 2 given to SuspendLambda is the arity and matches Function2's two arguments, scope and
     * continuation; the continuation is the completion resumed when the body ends. All arguments
     * are stored exactly as passed, with no null checks.
     */
    public FlowBindingLambda(StateSource navigator, ViewModelState viewModel, TradeScreen navigationHandler, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.navigationHandler = navigationHandler;
    }

    /**
     * Builds a fresh instance for each run, with the same navigator, view model, handler and
     * index, then stores the incoming scope on it, so the receiver's own scope field is never
     * overwritten. For example, caseIndex 5 yields a copy with index 5, while caseIndex 30 falls
     * to default and yields a copy with index 17.
     */
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        switch (caseIndex) {
            // Branches 0 to 16 differ only in the index literal. Adding a variant therefore needs
            // a matching branch here and in invokeSuspend, or its copy is created through default
            // and runs as 17.
            case 0: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 0);
                copy.scope = scope;
                return copy;
            }
            case 1: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 1);
                copy.scope = scope;
                return copy;
            }
            case 2: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 2);
                copy.scope = scope;
                return copy;
            }
            case 3: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 3);
                copy.scope = scope;
                return copy;
            }
            case 4: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 4);
                copy.scope = scope;
                return copy;
            }
            case 5: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 5);
                copy.scope = scope;
                return copy;
            }
            case 6: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 6);
                copy.scope = scope;
                return copy;
            }
            case 7: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 7);
                copy.scope = scope;
                return copy;
            }
            case 8: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 8);
                copy.scope = scope;
                return copy;
            }
            case 9: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 9);
                copy.scope = scope;
                return copy;
            }
            case 10: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 10);
                copy.scope = scope;
                return copy;
            }
            case 11: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 11);
                copy.scope = scope;
                return copy;
            }
            case 12: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 12);
                copy.scope = scope;
                return copy;
            }
            case 13: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 13);
                copy.scope = scope;
                return copy;
            }
            case 14: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 14);
                copy.scope = scope;
                return copy;
            }
            case 15: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 15);
                copy.scope = scope;
                return copy;
            }
            case 16: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 16);
                copy.scope = scope;
                return copy;
            }
            // Normalizes every index outside 0 to 16 to 17, so the copy always runs
            // invokeSuspend's default branch.
            default: {
                TradeScreen navigationHandler = this.navigationHandler;
                FlowBindingLambda copy = new FlowBindingLambda(navigator, viewModel, navigationHandler, continuation, 17);
                copy.scope = scope;
                return copy;
            }
        }
    }

    /**
     * This is the Function2 entry point. The casts throw ClassCastException if the first argument
     * is not a CoroutineScope or the second is not a Continuation. Each call works on a new copy
     * from create, so the same lambda can be invoked several times, and each run gets its own
     * scope.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        int caseIndex = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation c = (Continuation) continuation;
        // Every branch does the same thing: it creates a copy and runs its body with Unit.a as the
        // start value. The value returned is whatever invokeSuspend returns, which is Unit.a in
        // all of its branches.
        switch (caseIndex) {
            case 0: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 1: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 2: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 3: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 4: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 5: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 6: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 7: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 8: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 9: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 10: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 11: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 12: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 13: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 14: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 15: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            case 16: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
            default: return ((FlowBindingLambda) create(coroutineScope, c)).invokeSuspend(Unit.a);
        }
    }

    /**
     * Performs the wiring for the chosen branch and returns Unit.a at once; no branch returns the
     * suspended marker, so a run never suspends here.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The fields are read into locals once. The onEvent and accept references below still read
        // this.viewModel and this.navigator, which hold the same objects because those fields are
        // final.
        int caseIndex = this.caseIndex;
        TradeScreen navigationHandler = this.navigationHandler;
        ViewModelState viewModel = this.viewModel;
        StateSource navigator = this.navigator;
        switch (caseIndex) {
            // Branch 0 shows the full sequence; every later branch repeats it and changes only the
            // trailing constructor integers and, from branch 15 on, the class of the onEvent
            // reference.
            case 0: {
                // This is the scope stored by create; both FlowOperator pairings below are handed
                // to u_2.B with it.
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Follows Kotlin's Result rules: if the start value is a failed Result, this
                // throws its exception before any wiring is done. With invoke's Unit.a it returns
                // normally.
                ResultKt.throwOnFailure(result);
                // Registration comes first in every branch, before either flow is wired.
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                // Bound reference to viewModel.onEvent with arity 2, meaning the event plus a
                // continuation, identified by its name and signature string. The trailing integer
                // differs per branch and is passed through unchanged.
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
                // The first pairing carries events from the navigator to the view model: the
                // navigator's flow goes with the onEvent reference into a FlowOperator built with
                // 15. The value returned by u_2.B is discarded.
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                // Wraps the view-model events with the TradeScreen. The third argument equals
                // caseIndex in branches 0 to 16 and is 17 in default.
                TransformFlow transform = new TransformFlow(events, navigationHandler, 0);
                // Bound reference to navigator.accept, which takes one navigation event and
                // returns nothing; the 4 and the trailing integer are passed as given.
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 0);
                // The second pairing carries events the other way, from the transformed view-model
                // events into the navigator's accept.
                u_2.B(new FlowOperator(15, transform, accept), scope);
                // Returning Unit.a instead of the suspended marker completes the coroutine on this
                // first pass.
                return Unit.a;
            }
            // Same wiring as branch 0; the trailing integers are 2 for the onEvent reference, 1
            // for TransformFlow and 1 for accept.
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 1);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 1);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 3 for onEvent, 2 for TransformFlow and 2 for
            // accept.
            case 2: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 3);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 2);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 2);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 4 for onEvent, 3 for TransformFlow and 3 for
            // accept.
            case 3: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 3);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 3);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 5 for onEvent, 4 for TransformFlow and 5 for
            // accept, so the accept value skips 4.
            case 4: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 5);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 4);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 5);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 6 for onEvent, 5 for TransformFlow and 6 for
            // accept.
            case 5: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 6);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 5);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 6);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 10 for onEvent, 6 for TransformFlow and 8 for
            // accept. From here on, the reference integers no longer track caseIndex.
            case 6: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 10);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 6);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 8);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 11 for onEvent, 7 for TransformFlow and 9 for
            // accept.
            case 7: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 11);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 7);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 9);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 12 for onEvent, 8 for TransformFlow and 11
            // for accept.
            case 8: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 12);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 8);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 11);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 16 for onEvent, 9 for TransformFlow and 15
            // for accept.
            case 9: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 16);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 9);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 15);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 17 for onEvent, 10 for TransformFlow and 16
            // for accept.
            case 10: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 17);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 10);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 16);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 21 for onEvent, 11 for TransformFlow and 20
            // for accept.
            case 11: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 21);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 11);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 20);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 24 for onEvent, 12 for TransformFlow and 22
            // for accept.
            case 12: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 24);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 12);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 22);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 25 for onEvent, 13 for TransformFlow and 23
            // for accept.
            case 13: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 25);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 13);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 23);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring; the trailing integers are 26 for onEvent, 14 for TransformFlow and 24
            // for accept. This is the last branch that builds its onEvent reference with
            // DispatchFunction.
            case 14: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchFunction dispatch = new DispatchFunction(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 26);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 14);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 24);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // From this branch on, the onEvent reference is a DispatchingFunction2 from
            // app.profile rather than a DispatchFunction, with the same name and signature
            // arguments. TransformFlow gets 15 and accept gets 25.
            case 15: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                // The trailing 10 also appears in branch 6, but there it is given to
                // DispatchFunction. So when changing a branch, the reference class and its integer
                // are both part of what is passed on.
                DispatchingFunction2 dispatch = new DispatchingFunction2(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 10);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 15);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 25);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Same wiring as branch 15, using DispatchingFunction2 with trailing 12, TransformFlow
            // with 16 and accept with 26.
            case 16: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchingFunction2 dispatch = new DispatchingFunction2(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 12);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                TransformFlow transform = new TransformFlow(events, navigationHandler, 16);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 26);
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
            // Reached only by index 17, since create maps every index outside 0 to 16 to 17. It
            // uses DispatchingFunction2 with trailing 13, TransformFlow with 17 and accept with
            // 27.
            default: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                navigator.addSubscriber(viewModel.getSubscribers());
                n1_2 flow = navigator.getFlow();
                DispatchingFunction2 dispatch = new DispatchingFunction2(2, this.viewModel, ViewModelState.class, "onEvent", "onEvent(Lcom/garmetor/core/ui/events/FlowEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 13);
                u_2.B(new FlowOperator(15, flow, dispatch), scope);
                n1_2 events = viewModel.events;
                // The 17 here matches the index create assigned, so TransformFlow receives the
                // same index value as in the numbered branches.
                TransformFlow transform = new TransformFlow(events, navigationHandler, 17);
                FunctionReferenceAdapter accept = new FunctionReferenceAdapter(2, this.navigator, StateSource.class, "accept", "accept(Lcom/garmetor/core/routing/flow/NavigationEvent;)V", 4, 27);
                // The last pairing again returns nothing useful from u_2.B, and the method ends
                // with the same Unit.a as every other branch.
                u_2.B(new FlowOperator(15, transform, accept), scope);
                return Unit.a;
            }
        }
    }
}
