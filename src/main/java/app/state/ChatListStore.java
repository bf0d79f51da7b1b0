/*
 * Holds chat-list state in observable cells and changes it through compare-and-set retry loops. If
 * another thread writes between the read and the write, the loop retries instead of overwriting
 * that change. updateItem and resetChats replace the bottom-bar state, and setVisibility extends a
 * separate map from state id to Visibility. The shared events stream is created here but not used
 * here.
 */
package app.state;

import app.ui2.ActionRunner;

import flow.Flow2;
import flow.FlowUtils;
import flow.StateCell;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

import util.DefaultDispatchers;

public final class ChatListStore {
    public final StateCell state;
    public final Flow2 events;
    public final StateCell visibilities;

    public ChatListStore() {
        this.state = FlowUtils.createState(new BottomBarState());
        String id = ActionRunner.newId();
        // Starts with one entry, under a freshly generated id, marked Hidden.
        this.visibilities = FlowUtils.createState(Collections.singletonMap(new StateId(id), Visibility.Hidden));
        this.events = FlowUtils.createShared(3, 5, null);
    }

    /**
     * Builds a new map from the current one plus the (str, visibility) pair. The map and pair are
     * rebuilt on every retry from the latest value.
     */
    public final void setVisibility(String str, Visibility visibility) {
        StateCell mutableStateFlow;
        Object obj;
        Map map;
        Pair pair;
        // Retry until the atomic update succeeds.
        do {
            mutableStateFlow = this.visibilities;
            obj = mutableStateFlow.getValue();
            map = (Map) obj;
            pair = new Pair(new StateId(str), visibility);
        } while (!mutableStateFlow.compareAndSet(obj, DefaultDispatchers.plus(map, pair)));
    }

    /**
     * Puts chatEntry into a copy of the current BottomBarState. The state object is replaced,
     * never mutated in place.
     */
    public final void updateItem(final ChatEntry chatEntry) {
        StateCell mutableStateFlow;
        Object obj;
        do {
            mutableStateFlow = this.state;
            obj = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(obj, BottomBarState.copy((BottomBarState) obj, chatEntry, null, 2)));
    }

    /**
     * Copies the current state with its notifications map extended by a Chats entry set to
     * ApplicationModule.DEFAULT.
     */
    public final void resetChats() {
        StateCell mutableStateFlow;
        Object obj;
        BottomBarState bottomBarState;
        ActionBase actionBase = ActionBase.Chats;
        do {
            mutableStateFlow = this.state;
            obj = mutableStateFlow.getValue();
            bottomBarState = (BottomBarState) obj;
        } while (!mutableStateFlow.compareAndSet(obj, BottomBarState.copy(bottomBarState, null, DefaultDispatchers.plus(bottomBarState.notifications, new Pair(actionBase, ApplicationModule.DEFAULT)), 1)));
    }
}
