/*
 * Immutable filter joining chosen signal recommendations with one chart period, whose enum maps
 * each period to a parameter and a display title.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.signals.domain.entity.Signal

@Immutable
data class SignalsFilter(
    val recommendations: List<Signal.Recommendation>,
    val period: Period,
) {
    @Immutable
    enum class Period(val parameter: String, val title: String) {
        /**
         * Intraday parameters give the title's span in minutes (H1 is 60, H4 is 240), while D1
         * uses D.
         */
        M1(parameter = "1", title = "M1"),
        M5(parameter = "5", title = "M5"),
        M15(parameter = "15", title = "M15"),
        M30(parameter = "30", title = "M30"),
        H1(parameter = "60", title = "H1"),
        H4(parameter = "240", title = "H4"),
        D1(parameter = "D", title = "D1"),
    }
}
