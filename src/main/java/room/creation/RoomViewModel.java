/*
 * View model for the room creation screen; it builds a state machine over RoomViewState.
 * buildMachine registers one handler per user intent (back, avatar, title, description, create)
 * and more handlers for streams from the upload store and the chat room dependencies. All handlers
 * go into a single list keyed by the RoomViewState class. The upload store is created in the
 * constructor, and onCleared resets the repository's upload state.
 */
package room.creation;

import app.attachment.DocumentUploadViewModel;

import app.document.ChatAvatar;

import app.chat3.ChatScope;

import app.chat2.ChatMessageRepository;

import chat.ChatRoomViewModel;

import app.dashboard.StateUpdateLambda;
import app.dashboard.SuspendEffectLambda;

import events.EventFlow;

import app.chat.ApplyFlagLambda;

import flows.FlowUtils;
import flows.IntentFlow;
import flows.MutableValueFlow;

import holders.MviIntentHolder;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import machine.FlowHandler;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;

import app.coroutine2.MapUtils;

import app.coroutine.ViewModel;

import app.chart.flow.ReducerLambda;

import reflection.Reflections;

import app.globalsearch.SelectItemContinuation;

import app.common.ScreenSpec;

import streams.StateStream;

import app.common.model.ChartData;

import app.ui2.TransitionKt;

import widgets.FlowAdapters;

public final class RoomViewModel extends ViewModel {
    public final ChatScope host;
    public final ChatRoomViewModel deps;
    public final DocumentUploadViewModel store;
    public final MutableValueFlow pendingState;
    public final RoomIntents intents;

