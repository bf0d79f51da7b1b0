/*
 * Runs one pass of the dashboard navigation flow as a suspending extension on a combined
 * screen-flow scope. It pushes the dashboard screen, waits for its result, and then branches on
 * that result to push the follow-up screens for the chosen path. Each push uses the horizontal
 * animation and suspends until the pushed screen returns a result. Every result is type-checked
 * before use, so a screen that returns an unexpected type stops the flow with an
 * IllegalStateException. The function returns once the last screen in the chosen branch completes.
 */
package com.garmetor.jaldalia.feature.dashboard.routing

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.jaldalia.feature.dashboard.routing.di.DashboardFlowComponent
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarsResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.SignalsResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.traders.DashboardTradersResult

/**
 * The type parameters tie this flow to the dashboard state, result and component types. The body
 * never produces a DashboardFlowResult itself, so it only returns Unit after the screens complete.
 */
internal suspend fun CombinedScreenFlowScope<
    DashboardFlowState,
    DashboardFlowResult,
    DashboardFlowComponent,
    >.collectDashboardFlow() {
    val startResult = pushAndAwait(dashboardContent(), NodeAnimation.Horizontal).result
    // A null or wrongly typed result makes the Elvis branch throw, and the message includes the
    // actual value.
    val dashboardResult = startResult as? DashboardResult
        ?: error("expected DashboardResult screen result but was $startResult")

    // Each branch either pushes a final screen that must return Unit, or pushes an intermediate
    // screen whose typed result picks a further screen.
    when (dashboardResult) {
        is DashboardResult.Hint -> {
            val hintResult = pushAndAwait(hintContent(dashboardResult), NodeAnimation.Horizontal).result
            // Final screens only signal completion, so any non-Unit value fails this check and
            // throws IllegalStateException.
            check(hintResult is Unit) { "expected Unit screen result but was $hintResult" }
        }
        is DashboardResult.CalendarDetails -> {
            val result = pushAndAwait(calendarDetailsContent(dashboardResult), NodeAnimation.Horizontal).result
            check(result is Unit) { "expected Unit screen result but was $result" }
        }
        is DashboardResult.InstrumentDetails -> instrumentDetails(dashboardResult.symbol)
        is DashboardResult.Calendar -> {
            val calendarResult = pushAndAwait(calendarContent(), NodeAnimation.Horizontal).result
            val calendarsResult = calendarResult as? CalendarsResult
                ?: error("expected CalendarsResult screen result but was $calendarResult")

            // A calendar result leads either to the details screen, which gets the result, or to
            // the filter screen, which takes no input.
            when (calendarsResult) {
                is CalendarsResult.Details -> {
                    val result = pushAndAwait(calendarsDetailsContent(calendarsResult), NodeAnimation.Horizontal).result
                    check(result is Unit) { "expected Unit screen result but was $result" }
                }
                is CalendarsResult.Filter -> {
                    val result = pushAndAwait(calendarsFilterContent(), NodeAnimation.Horizontal).result
                    check(result is Unit) { "expected Unit screen result but was $result" }
                }
            }
        }
        is DashboardResult.Instruments -> {
            // The instruments screen returns the chosen Symbol directly instead of a sealed
            // result. That Symbol is then passed to instrumentDetails, the same path used by the
            // InstrumentDetails and OpenInstrument branches.
            val selectedSymbol = pushAndAwait(instrumentsContent(dashboardResult), NodeAnimation.Horizontal).result
            val symbol = selectedSymbol as? Symbol
                ?: error("expected Symbol screen result but was $selectedSymbol")
            instrumentDetails(symbol)
        }
        is DashboardResult.Signals -> {
            val signalsResult = pushAndAwait(signalsContent(dashboardResult), NodeAnimation.Horizontal).result
            val result = signalsResult as? SignalsResult
                ?: error("expected SignalsResult screen result but was $signalsResult")

            when (result) {
                // OpenFilter is matched by equality rather than by type, so the filter screen
                // receives nothing from the signals result.
                SignalsResult.OpenFilter -> {
                    val filterResult = pushAndAwait(signalsFilterContent(), NodeAnimation.Horizontal).result
                    check(filterResult is Unit) { "expected Unit screen result but was $filterResult" }
                }
                is SignalsResult.OpenInstrument -> instrumentDetails(result.symbol)
            }
        }
        is DashboardResult.Traders -> {
            val tradersResult = pushAndAwait(tradersContent(dashboardResult), NodeAnimation.Horizontal).result
            val result = tradersResult as? DashboardTradersResult
                ?: error("expected DashboardTradersResult screen result but was $tradersResult")

            when (result) {
                is DashboardTradersResult.ConfigureCopying -> {
                    // The traders result object is passed to the next screen, so the data chosen
                    // on the traders screen travels inside it.
                    val configResult = pushAndAwait(configureCopyingTradersContent(result), NodeAnimation.Horizontal).result
                    check(configResult is Unit) { "expected Unit screen result but was $configResult" }
                }
                is DashboardTradersResult.Copy -> {
                    val copyResult = pushAndAwait(copyTradersContent(result), NodeAnimation.Horizontal).result
                    check(copyResult is Unit) { "expected Unit screen result but was $copyResult" }
                }
            }
        }
        is DashboardResult.Copy -> {
            val result = pushAndAwait(copyContent(dashboardResult), NodeAnimation.Horizontal).result
            check(result is Unit) { "expected Unit screen result but was $result" }
        }
        is DashboardResult.ConfigureCopying -> {
            val result = pushAndAwait(configureCopyingContent(dashboardResult), NodeAnimation.Horizontal).result
            check(result is Unit) { "expected Unit screen result but was $result" }
        }
        is DashboardResult.WebView -> {
            // The web view is the last branch. Once its screen returns Unit, the whole flow
            // function returns.
            val result = pushAndAwait(webViewContent(dashboardResult), NodeAnimation.Horizontal).result
            check(result is Unit) { "expected Unit screen result but was $result" }
        }
    }
}
