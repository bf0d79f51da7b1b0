/*
 * Keeps the trading chat in one TradingChatState snapshot held by state, and applies incoming
 * network models to it through static handlers that each take the store and one model. Each
 * handler that changes state reads the current snapshot, builds a changed copy with
 * TradingChatState.copy, and loops until n accepts that copy against the value it read. Several
 * handlers first find a room by scanning the keys of chatRoomMessages or chatRoomDetails for a
 * matching roomId. Some handlers then pass the model to gb0.e0_2.u together with scope and a
 * numbered ActionContinuation. The constructor derives read-only flows and paired signal fields,
 * and incrementConnectionGeneration bumps a counter kept behind lock.
 */
package app.trading;

import com.garmetor.common.websocket.data.entity.ChartTradesOpenNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatErrorNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatMessageComplaintNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatMessageDeleteNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatMessageLoadLinkNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatMessageNewNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatRoomCreateNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatRoomJoinedSwitchNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatRoomListNewMessageNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatRoomMessagesHistoryNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatRoomNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatRoomNewMessageNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatRoomNotifySwitchNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatRoomOpenNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatRoomReadNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatRoomUserCountNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatSupportRatingNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatUserBlockSwitchNetworkModel;
import com.garmetor.common.websocket.data.entity.ChatUserInfo;
import com.garmetor.common.websocket.data.entity.ChatUserInfoNetworkModel;
import com.garmetor.common.websocket.data.entity.InvestmentDeleteNetworkModel;
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel;
import com.garmetor.common.websocket.data.entity.InvestmentStatusNetworkModel;
import com.garmetor.common.websocket.data.entity.LastMessage;
import com.garmetor.common.websocket.data.entity.MessageContentNetworkModel;
import com.garmetor.common.websocket.data.entity.MessageNetworkModel;
import com.garmetor.common.websocket.data.entity.RoomNetworkModel;
import com.garmetor.common.websocket.data.entity.ToggleFavoriteInstrumentNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.ResolvedFontCache;
import app.feedback.ActionContinuation;
import app.feedback.AppStateLambda;
import app.flowutil.FlowUtilsKt;
import app.model.ChatMessages;
import cache.model.UserId;
import jb0.n1_2;
import jb0.z1_2;

import kotlin.Pair;
import kotlin.Unit;

import s70.n0;
import s70.o0_2;

/**
 * The handlers are static and reach the store only through their first argument. Every state
 * change goes through the state field, and the flows declared below are derived from it or from
 * lock.
 */
public abstract class ChatStore {
    /**
     * Not assigned in the constructor, so it stays null until set from outside. Every handler that
     * forwards a model to gb0.e0_2.u passes this value along.
     */
    public lb0.d_2 scope;
    /**
     * The single source of truth for rooms, room details, loaded messages, users and trading data.
     * Handlers never change a map in place. Each one installs a whole new TradingChatState built
     * from the value it last read.
     */
    public final z1_2 state;
    /**
     * Built with the argument 2 in the constructor. Its source feeds fromAccount. Its monitor and
     * stateFlow are used by incrementConnectionGeneration, which reads stateFlow only while
     * holding that monitor.
     */
    public final ResolvedFontCache lock;
    /**
     * This field and the fields below of the same type are built in the constructor by mapping
     * state through an AppStateLambda or another coroutine object. So they change only when a
     * handler installs a new snapshot.
     */
    public final jb0.i_2 openRooms;
    public final jb0.i_2 roomMessages;
    /**
     * Cast from lock.source in the constructor, so the cast fails there if that source is not a
     * FromAccountLambda.
     */
    public final FromAccountLambda fromAccount;
    /**
     * Derived from roomMessages rather than directly from state, so it depends on roomMessages
     * being assigned first.
     */
    public final kb0.j_2 events;
    public final jb0.i_2 userInfos;
    public final jb0.i_2 investments;
    public final jb0.i_2 ratings;
    public final jb0.i_2 complaints;
    public final jb0.i_2 loadLinks;
    public final jb0.i_2 blocks;
    /**
     * Each signal field is paired with a View field that the constructor points at the very same
     * object, so emitting on one is seen through the other.
     */
    public final n1_2 roomSignals;
    public final n1_2 roomSignalsView;
    public final n1_2 messageSignals;
    public final n1_2 messageSignalsView;
    public final n1_2 complaintSignals;
    public final n1_2 complaintSignalsView;
    public final n1_2 loadSignals;
    public final n1_2 loadSignalsView;
    public final n1_2 createSignals;
    public final n1_2 createSignalsView;
    public final n1_2 joinSignals;
    public final n1_2 joinSignalsView;
    public final n1_2 notifySignals;
    public final n1_2 notifySignalsView;
    public final n1_2 readSignals;
    public final n1_2 readSignalsView;
    public final n1_2 countSignals;
    public final n1_2 countSignalsView;
    public final n1_2 ratingSignals;
    public final n1_2 ratingSignalsView;
    public final n1_2 blockSignals;
    public final n1_2 blockSignalsView;

    /**
     * Leaves state untouched and only forwards the error with ActionContinuation code 14. Across
     * the handlers shown, each forwarding call uses a different code (7 to 14, and 16).
     */
    public static final void onChatError(ChatStore store, ChatErrorNetworkModel model) {
        gb0.e0_2.u(store.scope, null, null, new ActionContinuation(store, model, null, 14), 3);
    }

