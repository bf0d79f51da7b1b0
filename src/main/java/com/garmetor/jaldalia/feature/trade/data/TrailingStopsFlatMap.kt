/*
 * Streams the trailing stops stored for one account, re-reading the list whenever the underlying
 * query reports a change.
 */
package com.garmetor.jaldalia.feature.trade.data

import app.cash.sqldelight.coroutines.asFlow
import com.garmetor.jaldalia.feature.trade.data.mappers.trailingStopMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class TrailingStopsFlatMap(
	private val repository: TradeDataRepository
) {
	suspend operator fun invoke(
		collector: FlowCollector<Any?>,
		pair: Pair<String, String>,
	) {
		// Expects server first, login second; flowOn runs the query reads on the IO dispatcher,
		// and emitAll suspends while the query flow stays active.
		repository.database.trailingStopQueries
			.selectByAccountServerAndLogin(
				pair.first,
				pair.second,
				trailingStopMapper
			)
			.asFlow()
			.map { query -> query.executeAsList() }
			.flowOn(Dispatchers.IO)
			.also { collector.emitAll(it) }
	}
}
