/*
 * Holds the rooms state machine: buildRoomRules registers handlers on ChatsState for five intent
 * flows and two flows of the wrapped ChatRoomViewModel, then compiles them into a MachineFlow. The
 * intent flows come from intentFlow given the Ref property references, so each handler reacts to
 * one RoomsIntents field. The view model owns its RoomsIntents instance and reports itself as
 * retainable.
 */
package app.rooms2;

import app.cabinet.application.ToggleSuspendLambda;

import app.chat.ApplyFlagLambda;

import app.chat4.ActionSuspendLambda;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.graph.TransitionGraphBuilder;

import app.profile.security.StateUpdateLambda;

import app.transitions.MachineFlow;

import app.transitions.StateHolder;

import app.ui2.TransitionKt;

import chat.ChatRoomViewModel;

import kotlin.jvm.internal.Reflection;

import jb0.i_2;
import jb0.n1_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class RoomsViewModel extends ViewModel {
    /**
     * Source of activeFlow and roomListFlow, read each time the rules are built.
     */
    public final ChatRoomViewModel engine;
    public final RoomsIntents intents;
    public final boolean retainable = true;

    public RoomsViewModel(ChatRoomViewModel chatRoomViewModel) {
        this.engine = chatRoomViewModel;
        this.intents = new RoomsIntents();
    }

    @Override // app.coroutine.ViewModel
    public final MachineFlow buildRoomRules() {
        KClass stateClass;
        TransitionGraphBuilder transitionGraphBuilder = new TransitionGraphBuilder(stateClass = Reflection.a.b(ChatsState.class));
        transitionGraphBuilder.initialState = new Pair(new ChatsState(null, 127), null);
        n1_2 flowApplyFlag = intentFlow(NavigateBackRef.INSTANCE);
        StateHolder stateHolder = new StateHolder(flowApplyFlag);
        // RoomsActionLambda id 1 calls finish on this view model when navigateBack fires.
        stateHolder.pendingState = new RoomsActionLambda(this, null, 1);
        // each holder is appended to the list kept for the state class
        LinkedHashMap handlers = (LinkedHashMap) transitionGraphBuilder.handlers;
        Object existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(stateHolder);
        ChatRoomViewModel chatRoomViewModel = this.engine;
        i_2 flowActiveFlow = chatRoomViewModel.activeFlow;
        StateHolder stateHolder2 = new StateHolder(flowActiveFlow);
        // The only holder here with both activeState and pendingState set; each of the others sets
        // just one of the two.
        stateHolder2.activeState = new ApplyFlagLambda(3, null, 4);
        stateHolder2.pendingState = new ActionSuspendLambda(this, null, 1);
        Object existing2 = handlers.get(stateClass);
        ((Collection) (List) (existing2 == null ? MapUtils.putNewList(handlers, stateClass) : existing2)).add(stateHolder2);
        i_2 flowRoomListFlow = chatRoomViewModel.roomListFlow;
        StateHolder stateHolder3 = new StateHolder(flowRoomListFlow);
        stateHolder3.activeState = new StateUpdateLambda(3, null, 19);
        Object existing3 = handlers.get(stateClass);
        ((Collection) (List) (existing3 == null ? MapUtils.putNewList(handlers, stateClass) : existing3)).add(stateHolder3);
        n1_2 flowApplyFlag2 = intentFlow(CreateRoomRef.INSTANCE);
        StateHolder stateHolder4 = new StateHolder(flowApplyFlag2);
        // Id 2 emits BarCompanion when createRoom fires.
        stateHolder4.pendingState = new RoomsActionLambda(this, null, 2);
        Object existing4 = handlers.get(stateClass);
        ((Collection) (List) (existing4 == null ? MapUtils.putNewList(handlers, stateClass) : existing4)).add(stateHolder4);
        n1_2 flowApplyFlag3 = intentFlow(ChangeRoomsTabRef.INSTANCE);
        StateHolder stateHolder5 = new StateHolder(flowApplyFlag3);
        stateHolder5.activeState = new StateUpdateLambda(3, null, 20);
        Object existing5 = handlers.get(stateClass);
        ((Collection) (List) (existing5 == null ? MapUtils.putNewList(handlers, stateClass) : existing5)).add(stateHolder5);
        n1_2 flowApplyFlag4 = intentFlow(OpenRoomRef.INSTANCE);
        StateHolder stateHolder6 = new StateHolder(flowApplyFlag4);
        // openRoom is handled by ToggleSuspendLambda variant 8, also bound to this view model.
        stateHolder6.pendingState = new ToggleSuspendLambda(this, null, 8);
        Object existing6 = handlers.get(stateClass);
        ((Collection) (List) (existing6 == null ? MapUtils.putNewList(handlers, stateClass) : existing6)).add(stateHolder6);
        n1_2 flowApplyFlag5 = intentFlow(OpenRoomSearchRef.INSTANCE);
        StateHolder stateHolder7 = new StateHolder(flowApplyFlag5);
        // Id 0 emits AboutModelCompanion when openRoomSearch fires.
        stateHolder7.pendingState = new RoomsActionLambda(this, null, 0);
        Object existing7 = handlers.get(stateClass);
        ((Collection) (List) (existing7 == null ? MapUtils.putNewList(handlers, stateClass) : existing7)).add(stateHolder7);
        // All seven holders sit in one list under ChatsState when buildTransitionGraph reads the
        // builder.
        return new MachineFlow(TransitionKt.buildTransitionGraph(transitionGraphBuilder));
    }

    @Override
    public final RoomsIntents getIntents() {
        // Returns the single RoomsIntents created in the constructor, so each call yields the same
        // object.
        return this.intents;
    }

    @Override
    public final boolean isRetainable() {
        return this.retainable;
    }
}
