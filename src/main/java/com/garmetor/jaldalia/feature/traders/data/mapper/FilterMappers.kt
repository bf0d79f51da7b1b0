/*
 * Turns the filter descriptions in a trader-count response into domain filters, and turns a domain
 * filter back into query parameters. A Select filter starts with its first item selected. A slider
 * starts at the server's default values or, when these are missing, at its range bounds. Select
 * filters with no items and sliders of an unknown type are dropped by mapNotNull. Outgoing keys
 * use the form filter[name], with [from] and [to] added for slider bounds, and the values are the
 * selections' toString forms.
 */
package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.jaldalia.feature.traders.data.entity.Filter
import com.garmetor.jaldalia.feature.traders.data.entity.GetTradersCountResponse
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCount
import com.garmetor.jaldalia.feature.traders.domain.entity.Filter as DomainFilter

internal fun GetTradersCountResponse.toDomainModel(): TradersCount {
    return TradersCount(
        count = count,
        filters = filters.mapNotNull(Filter::toDomainModel),
    )
}

/**
 * For example, a MinMax filter named profit with selections 5 and 50 yields the keys
 * filter[profit][to] and filter[profit][from]. A Max filter sends only [to], and a Min filter
 * sends only [from].
 */
fun DomainFilter.toNetworkModel(): Map<String, String> {
    return when (this) {
        is DomainFilter.Favorite -> {
            // Favorite carries no value of its own and always sends the string true.
            mapOf("filter[favorite]" to "true")
        }
        is DomainFilter.Select -> {
            // The selected item's code is sent, not its label.
            mapOf("filter[${name}]" to selected.code)
        }
        is DomainFilter.Slider.Max -> {
            mapOf("filter[${name}][to]" to selectedMax.toString())
        }
        is DomainFilter.Slider.Min -> {
            mapOf("filter[${name}][from]" to selectedMin.toString())
        }
        is DomainFilter.Slider.MinMax -> {
            mapOf(
                "filter[${name}][to]" to selectedMax.toString(),
                "filter[${name}][from]" to selectedMin.toString(),
            )
        }
    }
}

private fun Filter.toDomainModel(): DomainFilter? {
    return when (this) {
        is Filter.Select -> {
            // Each item is destructured into value and label, and value becomes the code.
            val selectItems = items.map { (value, label) ->
                DomainFilter.Select.Item(
                    code = value,
                    label = label,
                )
            }
            // With no items there is nothing to preselect, and first() would throw, so the filter
            // is dropped.
            if (selectItems.isNotEmpty()) {
                DomainFilter.Select(
                    name = name,
                    title = title,
                    label = label,
                    items = selectItems,
                    selected = selectItems.first(),
                )
            } else {
                null
            }
        }
        is Filter.Slider -> {
            // The type string picks the slider variant, and any other type returns null. For
            // example, min 0 and max 100 with no defaults give a MinMax with a selection from 0 to
            // 100.
            when (type) {
                "slider_min" -> DomainFilter.Slider.Min(
                    name = name,
                    title = title,
                    label = label,
                    min = min,
                    max = max,
                    step = step,
                    digits = digits,
                    selectedMin = minDefault ?: min,
                )
                "slider_max" -> DomainFilter.Slider.Max(
                    name = name,
                    title = title,
                    label = label,
                    min = min,
                    max = max,
                    step = step,
                    digits = digits,
                    selectedMax = maxDefault ?: max,
                )
                "slider" -> DomainFilter.Slider.MinMax(
                    name = name,
                    title = title,
                    label = label,
                    min = min,
                    max = max,
                    step = step,
                    digits = digits,
                    selectedMin = minDefault ?: min,
                    selectedMax = maxDefault ?: max,
                )
                else -> null
            }
        }
    }
}
