/*
 * Models one chart setting that can be switched on or off, with a typed key, a display name, a
 * grouping category, and its current and default states.
 */
package com.garmetor.jaldalia.feature.chart.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.emptyTextRef
import ru.evlarex.resources.resRef

@Immutable
data class ChartProperty(
    val key: Key,
    val name: TextRef,
    val category: Category,
    val isToggled: Boolean,
    val defaultValue: Boolean
) {
    @JvmInline
    value class Key(val value: String)

    /**
     * Headers come from string resources, and none of the three entries uses the empty default
     * title.
     */
    enum class Category(val title: TextRef = emptyTextRef()) {
        General(resRef(R.string.chartSettings_general_header)),
        Candles(resRef(R.string.chartSettings_candleData_header)),
        Additional(resRef(R.string.chartSettings_additional_header))
    }
}
