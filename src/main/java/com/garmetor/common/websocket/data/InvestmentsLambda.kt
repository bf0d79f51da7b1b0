/*
 * Returns trading init's investments, or an empty list when trading init or its investments are
 * null.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel

private class InvestmentsLambda :
    suspend (WebSocketEventSource.State) -> List<InvestmentNetworkModel> {
    override suspend operator fun invoke(state: WebSocketEventSource.State) =
        state.tradingInit?.investments ?: emptyList()
}
