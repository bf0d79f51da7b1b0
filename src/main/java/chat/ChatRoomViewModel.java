/*
 * Holds a ChatListState in uiState and derives many flows from a ChatMessageRepository. The
 * constructor also attaches handlers (ChatSyncLambda, SubscriptionLambda, UserStateLambda,
 * ChatRoomActionLambda) that write back into uiState, mutableMuted or the formatter's state, or
 * send socket events. The public methods do one of two things. They either replace one uiState
 * field in a retry loop over ChatListState.copy$default, or send a JSON event through the
 * repository's AccountRepository socket. observeRoomMessages and observeRoomInfo build fresh flows
 * for one room id on each call.
 */
package chat;

import app.actions.TransformedFlow;
import app.auth.remote.FlowCombiner;
import app.chat2.ChatMessageRepository;
import app.chat3.ChatCategory;
import app.chat3.ChatTargetType;
import app.chat3.Initial;
import app.zalmevik.ui.SwitchingSuspendLambda;
import app.flowutil.FlowUtilsKt;
import app.profile.settings.FlowOperator;
import app.trading.AccountRepository;
import app.trading.ChatStore;
import app.trading.MappedFlow;
import app.trading.RoomLookupCoroutine;
import app.work.SyncSuspendLambda;

import background.BackgroundFlow;

import cache.model.UserId;

import filters.CategoryFilterLambda;

import flows.VariantFlow;

import app.coroutine.state.b2_2;

import jb0.u_2;
import jb0.z1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

import viewmodel.ViewModel;

public final class ChatRoomViewModel extends ViewModel {

    /**
     * Handle from the last SubscriptionLambda variant 0 run. That lambda calls f(null) on the old
     * handle before storing the new one.
     */
    public b2_2 collectJob;
    /**
     * Typed as ChatEventSink but set to the ChatMessageRepository passed in. Every use casts it
     * back to that type.
     */
    public final ChatEventSink deps;
    /**
     * The formatter whose scope the constructor sets and whose state UserStateLambda updates.
     */
    public final CountryCodeFormatter host;
    /**
     * Starts as ChatListState(null, Initial, null, false). trackUserInfo, setMuted and
     * SubscriptionLambda variant 1 each replace one field of it.
     */
    public final z1_2 uiState;
    public final z1_2 selectedRoomState;
    public final jb0.i_2 roomListFlow;
    public final jb0.i_2 unreadCountFlow;
    public final jb0.i_2 onlineStatusFlow;
    public final jb0.i_2 typingFlow;
    public final jb0.i_2 presenceFlow;
    public final jb0.i_2 userInfoFlow;
    public final jb0.i_2 settingsFlow;
    /**
     * mutableMuted and muted are one object starting at false. ChatRoomActionLambda variant 1
     * writes false through it.
     */
    public final z1_2 mutableMuted;
    public final z1_2 muted;
    public final z1_2 notifyFlow;
    public final FlowOperator roomCollector;
    public final TransformedFlow messagesFlow;
    public final jb0.i_2 activeFlow;

