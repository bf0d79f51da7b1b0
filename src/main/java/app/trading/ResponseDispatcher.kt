/*
 * Turns raw socket callbacks into typed events on a MessageChannel. One ResponseDispatcher is
 * built for each socket event kind, and onEvent branches on that kind. For message events, it
 * decodes the event name and JSON payload through client.json into a model. The model is tagged
 * with the connection generation when this token is the active, live session. Close, error, open
 * and disconnect events first reset the repository session if this listener's token is still the
 * active one, then send a fixed event. Nothing is returned to the socket: each branch ends with
 * one sink.trySend call, so consumers learn every outcome from the channel.
 */
package app.trading

import app.model.ClosedEvent
import app.model.ConnectionLostEvent
import app.model.Disconnected
import app.model.Message
import app.model.ReconnectedEvent
import app.model.SerializableEntity
import channel.MessageChannel
import com.garmetor.common.websocket.data.entity.ChartTradesOpenNetworkModel
import com.garmetor.common.websocket.data.entity.ChatErrorNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageComplaintNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageDeleteNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageLoadLinkNetworkModel
import com.garmetor.common.websocket.data.entity.ChatMessageNewNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomCreateNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomJoinedSwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomListNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomListNewMessageNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomMessagesHistoryNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomNotifySwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomOpenNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomReadNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomSearchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatRoomUserCountNetworkModel
import com.garmetor.common.websocket.data.entity.ChatSupportRatingNetworkModel
import com.garmetor.common.websocket.data.entity.ChatUserBlockSwitchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatUserInfoNetworkModel
import com.garmetor.common.websocket.data.entity.CloseTradeResponse
import com.garmetor.common.websocket.data.entity.CreateTradeResponse
import com.garmetor.common.websocket.data.entity.InvestmentDeleteNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentStatusNetworkModel
import com.garmetor.common.websocket.data.entity.InvestmentUpdateNetworkModel
import com.garmetor.common.websocket.data.entity.ReadyNetworkModel
import com.garmetor.common.websocket.data.entity.ToggleFavoriteInstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.TradingDeleteTradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.TradingUpdateBalanceNetworkModel
import com.garmetor.common.websocket.data.entity.TradingUpdateCreditNetworkModel
import com.garmetor.common.websocket.data.entity.TradingUpdateTradeNetworkModel
import com.garmetor.common.websocket.data.entity.UnknownResponse
import com.garmetor.common.websocket.data.entity.UpdateTradeResponse
import com.garmetor.common.websocket.data.serializer.QuoteUpdateSerializer
import com.garmetor.common.websocket.data.serializer.TradingSignalSerializer
import com.garmetor.common.websocket.data.serializer.TradingStatisticsSerializer
import event.callback.ArgsCallback
import session.SessionToken

/**
 * Socket listener that decodes incoming socket events and forwards them to [sink].
 *
 * [kind] selects which socket event this instance handles.
 */
