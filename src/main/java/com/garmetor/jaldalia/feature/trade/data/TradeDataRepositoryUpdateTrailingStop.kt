package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.jaldalia.feature.trade.data.mappers.toDatabaseModel
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTrailingStopParams

internal fun TradeDataRepository.runUpdateTrailingStop(params: UpdateTrailingStopParams) {
    // The read and the conditional write run in one transaction, so the points comparison and the
    // replace act as one unit.
    database.transaction {
        // Store the trailing stop only when there is no row yet or its points changed.
        val storedPoints = database.trailingStopQueries.selectByOrder(
            tradeOrder = params.order.value,
            mapper = { tradeOrder, accountServer, login, points, extreme, activated -> points }
        ).executeAsOneOrNull()?.toInt()
        // When the points are unchanged, the existing row is left as it is and not rewritten.
        if (storedPoints == null || params.points != storedPoints) {
            database.trailingStopQueries.insertOrReplace(params.toDatabaseModel())
        }
    }
}
