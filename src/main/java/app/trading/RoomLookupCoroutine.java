/*
 * Runs one of seven single-step lookups against a state object, chosen by the kind fixed at
 * construction. Kinds 0 to 3 read a TradingChatState, kind 4 acts on a SettingsViewState, kind 5
 * searches a Portfolio and any other kind searches a TradingInitNetworkModel. invoke makes a fresh
 * instance through create, which stores the subject, then runs invokeSuspend, which never
 * suspends. The scans return the first match in iteration order, or null.
 */
package app.trading;

import app.chart.model.Opened;
import app.chart.model.PendingOrder;
import app.chart.model.Portfolio;
import app.chart.model.Position;
import app.chart.model.TradeOrder;
import app.dispatch2.ChannelViewModel;
import app.dispatch2.SettingsViewState;
import app.model.ChatMessages;

import cache.model.UserId;

import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel;
import com.garmetor.common.websocket.data.entity.RoomNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Looks up an entry matching the given id in the subject; the kind selects which lookup.
public final class RoomLookupCoroutine extends x70.i_2 implements Function2 {

    /**
     * Must match the subject type invoke receives; a mismatch throws ClassCastException at
     * invoke's cast.
     */
    public final int kind;
    /**
     * The id to match; kinds 1, 3 and 6 compare it with user ids and kind 5 with trade orders.
     */
    public final long roomId;
    /**
     * Written only by create; invokeSuspend casts it per kind.
     */
    public Object subject;

    public RoomLookupCoroutine(int i, long j, v70.a_2 continuation) {
        super(2, continuation);
        this.kind = i;
        this.roomId = j;
    }