class ResponseDispatcher(
    private val token: SessionToken,
    private val client: AccountRepository,
    private val sink: MessageChannel,
    private val kind: Int,
) : ArgsCallback {

    /**
     * Secondary constructor with reordered parameters that always builds a message listener,
     * because kind is fixed to ON_MESSAGE. Listeners for close, error, open or disconnect must use
     * the primary constructor with an explicit kind.
     */
    constructor(
        client: AccountRepository,
        sink: MessageChannel,
        token: SessionToken,
    ) : this(token, client, sink, ON_MESSAGE)

    /**
     * Receives the socket's positional arguments. For messages, args[0] is the event name and
     * args[1] the payload. For a disconnect, args[0] is the action. Arguments past those are
     * ignored, and a missing or null one is read as an empty string.
     */
    override fun onEvent(vararg args: Any?) {
        // Any kind outside 0..3 falls through to the disconnect branch. A new kind therefore needs
        // its own branch above else, or it will be handled as a disconnect and reset the session.
        when (kind) {
            // The generation is read before decoding starts, so it reflects the stream state when
            // the callback fired, not after a possibly slow decode.
            ON_MESSAGE -> {
                // The generation is only attached while this token is the active, live session.
                val connectionGeneration = client.connection.streamState.value.connectionGeneration
                    .takeIf { token == client.activeToken.value && token.isActive }
                // A missing event name becomes an empty string, which no branch below matches, so
                // it lands in UnknownResponse. A missing payload also becomes empty; a known branch
                // that fails to decode it sends UnknownResponse with the raw payload instead.
                val type = args.getOrNull(0)?.toString() ?: ""
                // Any non-null argument is converted with toString, so the decoder parses whatever
                // string form that object produces.
                val payload = args.getOrNull(1)?.toString() ?: ""
                // position_* and order_* events decode into the same three response types, so
                // consumers cannot tell them apart by model type. Unmatched names and failed
                // decodes become UnknownResponse, and a blank payload there is stored as null.
                val message: SerializableEntity = try { when (type) {
                    "ready" -> client.json.decodeFromString(ReadyNetworkModel.serializer(), payload)
                    "trading_favorite_update" ->
                        client.json.decodeFromString(ToggleFavoriteInstrumentNetworkModel.serializer(), payload)
                    "trading_init" -> client.json.decodeFromString(TradingInitNetworkModel.serializer(), payload)
                    "trading_update_balance" ->
                        client.json.decodeFromString(TradingUpdateBalanceNetworkModel.serializer(), payload)
                    "trading_update_credit" ->
                        client.json.decodeFromString(TradingUpdateCreditNetworkModel.serializer(), payload)

                    "trading_statistics" ->
                        client.json.decodeFromString(TradingStatisticsSerializer, payload)

                    "trading_instrument" ->
                        client.json.decodeFromString(TradingInstrumentNetworkModel.serializer(), payload)
                    "trading_update_trade" ->
                        client.json.decodeFromString(TradingUpdateTradeNetworkModel.serializer(), payload)
                    "trading_delete_trade" ->
                        client.json.decodeFromString(TradingDeleteTradeNetworkModel.serializer(), payload)
                    "q" -> client.json.decodeFromString(QuoteUpdateSerializer, payload)

                    "chat_room_list" ->
                        client.json.decodeFromString(ChatRoomListNetworkModel.serializer(), payload)
                    "chat_room_create" ->
                        client.json.decodeFromString(ChatRoomCreateNetworkModel.serializer(), payload)
                    "chat_room_open" ->
                        client.json.decodeFromString(ChatRoomOpenNetworkModel.serializer(), payload)
                    "chat_room_search" ->
                        client.json.decodeFromString(ChatRoomSearchNetworkModel.serializer(), payload)

                    "chat_messages_history" ->
                        client.json.decodeFromString(ChatRoomMessagesHistoryNetworkModel.serializer(), payload)
                    "chat_message_new" ->
                        client.json.decodeFromString(ChatMessageNewNetworkModel.serializer(), payload)
                    "chat_user_info" ->
                        client.json.decodeFromString(ChatUserInfoNetworkModel.serializer(), payload)

                    "position_open_response" ->
                        client.json.decodeFromString(CreateTradeResponse.serializer(), payload)
                    "position_modify_response" ->
                        client.json.decodeFromString(UpdateTradeResponse.serializer(), payload)
                    "position_close_response" ->
                        client.json.decodeFromString(CloseTradeResponse.serializer(), payload)
                    "chat_room_notify_switch" ->
                        client.json.decodeFromString(ChatRoomNotifySwitchNetworkModel.serializer(), payload)
                    "chat_room_joined_switch" ->
                        client.json.decodeFromString(ChatRoomJoinedSwitchNetworkModel.serializer(), payload)
                    "chat_user_block_switch" ->
                        client.json.decodeFromString(ChatUserBlockSwitchNetworkModel.serializer(), payload)
                    "chat_message_delete" ->
                        client.json.decodeFromString(ChatMessageDeleteNetworkModel.serializer(), payload)
                    "chat_room_read" ->
                        client.json.decodeFromString(ChatRoomReadNetworkModel.serializer(), payload)
                    "chat_room_user_count" ->
                        client.json.decodeFromString(ChatRoomUserCountNetworkModel.serializer(), payload)
                    "chat_support_rating" ->
                        client.json.decodeFromString(ChatSupportRatingNetworkModel.serializer(), payload)
                    "chat_message_complaint" ->
                        client.json.decodeFromString(ChatMessageComplaintNetworkModel.serializer(), payload)
                    "chat_room_list_new_message" ->
                        client.json.decodeFromString(ChatRoomListNewMessageNetworkModel.serializer(), payload)
                    "chat_message_load_link" ->
                        client.json.decodeFromString(ChatMessageLoadLinkNetworkModel.serializer(), payload)
                    "chat_error" ->
                        client.json.decodeFromString(ChatErrorNetworkModel.serializer(), payload)
                    "trading_signals" ->
                        client.json.decodeFromString(TradingSignalSerializer, payload)
                    "investment_status" ->
                        client.json.decodeFromString(InvestmentStatusNetworkModel.serializer(), payload)
                    "investment_update" ->
                        client.json.decodeFromString(InvestmentUpdateNetworkModel.serializer(), payload)
                    "investment_delete" ->
                        client.json.decodeFromString(InvestmentDeleteNetworkModel.serializer(), payload)

                    "order_open_response" ->
                        client.json.decodeFromString(CreateTradeResponse.serializer(), payload)
                    "order_modify_response" ->
                        client.json.decodeFromString(UpdateTradeResponse.serializer(), payload)
                    "order_close_response" ->
                        client.json.decodeFromString(CloseTradeResponse.serializer(), payload)
                    "chart_trades_open" ->
                        client.json.decodeFromString(ChartTradesOpenNetworkModel.serializer(), payload)
                    else -> UnknownResponse(
                        type,
                        payload.takeUnless(String::isBlank),
                    )
                } } catch (e: Exception) {
                    // An Exception thrown by any decoder ends here instead of propagating out of
                    // onEvent. For example, type "ready" with payload "" fails to decode and
                    // becomes UnknownResponse("ready", null). A non-blank payload that fails keeps
                    // its raw text for inspection.
                    UnknownResponse(type, payload.takeUnless(String::isBlank))
                }
                // Exactly one Message is sent per message event, whatever the outcome. It pairs
                // the decoded or fallback entity with the generation captured before decoding,
                // which is null for a stale or inactive token.
                sink.trySend(Message(message, connectionGeneration))
            }
            // In this branch and the three below, resetSession runs before the event is sent. A
            // consumer reacting to the event therefore acts after the repository has already
            // dropped the session.
            ON_CLOSE -> {
                // Only the listener whose token is still the active one resets the session. A
                // listener left over from an earlier token cannot clear the current session, but
                // it still emits ClosedEvent.
                if (token == client.activeToken.value) client.resetSession()
                // ClosedEvent is sent even when the reset was skipped, so consumers may see close
                // events from superseded sessions.
                sink.trySend(ClosedEvent)
            }
            // An error is handled like a close for session state but reported as
            // ConnectionLostEvent, so consumers can tell a failure from an orderly close.
            ON_ERROR -> {
                // Same token guard as the close branch: a stale listener's error leaves the active
                // session untouched.
                if (token == client.activeToken.value) client.resetSession()
                sink.trySend(ConnectionLostEvent)
            }
            // An open event also resets the active session before ReconnectedEvent is sent, so
            // session-bound state is cleared before consumers react to the new connection.
            ON_OPEN -> {
                // The equality check compares against the current value of activeToken at the
                // moment the callback fires, not the value when this dispatcher was built.
                if (token == client.activeToken.value) client.resetSession()
                sink.trySend(ReconnectedEvent)
            }
            // Disconnect
            else -> {
                // Reached for every kind other than 0..3. It applies the same guarded reset as the
                // other connection branches.
                if (token == client.activeToken.value) client.resetSession()
                // The action comes from the first argument. With no arguments, or a null one,
                // Disconnected("") is sent.
                val action = args.getOrNull(0)?.toString() ?: ""
                // Unlike the other connection events, Disconnected carries a payload: the action
                // string read above, passed through unchanged.
                sink.trySend(Disconnected(action))
            }
        }
    }

    /**
     * Kind codes for the primary constructor. Disconnect has no constant because every other value
     * reaches the else branch. The companion is private, so code outside this class cannot name
     * these constants and must pass raw integers.
     */
    private companion object {
        /**
         * The default kind used by the secondary constructor. It is the only kind that decodes
         * payloads and attaches a connection generation.
         */
        const val ON_MESSAGE = 0
        const val ON_CLOSE = 1
        const val ON_ERROR = 2
        const val ON_OPEN = 3
    }
}