    public ChatRoomViewModel(ChatMessageRepository chatMessageRepository, CountryCodeFormatter countryCodeFormatter, CoroutineScope coroutineScope) {
        super(coroutineScope);
        this.deps = chatMessageRepository;
        this.host = countryCodeFormatter;
        this.uiState = u_2.c(new ChatListState(null, Initial.INSTANCE, null, false));
        this.selectedRoomState = u_2.c(null);
        this.roomListFlow = u_2.p(chatMessageRepository.roomFlow);
        ChatCategory chatCategory = ChatCategory.SystemChannel;
        // Derived from roomListFlow through a CategoryFilterLambda built for
        // ChatCategory.SystemChannel. The three ChatSyncLambda attachments below all start from
        // it.
        jb0.i_2 systemChannelFlow = u_2.p(FlowUtilsKt.transformFlow(this.roomListFlow, new CategoryFilterLambda(chatCategory, null, 22)));
        VariantFlow variantFlow = new VariantFlow(systemChannelFlow, 9);
        // Attaches ChatSyncLambda variants 0, 1 and 2 to variantFlow and to two MappedFlow views
        // of it.
        u_2.J(variantFlow, new ChatSyncLambda(0, this, null));
        u_2.J(new MappedFlow(variantFlow, 3), new ChatSyncLambda(1, this, null));
        u_2.J(new MappedFlow(variantFlow, 4), new ChatSyncLambda(2, this, null));
        this.unreadCountFlow = FlowUtilsKt.flatTransform(this.uiState, new SwitchingSuspendLambda(2, null, 11));
        this.onlineStatusFlow = u_2.p(chatMessageRepository.attachmentFlow);
        this.typingFlow = u_2.p(chatMessageRepository.locationFlow);
        this.presenceFlow = u_2.p(chatMessageRepository.linkFlow);
        z1_2 uiState2 = this.uiState;
        // Attaches ChatSyncLambda variant 3 to a flow derived from uiState before storing the
        // result.
        this.userInfoFlow = u_2.p(u_2.J(FlowUtilsKt.transformFlow(uiState2, new SwitchingSuspendLambda(2, null, 12)), new ChatSyncLambda(3, this, null)));
        this.settingsFlow = u_2.p(chatMessageRepository.answerSourceFlow);
        z1_2 c11 = u_2.c(Boolean.FALSE);
        this.mutableMuted = c11;
        this.muted = c11;
        this.notifyFlow = chatMessageRepository.uploadStateFlow;
        // Pairs sharedFlow with ChatRoomActionLambda variant 1. Unlike the FlowOperators below, it
        // is kept in a field instead of being handed to u_2.B.
        this.roomCollector = new FlowOperator(15, chatMessageRepository.sharedFlow, new ChatRoomActionLambda(1, this, null));
        this.messagesFlow = chatMessageRepository.linkSourceFlow;
        this.activeFlow = FlowUtilsKt.flatTransform(this.uiState, new SwitchingSuspendLambda(2, null, 13));
        lb0.d_2 viewModelScope = (lb0.d_2) this.scope;
        // The formatter is given the same scope that its two UserStateLambda subscriptions below
        // are handed to.
        countryCodeFormatter.scope = viewModelScope;
        ChatMessageRepository formatterRepository = (ChatMessageRepository) countryCodeFormatter.repository;
        // UserStateLambda variant 0 appends each String from stateFlow to the formatter's image
        // paths. Variant 1 on the next line stores each Link from messageFlow.
        u_2.B(new FlowOperator(15, u_2.p(formatterRepository.stateFlow), new UserStateLambda(countryCodeFormatter, null, 0)), viewModelScope);
        u_2.B(new FlowOperator(15, u_2.p(formatterRepository.messageFlow), new UserStateLambda(countryCodeFormatter, null, 1)), viewModelScope);
        // Each String derived from uiState drives SubscriptionLambda variant 0, which replaces
        // collectJob with a task for that string.
        u_2.B(new FlowOperator(15, FlowUtilsKt.flatTransform(uiState2, new SwitchingSuspendLambda(2, null, 14)), new SubscriptionLambda(0, this, null)), (lb0.d_2) this.scope);
        // PairConstructorReference pairs a String derived from uiState with answerFlow's
        // ChatRoomSearchResult. SubscriptionLambda variant 1 then writes the result into uiState
        // as Success.
        u_2.B(new FlowOperator(15, new BackgroundFlow(new FlowCombiner(FlowUtilsKt.flatTransform(uiState2, new SwitchingSuspendLambda(2, null, 15)), chatMessageRepository.answerFlow, PairConstructorReference.INSTANCE, 1), 1), new SubscriptionLambda(1, this, null)), (lb0.d_2) this.scope);
        // Sends chat_room_list through ChatRoomActionLambda variant 2 on elements of the flow
        // built from locationFlow, linkFlow and sharedFlow.
        u_2.B(new FlowOperator(15, u_2.E(chatMessageRepository.locationFlow, chatMessageRepository.linkFlow, chatMessageRepository.sharedFlow), new ChatRoomActionLambda(2, this, null)), (lb0.d_2) this.scope);
    }