    /**
     * Like onChatError, this changes no state and forwards the model with code 16.
     */
    public static final void onChartTradesOpen(ChatStore store, ChartTradesOpenNetworkModel model) {
        gb0.e0_2.u(store.scope, null, null, new ActionContinuation(store, model, null, 16), 3);
    }

    /**
     * Replaces the details and the loaded messages of the opened room under one RoomIdWithUserId
     * key, and sends no follow-up action.
     */
    public static final void onRoomOpen(ChatStore store, ChatRoomOpenNetworkModel model) {
        RoomNetworkModel room = model.room;
        // The key pairs room id with user id. An entry for the same room id under a different user
        // id is a separate key and is left as it is.
        RoomIdWithUserId roomIdWithUserId = new RoomIdWithUserId(room.id, room.userId);
        List messages = model.messages;
        // The capacity returned by n0.a is raised to at least 16 before the map is created.
        int capacity = n0.a(s70.w_2.m((Iterable) messages, 10));
        Map messagesById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // Keys follow the list order. If two messages share an id, the later one's value wins but
        // keeps the first one's position.
        for (Object item : (Iterable) messages) {
            messagesById.put(((MessageNetworkModel) item).id, item);
        }
        // An empty opening list marks the room's history as fully loaded. For example, ids [5, 7]
        // give the map {5, 7} with the flag false.
        ChatMessages chatMessages = new ChatMessages(messagesById, messages.isEmpty());
        z1_2 mutableStateFlow = store.state;
        // Retry loop: re-read the snapshot, build the copy from it, and repeat until n accepts the
        // copy against that same value. Work done inside the loop is redone on each retry.
        while (true) {
            Object value = mutableStateFlow.getValue();
            TradingChatState current = (TradingChatState) value;
            // Both maps are rebuilt from the freshly read snapshot on each pass, so other rooms'
            // entries come from the latest value.
            Map chatRoomDetails = o0_2.j(current.chatRoomDetails, new Pair<>(roomIdWithUserId, model.room));
            Map chatRoomMessages = o0_2.j(current.chatRoomMessages, new Pair<>(roomIdWithUserId, chatMessages));
            if (mutableStateFlow.n(value, TradingChatState.copy(current, null, null, null, null, null, null, null, null, null, chatRoomDetails, chatRoomMessages, null, 10239))) {
                break;
            }
        }
    }

