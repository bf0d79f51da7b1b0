package com.garmetor.jaldalia.feature.trade.domain

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onFailure
import com.garmetor.jaldalia.feature.trade.domain.entity.CloseTradeParams
import java.util.concurrent.CancellationException

/**
 * Every throwable from closeTrade becomes Err, so callers check the result instead of catching
 * exceptions.
 */
internal suspend fun TradeModel.closeTradeResult(params: CloseTradeParams): Result<Unit, Throwable> = try {
    tradeRepository.closeTrade(params)
    Ok(Unit)
} catch (e: Throwable) {
    Err(e)
}.onFailure {
    // Cancellation has to reach the caller instead of being reported as a failed close.
    if (it is CancellationException) {
        throw it
    }
}
