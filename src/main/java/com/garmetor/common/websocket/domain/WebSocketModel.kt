/*
 * Keeps one app-wide socket session connected and sets up its trading and chat channels on
 * request. A manual reconnect request or a network-recovery event restarts a watch on the node URL
 * and credentials, which connects whenever that pair changes. Two flags in a shared state flow
 * gate the channel setup. While a flag is on, each socket-connected event re-runs that channel's
 * init. disconnect clears both flags, so connectChat or connectTrading must be called again
 * afterwards.
 */
package com.garmetor.common.websocket.domain

import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.onStartEmit
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject

@SingleIn(AppScope::class)
@Inject
class WebSocketModel(
    private val webSocketConnectionHelper: WebSocketConnectionHelper,
    private val webSocketApi: WebSocketApi,
    @FlowCoroutineScope(AppScope::class) coroutineScope: CoroutineScope,
) : ReactiveModel(coroutineScope) {

    private val state: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * The three extra buffer slots let tryEmit in reconnect succeed without suspending. Once three
     * events are still unconsumed, tryEmit returns false and that request is lost.
     */
    private val reconnectionsEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 3)

    init {
        webSocketApi.init(scope)

        merge(
            reconnectionsEvents.onStartEmit(Unit),
            webSocketConnectionHelper.networkReconnectedEvents
        )
            .transformLatest {
                // transformLatest cancels the previous watch on each trigger, so
                // distinctUntilChanged starts fresh. The current URL and credentials are therefore
                // connected again even when unchanged.
                emitAll(
                    combine(
                        webSocketConnectionHelper.nodeUrl.filterNotNull(),
                        webSocketConnectionHelper.credentials.filterNotNull()
                    ) { url, credentials -> Pair(url, credentials) }
                        .distinctUntilChanged()
                )
            }
            .onEach { webSocketApi.connect(it.first, it.second) }
            .launchIn(scope)

        // The event value is ignored. Each socket-connected event re-runs the trading init while
        // it is allowed, so the trading socket is set up again after every reconnect. The events
        // are heard anew each time it is allowed, so the ready of a session that disconnect()
        // dropped does not start it before the next session's user_init.
        state.mapDistinctChanges { it.tradingAllowed }
            .flatMapLatest { tradingAllowed ->
                if (tradingAllowed) merge(
                    webSocketConnectionHelper.isSocketConnectedEvents,
                    webSocketConnectionHelper.instrumentsTradingPeriodChangedEvents
                ) else emptyFlow()
            }
            .onEach { webSocketConnectionHelper.initTradingSocket() }
            .launchIn(scope)

        // Unlike trading, chat init reacts only to socket-connected events, not to trading-period
        // changes.
        state.mapDistinctChanges { it.chatAllowed }
            .flatMapLatest { chatAllowed -> if (chatAllowed) webSocketConnectionHelper.isSocketConnectedEvents else emptyFlow() }
            .onEach { webSocketConnectionHelper.initChatListSocket() }
            .launchIn(scope)
    }

    fun connectChat() {
        state.update { it.copy(chatAllowed = true) }
    }

    fun connectTrading() {
        state.update { it.copy(tradingAllowed = true) }
    }

    fun disconnect() {
        webSocketApi.disconnect(true)
        // Resetting to State() turns both flags off, which switches both channel watchers to
        // emptyFlow.
        state.update { State() }
    }

    fun reconnect() {
        webSocketApi.disconnect(false)
        // The new connection comes from the trigger chain set up in init, not from this method.
        reconnectionsEvents.tryEmit(Unit)
    }

    data class State(
        val tradingAllowed: Boolean = false,
        val chatAllowed: Boolean = false
    )
}