    /**
     * Looks up room j11 in the store state with RoomLookupCoroutine variant 0. observeRoomInfo
     * reuses the same lookup as one of its inputs.
     */
    public final jb0.i_2 observeRoomMessages(long j11) {
        jb0.i_2 flatTransform = FlowUtilsKt.flatTransform(((ChatMessageRepository) this.deps).dependencies.state, new RoomLookupCoroutine(0, j11, null));
        return u_2.p(new TransformedFlow(flatTransform, 14));
    }

    /**
     * Combines the transport state, lookup variant 2 and a transformed lookup variant 0 for j11
     * with SyncSuspendLambda. It attaches ChatRoomActionLambda variant 0, so each combined result
     * also passes null to selectedRoomState. The operator goes back to the caller rather than to
     * u_2.B.
     */
    public final FlowOperator observeRoomInfo(long j11) {
        ChatMessageRepository chatMessageRepository = (ChatMessageRepository) this.deps;
        MappedFlow transportState = chatMessageRepository.chatTransport.state;
        TransformedFlow transformedFlow = new TransformedFlow(transportState, 16);
        ChatStore dependencies = chatMessageRepository.dependencies;
        jb0.i_2 combined = u_2.p(u_2.l(transformedFlow, FlowUtilsKt.flatTransform(dependencies.state, new RoomLookupCoroutine(2, j11, null)),
                FlowUtilsKt.transformFlow(FlowUtilsKt.flatTransform(dependencies.state, new RoomLookupCoroutine(0, j11, null)), new SwitchingSuspendLambda(2, null, 3)), new SyncSuspendLambda(4, null, 1)));
        ChatRoomActionLambda chatRoomActionLambda = new ChatRoomActionLambda(0, this, null);
        return new FlowOperator(15, combined, chatRoomActionLambda);
    }

    /**
     * Updates state before sending. A JSONException from put propagates to the caller after the
     * state change has already happened.
     */
    public final void trackUserInfo(long j11) throws JSONException {
        z1_2 mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.uiState;
        } while (!mutableStateFlow.n(value = mutableStateFlow.getValue(), ChatListState.copy$default((ChatListState) value, null, null, new UserId(j11), false, 11)));
        AccountRepository accountRepository = ((ChatMessageRepository) this.deps).socket;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("userId", j11);
        Unit unit = Unit.INSTANCE;
        accountRepository.sendEventWithData("chat_user_info", jSONObject);
    }

    /**
     * The target type's ordinal picks the JSON key: 0 gives roomId and 1 gives userId. For
     * example, (42, ordinal 1) sends chat_room_open with {"userId": 42}. Any other ordinal throws
     * before anything is sent.
     */
    public final void trackRoomOpen(long j11, ChatTargetType chatTargetType) throws JSONException {
        String key;
        AccountRepository accountRepository = ((ChatMessageRepository) this.deps).socket;
        JSONObject jSONObject = new JSONObject();
        int ordinal = chatTargetType.ordinal();
        if (ordinal == 0) {
            key = "roomId";
        } else if (ordinal == 1) {
            key = "userId";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        jSONObject.put(key, j11);
        Unit unit = Unit.INSTANCE;
        accountRepository.sendEventWithData("chat_room_open", jSONObject);
    }

    /**
     * Mask 7 (binary 0111) keeps the first three fields and sets only the boolean to z11.
     * mutableMuted is not touched here.
     */
    public final void setMuted(boolean z11) {
        z1_2 mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.uiState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.n(value, ChatListState.copy$default((ChatListState) value, null, null, null, z11, 7)));
    }

    /**
     * The value sent is fixed at true. For example, roomId 5 sends {"roomId": 5, "value": true}.
     */
    public final void trackNotifySwitch(long j11) throws JSONException {
        AccountRepository accountRepository = ((ChatMessageRepository) this.deps).socket;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("roomId", j11);
        jSONObject.put("value", true);
        Unit unit = Unit.INSTANCE;
        accountRepository.sendEventWithData("chat_room_notify_switch", jSONObject);
    }

}