    /**
     * Sets a new notifyEnabled value on both the room list entry and the room details, then
     * forwards the model with code 8.
     */
    public static final void onRoomNotifySwitch(ChatStore store, ChatRoomNotifySwitchNetworkModel model) {
        // The lookup is by roomId in chatRooms. A room missing from the list just skips that part
        // of the update.
        ChatRoomNetworkModel room = (ChatRoomNetworkModel) ((TradingChatState) store.state.getValue()).chatRooms.get(model.roomId);
        if (room != null) {
            room = ChatRoomNetworkModel.copy(room, null, null, 0, model.notifyEnabled, 511);
        } else {
            room = null;
        }
        // Linear scan of chatRoomDetails. It stops at the first entry whose key has a matching
        // roomId and a non-null value, in the map's iteration order.
        Iterator iterator = ((TradingChatState) store.state.getValue()).chatRoomDetails.entrySet().iterator();
        RoomNetworkModel roomDetail;
        do {
            if (!iterator.hasNext()) {
                roomDetail = null;
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            RoomIdWithUserId roomIdWithUserId = (RoomIdWithUserId) entry.getKey();
            roomDetail = (RoomNetworkModel) entry.getValue();
            // A mismatching entry is cleared so that the do-while keeps scanning, and running out
            // of entries leaves roomDetail null.
            if (model.roomId != roomIdWithUserId.roomId) {
                roomDetail = null;
            }
        } while (roomDetail == null);
        RoomNetworkModel updatedDetail = null;
        if (roomDetail != null) {
            // The copy is built once here, outside the retry loop. So a retry re-reads the maps
            // but writes this same precomputed object.
            updatedDetail = RoomNetworkModel.copy(roomDetail, false, model.notifyEnabled, 0, 3967);
        }
        z1_2 mutableStateFlow = store.state;
        // Both updates are applied in one pass, so the room list and the details change together
        // in a single new snapshot.
        while (true) {
            Object value = mutableStateFlow.getValue();
            TradingChatState tradingChatState = (TradingChatState) value;
            // When the room is absent, the existing map is reused unchanged instead of being
            // rebuilt.
            Map map = room != null ? o0_2.j(tradingChatState.chatRooms, new Pair<>(room.id, room)) : tradingChatState.chatRooms;
            // The detail is re-keyed from the copy's own id and userId, not from the key it was
            // found under.
            Map map2 = updatedDetail != null ? o0_2.j(tradingChatState.chatRoomDetails, new Pair<>(new RoomIdWithUserId(updatedDetail.id, updatedDetail.userId), updatedDetail)) : tradingChatState.chatRoomDetails;
            if (mutableStateFlow.n(value, TradingChatState.copy(tradingChatState, null, null, null, null, null, null, null, null, map, map2, null, null, 13823))) {
                break;
            }
        }
        // Forwarded after the state update, and also when neither the room nor its details were
        // found.
        gb0.e0_2.u(store.scope, null, null, new ActionContinuation(store, model, null, 8), 3);
    }

    /**
     * Clears the room's counter in the room list. Rooms not in chatRooms are ignored, and no
     * action is forwarded either way.
     */
    public static final void onRoomRead(ChatStore store, ChatRoomReadNetworkModel model) {
        ChatRoomNetworkModel chatRoomNetworkModel;
        ChatRoomNetworkModel room = (ChatRoomNetworkModel) ((TradingChatState) store.state.getValue()).chatRooms.get(model.roomId);
        z1_2 mutableStateFlow;
        ChatRoomNetworkModel copy;
        if (room != null) {
            // 0 is passed in the position that onRoomListNewMessage uses for the new-message
            // count, with mask 767.
            copy = ChatRoomNetworkModel.copy(room, null, null, 0, false, 767);
            chatRoomNetworkModel = copy;
        } else {
            chatRoomNetworkModel = null;
        }
        // With no known room there is nothing to write, so the state loop is skipped entirely.
        if (chatRoomNetworkModel != null) {
            mutableStateFlow = store.state;
            while (true) {
                Object value = mutableStateFlow.getValue();
                TradingChatState current = (TradingChatState) value;
                Map chatRooms = current.chatRooms;
                TradingChatState updated = TradingChatState.copy(current, null, null, null, null, null, null, null, null, o0_2.j(chatRooms, new Pair<>(model.roomId, chatRoomNetworkModel)), null, null, null, 15871);
                if (mutableStateFlow.n(value, updated)) {
                    break;
                }
            }
        }
    }

    /**
     * Updates the room list preview for a new message. It either bumps an existing room or creates
     * an entry for a room not seen before.
     */
    public static final void onRoomListNewMessage(ChatStore store, ChatRoomListNewMessageNetworkModel model) {
        z1_2 mutableStateFlow;
        ChatRoomNewMessageNetworkModel chatRoom = model.room;
        long id = chatRoom.id;
        long date = chatRoom.date;
        ChatRoomNetworkModel room = (ChatRoomNetworkModel) ((TradingChatState) store.state.getValue()).chatRooms.get(id);
        ChatRoomNetworkModel copy = null;
        if (room != null) {
            // A known room gets the new date and message, and its count goes up by one. For
            // example, a newCount of 3 becomes 4.
            copy = ChatRoomNetworkModel.copy(room, date, chatRoom.message, room.newCount + 1, false, 631);
        }
        // An unknown room is built from the incoming data with count 1 and true in the last
        // position. That is the position onRoomNotifySwitch fills with notifyEnabled.
        if (copy == null) {
            copy = new ChatRoomNetworkModel(chatRoom.id, chatRoom.type, chatRoom.tab, Long.valueOf(date), chatRoom.title, chatRoom.avatarUrl, chatRoom.avatarName, chatRoom.message, 1, true);
        }
        mutableStateFlow = store.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            TradingChatState current = (TradingChatState) value;
            Map chatRooms = current.chatRooms;
            TradingChatState updated = TradingChatState.copy(current, null, null, null, null, null, null, null, null, o0_2.j(chatRooms, new Pair<>(copy.id, copy)), null, null, null, 15871);
            if (mutableStateFlow.n(value, updated)) {
                break;
            }
        }
    }

