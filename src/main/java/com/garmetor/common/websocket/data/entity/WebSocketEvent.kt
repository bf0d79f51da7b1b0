package com.garmetor.common.websocket.data.entity

/**
 * Models what the WebSocket connection reports: a connect, a received response, or one of three
 * error kinds.
 */
sealed interface WebSocketEvent {
    data object Connect : WebSocketEvent
    data class Message(val response: WebSocketResponse) : WebSocketEvent

    sealed interface Error : WebSocketEvent {
        data object AuthFailed : Error
        data object ConnectionError : Error

        /**
         * Carries a name string with the disconnection.
         */
        data class Disconnected(
            val name: String,
        ) : Error
    }
}