    public RoomViewModel(ChatScope host, Function2 attachmentViewModelFactory, ChatRoomViewModel deps) {
        this.host = host;
        this.deps = deps;
        // Here scope is the inherited view model field, not the local in buildMachine. The factory
        // receives a new ChatAvatar and that scope, and its result must be a
        // DocumentUploadViewModel or the cast fails.
        this.store = (DocumentUploadViewModel) attachmentViewModelFactory.invoke(new ChatAvatar(), scope);
        this.pendingState = FlowUtils.mutableValueFlow(null);
        this.intents = new RoomIntents();
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        // The state class is captured once and used as the only key for the handler lists below.
        ScreenSpec scope = new ScreenSpec(stateClass = Reflections.factory.kotlinClass(RoomViewState.class));
        ChartData title = new ChartData(7, 0L, null);
        ChartData description = new ChartData(7, 0L, null);
        ChatScope host = this.host;
        // Title and description start as separate ChartData instances built from identical
        // arguments. The state also carries the host scope, and its flags start false.
        RoomViewState initial = new RoomViewState(host, title, false, description, null, false, false);

        // The initial state is paired with a null second element.
        scope.initial = new Pair<>(initial, null);

        // Handlers are grouped by state class
        IntentFlow navigateBackFlow = intentFlow(NavigateBackProperty.instance);
        FlowHandler navigateBackHandler = new FlowHandler(navigateBackFlow);
        // Variant 0 of RoomEffectLambda rethrows a failed result and otherwise calls navigateBack
        // on this view model.
        navigateBackHandler.effect = new RoomEffectLambda(this, null, 0);
        // Each handler is appended to the list stored under stateClass. MapUtils.getOrPutList
        // creates that list on first use, so handlers stay in registration order.
        LinkedHashMap handlers = (LinkedHashMap) scope.handlers;
        Object navigateBackList = handlers.get(stateClass);
        ((List) (navigateBackList == null ? MapUtils.getOrPutList(handlers, stateClass) : navigateBackList)).add(navigateBackHandler);

        IntentFlow pickAvatarFlow = intentFlow(PickAvatarProperty.instance);
        FlowHandler pickAvatarHandler = new FlowHandler(pickAvatarFlow);
        // Variant 1 opens the picker on the upload store.
        pickAvatarHandler.effect = new RoomEffectLambda(this, null, 1);
        Object pickAvatarList = handlers.get(stateClass);
        ((List) (pickAvatarList == null ? MapUtils.getOrPutList(handlers, stateClass) : pickAvatarList)).add(pickAvatarHandler);

        DocumentUploadViewModel store = this.store;
        MutableValueFlow storeState = store.state;
        // The upload store's state flow gets both a reducer and an effect, and the variant numbers
        // choose which body each lambda runs.
        FlowHandler storeStateHandler = new FlowHandler(storeState);
        storeStateHandler.reducer = new StateUpdateLambda(3, null, 2);
        storeStateHandler.effect = new SuspendEffectLambda(this, null, 7);
        Object storeStateList = handlers.get(stateClass);
        ((List) (storeStateList == null ? MapUtils.getOrPutList(handlers, stateClass) : storeStateList)).add(storeStateHandler);

        ChatRoomViewModel deps = this.deps;
        MutableValueFlow depsState = deps.stateFlow;
        // The dependency state flow only reduces; it has no effect attached.
        FlowHandler depsStateHandler = new FlowHandler(depsState);
        depsStateHandler.reducer = new StateUpdateLambda(3, null, 3);
        Object depsStateList = handlers.get(stateClass);
        ((List) (depsStateList == null ? MapUtils.getOrPutList(handlers, stateClass) : depsStateList)).add(depsStateHandler);

        IntentFlow changeTitleFlow = intentFlow(ChangeTitleProperty.instance);
        FlowHandler changeTitleHandler = new FlowHandler(changeTitleFlow);
        // Variant 1 limits the title: a title longer than 30 characters, say 40, is replaced with
        // a copy built from v_2.f0(30, text), while 30 or fewer pass through unchanged.
        changeTitleHandler.reducer = new TruncateTextLambda(3, null, 1);
        Object changeTitleList = handlers.get(stateClass);
        ((List) (changeTitleList == null ? MapUtils.getOrPutList(handlers, stateClass) : changeTitleList)).add(changeTitleHandler);

        IntentFlow changeDescriptionFlow = intentFlow(ChangeDescriptionProperty.instance);
        FlowHandler changeDescriptionHandler = new FlowHandler(changeDescriptionFlow);
        // Variant 0 applies the same rule to the description with a limit of 150 characters.
        changeDescriptionHandler.reducer = new TruncateTextLambda(3, null, 0);
        Object changeDescriptionList = handlers.get(stateClass);
        ((List) (changeDescriptionList == null ? MapUtils.getOrPutList(handlers, stateClass) : changeDescriptionList)).add(changeDescriptionHandler);

        IntentFlow createRoomFlow = intentFlow(CreateRoomProperty.instance);
        FlowHandler createRoomHandler = new FlowHandler(createRoomFlow);
        // Room creation updates the state through a reducer and also runs a suspend effect,
        // variant 6.
        createRoomHandler.reducer = new ReducerLambda(3, null, 17);
        createRoomHandler.effect = new SuspendEffectLambda(this, null, 6);
        Object createRoomList = handlers.get(stateClass);
        ((List) (createRoomList == null ? MapUtils.getOrPutList(handlers, stateClass) : createRoomList)).add(createRoomHandler);

        // Errors from the upload store's collector job are turned into a flow.
        // UnexpectedErrorLambda rethrows a failed result and otherwise returns Unit without
        // changing the state.
        StateStream errorFlow = FlowAdapters.toFlow(store.collectorJob.errors);
        FlowHandler errorHandler = new FlowHandler(errorFlow);
        errorHandler.effect = new UnexpectedErrorLambda(4, null);
        Object errorList = handlers.get(stateClass);
        ((List) (errorList == null ? MapUtils.getOrPutList(handlers, stateClass) : errorList)).add(errorHandler);

        MutableValueFlow flagFlow = deps.flagFlow;
        FlowHandler flagHandler = new FlowHandler(flagFlow);
        // The flag flow from the dependencies is folded into the state by a reducer only.
        flagHandler.reducer = new ApplyFlagLambda(3, null, 13);
        Object flagList = handlers.get(stateClass);
        ((List) (flagList == null ? MapUtils.getOrPutList(handlers, stateClass) : flagList)).add(flagHandler);

        EventFlow eventFlow = deps.eventFlow;
        FlowHandler eventHandler = new FlowHandler(eventFlow);
        // Events from the dependencies run an effect on this view model but no reducer.
        eventHandler.effect = new SelectItemContinuation(this, null, 2);
        Object eventList = handlers.get(stateClass);
        ((List) (eventList == null ? MapUtils.getOrPutList(handlers, stateClass) : eventList)).add(eventHandler);

        // This runs only after every handler has been registered on scope, so the graph is built
        // from the full handler list.
        MachineConfig config = TransitionKt.buildTransitionGraph(scope);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder getIntents() {
        // This is the same RoomIntents whose factories the property accessors read.
        return this.intents;
    }

    /**
     * The upload state is reset to null on clear. The cast requires deps.repository to be a
     * ChatMessageRepository.
     */
    @Override
    public final void onCleared() {
        ((ChatMessageRepository) this.deps.repository).uploadState.setValue(null);
    }
}