    /**
     * Adds the message to the room's loaded messages, if that room has any, then always forwards
     * the model with code 10.
     */
    public static final void onMessageNew(ChatStore store, ChatMessageNewNetworkModel model) {
        ChatMessages chatMessages;
        z1_2 mutableStateFlow;
        Object next;
        // Finds the first chatRoomMessages key with this roomId. Only rooms whose messages were
        // loaded, for example by onRoomOpen, have such a key.
        Iterator iterator = ((TradingChatState) store.state.getValue()).chatRoomMessages.keySet().iterator();
        do {
            boolean hasNext = iterator.hasNext();
            if (hasNext == false) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (((RoomIdWithUserId) next).roomId != model.roomId);
        RoomIdWithUserId roomIdWithUserId = (RoomIdWithUserId) next;
        if (roomIdWithUserId != null) {
            chatMessages = (ChatMessages) ((TradingChatState) store.state.getValue()).chatRoomMessages.get(roomIdWithUserId);
        } else {
            chatMessages = null;
        }
        // Rooms without loaded messages get no state change, so a later open or history load
        // supplies the message instead.
        if (chatMessages != null) {
            mutableStateFlow = store.state;
            Long messageId = model.message.id;
            // Entries are keyed by message id, so a message whose id is already present replaces
            // the old entry. The allMessagesLoaded flag is carried over unchanged.
            Map list = o0_2.j(chatMessages.list, new Pair<>(messageId, model.message));
            ChatMessages copy = new ChatMessages(list, chatMessages.allMessagesLoaded);
            // The new ChatMessages was built before the loop from an earlier read. Retries rebuild
            // only the outer chatRoomMessages map around it.
            while (true) {
                Object value = mutableStateFlow.getValue();
                TradingChatState current = (TradingChatState) value;
                Map chatRoomMessages = current.chatRoomMessages;
                TradingChatState updated = TradingChatState.copy(current, null, null, null, null, null, null, null, null, null, null, o0_2.j(chatRoomMessages, new Pair<>(roomIdWithUserId, copy)), null, 12287);
                if (mutableStateFlow.n(value, updated)) {
                    break;
                }
            }
        }
        // Forwarded even when no loaded room matched.
        gb0.e0_2.u(store.scope, null, null, new ActionContinuation(store, model, null, 10), 3);
    }

    public static final void onMessageLoadLink(ChatStore store, ChatMessageLoadLinkNetworkModel model) {
        gb0.e0_2.u(store.scope, null, null, new ActionContinuation(store, model, null, 11), 3);
    }

    /**
     * Updates the loaded messages for the deleted message's room, then adjusts that room's list
     * entry from model.lastMessage. No action is forwarded.
     */
    public static final void onMessageDelete(ChatStore store, ChatMessageDeleteNetworkModel model) {
        z1_2 mutableStateFlow;
        ChatRoomNetworkModel copy;
        Object next;
        Iterator iterator = ((TradingChatState) store.state.getValue()).chatRoomMessages.keySet().iterator();
        do {
            boolean hasNext = iterator.hasNext();
            if (hasNext == false) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (((RoomIdWithUserId) next).roomId != model.message.roomId);
        RoomIdWithUserId roomIdWithUserId = (RoomIdWithUserId) next;
        ChatMessages chatMessages = null;
        if (roomIdWithUserId != null) {
            chatMessages = (ChatMessages) ((TradingChatState) store.state.getValue()).chatRoomMessages.get(roomIdWithUserId);
        }
        if (chatMessages != null) {
            mutableStateFlow = store.state;
            // The new message map comes from o0_2.f applied to the loaded list and the message id.
            // The allMessagesLoaded flag is kept.
            ChatMessages copy2 = new ChatMessages(o0_2.f(chatMessages.list, model.message.id), chatMessages.allMessagesLoaded);
            while (true) {
                Object value = mutableStateFlow.getValue();
                TradingChatState current = (TradingChatState) value;
                Map chatRoomMessages = current.chatRoomMessages;
                TradingChatState updated = TradingChatState.copy(current, null, null, null, null, null, null, null, null, null, null, o0_2.j(chatRoomMessages, new Pair<>(roomIdWithUserId, copy2)), null, 12287);
                if (mutableStateFlow.n(value, updated)) {
                    break;
                }
            }
        }
        // The room list lookup reuses the key found in chatRoomMessages. If the room had no loaded
        // messages, the key is null and the room list entry is left alone.
        ChatRoomNetworkModel room = (ChatRoomNetworkModel) ((TradingChatState) store.state.getValue()).chatRooms
                .get(roomIdWithUserId != null ? Long.valueOf(roomIdWithUserId.roomId) : null);
        copy = null;
        if (room != null) {
            LastMessage lastMessage = model.lastMessage;
            // With no lastMessage, the date becomes null and the preview text falls back to an
            // empty string.
            Long date = lastMessage != null ? Long.valueOf(lastMessage.date) : null;
            String text = lastMessage != null ? lastMessage.text : null;
            String str = text == null ? "" : text;
            // The counter drops by one but never below zero. For example, 2 becomes 1, while 0
            // would become -1 and is reset to 0.
            int newCount = room.newCount - 1;
            if (newCount < 0) {
                newCount = 0;
            }
            copy = ChatRoomNetworkModel.copy(room, date, str, newCount, false, 631);
        }
        if (copy != null) {
            z1_2 mutableStateFlow2 = store.state;
            while (true) {
                Object value2 = mutableStateFlow2.getValue();
                TradingChatState current2 = (TradingChatState) value2;
                Map chatRooms = current2.chatRooms;
                TradingChatState updated = TradingChatState.copy(current2, null, null, null, null, null, null, null, null, o0_2.j(chatRooms, new Pair<>(copy.id, copy)), null, null, null, 15871);
                if (mutableStateFlow2.n(value2, updated)) {
                    break;
                }
            }
        }
    }

    /**
     * No state change. The complaint is only forwarded with code 12.
     */
    public static final void onMessageComplaint(ChatStore store, ChatMessageComplaintNetworkModel model) {
        gb0.e0_2.u(store.scope, null, null, new ActionContinuation(store, model, null, 12), 3);
    }

    /**
     * Writes model.value into the room's details, and when that value is false also handles the
     * room's loaded messages. Then it forwards the model with code 7.
     */
    public static final void onRoomJoinedSwitch(ChatStore store, ChatRoomJoinedSwitchNetworkModel model) {
        z1_2 mutableStateFlow;
        RoomNetworkModel roomNetworkModel;
        Iterator iterator = ((TradingChatState) store.state.getValue()).chatRoomDetails.entrySet().iterator();
        do {
            boolean hasNext = iterator.hasNext();
            if (hasNext == false) {
                roomNetworkModel = null;
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            RoomIdWithUserId roomIdWithUserId = (RoomIdWithUserId) entry.getKey();
            roomNetworkModel = (RoomNetworkModel) entry.getValue();
            if (model.roomId != roomIdWithUserId.roomId) {
                roomNetworkModel = null;
            }
        } while (roomNetworkModel == null);
        if (roomNetworkModel != null) {
            // The copy and its key are computed once before the loop. Only the map rebuilds are
            // redone on a retry.
            final RoomNetworkModel copy = RoomNetworkModel.copy(roomNetworkModel, model.value, false, 0, 4031);
            // The key is rebuilt from the copy's id and userId, and the same key is used for both
            // the details and the messages map.
            final RoomIdWithUserId roomIdWithUserId2 = new RoomIdWithUserId(copy.id, copy.userId);
            mutableStateFlow = store.state;
            while (true) {
                Object value = mutableStateFlow.getValue();
                TradingChatState tradingChatState = (TradingChatState) value;
                Map chatRoomDetails = tradingChatState.chatRoomDetails;
                Map chatRoomMessages = tradingChatState.chatRoomMessages;
                final Map updatedDetails = o0_2.j(chatRoomDetails, new Pair<>(roomIdWithUserId2, copy));
                // leaving a room drops its loaded messages
                if (!model.value) {
                    chatRoomMessages = o0_2.f(chatRoomMessages, roomIdWithUserId2);
                }
                if (mutableStateFlow.n(value, TradingChatState.copy(tradingChatState, null, null, null, null, null, null, null, null, null, updatedDetails, chatRoomMessages, null, 10239))) {
                    break;
                }
            }
        }
        // Forwarded whether or not any room details matched model.roomId.
        gb0.e0_2.u(store.scope, null, null, new ActionContinuation(store, model, null, 7), 3);
    }

    /**
     * Nothing in state changes for a created room here. The data is only forwarded with code 13.
     */
    public static final void onRoomCreate(ChatStore store, ChatRoomCreateNetworkModel data) {
        gb0.e0_2.u(store.scope, null, null, new ActionContinuation(store, data, null, 13), 3);
    }

    /**
     * Finds the loaded room belonging to the target user and changes its details and messages
     * depending on model.value. Then it always forwards the model with code 9.
     */
    public static final void onUserBlockSwitch(ChatStore store, ChatUserBlockSwitchNetworkModel model) {
        RoomNetworkModel copy;
        Object next;
        Iterator iterator = ((TradingChatState) store.state.getValue()).chatRoomMessages.keySet().iterator();
        do {
            boolean hasNext = iterator.hasNext();
            if (hasNext == false) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (UserId.sameAs(((RoomIdWithUserId) next).userId, model.userIdTarget) == false);
        RoomIdWithUserId roomIdWithUserId = (RoomIdWithUserId) next;
        if (roomIdWithUserId != null) {
            // When value is true, the same key is passed to o0_2.f for both chatRoomDetails and
            // chatRoomMessages in one new snapshot.
            if (model.value) {
                z1_2 mutableStateFlow2 = store.state;
                while (true) {
                    Object value = mutableStateFlow2.getValue();
                    TradingChatState current = (TradingChatState) value;
                    Map chatRoomDetails = current.chatRoomDetails;
                    Map chatRoomMessages = current.chatRoomMessages;
                    TradingChatState updated = TradingChatState.copy(current, null, null, null, null, null, null, null, null, null, o0_2.f(chatRoomDetails, roomIdWithUserId), o0_2.f(chatRoomMessages, roomIdWithUserId), null, 10239);
                    if (mutableStateFlow2.n(value, updated)) {
                        break;
                    }
                }
            } else {
                // Otherwise the details entry is copied with mask 3071 if it exists. A missing
                // entry leaves chatRoomDetails as it is.
                RoomNetworkModel roomNetworkModel = (RoomNetworkModel) ((TradingChatState) store.state.getValue()).chatRoomDetails.get(roomIdWithUserId);
                copy = null;
                if (roomNetworkModel != null) {
                    copy = RoomNetworkModel.copy(roomNetworkModel, false, false, 0, 3071);
                }
                // The messages entry is set to a ChatMessages built from o0_2.b() and flagged as
                // fully loaded. This is done whether or not details existed.
                ChatMessages chatMessages = new ChatMessages(o0_2.b(), true);
                z1_2 mutableStateFlow3 = store.state;
                while (true) {
                    Object value2 = mutableStateFlow3.getValue();
                    TradingChatState current2 = (TradingChatState) value2;
                    Map chatRoomDetails2 = current2.chatRoomDetails;
                    Map chatRoomMessages2 = current2.chatRoomMessages;
                    if (copy != null) {
                        chatRoomDetails2 = o0_2.j(chatRoomDetails2, new Pair<>(roomIdWithUserId, copy));
                    }
                    TradingChatState updated2 = TradingChatState.copy(current2, null, null, null, null, null, null, null, null, null, chatRoomDetails2, o0_2.j(chatRoomMessages2, new Pair<>(roomIdWithUserId, chatMessages)), null, 10239);
                    if (mutableStateFlow3.n(value2, updated2)) {
                        break;
                    }
                }
            }
        }
        gb0.e0_2.u(store.scope, null, null, new ActionContinuation(store, model, null, 9), 3);
    }

    /**
     * Records a support rating on a message in the support room's loaded messages. A missing room
     * or message leaves state unchanged, and nothing is forwarded.
     */
    public static final void onSupportRating(ChatStore store, ChatSupportRatingNetworkModel model) {
        z1_2 mutableStateFlow;
        Object next;
        Iterator iterator = ((TradingChatState) store.state.getValue()).chatRoomMessages.keySet().iterator();
        do {
            boolean hasNext = iterator.hasNext();
            if (hasNext == false) {
                next = null;
                break;
            }
            next = iterator.next();
            // the support chat is the room of user 2
        } while (((RoomIdWithUserId) next).userId != 2L);
        RoomIdWithUserId roomIdWithUserId = (RoomIdWithUserId) next;
        ChatMessages chatMessages = null;
        if (roomIdWithUserId != null) {
            chatMessages = (ChatMessages) ((TradingChatState) store.state.getValue()).chatRoomMessages.get(roomIdWithUserId);
        }
        if (chatMessages != null) {
            Map list = chatMessages.list;
            // The message is looked up by model.messageId. If it has not been loaded, nothing
            // happens.
            MessageNetworkModel messageNetworkModel = (MessageNetworkModel) list.get(model.messageId);
            if (messageNetworkModel != null) {
                // The message's content is replaced by a SupportHistory that holds the rating.
                MessageContentNetworkModel content = new MessageContentNetworkModel(new MessageContentNetworkModel.SupportHistory(Integer.valueOf(model.rating)));
                // Every other field is copied from the existing message, so only the content
                // differs. The entry stays under the same message id.
                final MessageNetworkModel copy2 = new MessageNetworkModel(messageNetworkModel.id, messageNetworkModel.roomId, messageNetworkModel.message, content, messageNetworkModel.userId, messageNetworkModel.vipStatus, messageNetworkModel.edited, messageNetworkModel.username, messageNetworkModel.avatarUrl, messageNetworkModel.avatarName);
                Long messageId = messageNetworkModel.id;
                Map updatedList = o0_2.j(list, new Pair<>(messageId, copy2));
                final ChatMessages messages = new ChatMessages(updatedList, chatMessages.allMessagesLoaded);
                mutableStateFlow = store.state;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    TradingChatState current = (TradingChatState) value;
                    Map chatRoomMessages = ((TradingChatState) mutableStateFlow.getValue()).chatRoomMessages;
                    TradingChatState updated = TradingChatState.copy(current, null, null, null, null, null, null, null, null, null, null, o0_2.j(chatRoomMessages, new Pair<>(roomIdWithUserId, messages)), null, 12287);
                    if (mutableStateFlow.n(value, updated)) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Merges a page of older messages into a loaded room, and records whether history is
     * exhausted.
     */
    public static final void onRoomMessagesHistory(ChatStore store, ChatRoomMessagesHistoryNetworkModel model) {
        Object next;
        Iterator iterator = ((TradingChatState) store.state.getValue()).chatRoomMessages.keySet().iterator();
        do {
            boolean hasNext = iterator.hasNext();
            if (hasNext == false) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (((RoomIdWithUserId) next).roomId != model.roomId);
        RoomIdWithUserId roomIdWithUserId = (RoomIdWithUserId) next;
        // This lookup runs even when no key matched, in which case it is done with a null key. The
        // check below needs both values to be present.
        ChatMessages chatMessages = (ChatMessages) ((TradingChatState) store.state.getValue()).chatRoomMessages.get(roomIdWithUserId);
        z1_2 mutableStateFlow;
        // Only rooms that were already opened accept history, so a page for an unopened room is
        // dropped.
        if (chatMessages != null && roomIdWithUserId != null) {
            List messages = model.messages;
            int capacity = n0.a(s70.w_2.m((Iterable) messages, 10));
            Map messagesById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object item : (Iterable) messages) {
                messagesById.put(((MessageNetworkModel) item).id, item);
            }
            // The new page map is passed first and the existing loaded list second to o0_2.i. The
            // page is indexed by message id in the same way as in onRoomOpen.
            LinkedHashMap merged = o0_2.i(messagesById, chatMessages.list);
            // An empty page marks all history as loaded. A non-empty page leaves the flag false
            // even if it was true before.
            ChatMessages copy = new ChatMessages(merged, model.messages.isEmpty());
            mutableStateFlow = store.state;
            while (true) {
                Object value = mutableStateFlow.getValue();
                TradingChatState current = (TradingChatState) value;
                Map chatRoomMessages = current.chatRoomMessages;
                TradingChatState updated = TradingChatState.copy(current, null, null, null, null, null, null, null, null, null, null, o0_2.j(chatRoomMessages, new Pair<>(roomIdWithUserId, copy)), null, 12287);
                if (mutableStateFlow.n(value, updated)) {
                    break;
                }
            }
        }
    }

    /**
     * Stores model.usersCount on the first matching room details and changes nothing else. No
     * action is forwarded.
     */
    public static final void onRoomUserCount(ChatStore store, ChatRoomUserCountNetworkModel model) {
        RoomNetworkModel roomNetworkModel;
        Iterator iterator = ((TradingChatState) store.state.getValue()).chatRoomDetails.entrySet().iterator();
        do {
            boolean hasNext = iterator.hasNext();
            // Reset at the start of each pass, so only an entry whose key matches the roomId can
            // end the loop.
            roomNetworkModel = null;
            if (hasNext == false) {
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            RoomIdWithUserId roomIdWithUserId = (RoomIdWithUserId) entry.getKey();
            RoomNetworkModel candidate = (RoomNetworkModel) entry.getValue();
            if (model.roomId == roomIdWithUserId.roomId) {
                roomNetworkModel = candidate;
            }
        } while (roomNetworkModel == null);
        if (roomNetworkModel != null) {
            // The copy is re-keyed from its own id and userId. If that differs from the key it was
            // found under, a second entry appears.
            final RoomNetworkModel copy = RoomNetworkModel.copy(roomNetworkModel, false, false, model.usersCount, 3839);
            RoomIdWithUserId roomIdWithUserId2 = new RoomIdWithUserId(copy.id, copy.userId);
            z1_2 mutableStateFlow = store.state;
            while (true) {
                Object value = mutableStateFlow.getValue();
                TradingChatState tradingChatState = (TradingChatState) value;
                Map chatRoomDetails = tradingChatState.chatRoomDetails;
                final Map updatedDetails = o0_2.j(chatRoomDetails, new Pair<>(roomIdWithUserId2, copy));
                if (mutableStateFlow.n(value, TradingChatState.copy(tradingChatState, null, null, null, null, null, null, null, null, null, updatedDetails, null, null, 14335))) {
                    break;
                }
            }
        }
    }

    /**
     * Inserts or replaces the user under a UserId built from the user's id. It is computed inside
     * the loop, so each retry uses the latest chatUsers.
     */
    public static final void onUserInfo(ChatStore store, ChatUserInfoNetworkModel model) {
        z1_2 mutableStateFlow = store.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            TradingChatState tradingChatState = (TradingChatState) value;
            Map chatUsers = tradingChatState.chatUsers;
            ChatUserInfo userInfo = model.user;
            UserId userId = new UserId(userInfo.id);
            if (mutableStateFlow.n(value, TradingChatState.copy(tradingChatState, null, null, null, null, null, null, null, null, null, null, null, o0_2.j(chatUsers, new Pair<>(userId, userInfo)), 8191))) {
                break;
            }
        }
    }

    /**
     * Finds the investment with the same server and login in the current trading data and passes
     * it to s70.d0_2.T inside the retry loop.
     */
    public static final void onInvestmentDelete(ChatStore store, InvestmentDeleteNetworkModel model) {
        List investments;
        TradingInitNetworkModel tradingInit = ((TradingChatState) store.state.getValue()).tradingInit;
        if (tradingInit != null) {
            investments = tradingInit.investments;
        } else {
            investments = null;
        }
        // When tradingInit or its investment list is null, the scan runs over s70.f0_2.a instead.
        Iterator iterator = ((Iterable) (investments == null ? s70.f0_2.a : investments)).iterator();
        Object next;
        InvestmentNetworkModel candidate;
        do {
            boolean hasNext = iterator.hasNext();
            if (hasNext == false) {
                next = null;
                break;
            }
            next = iterator.next();
            candidate = (InvestmentNetworkModel) next;
        } while (candidate.server != model.server || candidate.login != model.login);
        InvestmentNetworkModel investmentNetworkModel = (InvestmentNetworkModel) next;
        z1_2 mutableStateFlow = store.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            TradingChatState tradingChatState = (TradingChatState) value;
            tradingInit = tradingChatState.tradingInit;
            TradingInitNetworkModel tradingInit2 = null;
            // Without tradingInit, the field stays null in the new snapshot.
            if (tradingInit != null) {
                investments = tradingInit.investments;
                // With no match found, the list is kept as it is, but tradingInit is still
                // replaced by a copy.
                if (investmentNetworkModel != null) {
                    investments = s70.d0_2.T((Iterable) investments, investmentNetworkModel);
                }
                tradingInit2 = TradingInitNetworkModel.copy(tradingInit, null, investments, null, null, 29);
            }
            if (mutableStateFlow.n(value, TradingChatState.copy(tradingChatState, null, null, tradingInit2, null, null, null, null, null, null, null, null, null, 16379))) {
                break;
            }
        }
    }

    /**
     * Sets model.status on the investments that match by server and login. The trading data is
     * rebuilt from each freshly read snapshot.
     */
    public static final void onInvestmentStatus(ChatStore store, InvestmentStatusNetworkModel model) {
        z1_2 mutableStateFlow;
        TradingInitNetworkModel copy;
        ArrayList investments;
        Iterable list;
        mutableStateFlow = store.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            TradingChatState tradingChatState = (TradingChatState) value;
            TradingInitNetworkModel tradingInit = tradingChatState.tradingInit;
            copy = null;
            if (tradingInit != null) {
                // The list is read inside the loop, so every retry maps the current investments
                // rather than an earlier copy.
                list = (Iterable) tradingInit.investments;
                investments = new ArrayList<>(s70.w_2.m(list, 10));
                for (InvestmentNetworkModel investmentNetworkModel : (Iterable<InvestmentNetworkModel>) list) {
                    InvestmentNetworkModel investmentNetworkModel2 = investmentNetworkModel;
                    // Every investment matching both server and login is updated, not just the
                    // first. The others are added unchanged, so order and size are kept.
                    if (investmentNetworkModel2.server == model.server && investmentNetworkModel2.login == model.login) {
                        investmentNetworkModel2 = InvestmentNetworkModel.copy(investmentNetworkModel2, null, null, model.status, null, null, 33423359);
                    }
                    investments.add(investmentNetworkModel2);
                }
                copy = TradingInitNetworkModel.copy(tradingInit, null, investments, null, null, 29);
            }
            if (mutableStateFlow.n(value, TradingChatState.copy(tradingChatState, null, null, copy, null, null, null, null, null, null, null, null, null, 16379))) {
                break;
            }
        }
    }

    /**
     * Adds or removes the symbol in the favorite list depending on model.isFavorite. It is skipped
     * while tradingInit is null.
     */
    public static final void onToggleFavoriteInstrument(ChatStore store, ToggleFavoriteInstrumentNetworkModel model) {
        List toggleFavoriteInstrument;
        List favorites;
        z1_2 mutableStateFlow = store.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            TradingChatState tradingChatState = (TradingChatState) value;
            TradingInitNetworkModel tradingInit = tradingChatState.tradingInit;
            TradingInitNetworkModel tradingInit2 = null;
            if (tradingInit != null) {
                toggleFavoriteInstrument = tradingInit.favorite;
                boolean isFavorite = model.isFavorite;
                // true passes the list and symbol to s70.d0_2.Y, and false passes them to
                // s70.d0_2.T. The choice is made inside the loop, on the latest favorite list.
                if (isFavorite) {
                    favorites = s70.d0_2.Y((Collection) toggleFavoriteInstrument, model.symbol);
                } else {
                    favorites = s70.d0_2.T((Iterable) toggleFavoriteInstrument, model.symbol);
                }
                tradingInit2 = TradingInitNetworkModel.copy(tradingInit, null, null, null, favorites, 15);
            }
            if (mutableStateFlow.n(value, TradingChatState.copy(tradingChatState, null, null, tradingInit2, null, null, null, null, null, null, null, null, null, 16379))) {
                break;
            }
        }
    }

    /**
     * Creates the state and lock first, because every derived flow and fromAccount below reads one
     * of them.
     */
    public ChatStore() {
        super();
        TradingChatState tradingChatState = new TradingChatState();
        // The store starts from a default TradingChatState, so handlers that find no room or no
        // tradingInit leave state as it is until data arrives.
        z1_2 mutableStateFlow = jb0.u_2.c(tradingChatState);
        this.state = mutableStateFlow;
        ResolvedFontCache resolvedFontCache = new ResolvedFontCache(2);
        this.lock = resolvedFontCache;
        this.openRooms = FlowUtilsKt.mapDistinct(this.state, new AppStateLambda(2, null, 19));
        this.roomMessages = FlowUtilsKt.mapDistinct(this.state, new AppStateLambda(2, null, 20));
        // Must come after lock is built, since fromAccount is read from lock.source.
        this.fromAccount = (FromAccountLambda) this.lock.source;
        // Placed after roomMessages is assigned. Moving it earlier would pass a null flow.
        this.events = jb0.u_2.J(this.roomMessages, new SwitchingSuspendLambda(null, this, 1));
        this.userInfos = FlowUtilsKt.mapDistinct(this.state, new AppStateLambda(2, null, 21));
        this.investments = FlowUtilsKt.mapDistinct(this.state, new AppStateLambda(2, null, 18));
        // ratings and blocks use FlowUtilsKt.map while their neighbours use mapDistinct.
        this.ratings = FlowUtilsKt.map(this.state, new AppStateLambda(2, null, 17));
        this.complaints = FlowUtilsKt.mapDistinct(this.state, new AppStateLambda(2, null, 16));
        this.loadLinks = FlowUtilsKt.mapDistinct(this.state, new TradingStateCoroutine(2, null));
        this.blocks = FlowUtilsKt.map(this.state, new AppStateLambda(2, null, 15));
        int defaultsMask = 7;
        // Every signal is created by the same call with the arguments 0, 7 and null.
        this.roomSignals = jb0.u_2.b(0, defaultsMask, null);
        // The view is the same object as its signal, not a separate wrapper.
        this.roomSignalsView = this.roomSignals;
        this.messageSignals = jb0.u_2.b(0, defaultsMask, null);
        this.messageSignalsView = this.messageSignals;
        this.complaintSignals = jb0.u_2.b(0, defaultsMask, null);
        this.complaintSignalsView = this.complaintSignals;
        this.loadSignals = jb0.u_2.b(0, defaultsMask, null);
        this.loadSignalsView = this.loadSignals;
        this.createSignals = jb0.u_2.b(0, defaultsMask, null);
        this.createSignalsView = this.createSignals;
        this.joinSignals = jb0.u_2.b(0, defaultsMask, null);
        this.joinSignalsView = this.joinSignals;
        this.notifySignals = jb0.u_2.b(0, defaultsMask, null);
        this.notifySignalsView = this.notifySignals;
        this.readSignals = jb0.u_2.b(0, defaultsMask, null);
        this.readSignalsView = this.readSignals;
        this.countSignals = jb0.u_2.b(0, defaultsMask, null);
        this.countSignalsView = this.countSignals;
        this.ratingSignals = jb0.u_2.b(0, defaultsMask, null);
        this.ratingSignalsView = this.ratingSignals;
        this.blockSignals = jb0.u_2.b(0, defaultsMask, null);
        this.blockSignalsView = this.blockSignals;
    }

    // increments the connection generation held by the lock's state flow
    public final void incrementConnectionGeneration() {
        // Bumps the connection generation by one in the StreamState held by lock.stateFlow.
        ResolvedFontCache lock = this.lock;
        // The read and the retry loop both run while holding lock.monitor, so two callers of this
        // method cannot interleave inside it.
        synchronized (lock.monitor) {
            z1_2 stateFlow = (z1_2) lock.stateFlow;
            Object value;
            StreamState streamState;
            do {
                value = stateFlow.getValue();
                streamState = (StreamState) value;
            } while (!stateFlow.n(value, new StreamState(6, streamState.connectionGeneration + 1L)));
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Returns a new flow on each call that maps state through an InstrumentLookupCoroutine built
     * for the given symbol, using mapDistinct.
     */
    public final jb0.i_2 keyedFlow(String symbol) {
        InstrumentLookupCoroutine lookup = new InstrumentLookupCoroutine(0, symbol, null);
        return FlowUtilsKt.mapDistinct(state, lookup);
    }
}
