/*
 * Returns trading init's favorites, or an empty list when either is null.
 */
package com.garmetor.common.websocket.data

private class FavoritesLambda : suspend (WebSocketEventSource.State) -> List<String> {
    override suspend operator fun invoke(state: WebSocketEventSource.State) =
        state.tradingInit?.favorite ?: emptyList()
}
