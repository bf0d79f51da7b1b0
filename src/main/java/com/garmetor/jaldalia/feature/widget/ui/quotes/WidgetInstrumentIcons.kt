package com.garmetor.jaldalia.feature.widget.ui.quotes

import o50.InstrumentIcon

/** The instrument icons the widgets draw beside a symbol, by its alias, symbol and icon type. */
interface WidgetInstrumentIcons {
    suspend fun cached(alias: String, symbol: String, type: Int?): InstrumentIcon?
}
