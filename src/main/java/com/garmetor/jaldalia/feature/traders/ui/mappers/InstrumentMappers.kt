/*
 * Gives each instrument-distribution type a title string resource and a fixed colour, and builds
 * an instrument key from an investment portfolio. Both type mappings are exhaustive when
 * expressions without an else branch, so a new type needs an entry in each. Title and colour are
 * separate lookups keyed on the same enum value, so a caller can label and colour one entry from
 * the same type.
 */
package com.garmetor.jaldalia.feature.traders.ui.mappers

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentKey
import com.garmetor.jaldalia.feature.traders.domain.entity.InstrumentsDistribution
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio

@get:StringRes
val InstrumentsDistribution.Instrument.Type.titleResId
    get() = when (this) {
        InstrumentsDistribution.Instrument.Type.Currency -> R.string.currency
        InstrumentsDistribution.Instrument.Type.Metals -> R.string.metals
        InstrumentsDistribution.Instrument.Type.Commodities -> R.string.commodities
        InstrumentsDistribution.Instrument.Type.Oil -> R.string.oil
        InstrumentsDistribution.Instrument.Type.Index -> R.string.instrumentsStatistics_index
        // Plain Cfd shows the generic stock title, while the exchange-specific CFD types below
        // each get their own title.
        InstrumentsDistribution.Instrument.Type.Cfd -> R.string.stock
        InstrumentsDistribution.Instrument.Type.CfdEu -> R.string.cfdEpaStocks
        InstrumentsDistribution.Instrument.Type.CfdNyse -> R.string.cfdNyseStocks
        InstrumentsDistribution.Instrument.Type.CfdNasdaq -> R.string.cfdNasdaqStocks
        InstrumentsDistribution.Instrument.Type.CfdHkex -> R.string.cfdHkex
        InstrumentsDistribution.Instrument.Type.Crypto -> R.string.cryptocurrency
        // Unknown falls back to the generic others title instead of failing.
        InstrumentsDistribution.Instrument.Type.Unknown -> R.string.others
    }

/**
 * Combines the account's server, converted with toInt, and the portfolio group into the key type
 * used by the trade feature.
 */
internal val InvestmentPortfolio.instrumentKey
    get() = InstrumentKey(server = accountId.server.toInt(), group = group)

/**
 * Colours are fixed ARGB values with full alpha (the 0xFF prefix) and do not read the app theme,
 * so they stay the same whatever theme is active.
 */
internal val InstrumentsDistribution.Instrument.Type.color
    get() = when (this) {
        InstrumentsDistribution.Instrument.Type.Currency -> Color(0xFFFF7340)
        InstrumentsDistribution.Instrument.Type.Metals -> Color(0xFFFFAA00)
        InstrumentsDistribution.Instrument.Type.Commodities -> Color(0xFFEF0082)
        InstrumentsDistribution.Instrument.Type.Oil -> Color(0xFFFFE700)
        InstrumentsDistribution.Instrument.Type.Index -> Color(0xFF3B06E4)
        InstrumentsDistribution.Instrument.Type.Cfd -> Color(0xFFA7F43D)
        InstrumentsDistribution.Instrument.Type.CfdEu -> Color(0xFF36D88E)
        InstrumentsDistribution.Instrument.Type.CfdNyse -> Color(0xFF00DDDD)
        InstrumentsDistribution.Instrument.Type.CfdNasdaq -> Color(0xFF0397DF)
        InstrumentsDistribution.Instrument.Type.CfdHkex -> Color(0xFF497EDB)
        InstrumentsDistribution.Instrument.Type.Crypto -> Color(0xFF8803E3)
        InstrumentsDistribution.Instrument.Type.Unknown -> Color(0xFF6B727C)
    }
