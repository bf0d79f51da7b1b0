/*
 * Maps each trading init model to a pair of its account server and login, both converted with
 * toString, in the server-first, login-second order that TrailingStopsFlatMap reads.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ServerLoginFlow(private val upstream: Flow<TradingInitNetworkModel>): Flow<Pair<String, String>> {
	override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
		upstream.collect { model ->
			collector.emit(
				value = Pair(
					first = model.account.server.toString(),
					second = model.account.login.toString(),
				)
			)
		}
	}
}
