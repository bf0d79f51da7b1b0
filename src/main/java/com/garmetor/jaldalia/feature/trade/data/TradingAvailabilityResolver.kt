/*
 * Decides whether an instrument is tradable at the current server time and, if not, when its
 * market next opens. An open session today maps the trade mode to an availability variant;
 * otherwise the earliest later start today, then on the next seven days, becomes the opening time.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.core.domain.date.serverTime
import com.garmetor.jaldalia.feature.trade.data.mappers.toSchedule
import com.garmetor.jaldalia.feature.trade.domain.entity.TRADE_MODE_CLOSE
import com.garmetor.jaldalia.feature.trade.domain.entity.TRADE_MODE_LONG
import com.garmetor.jaldalia.feature.trade.domain.entity.TRADE_MODE_SHORT
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Resolves trading availability.
 */
internal class TradingAvailabilityResolver(
    private val accountIsReadonly: Boolean,
) {

    suspend operator fun invoke(
        input: Pair<InstrumentNetworkModel, ZoneOffset>,
    ): TradingAvailability {
        val (instrument, serverZoneOffset) = input
        val serverDateTime = serverZoneOffset.serverTime()
        val currentTime = serverDateTime.toLocalTime()
        // The schedule is keyed by weekday; a weekday without an entry counts as having no
        // sessions through orEmpty.
        val schedule = instrument.session.toSchedule()

        val availableOnSchedule = schedule[serverDateTime.dayOfWeek].orEmpty()
            .firstOrNull { session -> session.contains(serverDateTime.toLocalTime()) }

        // While a session is open, the trade mode picks the variant, and any code matched by no
        // branch gives Full.
        return if (availableOnSchedule != null) when (instrument.tradeMode) {
            // Trade mode codes as sent by the server
            0 -> TradingAvailability.Unavailable()
            TRADE_MODE_LONG -> TradingAvailability.Available.BuyOnly(accountIsReadonly)
            TRADE_MODE_SHORT -> TradingAvailability.Available.SellOnly(accountIsReadonly)
            TRADE_MODE_CLOSE -> TradingAvailability.Available.CloseOnly(accountIsReadonly)
            else -> TradingAvailability.Available.Full(accountIsReadonly)
        }
        else {
            // The market is closed now, so take the earliest of today's sessions starting after
            // the current time; e.g. at 07:30 with sessions at 09:00 and 14:00 this gives 09:00
            // today.
            val todaySession = schedule[serverDateTime.dayOfWeek].orEmpty()
                .filter { session -> session.start > currentTime }
                .minByOrNull { session -> session.start }
            val futureTradingAvailability = todaySession
                ?.let { session ->
                    TradingAvailability.Unavailable(
                        reason = TradingAvailability.Unavailable.Reason.MarketClosed(
                            opensAt = LocalDateTime.of(serverDateTime.toLocalDate(), session.start)
                        ),
                        accountIsReadonly,
                    )
                }
                ?: (1..7).firstNotNullOfOrNull { offset ->
                    val futureDate = serverDateTime.toLocalDate().plusDays(offset.toLong())
                    // Next, days one to seven ahead are tried in order, taking the first day with
                    // sessions and its earliest start; e.g. Friday evening with an empty weekend
                    // gives Monday's first start.
                    val sessions = schedule[futureDate.dayOfWeek].orEmpty()
                    sessions.minByOrNull { it.start }?.let { nearestSession ->
                        TradingAvailability.Unavailable(
                            reason = TradingAvailability.Unavailable.Reason.MarketClosed(
                                opensAt = LocalDateTime.of(futureDate, nearestSession.start),
                            )
                        )
                    }
                }
            // With no session on any weekday checked, the result is Unavailable with its default
            // arguments.
            futureTradingAvailability ?: TradingAvailability.Unavailable()
        }


    }
}
