/*
 * Runs stopCopying and wraps its String? reply, or any failure it throws, in a Result instead of
 * throwing.
 */
package com.garmetor.jaldalia.feature.traders.domain

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.core.domain.entity.UserId

import java.util.concurrent.CancellationException

suspend inline fun TradersRepository.stopCopyingResult(id: UserId): Result<String?, Throwable> =
    try {
        Ok(stopCopying(id))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops rather than turning into an Err.
        throw e
    } catch (t: Throwable) {
        Err(t)
    }