    @Override
    public final v70.a_2 create(Object obj, v70.a_2 continuation) {
        // Copies kind and id into a new instance carrying the subject; any kind above 5 or below 0
        // becomes 6, which invokeSuspend handles through its default branch either way.
        switch (this.kind) {
            case 0:
                RoomLookupCoroutine coroutineRoomLookupCoroutine = new RoomLookupCoroutine(0, this.roomId, continuation);
                coroutineRoomLookupCoroutine.subject = obj;
                return coroutineRoomLookupCoroutine;
            case 1:
                RoomLookupCoroutine coroutineRoomLookupCoroutine2 = new RoomLookupCoroutine(1, this.roomId, continuation);
                coroutineRoomLookupCoroutine2.subject = obj;
                return coroutineRoomLookupCoroutine2;
            case 2:
                RoomLookupCoroutine coroutineRoomLookupCoroutine3 = new RoomLookupCoroutine(2, this.roomId, continuation);
                coroutineRoomLookupCoroutine3.subject = obj;
                return coroutineRoomLookupCoroutine3;
            case 3:
                RoomLookupCoroutine coroutineRoomLookupCoroutine4 = new RoomLookupCoroutine(3, this.roomId, continuation);
                coroutineRoomLookupCoroutine4.subject = obj;
                return coroutineRoomLookupCoroutine4;
            case 4:
                RoomLookupCoroutine coroutineRoomLookupCoroutine5 = new RoomLookupCoroutine(4, this.roomId, continuation);
                coroutineRoomLookupCoroutine5.subject = obj;
                return coroutineRoomLookupCoroutine5;
            case 5:
                RoomLookupCoroutine coroutineRoomLookupCoroutine6 = new RoomLookupCoroutine(5, this.roomId, continuation);
                coroutineRoomLookupCoroutine6.subject = obj;
                return coroutineRoomLookupCoroutine6;
            default:
                RoomLookupCoroutine coroutineRoomLookupCoroutine7 = new RoomLookupCoroutine(6, this.roomId, continuation);
                coroutineRoomLookupCoroutine7.subject = obj;
                return coroutineRoomLookupCoroutine7;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the cast differs between branches; each then creates and runs the new instance with
        // Unit as the result.
        switch (this.kind) {
            case 0:
                return ((RoomLookupCoroutine) create((TradingChatState) obj, (v70.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RoomLookupCoroutine) create((TradingChatState) obj, (v70.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((RoomLookupCoroutine) create((TradingChatState) obj, (v70.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((RoomLookupCoroutine) create((TradingChatState) obj, (v70.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((RoomLookupCoroutine) create((SettingsViewState) obj, (v70.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((RoomLookupCoroutine) create((Portfolio) obj, (v70.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RoomLookupCoroutine) create((TradingInitNetworkModel) obj, (v70.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Object obj2 = null;
        long j = this.roomId;
        switch (i) {
            case 0:
                TradingChatState tradingChatState = (TradingChatState) this.subject;
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // Returns the value of the first entry whose key has this room id. A matching
                // entry with a null value is passed over and the search goes on; if several keys
                // share the room id with different users, the map's iteration order decides which
                // value wins.
                Iterator it = tradingChatState.chatRoomDetails.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    RoomIdWithUserId key = (RoomIdWithUserId) entry.getKey();
                    RoomNetworkModel roomNetworkModel = (RoomNetworkModel) entry.getValue();
                    if (key.roomId != j) {
                        roomNetworkModel = null;
                    }
                    if (roomNetworkModel != null) {
                        obj2 = roomNetworkModel;
                        break;
                    }
                }
                // obj2 starts null, so an empty map or no match returns null.
                return obj2;
            case 1:
                TradingChatState tradingChatState2 = (TradingChatState) this.subject;
                w70.a_2 coroutineSingletons2 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // Matches on the key's user id, not its room id, and returns the found key's room
                // id wrapped in a RoomId, or null.
                Iterator it2 = tradingChatState2.chatRoomDetails.keySet().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    Object next = it2.next();
                    if (UserId.isSame(((RoomIdWithUserId) next).userId, j)) {
                        obj2 = next;
                        break;
                    }
                }
                RoomIdWithUserId tool = (RoomIdWithUserId) obj2;
                return tool != null ? new RoomId(tool.roomId) : null;
            case 2:
                TradingChatState tradingChatState3 = (TradingChatState) this.subject;
                w70.a_2 coroutineSingletons3 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // Same search as kind 0 but over chatRoomMessages, returning ChatMessages.
                Iterator it3 = tradingChatState3.chatRoomMessages.entrySet().iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Map.Entry entry2 = (Map.Entry) it3.next();
                    RoomIdWithUserId key2 = (RoomIdWithUserId) entry2.getKey();
                    ChatMessages chatMessages = (ChatMessages) entry2.getValue();
                    if (key2.roomId != j) {
                        chatMessages = null;
                    }
                    if (chatMessages != null) {
                        obj2 = chatMessages;
                        break;
                    }
                }
                return obj2;
            case 3:
                TradingChatState tradingChatState4 = (TradingChatState) this.subject;
                w70.a_2 coroutineSingletons4 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // A direct map lookup keyed by a UserId built from the id, so the result depends
                // on UserId's equality rather than on a scan.
                return tradingChatState4.chatUserInfo.get(new UserId(j));
            case 4:
                w70.a_2 coroutineSingletons5 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                SettingsViewState state = (SettingsViewState) this.subject;
                ChannelViewModel tool2 = state.viewModel;
                // Hands the view model, its current selection, the id and the constant 1 to
                // ChannelViewModel.select, and returns Unit instead of a found value.
                ChannelViewModel.select(tool2, tool2.selection, j, 1);
                return Unit.INSTANCE;
            case 5:
                Portfolio portfolio = (Portfolio) this.subject;
                w70.a_2 coroutineSingletons6 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // Opened trades are searched first, by order; pending trades are searched only
                // when none matched. With id 7, an opened order 7 and a pending orderId 7, the
                // opened trade is returned.
                Iterator it4 = portfolio.openedTrades.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    Object next2 = it4.next();
                    if (TradeOrder.areEqual(((Opened) next2).order, j)) {
                        obj2 = next2;
                        break;
                    }
                }
                // Position is the common type, so the result may be an Opened or a PendingOrder.
                Position position = (Opened) obj2;
                if (position == null) {
                    Iterator it5 = portfolio.pendingTrades.iterator();
                    while (true) {
                        if (!it5.hasNext()) {
                            position = null;
                            break;
                        }
                        Object next3 = it5.next();
                        if (TradeOrder.areEqual(((PendingOrder) next3).orderId, j)) {
                            position = (Position) next3;
                            break;
                        }
                    }
                }
                return position;
            default:
                TradingInitNetworkModel tradingInitNetworkModel = (TradingInitNetworkModel) this.subject;
                w70.a_2 coroutineSingletons7 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // Returns the first investment whose user id matches, or null.
                Iterator it6 = tradingInitNetworkModel.investments.iterator();
                while (true) {
                    if (!it6.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    Object next4 = it6.next();
                    if (UserId.isSame(((InvestmentNetworkModel) next4).userId, j)) {
                        obj2 = next4;
                        break;
                    }
                }
                return obj2;
        }
    }
}
