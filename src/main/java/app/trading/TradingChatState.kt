/*
 * Holds an immutable snapshot of trading and chat data built from the socket's network models.
 * Every field defaults to null or an empty collection, so State() is a valid empty starting point,
 * and updates are made by producing copies.
 */
package app.trading

import com.garmetor.common.websocket.data.entity.ChatRoomSearchNetworkModel
import com.garmetor.common.websocket.data.entity.ChatUserInfoNetworkModel
import com.garmetor.common.websocket.data.entity.ReadyNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import com.garmetor.common.websocket.data.entity.TradingUpdateCreditNetworkModel

/**
 * Instruments, signals, quotes and chat rooms are keyed by Long; chat room details, messages and
 * user info are keyed by String. tradingUpdateBalance is typed Nothing? and therefore can only
 * ever hold null.
 */
data class State(
    val ready: ReadyNetworkModel? = null,
    val instrumentsFilter: List<String> = emptyList(),

    val tradingInit: TradingInitNetworkModel? = null,
    val tradingUpdateBalance: Nothing? = null,
    val tradingUpdateCredit: TradingUpdateCreditNetworkModel? = null,
    val tradingStatistics: TradingStatisticsNetworkModel? = null,

    val tradingInstruments: Map<Long, TradingInstrumentNetworkModel> = emptyMap(),
    val tradingSignals: Map<Long, Any> = emptyMap(),

    val quotes: Map<Long, Any> = emptyMap(),

    val chatRooms: Map<Long, Any> = emptyMap(),
    val chatRoomsSearchResult: List<ChatRoomSearchNetworkModel> = emptyList(),
    val chatRoomDetails: Map<String, Any> = emptyMap(),
    val chatRoomMessages: Map<String, Any> = emptyMap(),
    val chatUserInfo: Map<String, ChatUserInfoNetworkModel> = emptyMap(),
)
