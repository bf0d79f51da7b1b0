package com.garmetor.jaldalia.feature.chart.domain.entity

import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

/**
 * The chart's switchable properties, grouped under the three headers of the chart settings; key
 * is the name the chart page reads the switch under.
 */
enum class ChartProperties(val key: String, val title: TextRef, val category: ChartProperty.Category) {
    Spread("spread", resRef(R.string.spread), ChartProperty.Category.General),
    OpeningPrice("openingPrice", resRef(R.string.openingPrice), ChartProperty.Category.Candles),
    ClosingPrice("closingPrice", resRef(R.string.closingPrice), ChartProperty.Category.Candles),
    MinPrice("minPrice", resRef(R.string.minPrice), ChartProperty.Category.Candles),
    MaxPrice("maxPrice", resRef(R.string.maxPrice), ChartProperty.Category.Candles),
    VolumeChart("volumeChart", resRef(R.string.volumeChart), ChartProperty.Category.Additional),
    VolumeAvailable("volumeAvailable", resRef(R.string.volumeAvailable), ChartProperty.Category.Additional),
    OpenDeals("openDeals", resRef(R.string.openDeals), ChartProperty.Category.Additional),
}
